/*
 * Application subclass that sets up crash reporting and the Facebook SDKs in onCreate, hands out
 * lazily created analytics objects through synchronized getters, and clears the bitmap cache on
 * low memory. Two static Boolean flags, read by GcmIntentService when it routes a notification,
 * start null and change only through the static setters. getMainScreenReady and isMainScreenReady
 * return the same field.
 */
package co.il.torritix.turkishsport;

import android.app.Application;

import io.fabric.sdk.android.Fabric;

import com.androidquery.callback.BitmapAjaxCallback;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.DefaultAudience;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class TurkishSportApplication extends Application {
    /**
     * Has three states: null until set, then true or false; setMainScreenReady can also put it
     * back to null.
     */
    private static Boolean mainScreenReady;
    /**
     * A null value is treated as not suppressed by the notification check.
     */
    private static Boolean notificationsSuppressed;
    private AppEventsLogger appEventsLogger = null;
    private HashMap<TrackerType, Tracker> trackers = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        FacebookSdk.sdkInitialize(this);
        com.sromku.simple.fb.Permission[] permissions = new com.sromku.simple.fb.Permission[]{com.sromku.simple.fb.Permission.EMAIL,
                com.sromku.simple.fb.Permission.PUBLISH_ACTION, com.sromku.simple.fb.Permission.USER_FRIENDS};
        // Combined with setAskForAllPermissionsAtOnce(true), the three permissions above are
        // requested together.
        com.sromku.simple.fb.SimpleFacebook.setConfiguration(new com.sromku.simple.fb.SimpleFacebookConfiguration.Builder()
                .setAppId(getString(R.string.app_id))
                .setNamespace(getString(R.string.facebook_namespace))
                .setPermissions(permissions)
                .setDefaultAudience(DefaultAudience.FRIENDS).setAskForAllPermissionsAtOnce(true).build());
    }

    public synchronized Tracker getTracker(TrackerType trackerId) {
        if (!this.trackers.containsKey(trackerId)) {
            // Each TrackerType gets its own Tracker, but all are built from the same ID string, so
            // only the map key tells them apart.
            this.trackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker("UA-00000000-1"));
        }
        return this.trackers.get(trackerId);
    }

    public synchronized AppEventsLogger getAppEventsLogger() {
        if (appEventsLogger == null) {
            appEventsLogger = AppEventsLogger.newLogger(this);
        }
        return appEventsLogger;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops the image cache held by BitmapAjaxCallback so that memory can be reclaimed.
        BitmapAjaxCallback.clearCache();
    }

    public static Boolean getMainScreenReady() {
        return mainScreenReady;
    }

    public static void setMainScreenReady(Boolean value) {
        mainScreenReady = value;
    }

    public static Boolean getNotificationsSuppressed() {
        return notificationsSuppressed;
    }

    public static void suppressNotifications() {
        notificationsSuppressed = true;
    }

    public static void resumeNotifications() {
        notificationsSuppressed = false;
    }

    public static Boolean isMainScreenReady() {
        return mainScreenReady;
    }

    public static void markMainScreenReady() {
        mainScreenReady = true;
    }

    public static void markMainScreenNotReady() {
        mainScreenReady = false;
    }
}
