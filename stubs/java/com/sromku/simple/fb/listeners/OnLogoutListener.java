// Stand-in for Simple Facebook (com.sromku.simple.fb): listeners.OnLogoutListener (the project called it
// by the obfuscated name com.sromku.simple.fb.b.u, onLogout as a()).
package com.sromku.simple.fb.listeners;

public interface OnLogoutListener {
    void onLogout();
}
