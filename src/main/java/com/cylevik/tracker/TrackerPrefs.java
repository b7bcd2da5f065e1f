/*
 * Keeps the tracker's persistent state as preference entries: whether an Install was confirmed,
 * the first-install stamp, the last reported version code, the referrer token, a user, several
 * boolean flags and the URLs of failed Install and Update requests kept for retry. Getters read
 * the cached prefs and fall back to fixed defaults for missing keys (false, 0, -1 or null).
 * Setters commit each change at once through the shared editor.
 */
package com.cylevik.tracker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static cache over the private "com.cylevik" preferences file. Each accessor initialises it lazily
 * when prefsEditor is null, so callers need not call initPrefs first. One shared editor is used
 * for all writes, from the UI thread and from request threads, and each write commits
 * synchronously.
 */
public class TrackerPrefs {

	/**
	 * Cached instance that every getter reads; only initPrefs assigns it.
	 */
	private static SharedPreferences prefs;
	/**
	 * Null until initPrefs first runs; each accessor tests it to decide whether to initialise, and
	 * initPrefs sets prefs at the same time, so prefs is non-null once this is.
	 */
	private static SharedPreferences.Editor prefsEditor;
	private static final String prefsName = "com.cylevik";
    /**
     * Public so other code can query the same key; the other keys are private to this class.
     */
    public static final String adsSetKey            = "ads_set";
    private static final String installReceiverKey  = "installReceiverCalled";
	private static final String installSentKey      = "installSent";
	private static final String firstInstallKey     = "firstInstall";
    private static final String versionCodeKey      = "versionCode";
    private static final String tokenKey            = "token";
    private static final String updatedKey          = "updated";
    private static final String userKey             = "user";
    /**
     * installRequest and updateRequest hold full request URLs as last attempted, already carrying
     * token and conversion_time, which Tracker resends until one succeeds.
     */
    private static final String installRequestKey   = "installRequest";
    private static final String updateRequestKey    = "updateRequest";

    /**
     * Refreshes the cached prefs and creates the shared editor once for each prefs instance.
     * trackAppStart and trackUpgrade call it on every run.
     */
    public static synchronized void initPrefs (Context context) {
		SharedPreferences current = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// A new editor is made when none exists or when getSharedPreferences returns a different
		// instance, so writes reach the same store the getters read.
		if (prefsEditor == null || current != prefs)
			prefsEditor = current.edit();
		prefs = current;
	}

	/**
	 * Marking installReceiverCalled as true
	 * 
	 * @param context
	 */
	public static void setInstallReceiverCalled(Context context) {

		if (prefsEditor == null)
			initPrefs(context);

		prefsEditor.putBoolean(installReceiverKey, true);
		prefsEditor.commit();
	}

    /**
     * Marking adsSet as true
     *
     * @param context
     */
    public static void setAdsSet(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        prefsEditor.putBoolean(adsSetKey, true);
        prefsEditor.commit();
    }

    /**
     * return true if ads set flag is stored
     *
     * @param context
     */
    public static boolean isAdsSet(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        return prefs.getBoolean(adsSetKey, false);
    }

    static void setUpdated(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        prefsEditor.putBoolean(updatedKey, true);
        prefsEditor.commit();
    }

    public static void setToken(Context context, String token) {

        if (prefsEditor == null)
            initPrefs(context);

        prefsEditor.putString(tokenKey, token);
        prefsEditor.commit();
    }

    static void setInstallSent(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        prefsEditor.putBoolean(installSentKey, true);
        prefsEditor.commit();
    }

    static boolean isInstallSent(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        // False until set, which Tracker does when an Install request gets HTTP 200.
        return prefs.getBoolean(installSentKey, false);
    }

	static void recordFirstInstall(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        // Overwrites any earlier stamp, so the stored value is the time of the latest call.
        prefsEditor.putLong(firstInstallKey, System.currentTimeMillis());
        prefsEditor.commit();
    }

    static long getFirstInstall(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        // 0 means no stamp; appendConversionTime then sends a conversion time of 0.
        return prefs.getLong(firstInstallKey, 0);
    }

    public static String getToken(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        return prefs.getString(tokenKey, null);
    }

    static boolean hasToken(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        String token = prefs.getString(tokenKey, null);

        // An empty stored string counts as no token, the same as the null default.
        return token != null  && !token.equals("");
    }

    static void clearFirstInstall(Context context) {
        if (prefsEditor == null)
            initPrefs(context);
        // After remove and commit the key is absent, so getFirstInstall falls back to 0.
        prefsEditor.remove(firstInstallKey).commit();
    }

    static void setVersionCode(Context context, int versionCode) {

        if (prefsEditor == null)
            initPrefs(context);

        prefsEditor.putInt(versionCodeKey, versionCode);
        prefsEditor.commit();
    }

    static int getVersionCode(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        // -1 means no version code is stored yet; trackUpgrade sends nothing in that case.
        return prefs.getInt(versionCodeKey, -1);
    }

    static void setInstallRequest(Context context, String req) {

        if (prefsEditor == null)
            initPrefs(context);

        prefsEditor.putString(installRequestKey, req);
        prefsEditor.commit();
    }

    static String getInstallRequest(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        // Null when no failed Install is waiting; sendSavedRequests also skips an empty string.
        return prefs.getString(installRequestKey, null);
    }

    static void setUpdateRequest(Context context, String req) {

        if (prefsEditor == null)
            initPrefs(context);

        prefsEditor.putString(updateRequestKey, req);
        prefsEditor.commit();
    }

    static String getUpdateRequest(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        return prefs.getString(updateRequestKey, null);
    }

    static void clearInstallRequest(Context context) {
        if (prefsEditor == null)
            initPrefs(context);
        // Called after a successful Install so that the saved URL is not resent.
        prefsEditor.remove(installRequestKey).commit();
    }

    static void clearUpdateRequest(Context context) {
        if (prefsEditor == null)
            initPrefs(context);
        prefsEditor.remove(updateRequestKey).commit();
    }

    public static void setUser(Context context, String user) {

        if (prefsEditor == null)
            initPrefs(context);

        prefsEditor.putString(userKey, user);
        prefsEditor.commit();
    }

    public static String getUser(Context context) {

        if (prefsEditor == null)
            initPrefs(context);

        return prefs.getString(userKey, null);
    }

}
