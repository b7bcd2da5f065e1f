// Stand-in for an internal helper class of the Fabric SDK (package b.a.a.a.a.b, obfuscated),
// written from its only caller, b.a.a.a.a.g.o: m(Context) gives the app icon's resource id.
package b.a.a.a.a.b;

import android.content.Context;

public class k {
    /** The icon resource id declared for the running application (0 when it declares none). */
    public static int m(Context context) {
        return context.getApplicationInfo().icon;
    }
}
