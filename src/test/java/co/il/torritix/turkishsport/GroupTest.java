/*
 * Drives the group-training screens: the lobby, an event's page and its actions, check-in, the
 * coach's participant report and the survey after an event. Each test adds events to the shared
 * server with times relative to now. Some tests open the app through SplashScreen with "type" and
 * "gid" extras, the way a push would. The buttons helper turns the event page into the labels of
 * the visible actions, so each state is checked by what a user sees.
 * coachReportsPresenceAndAnswersSurvey moves the server's clock with setNow, and realClock resets
 * it after every test.
 */
package co.il.torritix.turkishsport;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import co.il.torritix.turkishsport.activities.SplashScreen;
import co.il.torritix.turkishsport.activities.WizardActivity;
import co.il.torritix.turkishsport.entities.GroupTrainingEventLobbyItem;
import co.il.torritix.turkishsport.fragments.GroupTrainingInnerFragment;
import co.il.torritix.turkishsport.fragments.GroupTrainingLobbyFragment;
import co.il.torritix.turkishsport.fragments.GroupTrainingParticipantsFragment;
import co.il.torritix.turkishsport.fragments.TrainingFeedbackFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group trainings: the lobby, an event's page (sign in, cancel, waiting list, check-in), the coach's report and survey. */
public class GroupTest extends AppTestBase {
	/**
	 * One minute in milliseconds, so 1440 * MIN is one day.
	 */
	private static final long MIN = 60000L;
	/**
	 * JUnit builds a new instance for each test, so every test gets its own base time for its
	 * events.
	 */
	private final long now = System.currentTimeMillis();

	@After
	public void realClock() {
		// The server outlives the test class, so a moved clock left in place would shift the event
		// times of later tests.
		server.setNow(null);
	}

