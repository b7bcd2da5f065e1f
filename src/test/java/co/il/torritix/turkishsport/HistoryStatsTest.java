/*
 * Robolectric tests that run whole trainings through the app, then check the personal area's
 * training stats and history, one history item's summary, and deleting a training. Every expected
 * value comes from what the result screens themselves showed. Each test starts from a device
 * prepared with an empty list, creates a user with a plan, and opens the main screen. saveNext and
 * openHistory carry the shared navigation, and clickRow taps rows using views built from the
 * adapter. Counting the shared server's requests before an action lets a wait look only at calls
 * made after it.
 */
package co.il.torritix.turkishsport;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import co.il.torritix.turkishsport.fragments.ExerciseHistorySummaryFragment;
import co.il.torritix.turkishsport.fragments.MyTrainerFragment;
import co.il.torritix.turkishsport.fragments.PersonalAreaFragment;
import co.il.torritix.turkishsport.fragments.TrainingStatsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static co.il.torritix.turkishsport.WorkoutTest.*;
import static org.junit.Assert.*;

/** The history list and stats of the personal area, a history item's summary, and deleting a training. */
public class HistoryStatsTest extends AppTestBase {

	@Before
	public void device() {
		// Runs before each test, so every test starts from the same device setup.
		prepareDevice(new ArrayList<>());
	}

	@Test
	public void historyAndStatsAfterTwoTrainings() {
		userWithPlan("history.stats@test.example", dayOfWeek(0));
		FragmentActivity main = openMainScreen();
		// two trainings of the plan through the app, with steps walked in each warm-up, the second one rated
		View first = saveNext(main);
		// The first result's calories and distance are kept as text, so the stats totals below can
		// be checked as sums of what the two result screens showed.
		String firstCalories = text(first, R.id.caloriesValue), firstDistance = text(first, R.id.distanceValue);
		// Goes back to the dashboard through the menu row titled with the dashboard string,
		// because saveNext starts its workout from there.
		tapRow((ListFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame), main.getString(R.string.elite_turkish_menu_dashboard));
		// Only the second training taps btnaHard and btnpMed, so its summary must later show the
		// hard and medium answers.
		View result = saveNext(main, R.id.btnaHard, R.id.btnpMed);
		String time = text(result, R.id.totalExTimeText), calories = text(result, R.id.caloriesValue), distance = text(result, R.id.distanceValue);

		TrainingStatsFragment stats = openHistory(main);
		View screen = stats.getView();
		assertEquals("2", text(screen, R.id.trainingText));
		// Calories are summed as integers: shown values of 120 and 95 must appear as "215".
		assertEquals(Integer.toString(Integer.parseInt(firstCalories) + Integer.parseInt(calories)), text(screen, R.id.caloriesText));
		// Distance is summed as doubles and printed by Double.toString: 1.5 and 2.0 must appear as
		// "3.5", not "3.50".
		assertEquals(Double.toString(Double.parseDouble(firstDistance) + Double.parseDouble(distance)), text(screen, R.id.distanceText));
		String week = main.getString(R.string.elite_turkish_training_history_week_label);
		// Each week label is followed by its training count, and both counts are 1, so the two
		// trainings must fall in separate weeks.
		assertEquals(Arrays.asList(week + " 1", "1", week + " 2", "1"), texts(screen.findViewById(R.id.dynamicLinearLayout)));
		ListView history = screen.findViewById(R.id.historyList);
		assertEquals(2, history.getAdapter().getCount());
		// Row 0's summary must match the second training's time, calories, distance and rates, so
		// the newest training is listed first.
		clickRow(history, 0);
		ExerciseHistorySummaryFragment summary = waitForContent(main, ExerciseHistorySummaryFragment.class);
		// The summary counts as shown only once its progress container is GONE.
		waitFor("the summary", () -> summary.getView().findViewById(R.id.progressContainer).getVisibility() == View.GONE);
		List<String> shown = texts(summary.getView());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList(time, calories, distance,
				main.getString(R.string.elite_turkish_general_answer_hard), main.getString(R.string.elite_turkish_general_answer_med))));
		click(summary.getView().findViewById(R.id.backButton));
		// Back must return to the very same stats fragment instance, not a rebuilt one.
		assertSame(stats, content(main));
	}

	@Test
	public void deleteFromResultRemovesTheTraining() {
		String token = userWithPlan("history.delete@test.example", dayOfWeek(0));
		FragmentActivity main = openMainScreen();
		// The workout is skipped to its end without saving; the delete icon sits in the action bar
		// shown over the result.
		skipToEnd(main, startWorkout(main).getView());
		click(bar(main).findViewById(R.id.imgDelete));
		// button1 is the dialog's positive button, which confirms the delete.
		click(waitForDialog().findViewById(android.R.id.button1));
		waitForContent(main, MyTrainerFragment.class);
		assertEquals(main.getString(R.string.elite_turkish_delete_success), ShadowToast.getTextOfLatestToast());
		// Queried directly, the server's history must be empty, with errorCode 0.
		assertEquals("{\"errorCode\":0,\"errorMessage\":\"\",\"body\":[],\"custom\":{}}", api(token, "training/history", "{}"));
		TrainingStatsFragment stats = openHistory(main);
		assertEquals("0", text(stats.getView(), R.id.trainingText));
		assertEquals(0, ((ListView) stats.getView().findViewById(R.id.historyList)).getAdapter().getCount());
	}

	/** The next training of the plan from the dashboard to its result, a walk in its warm-up, saved with the rates tapped once the server has its summary. */
	private static View saveNext(FragmentActivity main, int... rates) {
		// Taken before the workout starts, so the wait below matches only this training's
		// setSummary call.
		int sent = server.requests().size();
		View workout = startWorkout(main).getView();
		walk(main);
		View result = skipToEnd(main, workout).getView();
		// The rates and save are tapped only after the summary POST has been seen.
		waitFor("the summary", () -> since(sent).contains("POST /api/training/setSummary"));
		for (int rate : rates) {
			click(result.findViewById(rate));
		}
		click(result.findViewById(R.id.saveButton));
		// Saving returns to MyTrainerFragment, and the next step starts from that screen.
		waitForContent(main, MyTrainerFragment.class);
		return result;
	}

	/** Menu, personal area, training history. */
	private static TrainingStatsFragment openHistory(FragmentActivity main) {
		// Menu row 1 is the personal area.
		clickRow(((ListFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame)).getListView(), 1);
		ListView rows = waitForContent(main, PersonalAreaFragment.class).getListView();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Each row's view is built from the adapter and searched for the history label; the
			// loop does not stop at a match, so every row with that label is tapped.
			if (texts(rows.getAdapter().getView(i, null, rows)).contains(main.getString(R.string.elite_turkish_myprofile_history))) {
				clickRow(rows, i);
			}
		}
		TrainingStatsFragment stats = waitForContent(main, TrainingStatsFragment.class);
		// Ready only when the progress is gone and the history list has an adapter; until then
		// getAdapter() may return null.
		waitFor("the stats and history", () -> stats.getView().findViewById(R.id.progressContainer).getVisibility() == View.GONE
				&& ((ListView) stats.getView().findViewById(R.id.historyList)).getAdapter() != null);
		return stats;
	}

	private static void clickRow(ListView list, int position) {
		// The row view is built from the adapter rather than read from the list's children;
		// advance(100) then lets the click's work run.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		advance(100);
	}
}
