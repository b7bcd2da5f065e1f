// Stand-in for Google Play services: com.google.android.gms.common.GooglePlayServicesNotAvailableException
// (the com.cylevik.tracker code called it by its obfuscated name com.google.android.gms.common.d).
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {

    public GooglePlayServicesNotAvailableException(int errorCode) {
        super("Google Play services not available, error " + errorCode);
    }
}
