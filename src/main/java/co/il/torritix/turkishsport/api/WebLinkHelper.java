/*
 * Keeps one deep link for later use: handleViewIntent normalizes a VIEW intent's URI and saves it
 * in the private "web" preferences, getSavedUri reads it back and clearSavedUri blanks it.
 */
package co.il.torritix.turkishsport.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import co.il.torritix.turkishsport.utils.PreferenceStore;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebLinkHelper {
    public WebLinkHelper() {
    }

    public static void handleViewIntent(Context context, Intent intent) {
        String action = intent.getAction();
        Uri link;
        if(Intent.ACTION_VIEW.equals(action)) {
            try {
                link = Uri.parse(URLDecoder.decode(intent.getData().toString().toLowerCase(), "UTF-8").replaceAll("/$", ""));
                PreferenceStore mStore = new PreferenceStore(context.getSharedPreferences("web", Context.MODE_PRIVATE));
                mStore.putString("url", link.toString());
                Log.i("WebLinkInspector", link.toString());
            } catch (UnsupportedEncodingException ignored) {
            }
        }
    }

    public static Uri getSavedUri(Context context) {
        PreferenceStore mStore = new PreferenceStore(context.getSharedPreferences("web", Context.MODE_PRIVATE));
        String urlString = mStore.getString("url", "");
        // An empty stored value, the cleared state, means no link.
        return urlString.length() > 0?Uri.parse(urlString):null;
    }

    public static String getPathWithoutSlash(Uri uri) {
        // Drops only the first slash: /team/news becomes team/news.
        return uri.getPath().replaceFirst("/", "");
    }

    public static void clearSavedUri(Context context) {
        PreferenceStore mStore = new PreferenceStore(context.getSharedPreferences("web", Context.MODE_PRIVATE));
        mStore.putString("url", "");
    }
}
