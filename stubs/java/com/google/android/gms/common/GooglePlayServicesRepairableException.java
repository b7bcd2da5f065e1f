// Stand-in for Google Play services: com.google.android.gms.common.GooglePlayServicesRepairableException
// (the com.cylevik.tracker code called it by its obfuscated name com.google.android.gms.common.e).
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {

    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
