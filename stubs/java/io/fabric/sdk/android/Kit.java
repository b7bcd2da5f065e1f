// Stand-in for Fabric (io.fabric.sdk.android): Kit, a component started by Fabric.with.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    /**
     * Called once by Fabric.with with the application context.
     */
    protected abstract void onStart(Context context);
}
