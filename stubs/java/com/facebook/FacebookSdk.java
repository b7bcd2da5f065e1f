// Stand-in for the Facebook Android SDK: com.facebook.FacebookSdk. Nothing talks to Facebook here;
// sdkInitialize keeps the application context for the other stand-ins (AppEventsLogger, Simple
// Facebook's sign-in).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
