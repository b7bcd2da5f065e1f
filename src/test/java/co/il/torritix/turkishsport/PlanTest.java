/*
 * Robolectric tests that drive the app's plan screens through its own menus against the test
 * server: the calendar panel, a day's plan and its exercise preview, rescheduling, the program's
 * weeks, a plan that is over and a missed training. Each test seeds a user with userWithPlan,
 * reaches a screen from the main screen by tapping rows or buttons, and waits with waitFor until
 * the server's answers fill it. Some tests move the server's clock with server.setNow, and
 * realClock puts it back after every test. The private helpers at the end share the navigation
 * steps, the time picker and the frame loop the sliding panel needs to move.
 */
package co.il.torritix.turkishsport;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.fragments.DashboardFragment;
import co.il.torritix.turkishsport.fragments.ExercisePreviewFragment;
import co.il.torritix.turkishsport.fragments.GroupTrainingInnerFragment;
import co.il.torritix.turkishsport.fragments.MyTrainerFragment;
import co.il.torritix.turkishsport.fragments.PersonalAreaFragment;
import co.il.torritix.turkishsport.fragments.TrainingPlanFragment;
import co.il.torritix.turkishsport.fragments.TrainingProgramFragment;
import co.il.torritix.turkishsport.fragments.WizardFragment;
import co.il.torritix.turkishsport.view.PersonalTrainingButton;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;

/** Jobs 9, 10 and 12 (first half): the calendar, the plan view with its exercise preview, and the program's weeks. */
public class PlanTest extends AppTestBase {
	/**
	 * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
	 */
	private static final long DAY = 24 * 3600 * 1000L;

	/**
	 * Runs after every test, so that a clock moved forward by one test never leaks into the next.
	 */
	@After
	public void realClock() {
		// A null time puts the server back on the real clock.
		server.setNow(null);
	}

	@Test
	public void calendarShowsTheServersDates() {
		userWithPlan("cal@example.com", dayOfWeek(0));
		FragmentActivity main = personalArea("Calendar");
		MyTrainerFragment trainer = waitForContent(main, MyTrainerFragment.class);
		// The progress figure shows only once the server's data has arrived, so waiting for it
		// keeps the later checks from racing the request.
		waitFor("the progress", () -> texts(trainer.getView()).contains("0%"));
		assertTrue(texts(trainer.getView()).contains("Strength and cardio"));
		SlidingUpPanelLayout panel = trainer.getView().findViewById(R.id.sliding_layout);
		// Tapping the handle only starts the expansion; the panel moves while frames are drawn, so
		// slide has to run before its state is read.
		click(trainer.getView().findViewById(R.id.draggableContainer));
		slide(main);
		assertTrue(panel.isPanelExpanded());
		// back folds the calendar first
		main.onBackPressed();
		// Frames again, so that the collapse started by back can finish.
		slide(main);
		assertFalse(panel.isPanelExpanded());
		// Back folded the panel without leaving the trainer fragment.
		assertSame(trainer, content(main));
		click(trainer.getView().findViewById(R.id.draggableContainer));
		slide(main);
		// todayCell finds the cell through its Calendar tag; tapping a day that holds a training
		// opens that day's plan.
		click(todayCell(trainer.getView()));
		TrainingPlanFragment plan = waitForContent(main, TrainingPlanFragment.class);
		waitFor("the day's plan", () -> plan.getListAdapter() != null);
		// The request log shows that the day's plan came from the future-plan endpoint.
		assertTrue(server.requests().contains("GET /api/training/getFutureUserWorkPlan"));
		assertTrue(texts(plan.getView()).contains("Warm-up"));
	}

	@Test
	public void aDayWithAGroupEventAndATrainingAsksWhichToOpen() {
		userWithPlan("both@example.com", dayOfWeek(0));
		// The clock at 01:00 today, so the group event at 12:00 still lies ahead.
		server.setNow(todayAt(1));
		int event = server.addGroupEvent("Park run", "Group", todayAt(12), 60, 10, 32.1, 34.8);
		// The sign-in goes through the app's own client and call waits for its answer, so the day
		// holds both the group event and the planned training.
		call(h -> new ApiClient2(RuntimeEnvironment.getApplication()).signInToGroup(event, h));
		FragmentActivity main = personalArea("Calendar");
		MyTrainerFragment trainer = waitForContent(main, MyTrainerFragment.class);
		waitFor("the dates", () -> texts(trainer.getView()).contains("0%"));
		click(todayCell(trainer.getView()));
		// With both on one day, the tap asks which to open instead of opening a screen.
		AlertDialog ask = (AlertDialog) waitForDialog();
		// The positive button picks the group event.
		click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
		GroupTrainingInnerFragment group = waitForContent(main, GroupTrainingInnerFragment.class);
		// The opened event fragment carries the event's id in its arguments under "id".
		assertEquals(event, group.getArguments().getInt("id"));
	}

