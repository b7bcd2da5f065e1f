package co.il.torritix.turkishsport.analytics;

import android.content.Context;

import co.il.torritix.turkishsport.TrackerType;
import co.il.torritix.turkishsport.TurkishSportApplication;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends screen views and events to the application's analytics tracker (APP_TRACKER).
 */
public class AnalyticsTracker {

	private final Tracker tracker;

	/**
	 * Any context of the app will do; the tracker is taken from the application.
	 */
	public AnalyticsTracker(Context context) {
		TurkishSportApplication application = (TurkishSportApplication) context.getApplicationContext();
		tracker = application.getTracker(TrackerType.APP_TRACKER);
	}

	/**
	 * Sends a screen view hit for the named screen.
	 */
	public void trackScreen(String screenName) {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("&t", "screenview");
		hit.put("&cd", screenName);
		tracker.send(hit);
	}

	/**
	 * Sends an event hit, e.g. category "Navigation" and action "EVENT_DASHBOARD".
	 */
	public void trackEvent(String category, String action) {
		tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
	}

	/**
	 * Tracks a page shown under a tracking key (the web pages pass theirs) as a screen view.
	 */
	public void track(String key) {
		trackScreen(key);
	}
}
