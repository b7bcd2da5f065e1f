/*
 * Receives the token found by TokenSearchTask, or null when none was found or the search failed.
 */
package com.cylevik.tracker;

public interface TokenCallback {
    public void onToken(String token);
}
