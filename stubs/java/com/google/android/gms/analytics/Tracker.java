// Stand-in for Google Play services: com.google.android.gms.analytics.Tracker. send() records the hit in
// the device log only; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {

    private static final String TAG = "GAv4";

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Log.d(TAG, "hit for " + trackingId + ": " + new TreeMap<String, String>(hit));
    }
}
