// Stand-in for the Appsee SDK (com.appsee.Appsee, session recording and analytics). Plain: it records
// nothing and sends nothing; it keeps the session's key and user id and writes them and the location
// to the device log.
package com.appsee;

import android.util.Log;

public final class Appsee {

    private static final String TAG = "Appsee";

    private static String apiKey;
    private static String userId;

    private Appsee() {
    }

    public static synchronized void start(String key) {
        apiKey = key;
        Log.d(TAG, "session started");
    }

    public static synchronized void setUserId(String id) {
        userId = id;
        Log.d(TAG, "user " + id + (apiKey == null ? " (no session)" : ""));
    }

    public static synchronized void setLocation(double lat, double lon, float horizontalAccuracy, float verticalAccuracy) {
        Log.d(TAG, "location " + lat + "," + lon + " +/- " + horizontalAccuracy + "/" + verticalAccuracy
                + (userId != null ? " for user " + userId : ""));
    }
}
