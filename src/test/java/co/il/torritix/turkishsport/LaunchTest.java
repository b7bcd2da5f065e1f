/*
 * Robolectric tests of the splash screen's launch path. After its delay the splash fetches
 * settings/all and may ask about a newer app version. It then starts the help screen on a first
 * run, or the main screen afterwards, fetching a logged-in user first. splash() stores the request
 * count in before and waits for settings/all, so since(before) checks see only that launch's
 * calls. The server's app version is set back to 18, not forced, after each test, because one test
 * changes it.
 */
package co.il.torritix.turkishsport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import co.il.torritix.turkishsport.activities.HelpScreenActivity;
import co.il.torritix.turkishsport.activities.SplashScreen;
import co.il.torritix.turkishsport.activities.TrainerMainScreenActivity;
import co.il.torritix.turkishsport.fragments.DashboardFragment;
import co.il.torritix.turkishsport.session.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.*;

public class LaunchTest extends AppTestBase {
	@After
	public void installedVersionAgain() {
		server.setAppVersion(18, false);
	}

	/**
	 * The request count when the latest splash() started; the user-fetch test reads it through
	 * since(before).
	 */
	private int before;

	/** The splash's controller, once its delay is over and settings/all has been asked for. */
	private ActivityController<SplashScreen> splash() {
		before = server.requests().size();
		// setup() takes the splash through create, start and resume; advance(3000) then runs out
		// its delay on the test clock.
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_MAIN)).setup();
		advance(3000);
		waitFor("settings/all", () -> since(before).contains("GET /api/settings/all"));
		return splash;
	}

	@Test
	public void firstRunShowsHelpOnceThenTheMainScreen() {
		splash();
		Activity help = followStartedActivity();
		assertTrue(help instanceof HelpScreenActivity);
		waitFor("the first help page", () -> texts(help).contains(RuntimeEnvironment.getApplication().getString(R.string.elite_turkish_help_page1_text)));
		// Closing help must start the main screen and finish help.
		click(help.findViewById(R.id.deleteIcon));
		FragmentActivity main = (FragmentActivity) followStartedActivity();
		assertTrue(help.isFinishing());
		assertNotNull(waitForContent(main, DashboardFragment.class));

		// A second launch goes straight to the main screen, so the first help run is remembered.
		splash();
		assertTrue(followStartedActivity() instanceof TrainerMainScreenActivity);
	}

	@Test
	public void upgradeAboveTheInstalledVersionAsksFirst() {
		// With 19 and true, the dialog has no negative button; its positive button opens the
		// market URL and finishes the splash.
		server.setAppVersion(19, true);
		Activity forced = splash().get();
		AlertDialog dialog = (AlertDialog) waitForDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("This version is no longer supported. Please update the app."));
		assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		Intent store = app().getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_market_url), store.getDataString());
		assertTrue(forced.isFinishing());

		server.setAppVersion(19, false);
		ActivityController<SplashScreen> optional = splash();
		AlertDialog first = (AlertDialog) waitForDialog();
		// Turned while it asks: the question closes and the splash, made again, asks once more.
		optional.recreate();
		advance(3000);
		// The recreated splash shows a new dialog, and the first one must be closed.
		dialog = (AlertDialog) waitForDialog();
		assertFalse(first.isShowing());
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("A new version of the app is available."));
		// Declining goes on to help, because this test never closed the help screen.
		click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertEquals(HelpScreenActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());

		server.setAppVersion(18, true);
		int shown = ShadowDialog.getShownDialogs().size();
		// At 18, the same version restored after each test, no dialog appears even with true: the
		// count of shown dialogs stays unchanged.
		splash();
		waitFor("the next screen", () -> app().peekNextStartedActivity() != null);
		assertEquals(shown, ShadowDialog.getShownDialogs().size());

		// A newer version with no must-upgrade setting asks nothing and goes on.
		app().getNextStartedActivity();
		server.setAppVersion(19, false);
		server.setSetting("AndroidMustUpgrade", null);
		splash();
		waitFor("the next screen without the must-upgrade setting", () -> app().peekNextStartedActivity() != null);
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void loggedInUserIsFetchedBeforeTheMainScreen() {
		loggedIn("launch.user@example.com", "secret", "Launch User");
		// The server-side newsletter flag shows up in the stored user info, which proves
		// getUserInfo was answered before the main screen opened.
		server.setAskForNewsletter("launch.user@example.com", true);
		splash();
		FragmentActivity main = (FragmentActivity) followStartedActivity();
		assertTrue(main instanceof TrainerMainScreenActivity);
		assertTrue(since(before).contains("GET /api/users/getUserInfo"));
		assertTrue(new SessionManager(main).getUserInfo().isAskForNewsLetterAgreement());
		DashboardFragment dashboard = waitForContent(main, DashboardFragment.class);
		// "0 / 0" on the dashboard marks the month stats as shown; the monthStats request is
		// checked afterwards.
		waitFor("the month stats", () -> texts(dashboard.getView()).contains("0 / 0"));
		assertTrue(since(before).contains("GET /api/training/monthStats"));
	}
}