	@Test
	public void planShowsTheDaysExercisesAndAPreview() {
		userWithPlan("view@example.com", dayOfWeek(0));
		TrainingPlanFragment plan = personalPlan(openMainScreen());
		List<String> rows = texts(plan.getView());
		// The list of texts is the failure message, so a missing row shows what the plan held
		// instead.
		assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Warm-up", "Main", "Diamond push-ups", "Rest")));
		// Tapping an exercise row opens its preview in the content frame.
		tapRow(plan, "Diamond push-ups");
		ExercisePreviewFragment preview = waitForContent(plan.getActivity(), ExercisePreviewFragment.class);
		assertEquals(Arrays.asList("Push-ups with the hands close together."), texts(preview.getView().findViewById(R.id.contentText)));
		ViewPager pager = preview.getView().findViewById(R.id.pager);
		// The preview's pager holds two pages for this exercise.
		assertEquals(2, pager.getAdapter().getCount());
		ImageView picture = pager.findViewById(R.id.image_display);
		// The picture loads after the view is built, so it is waited for rather than checked at
		// once.
		waitFor("the exercise's picture", () -> picture.getDrawable() != null);
	}

	@Test
	public void rescheduleMovesTheTrainingOnTheServer() {
		userWithPlan("move@example.com", dayOfWeek(0));
		// The clock at 01:00 today, the state in which the calendar shows the next training at
		// 00:00.
		server.setNow(todayAt(1));
		FragmentActivity main = personalArea("Calendar");
		MyTrainerFragment trainer = waitForContent(main, MyTrainerFragment.class);
		waitFor("the next training", () -> texts(trainer.getView()).contains("00:00"));
		// The calendar's postpone button opens the time picker; pickTime sets it to 23:58 today.
		click(trainer.getView().findViewById(R.id.cancelTrainingButton));
		pickTime(23, 58);
		// The calendar shows the new time only once the server has moved the training.
		waitFor("the moved training", () -> texts(trainer.getView()).contains("23:58"));
		// the plan view's own postpone
		click(trainer.getView().findViewById(R.id.startPlanButton));
		TrainingPlanFragment plan = waitForContent(main, TrainingPlanFragment.class);
		waitFor("the plan", () -> plan.getListAdapter() != null);
		// The plan view has its own postpone button, which opens the same kind of time picker.
		click(plan.getView().findViewById(R.id.cancelTrainingButton));
		pickTime(23, 59);
		// Each move shows a toast, so after the calendar's and the plan's moves the count reaches
		// two.
		waitFor("the second toast", () -> ShadowToast.shownToastCount() == 2);
		assertEquals("The training was moved.", ShadowToast.getTextOfLatestToast());
		main.onBackPressed();
		// Back returns to the same trainer fragment, which then shows the plan view's time, 23:59.
		waitFor("the calendar again", () -> content(main) == trainer && texts(trainer.getView()).contains("23:59"));
	}

	@Test
	public void programListsItsWeeksAndAWeekOpensItsPlan() {
		userWithPlan("weeks@example.com", dayOfWeek(0));
		FragmentActivity main = personalArea("My plan");
		TrainingProgramFragment program = waitForContent(main, TrainingProgramFragment.class);
		waitFor("the weeks", () -> program.getListAdapter() != null);
		// The week rows show their start as day and month at midnight; formatting now with the
		// same pattern gives the first week's row, and Locale.US keeps the digits as ASCII.
		String today = new SimpleDateFormat("dd/MM 00:00", Locale.US).format(new Date());
		assertTrue(texts(program.getView()).containsAll(Arrays.asList("Week 1", "Getting started", today)));
		// Tapping a week opens that week's plan.
		tapRow(program, "Week 2");
		TrainingPlanFragment plan = waitForContent(main, TrainingPlanFragment.class);
		waitFor("the week's plan", () -> plan.getListAdapter() != null);
		// A week's plan comes from the by-week endpoint, not from the one the calendar uses.
		assertTrue(server.requests().contains("GET /api/training/getFutureUserWorkPlanByWeek"));
		assertTrue(texts(plan.getView()).contains("Dumbbell lunges"));
	}

	@Test
	public void aPlanThatIsOverLeadsToTheWizard() {
		userWithPlan("over@example.com", dayOfWeek(0));
		// Sixty days ahead of real time the test expects the server to hold the plan as over.
		server.setNow(System.currentTimeMillis() + 60 * DAY);
		FragmentActivity main = openMainScreen();
		click(personalButton(main));
		// The dashboard's personal button then asks about the plan instead of opening it.
		AlertDialog over = (AlertDialog) waitForDialog();
		// The positive answer leads to the wizard.
		click(over.getButton(DialogInterface.BUTTON_POSITIVE));
		waitForContent(main, WizardFragment.class);
	}

