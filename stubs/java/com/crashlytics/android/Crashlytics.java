// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), a Fabric Kit. Plain: it reports
// nothing anywhere; it writes uncaught exceptions to the Fabric log and then passes them on to the
// handler that was there before.
package com.crashlytics.android;

import android.content.Context;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    @Override
    protected void onStart(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Fabric.getLogger().e(TAG, "Uncaught exception in " + thread.getName(), throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
