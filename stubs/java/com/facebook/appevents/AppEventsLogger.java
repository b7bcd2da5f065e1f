// Stand-in for the Facebook Android SDK: com.facebook.appevents.AppEventsLogger. Plain: events and app
// activations are written to the device log only; nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

    private static final String TAG = "AppEvents";

    private final String packageName;

    private AppEventsLogger(Context context) {
        this.packageName = context.getPackageName();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public static void activateApp(Context context) {
        Log.d(TAG, "activateApp " + context.getPackageName());
    }

    public void logEvent(String eventName) {
        Log.d(TAG, packageName + " event " + eventName);
    }
}
