/*
 * Pairs an identifier with a drawable resource ID and that image's pixel size. The static factory
 * a takes the value of b.a.a.a.a.b.k.m(context) as the resource ID, logs it, reads only the image
 * bounds and builds an o. A null id or any exception yields null instead of an o, so callers must
 * check the result.
 */
package b.a.a.a.a.g;

import android.content.Context;
import android.graphics.BitmapFactory;

public class o {
    public final int d;
    public final String a;
    public final int b_3;
    public final int c;

    public o(String id, int iconResourceId, int width, int height) {
        this.a = id;
        this.b_3 = iconResourceId;
        this.c = width;
        this.d = height;
    }

    public static o a(Context context, String id) {
        if (id == null) {
            return null;
        }
        try {
            int iconResourceId = b.a.a.a.a.b.k.m(context);
            io.fabric.sdk.android.Fabric.getLogger().d("Fabric", "App icon resource ID is " + iconResourceId);
            // Only the bounds are needed, so the bitmap itself is not decoded
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), iconResourceId, options);
            // If decoding fails without throwing, outWidth and outHeight stay -1, so an o can
            // carry -1 dimensions.
            return new o(id, iconResourceId, options.outWidth, options.outHeight);
        } catch (Exception e) {
            io.fabric.sdk.android.Fabric.getLogger().e("Fabric", "Failed to load icon", e);
            return null;
        }
    }
}
