// Stand-in for Fabric (io.fabric.sdk.android): Logger, the SDK's log. Writes to android.util.Log.
package io.fabric.sdk.android;

import android.util.Log;

public class Logger {

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
