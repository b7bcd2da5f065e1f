/*
 * Robolectric tests for what reaches the app from outside its screens: push messages, tapped
 * notifications, links that start the splash screen, and install-referrer broadcasts. deliverPush
 * imitates the system's delivery by broadcasting a message, runs the started service by hand and
 * returns the notifications shown so far; tap takes the intent a notification would fire. The
 * tests hand that intent to a running main screen or launch it cold, then check the section that
 * opens or the requests the test server receives.
 */
package co.il.torritix.turkishsport;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import co.il.torritix.turkishsport.activities.SplashScreen;
import co.il.torritix.turkishsport.fragments.DashboardFragment;
import co.il.torritix.turkishsport.fragments.GroupTrainingInnerFragment;
import co.il.torritix.turkishsport.fragments.PersonalAreaFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PushAndLinksTest extends AppTestBase {

	/** A GCM message as the system delivers it: broadcast to the app, whose service then handles it. */
	private static List<Notification> deliverPush(String type, String gid, int uid, String subType) {
		// The message broadcast under the app's id as category; type, group id, user id and
		// sub-type go in the extras t, gid, uid and st, with the user id as a string.
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(BuildConfig.APPLICATION_ID)
				.putExtra("alert", "News for " + type).putExtra("t", type).putExtra("gid", gid).putExtra("uid", "" + uid).putExtra("st", subType);
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		// After a short advance the receiver has run; the shadow application only records the
		// service start, so the service is built and its onHandleIntent called with that recorded
		// intent.
		advance(10);
		Robolectric.buildService(GcmIntentService.class).create().get().onHandleIntent(app().getNextStartedService());
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Every notification shown so far, not only the ones from this message.
		return shadowOf(manager).getAllNotifications();
	}

	private static Intent tap(Notification notification) {
		// The intent saved in the notification's pending intent, the one a tap would fire.
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void pushOpensTheNamedSectionOnTheMainScreen() {
		int uid = loggedIn("push@example.com", "pw1234", "Push User").getId();
		FragmentActivity main = openMainScreen();
		// Pushes are handled only after the app has registered the device with the server.
		waitFor("the device's registration", () -> server.requests().contains("POST /api/users/registerDevice"));
		// A group push for another user's id, uid + 1000, shows no notification at all.
		assertTrue(deliverPush("group", "1", uid + 1000, "").isEmpty());
		List<Notification> shown = deliverPush("personalzone", "", uid, "");
		// The notification's text is the message's alert.
		assertEquals("News for personalzone", shadowOf(shown.get(0)).getContentText());
		// The tap reaches the running main screen as a new intent, which opens the personal area.
		new Instrumentation().callActivityOnNewIntent(main, tap(shown.get(0)));
		waitForContent(main, PersonalAreaFragment.class);
		// a full event's waiting-list push: its positive answer puts the user on the list
		int full = server.addGroupEvent("Full run", "Group", System.currentTimeMillis() + 86400000L, 60, 0, 32.1, 34.8);
		new Instrumentation().callActivityOnNewIntent(main, tap(deliverPush("group", "" + full, uid, "waitinglist").get(0)));
		// The positive button of the question the tap raises puts the user on the list.
		click(((AlertDialog) waitForDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
		String token = server.issueToken("push@example.com");
		// The status is read through the server's API with a token of the same user.
		waitFor("on the waiting list", () -> api(token, "groupTraining/get", "{\"groupEventId\":" + full + "}").contains("\"status\":\"WaitingList\""));
	}

	@Test
	public void pushTappedBeforeTheMainScreenGoesThroughTheSplash() {
		int uid = loggedIn("push2@example.com", "pw1234", "Push User").getId();
		int gid = server.addGroupEvent("Push run", "running", System.currentTimeMillis() + 86400000L, 60, 10, 32.1, 34.8);
		// With no main screen marked ready, the tapped notification has to go through the splash
		// screen.
		TurkishSportApplication.setMainScreenReady(null);
		List<Notification> shown = deliverPush("group", "" + gid, uid, "");
		launch(tap(shown.get(0)));
		// 3000 ms of clock lets the splash start the next activity, which is then followed.
		advance(3000);
		FragmentActivity main = (FragmentActivity) followStartedActivity();
		waitForContent(main, GroupTrainingInnerFragment.class);
		waitFor("the event", () -> texts(main).contains("Push run"));
	}

	@Test
	public void deepLinkOpensItsSection() {
		int gid = server.addGroupEvent("Linked run", "running", System.currentTimeMillis() + 86400000L, 60, 10, 32.1, 34.8);
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.sample-app.example/Group?gid=" + gid));
		// The view link resolves to the splash screen through the manifest.
		assertEquals(SplashScreen.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
		// The first-time flag is written before the splash is built, since the test expects the
		// splash to go straight on to the main screen.
		RuntimeEnvironment.getApplication().getSharedPreferences("global", Context.MODE_PRIVATE).edit()
				.putBoolean("firsttime_app", false).commit();
		Robolectric.buildActivity(SplashScreen.class, view).setup();
		advance(3000);
		// The group link opens the event named by its gid.
		FragmentActivity main = (FragmentActivity) followStartedActivity();
		waitForContent(main, GroupTrainingInnerFragment.class);
		waitFor("the event", () -> texts(main).contains("Linked run"));

		// A link whose gid is no number opens the dashboard.
		Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.sample-app.example/Group?gid=abc"))).setup();
		advance(3000);
		waitForContent((FragmentActivity) followStartedActivity(), DashboardFragment.class);
	}

	@Test
	public void installReferrerIsKeptAndSentWithTheInstall() {
		// The tracker keeps its prefs in statics and sends each app start's install from a 5 s timer: earlier tests' installs
		// go out first, so that none points the tracker at its own app's prefs while this one waits.
		long calm = System.currentTimeMillis() + 6000;
		// Six seconds of real time, one more than the tracker's 5 s timer, so every earlier
		// install has gone out.
		waitFor("earlier tests' installs", () -> System.currentTimeMillis() > calm);
		SharedPreferences tracker = RuntimeEnvironment.getApplication().getSharedPreferences("com.cylevik", Context.MODE_PRIVATE);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=x"));
		advance(10);
		// The first referrer lacks the pxl prefix, so no token is kept.
		assertFalse(tracker.contains("token"));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "pxlTOKEN42"));
		advance(10);
		// From pxlTOKEN42 the prefix is dropped and TOKEN42 kept.
		assertEquals("TOKEN42", tracker.getString("token", null));
		openMainScreen();
		// The install goes out 5 s after the app starts; the tracker's service (the server replacement) answers 200, so it is done.
		waitFor("the install request", () -> server.trackerRequests().stream().anyMatch(q -> q.matches("GET /cn/\\?.*&token=TOKEN42")));
		// The tracker marks the install as sent only after the server's answer.
		waitFor("the install done", () -> tracker.getBoolean("installSent", false));
		// With the install confirmed, the next start sends its app-start event (phase 1) to /ae/, also answered 200.
		int before = server.trackerRequests().size();
		openMainScreen();
		waitFor("the app start event", () -> server.trackerRequests().stream().skip(before).anyMatch(q -> q.startsWith("GET /ae/?phase=1&")));
	}
}
