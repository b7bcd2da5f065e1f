/*
 * Robolectric tests of the on-demand workout. Holding the dashboard's button opens selectors for
 * time, purpose and body area. Each selector is picked in its own list activity, whose result is
 * handed back by hand. The workout then runs on the test clock to a summary, which is reported to
 * the server. Before each test, leftover animations are cleared and every media source is given a
 * half-second length. openSelectors, pick and titles carry the shared steps, and answer queries
 * the API directly to check what the server stored.
 */
package co.il.torritix.turkishsport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import co.il.torritix.turkishsport.activities.WizardActivity;
import co.il.torritix.turkishsport.fragments.DashboardFragment;
import co.il.torritix.turkishsport.fragments.OnDemandExerciseFragment;
import co.il.torritix.turkishsport.fragments.OnDemandSelectorsFragment;
import co.il.torritix.turkishsport.fragments.OnDemandSummaryFragment;
import co.il.torritix.turkishsport.fragments.RegisterFragment;
import co.il.torritix.turkishsport.fragments.WizardFragment;
import co.il.torritix.turkishsport.view.OnDemandButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The on-demand workout: the dashboard's hold, the three selectors, the exercises and the summary. */
public class OnDemandTest extends AppTestBase {

	@Before
	public void soundsAndAnimations() {
		// The ring animations run on nineoldandroids' per-thread lists, which outlive a test's looper: one left
		// running from an earlier test would keep a new one from ever getting frames.
		com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
		// Every cue and exercise audio the app plays (raw resources and the server's URLs) lasts half a second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	@Test
	public void runsATenMinuteTrainingFromTheDashboardToItsSummary() {
		loggedIn("od@example.com", "secret1", "Od User");
		// The token is kept to query month stats and history straight from the server at the end.
		String token = withDetails();
		FragmentActivity main = openMainScreen();
		OnDemandSelectorsFragment selectors = openSelectors(main);
		pick(main, selectors, R.id.timeContainer, "10 minutes");
		pick(main, selectors, R.id.targetContainer, "Build strength");
		pick(main, selectors, R.id.bodyContainer, "Legs");
		click(selectors.getView().findViewById(R.id.startTrainingButton));
		// The device has no songs: the player's next and previous do nothing.
		View player = waitForContent(main, OnDemandExerciseFragment.class).getView().findViewById(R.id.musicPlayer);
		click(player.findViewById(R.id.forwardButton));
		click(player.findViewById(R.id.backwardButton));
		// Back during the workout asks whether to end; the negative button keeps the training
		// running.
		main.onBackPressed();
		AlertDialog end = (AlertDialog) waitForDialog();
		assertEquals("End training", end.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		click(end.getButton(AlertDialog.BUTTON_NEGATIVE));
		// Eleven minutes on the test clock covers the ten-minute training, which then opens its
		// summary by itself.
		advance(11 * 60_000);
		OnDemandSummaryFragment summary = waitForContent(main, OnDemandSummaryFragment.class);
		String calories = ((TextView) summary.getView().findViewById(R.id.caloriesText)).getText().toString();
		// Calories are read from the screen and must be positive; the same text must appear in the
		// summary sentence and, later, in the server's month totals.
		assertTrue(Integer.parseInt(calories) > 0);
		assertTrue(texts(summary.getView()).containsAll(Arrays.asList("You burned " + calories + " calories.", "00:10:00")));
		click(main.getWindow().getDecorView().findViewById(R.id.imgShare));
		Intent share = app().getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text must start with the server's base URL followed by share/.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(server.baseUrl() + "share/"));

		// The report must reach the server before month stats are read, or the totals would lack
		// this training.
		waitFor("the report", () -> server.requests().contains("POST /api/onDemandTraining/reportStats"));
		JsonObject month = answer("training/monthStats", token, null).getAsJsonObject("body");
		assertEquals(1, month.get("totalOnDemandTrainings").getAsInt());
		assertEquals(calories, month.get("totalCalories").getAsString());
		assertEquals("00:10:00", month.get("totalTime").getAsString());
		// History names the training as purpose and body area joined by " - ".
		assertTrue(answer("training/history", token, null).toString().contains("Build strength - Legs"));
	}

	@Test
	public void selectorsStartAtTheAutoSelectionAndOfferThePurposesBodyAreas() {
		FragmentActivity main = openMainScreen();
		OnDemandSelectorsFragment selectors = openSelectors(main);
		// Without a login, the selectors start at 20 minutes, Burn calories and Full body; in the
		// time list, * marks 20 minutes as preselected.
		assertEquals(Arrays.asList("20 minutes", "Burn calories", "Full body"), titles(selectors));
		assertEquals(Arrays.asList("10 minutes", "20 minutes*", "30 minutes", "45 minutes"),
				pick(main, selectors, R.id.timeContainer, "30 minutes"));

		// A new purpose keeps the body area it also has (by id), else takes its first one.
		pick(main, selectors, R.id.bodyContainer, "Core");
		pick(main, selectors, R.id.targetContainer, "Stretch and relax");
		// After Core was picked, Stretch and relax ends on Back and core; its body list offers
		// only Full body and Back and core.
		assertEquals(Arrays.asList("30 minutes", "Stretch and relax", "Back and core"), titles(selectors));
		assertEquals(Arrays.asList("Full body", "Back and core*"), pick(main, selectors, R.id.bodyContainer, "Full body"));
		pick(main, selectors, R.id.targetContainer, "Build strength");
		pick(main, selectors, R.id.bodyContainer, "Upper body");
		pick(main, selectors, R.id.targetContainer, "Burn calories");
		// Upper body, picked under Build strength, gives way to Full body when Burn calories
		// returns; the time stays at 30 minutes throughout.
		assertEquals(Arrays.asList("30 minutes", "Burn calories", "Full body"), titles(selectors));
	}

	@Test
	public void startSendsALoggedOutUserToRegisterAndOneWithoutDetailsToTheWizard() {
		FragmentActivity main = openMainScreen();
		// Logged out, start opens the wizard in on-demand registration mode, on the register step.
		click(openSelectors(main).getView().findViewById(R.id.startTrainingButton));
		FragmentActivity wizard = (FragmentActivity) followStartedActivity();
		assertEquals(WizardActivity.REGISTRAION_FOR_ON_DEMAND_TRAINING, wizard.getIntent().getIntExtra("regForMode", 0));
		assertTrue(content(wizard) instanceof RegisterFragment);

		loggedIn("nodetails@example.com", "secret1", "No Details");
		// Back leaves the selectors, so openSelectors starts again from the dashboard; this user
		// has no details, so start now reaches the wizard step.
		main.onBackPressed();
		click(openSelectors(main).getView().findViewById(R.id.startTrainingButton));
		wizard = (FragmentActivity) followStartedActivity();
		assertTrue(content(wizard) instanceof WizardFragment);
	}

	/** Holds the dashboard's on-demand button until its ring is full, then waits for the loaded selectors. */
	private static OnDemandSelectorsFragment openSelectors(FragmentActivity main) {
		DashboardFragment dashboard = waitForContent(main, DashboardFragment.class);
		View button = ((OnDemandButton) dashboard.getView().findViewById(R.id.onDemandButton)).getButton();
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, never UP, so the press stays held while advance(2000) lets the
		// ring fill.
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		advance(2000);
		OnDemandSelectorsFragment selectors = waitForContent(main, OnDemandSelectorsFragment.class);
		// The first title shows a minutes value only once the selectors have loaded.
		waitFor("the selectors", () -> titles(selectors).get(0).matches("\\d+ minutes"));
		return selectors;
	}

	private static List<String> titles(OnDemandSelectorsFragment selectors) {
		List<String> out = new ArrayList<>();
		// Time, purpose and body, in the order the assertions compare.
		for (int id : new int[] {R.id.timeTitle, R.id.targetTitle, R.id.bodyTitle}) {
			out.add(((TextView) selectors.getView().findViewById(id)).getText().toString());
		}
		return out;
	}

	/**
	 * Opens a selector, taps the named row and hands the result back as Android would; returns the rows it offered,
	 * the preselected one marked with "*".
	 */
	private static List<String> pick(FragmentActivity main, OnDemandSelectorsFragment selectors, int container, String row) {
		click(selectors.getView().findViewById(container));
		Activity list = followStartedActivity();
		ListView listView = (ListView) list.findViewById(R.id.listView);
		List<String> rows = new ArrayList<>();
		View tap = null;
		// Only the list's laid-out children are read, so only rows on screen can be offered or
		// tapped.
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			String text = ((TextView) child.findViewById(R.id.text)).getText().toString();
			rows.add(text + (((RadioButton) child.findViewById(R.id.radio)).isChecked() ? "*" : ""));
			// If several rows match, the last one wins; if none matches, tap stays null.
			tap = text.equals(row) ? child : tap;
		}
		click(tap);
		assertTrue(list.isFinishing());
		// The list activity's result and code are delivered to the main activity with
		// receiveResult, as Android would when the list finishes.
		shadowOf(main).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		// The condition holds at once; waitFor is called so that pending work from the result can
		// run.
		waitFor("the pick", () -> true);
		return rows;
	}

	/** The server's answer to an API call, which must succeed. */
	private static JsonObject answer(String route, String token, String json) {
		JsonObject answer = JsonParser.parseString(api(token, route, json)).getAsJsonObject();
		// Any errorCode other than 0 fails the test.
		assertEquals(0, answer.get("errorCode").getAsInt());
		return answer;
	}
}