	@Test
	public void newUserOpensLobbySignsInAndCancels() {
		server.addGroupEvent("Sunset run", "Group", now + 2 * 1440 * MIN, 60, 5, 32.1, 34.8);
		loggedIn("group-lobby@example.com", "secret1", "Lea Lobby");
		// The device sits 0.1 degrees of latitude south of the event at 32.1, 34.8, which is about
		// 11.1 km and matches the row's "11.1 km".
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(32.0);
		here.setLongitude(34.8);
		here.setTime(now);
		// Location permission is granted before the fix is simulated, so the app can read it.
		app().grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		FragmentActivity main = launch("type", "grouplobby");
		View row = open(main, "Sunset run");
		assertTrue(texts(row).containsAll(Arrays.asList("Open\nfor\nregistration", "11.1 km")));
		GroupTrainingInnerFragment inner = loaded(main);
		// A user with no wizard details is offered only Register.
		assertEquals(Arrays.asList("Register"), buttons(inner));

		click(inner.getView().findViewById(R.id.rightButton));
		Intent wizard = app().getNextStartedActivity();
		assertEquals(WizardActivity.class.getName(), wizard.getComponent().getClassName());
		// With no details yet, Register starts the wizard in mode 2 instead of registering. The
		// test does not launch it; withDetails stands in for it, and then a RESULT_OK is handed
		// back.
		assertEquals(2, wizard.getIntExtra("regForMode", -1));
		withDetails();
		shadowOf(main).receiveResult(wizard, Activity.RESULT_OK, new Intent());
		answer(DialogInterface.BUTTON_POSITIVE);
		waitFor("registered", () -> buttons(inner).equals(Arrays.asList("Unregister")));

		main.onBackPressed();
		// Waits for the lobby to reload before switching to the user's own events.
		lobby(main);
		click(main.findViewById(R.id.btnMine));
		assertEquals(Arrays.asList("Sunset run"), lobby(main));
		assertTrue(texts(open(main, "Sunset run")).contains("You\nare\nregistered"));
		GroupTrainingInnerFragment again = loaded(main);
		// LeftButton holds Unregister on a registered user's page.
		click(again.getView().findViewById(R.id.LeftButton));
		answer(DialogInterface.BUTTON_POSITIVE);
		waitFor("cancelled", () -> buttons(again).equals(Arrays.asList("Register")));
		assertEquals("Your registration was cancelled.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkIn() {
		int id = server.addGroupEvent("Park loop", "Group", now + 30 * MIN, 60, 5, 32.1, 34.8);
		loggedIn("group-checkin@example.com", "secret1", "Chen Checkin");
		GroupTrainingInnerFragment inner = signUp(id);
		assertEquals(Arrays.asList("Unregister", "I have arrived"), buttons(inner));
		click(inner.getView().findViewById(R.id.imageArrivedFrame));
		waitFor("checked in", () -> buttons(inner).equals(Arrays.asList("Unregister")));
	}

	@Test
	public void coachReportsPresenceAndAnswersSurvey() {
		long start = now + 30 * MIN;
		int id = server.addGroupEvent("Coached circuit", "Group", start, 60, 5, 32.1, 34.8);
		loggedIn("group-member@example.com", "secret1", "Mia Member");
		signUp(id);
		// A second login on the same device replaces the member's session, and that user is then
		// made the event's coach.
		loggedIn("group-trainer@example.com", "secret1", "Tom Trainer");
		server.setCoach(id, "group-trainer@example.com");
		FragmentActivity main = launch("type", "group", "gid", Integer.toString(id));
		GroupTrainingInnerFragment inner = loaded(main);
		assertEquals(Arrays.asList("Report participants"), buttons(inner));

		click(inner.getView().findViewById(R.id.rightButton));
		ListView list = participants(main);
		assertEquals("Mia Member", ((TextView) list.getChildAt(0).findViewById(R.id.userNameText)).getText().toString());
		// Marks the first participant present; after saving, the app returns to the same page
		// instance, and reopening the list shows the toggle still on.
		click(list.getChildAt(0).findViewById(R.id.onOffToggle));
		click(main.findViewById(R.id.acceptChangesButton));
		waitFor("the event's page again", () -> content(main) == inner);
		assertEquals("Participants list was saved.", ShadowToast.getTextOfLatestToast());
		click(loaded(main).getView().findViewById(R.id.rightButton));
		assertTrue(((ToggleButton) participants(main).getChildAt(0).findViewById(R.id.onOffToggle)).isChecked());

		// A 60-minute event that starts at start ends at start + 60, so the server's clock is set
		// one minute past its end.
		server.setNow(start + 61 * MIN);
		main.onBackPressed();
		// Lets the page reload after the back press before its buttons are read.
		advance(500);
		waitFor("the survey offered", () -> buttons(loaded(main)).equals(Arrays.asList("Give feedback")));
		// inner is the same instance that loaded returns, checked above by content(main) == inner.
		click(inner.getView().findViewById(R.id.rightButton));
		waitForContent(main, TrainingFeedbackFragment.class);
		for (String answer : new String[] {"Great", "Just right", "Yes"}) {
			waitFor(answer, () -> find(main.getWindow().getDecorView(), answer) != null);
			click(find(main.getWindow().getDecorView(), answer));
			// Each answer waits one second on the looper's clock for the next question to show.
			advance(1000);
		}
		waitFor("the event's page again", () -> content(main) == inner);
		assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
		advance(500);
		// Once the survey is done, the page offers no action.
		waitFor("the survey done", () -> buttons(loaded(main)).isEmpty());
	}

	@Test
	public void fullEventTakesTheWaitingList() {
		// With 0 as the fifth argument, the event is offered only through the waiting list.
		int id = server.addGroupEvent("Packed spin", "Group", now + 1440 * MIN, 60, 0, 32.1, 34.8);
		loggedIn("group-waiting@example.com", "secret1", "Wes Waiting");
		GroupTrainingInnerFragment inner = loaded(launch("type", "group", "gid", Integer.toString(id)));
		// The details are set before the first tap, so joining shows a confirmation and does not
		// start the wizard.
		withDetails();
		assertEquals(Arrays.asList("Join the waiting list"), buttons(inner));
		click(inner.getView().findViewById(R.id.rightButton));
		answer(DialogInterface.BUTTON_POSITIVE);
		waitFor("on the waiting list", () -> buttons(inner).equals(Arrays.asList("Leave waiting list")));
		click(inner.getView().findViewById(R.id.rightButton));
		waitFor("off the waiting list", () -> buttons(inner).equals(Arrays.asList("Join the waiting list")));
		assertEquals("You left the waiting list.", ShadowToast.getTextOfLatestToast());
		// the confirmation's cancel takes the user off the list again
		click(inner.getView().findViewById(R.id.rightButton));
		// The page already shows the joined state while the confirmation is still open.
		waitFor("on the list again", () -> buttons(inner).equals(Arrays.asList("Leave waiting list")));
		answer(DialogInterface.BUTTON_NEGATIVE);
		waitFor("off the list from the confirmation", () -> buttons(inner).equals(Arrays.asList("Join the waiting list")));
	}

	@Test
	public void eventPageShowsWhatTheStatusAllows() {
		// None of these three offers any action: a cancelled event, one that started ten minutes
		// ago and one that started a day ago.
		int cancelled = server.addGroupEvent("Rained off", "Group", now + 1440 * MIN, 60, 5, 32.1, 34.8);
		server.setEventCancelled(cancelled, true);
		server.addGroupEvent("Running now", "Group", now - 10 * MIN, 60, 5, 32.1, 34.8);
		server.addGroupEvent("Done yesterday", "Group", now - 1440 * MIN, 60, 5, 32.1, 34.8);
		loggedIn("group-status@example.com", "secret1", "Sam Status");
		FragmentActivity main = launch("type", "grouplobby");
		for (String name : new String[] {"Rained off", "Running now", "Done yesterday"}) {
			open(main, name);
			// The event's name is the failure message, so a failure says which status broke.
			assertEquals(name, Arrays.asList(), buttons(loaded(main)));
			main.onBackPressed();
		}
		// This test does not add this event; it is opened as the lobby lists it from the server,
		// and its only action is navigating, through a geo: intent.
		open(main, "City run expo");
		GroupTrainingInnerFragment expo = loaded(main);
		assertEquals(Arrays.asList("Navigate to the training place"), buttons(expo));
		click(expo.getView().findViewById(R.id.rightButton));
		Intent navigate = app().getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, navigate.getAction());
		assertTrue(navigate.getData().toString().startsWith("geo:0,0?q=City"));
	}

