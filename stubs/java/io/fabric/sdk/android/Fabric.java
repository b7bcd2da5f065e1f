// Stand-in for Fabric (io.fabric.sdk.android): Fabric (the project called with() by the obfuscated name
// b.a.a.a.f.a). with() starts each kit once per kit class and logs it; getLogger() gives the SDK's
// log at any time.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {

    private static final String TAG = "Fabric";
    private static final Logger LOGGER = new Logger();
    private static Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<Class<? extends Kit>, Kit>();

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (Kit kit : kits) {
            if (!singleton.kits.containsKey(kit.getClass())) {
                singleton.kits.put(kit.getClass(), kit);
                kit.onStart(app);
                LOGGER.d(TAG, "Started kit " + kit.getClass().getName());
            }
        }
        return singleton;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
