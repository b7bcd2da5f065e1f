// Stand-in for Google Play services: com.google.android.gms.common.GooglePlayServicesRepairableException
// (the com.cylevik.tracker code called it by its obfuscated name com.google.android.gms.common.e).
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {

    private final int connectionStatusCode;

    public GooglePlayServicesRepairableException(int connectionStatusCode, String message) {
        super(message);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