	/** The events the lobby lists, once loaded. */
	private static List<String> lobby(FragmentActivity main) {
		GroupTrainingLobbyFragment lobby = waitForContent(main, GroupTrainingLobbyFragment.class);
		ListView list = lobby.getListView();
		// The adapter may have rows while still loading, so the wait also needs the progress
		// container hidden.
		waitFor("the lobby's events", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0
				&& lobby.getView().findViewById(R.id.progressContainer).getVisibility() != View.VISIBLE);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((GroupTrainingEventLobbyItem) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/** Taps the lobby's row for the event; returns the row as shown. */
	private static View open(FragmentActivity main, String name) {
		int i = lobby(main).indexOf(name);
		ListView list = ((GroupTrainingLobbyFragment) content(main)).getListView();
		// The row is built fresh from the adapter, so its texts are what the lobby would draw, and
		// the click passes the position as its id.
		View row = list.getAdapter().getView(i, null, list);
		list.performItemClick(row, i, i);
		return row;
	}

	private static ListView participants(FragmentActivity main) {
		GroupTrainingParticipantsFragment f = waitForContent(main, GroupTrainingParticipantsFragment.class);
		// The wait is on child views, not the adapter's count, because callers read getChildAt(0).
		waitFor("participants", () -> f.getListView().getChildCount() > 0);
		return f.getListView();
	}

	/**
	 * Unlike AppTestBase.find, this matches exact text, skips any hidden view and its subtree, and
	 * returns the first match in depth-first order.
	 */
	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) return null;
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Opens the event from a push and registers the logged-in user. */
	private static GroupTrainingInnerFragment signUp(int id) {
		FragmentActivity main = launch("type", "group", "gid", Integer.toString(id));
		GroupTrainingInnerFragment inner = loaded(main);
		// With details in place, Register leads to the confirmation dialog and not the wizard,
		// which is why answer follows.
		withDetails();
		click(inner.getView().findViewById(R.id.rightButton));
		answer(DialogInterface.BUTTON_POSITIVE);
		waitFor("registered", () -> buttons(inner).contains("Unregister"));
		return inner;
	}

	private static void answer(int which) {
		waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		// Runs anything the dialog's click posted for now, before the caller's next wait.
		advance(0);
	}

	private static FragmentActivity launch(String... extras) {
		RuntimeEnvironment.getApplication().getSharedPreferences("global", 0).edit().putBoolean("firsttime_app", false).commit();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// The extras come in key and value pairs, for example "type", "group", "gid", "7".
		for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
		Robolectric.buildActivity(SplashScreen.class, intent).setup();
		// Moves the main looper's clock three seconds so the splash's posted work runs and starts
		// the next activity.
		advance(3000);
		return (FragmentActivity) followStartedActivity();
	}

	private static GroupTrainingInnerFragment loaded(FragmentActivity main) {
		GroupTrainingInnerFragment inner = waitForContent(main, GroupTrainingInnerFragment.class);
		// The content area shows only once the event's data has loaded; before that, the buttons
		// would not reflect its status.
		waitFor("the event's page", () -> inner.getView().findViewById(R.id.contentArea).getVisibility() == View.VISIBLE);
		return inner;
	}

	/** The event page's actions a user sees. */
	private static List<String> buttons(GroupTrainingInnerFragment inner) {
		List<String> out = new ArrayList<>();
		// A hidden action adds nothing, and texts skips hidden children as well, so an empty list
		// means the page offers no action.
		for (int id : new int[] {R.id.LeftButton, R.id.rightButton, R.id.imageArrivedFrame}) {
			View v = inner.getView().findViewById(id);
			if (v.getVisibility() == View.VISIBLE) out.addAll(texts(v));
		}
		return out;
	}
}
