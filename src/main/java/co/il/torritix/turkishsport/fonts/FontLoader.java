/*
 * Hands out two fixed asset typefaces, regular and bold. Each one is loaded from the app assets on
 * its first request, and the cached object is returned on later requests.
 */
package co.il.torritix.turkishsport.fonts;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from the assets and caches them by asset path.
 */
public class FontLoader {

    private Context context;
    /**
     * Static, so every FontLoader instance shares one cache. The Context is used only to reach the
     * AssetManager when the cache has no entry for a path.
     */
    private static Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    public FontLoader(Context c){
        context = c;
    }

    public Typeface getRegularTypeface() {
        return loadTypeface(context, "fonts/FBFORMULAREGULAR.TTF");
    }

    public Typeface getBoldTypeface() {
        return loadTypeface(context, "fonts/FBFORMULABOLD.TTF");
    }

    private Typeface loadTypeface(Context context, String fontName) {
        Typeface font;

        // Keyed by asset path, so the regular and bold getters each have their own entry.
        if (typefaceCache.containsKey(fontName))
            font = typefaceCache.get(fontName);
        else {
            final AssetManager assetManager = context.getAssets();
            font = Typeface.createFromAsset(assetManager, fontName);
            typefaceCache.put(fontName, font);
        }

        return font;
    }

}