	@Test
	public void aMissedTrainingOffersTheAlternativePlan() {
		// Trainings on two days and the clock one day ahead of real time, the state in which the
		// plan's start asks about a missed training.
		userWithPlan("missed@example.com", dayOfWeek(0), dayOfWeek(1));
		server.setNow(System.currentTimeMillis() + DAY);
		TrainingPlanFragment plan = personalPlan(openMainScreen());
		click(plan.getView().findViewById(R.id.startPlanButton));
		AlertDialog ask = (AlertDialog) waitForDialog();
		// The negative button of that question is the one that leads to the alternative plan.
		click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
		// the server names the alternative plan with a star
		waitFor("the alternative plan", () -> texts(plan.getActivity()).stream().anyMatch(t -> t.endsWith(" *")));
	}

	// ---- helpers ----

	/** Today at the given hour, for the server's clock. */
	private static long todayAt(int hour) {
		// Only hour and minute are set; seconds and milliseconds keep the current values, so
		// todayAt(12) called at 09:41:07.250 gives 12:00:07.250.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		return c.getTimeInMillis();
	}

	/**
	 * One API request: it gets the handler that should receive the server's answer.
	 */
	private interface Call {
		void send(ApiResponseHandler handler);
	}

	/** Sends a call through the app's client and waits for its answer. */
	private static void call(Call call) {
		// A one-element array, because the anonymous handler may only write through a variable
		// that is effectively final.
		boolean[] done = new boolean[1];
		// Only onSuccess sets the flag; if the call fails the flag stays false and the wait never
		// sees it set.
		call.send(new ApiResponseHandler(RuntimeEnvironment.getApplication(), false) {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] body) {
				done[0] = true;
			}
		});
		waitFor("the server's answer", () -> done[0]);
	}

	/** The main screen, opened on a personal-area row. */
	private static FragmentActivity personalArea(String row) {
		FragmentActivity main = openMainScreen();
		// The side menu in menu_frame is a ListFragment; its "Personal area" row opens the
		// personal area, where the given row is then tapped.
		tapRow((ListFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame), "Personal area");
		tapRow(waitForContent(main, PersonalAreaFragment.class), row);
		return main;
	}

	private static View personalButton(FragmentActivity main) {
		// The personal button sits in the dashboard's view, so the dashboard must be the content
		// before it can be found.
		PersonalTrainingButton personal = waitForContent(main, DashboardFragment.class).getView().findViewById(R.id.personalTrainingButton);
		// The button stays hidden until the month's stats arrive, so it is returned only once
		// visible.
		waitFor("the month's stats", () -> personal.getVisibility() == View.VISIBLE);
		// The clickable part is the inner button, not the PersonalTrainingButton view itself.
		return personal.getButton();
	}

	/** The current plan, from the dashboard's personal button. */
	private static TrainingPlanFragment personalPlan(FragmentActivity main) {
		click(personalButton(main));
		TrainingPlanFragment plan = waitForContent(main, TrainingPlanFragment.class);
		// The plan is ready once its list has an adapter.
		waitFor("the plan", () -> plan.getListAdapter() != null);
		return plan;
	}

	/** Sets the time picker that shows to the day it offers (today) and the given time. */
	private static void pickTime(int hour, int minute) {
		// Waits for the picker dialog the preceding click opened.
		android.app.Dialog dialog = waitForDialog();
		// typeTime enters the time into the dialog's whole view tree.
		typeTime(dialog.getWindow().getDecorView(), hour, minute);
		click(dialog.findViewById(R.id.set_button));
	}

	/** A second of frames, each drawn as Android draws one: the panel moves on only while its screen is drawn. */
	private static void slide(FragmentActivity activity) {
		// A 1×1 bitmap is enough: the draw pass has to run, but its picture is not kept.
		Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		// 60 frames of 16 ms each, 960 ms in all, close to a second at 60 frames a second.
		for (int frame = 0; frame < 60; frame++) {
			advance(16);
			// Drawing the decor view runs the draw pass of every view in the window, the panel
			// included.
			activity.getWindow().getDecorView().draw(canvas);
		}
	}

	/** The calendar's cell of today. */
	private static View todayCell(View root) {
		// The cells carry their Calendar as tag, and the match compares the day of the year only.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		return find(root, v -> v.getTag() instanceof Calendar && ((Calendar) v.getTag()).get(Calendar.DAY_OF_YEAR) == today);
	}
}
