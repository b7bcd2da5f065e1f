/*
 * Runs a personal workout end to end in Robolectric against the test server: a user with a plan is
 * created, the main screen opened, the workout started from the dashboard, and simulated time
 * advanced until the result screen, whose numbers are then checked against what the server saved.
 * The @Before method calls prepareDevice first, so media players record every source they open
 * into played, an accelerometer exists and the pedometer service can be bound. The static helpers
 * are steps the tests share: startWorkout walks the screens to the active exercise, runDownloads
 * runs the downloader the workout queued, and walk feeds step-like accelerometer samples.
 */
package co.il.torritix.turkishsport;

import android.app.NotificationManager;
import android.content.*;
import android.hardware.*;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import co.il.torritix.turkishsport.fragments.*;
import co.il.torritix.turkishsport.services.DownloaderService;
import co.il.torritix.turkishsport.view.PersonalTrainingButton;

import name.bagi.levente.pedometer.StepService;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A personal workout from the plan to its result. */
public class WorkoutTest extends AppTestBase {
	/**
	 * Every media source a player opens, in order; the assertions look here for cached exercise
	 * audio, the finish sound and the chosen song.
	 */
	private final List<DataSource> played = new CopyOnWriteArrayList<>();

	@Before
	public void device() {
		prepareDevice(played);
	}

	@Test
	public void personalWorkoutFromPlanToResult() {
		String token = userWithPlan("workout.full@test.example", dayOfWeek(0));
		// The requests already made while the user and plan were set up; since(sent) later looks
		// only at requests made after this point.
		int sent = server.requests().size();
		FragmentActivity main = openMainScreen();
		View screen = startWorkout(main).getView();
		// The plan's total time, read before the workout runs, is what both the result screen and
		// the saved summary must show.
		String planTime = text(screen, R.id.totalTimeText);
		runDownloads();
		// steps walked in the aerobic warm-up reach the result through the pedometer
		walk(main);
		// At most 400 steps of 5 seconds, that is 2000 simulated seconds, for the workout to reach
		// its result screen by itself.
		for (int i = 0; i < 400 && !(content(main) instanceof WorkoutResultFragment); i++) {
			advance(5000);
		}
		View result = waitForContent(main, WorkoutResultFragment.class).getView();
		assertEquals("each exercise ran its full time", planTime, text(result, R.id.totalExTimeText));
		assertNotEquals("steps counted", "0.000", text(result, R.id.distanceValue));
		File[] cached = DownloaderService.getCacheDirectory(main).listFiles();
		// The cache must hold files, and at least one of them must have been opened by a player,
		// matched by its path as a URI.
		assertTrue("exercise audio played from the cache", cached.length > 0 && Arrays.stream(cached)
				.anyMatch(f -> played.contains(DataSource.toDataSource(main, Uri.parse(f.getAbsolutePath())))));
		assertTrue(played.contains(DataSource.toDataSource(main, Uri.parse("android.resource://" + main.getPackageName() + "/" + R.raw.training_done))));

		// The summary is sent as the result screen appears; the ratings clicked below go out later
		// as feedback.
		waitFor("the summary", () -> since(sent).contains("POST /api/training/setSummary"));
		// These two choices must come back in the saved summary as aerobic rate 4 and power rate
		// 5.
		click(result.findViewById(R.id.btnaHard));
		click(result.findViewById(R.id.btnpHard));
		click(result.findViewById(R.id.saveButton));
		waitForContent(main, MyTrainerFragment.class);
		waitFor("the feedback", () -> since(sent).contains("POST /api/training/setFeedback"));
		// The greedy pattern keeps the digits after the last "id": in the history response.
		String id = api(token, "training/history", "{}").replaceAll("(?s).*\"id\":(\\d+).*", "$1");
		String saved = api(token, "training/getSummary", "{\"id\":" + id + "}");
		// The trailing comma after the calories makes the on-screen number match the whole JSON
		// number, not just its start.
		assertTrue(saved, saved.contains("\"totalTime\":\"" + planTime + "\"") && saved.contains("\"calories\":" + text(result, R.id.caloriesValue) + ",")
				&& saved.contains("\"aerobicsDifficultyRate\":4") && saved.contains("\"powerDifficultyRate\":5"));
		// A first digit from 1 to 9 means the finished training raised the completion percent
		// above zero.
		assertTrue(api(token, "training/upcomingTrainingDate", "{}").matches(".*\"totalPrecentCompleted\":[1-9].*"));
	}

	@Test
	public void pauseIdleSkipCallAndMusic() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File music = new File(Environment.getExternalStorageDirectory(), "Music");
		music.mkdirs();
		// An empty song file beside a text file; the player is expected to show the song's name
		// without its extension.
		for (String song : new String[] {"Morning run.mp3", "notes.txt"}) new FileOutputStream(new File(music, song)).close();
		userWithPlan("workout.rules@test.example", dayOfWeek(0));
		FragmentActivity main = openMainScreen();
		View screen = startWorkout(main).getView();
		String first = text(bar(main), R.id.absTitle);
		advance(5000);
		// These times hold for a first exercise counting down from three minutes, as the 00:03:00
		// after skipping it shows.
		assertEquals("02:56", text(screen, R.id.currentTimeText));
		assertEquals("the images slide", 1, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
		click(screen.findViewById(R.id.playOrPauseButtonContainer));
		// Fifteen paused minutes: the clock must not move, and the idle reminder must be posted
		// under notification id 39347.
		advance(15 * 60000);
		assertEquals("02:56", text(screen, R.id.currentTimeText));
		assertNotNull("idle reminder", shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(39347));
		click(screen.findViewById(R.id.playOrPauseButtonContainer));
		advance(1000);
		assertEquals("02:54", text(screen, R.id.currentTimeText));

		click(screen.findViewById(R.id.nextButtonContainer));
		assertNotEquals(first, text(bar(main), R.id.absTitle));
		// A skipped exercise counts in full: three minutes passed although only about six seconds
		// ran.
		assertEquals("00:03:00", text(screen, R.id.timePassedText));

		click(bar(main).findViewById(R.id.imgPlaylist));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.musicPlayer).getVisibility());
		assertEquals("Morning run", text(screen, R.id.songTitle));
		click(screen.findViewById(R.id.forwardButton));
		assertTrue(played.contains(DataSource.toDataSource(new File(music, "Morning run.mp3").getPath())));

		// A ringing call must pause the workout: the button shows the play label and ten more
		// seconds leave the time unchanged.
		shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, "100");
		String paused = text(screen, R.id.currentTimeText);
		assertEquals(main.getString(R.string.elite_turkish_mytrainer_play_ex), text(screen, R.id.textPlayOrPause));
		advance(10000);
		assertEquals(paused, text(screen, R.id.currentTimeText));
	}

	@Test
	public void stoppedLastTrainingSavesUncompletedAndOffersExtend() {
		String token = userWithPlan("workout.last@test.example", dayOfWeek(0));
		// Moves the server's clock 49 days ahead so that, with this plan, the training offered is
		// the last one, as the extend dialog shows; the finally block restores the real clock for
		// later tests.
		server.setNow(System.currentTimeMillis() + 49L * 24 * 3600 * 1000);
		try {
			FragmentActivity main = openMainScreen();
			startWorkout(main);
			advance(5000);
			main.onBackPressed();
			// Back asks whether to stop; button1 is the dialog's positive button, which confirms.
			click(waitForDialog().findViewById(android.R.id.button1));
			waitForContent(main, WorkoutResultFragment.class);
			assertEquals(View.GONE, bar(main).findViewById(R.id.imgDelete).getVisibility());
			android.app.Dialog extend = waitForDialog();
			assertTrue(texts(extend.getWindow().getDecorView()).contains(main.getString(R.string.elite_turkish_extend_plan_message)));
			click(extend.findViewById(android.R.id.button1));
			waitFor("the plan extended", () -> server.requests().contains("GET /api/users/extendWorkout"));
			String upcoming = api(token, "training/upcomingTrainingDate", "{}");
			assertTrue(upcoming, upcoming.contains("\"totalPrecentCompleted\":0"));
			// Splitting on n occurrences of "Personal" gives n + 1 parts, so 5 means five upcoming
			// personal trainings.
			assertEquals(upcoming, 5, upcoming.split("\"Personal\"").length - 1);
		} finally {
			server.setNow(null);
		}
	}

	/** The device: media the players can open (recording what they open), an accelerometer, and the pedometer's service. */
	static void prepareDevice(List<DataSource> played) {
		// Each source a player prepares is recorded and reported playable, 1000 ms long with no
		// preparation delay; add on a list returns true, so the provider never gives null.
		ShadowMediaPlayer.setMediaInfoProvider(source -> played.add(source) ? new ShadowMediaPlayer.MediaInfo(1000, 0) : null);
		Context app = RuntimeEnvironment.getApplication();
		// walk finds the accelerometer through getDefaultSensor, which needs this sensor
		// registered.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Intent step = new Intent(app, StepService.class);
		// A real StepService is created and its binder registered, so a bindService with the same
		// intent connects to this instance.
		android.os.IBinder binder = Robolectric.buildService(StepService.class, step).create().get().onBind(step);
		app().setComponentNameAndServiceForBindServiceForIntent(step, step.getComponent(), binder);
	}

	/** Twenty steps on the device's accelerometer, over six seconds. */
	static void walk(FragmentActivity main) {
		SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		for (int i = 0; i < 20; i++) {
			// One step is a peak of 20 followed by six samples at gravity, 9.8; twenty steps with
			// 300 ms between them take six seconds.
			for (float g : new float[] {20, 9.8f, 9.8f, 9.8f, 9.8f, 9.8f, 9.8f}) {
				shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, g}).build());
			}
			advance(300);
		}
	}

	/** Runs the media downloader the workout started, as Android would, until it reports JOB_FINISHED. */
	static void runDownloads() {
		// Other started services are skipped until the downloader's intent comes up.
		Intent started = app().getNextStartedService();
		while (!started.getComponent().getClassName().equals(DownloaderService.class.getName())) started = app().getNextStartedService();
		Robolectric.buildService(DownloaderService.class, started).create().startCommand(0, 1);
		// The downloader signals its end with a JOB_FINISHED broadcast.
		waitFor("the downloads", () -> app().getBroadcastIntents().stream().anyMatch(i -> "JOB_FINISHED".equals(i.getAction())));
	}

	/** Dashboard, personal training, its plan, start. */
	static ExerciseActiveFragment startWorkout(FragmentActivity main) {
		PersonalTrainingButton personal = waitForContent(main, DashboardFragment.class).getView().findViewById(R.id.personalTrainingButton);
		waitFor("the personal button", () -> personal.getVisibility() == View.VISIBLE);
		click(personal.getButton());
		TrainingPlanFragment plan = waitForContent(main, TrainingPlanFragment.class);
		waitFor("the plan", () -> plan.getView().findViewById(R.id.bottomSection).getVisibility() == View.VISIBLE);
		click(plan.getView().findViewById(R.id.startPlanButton));
		return waitForContent(main, ExerciseActiveFragment.class);
	}

	/** Skips every exercise: the workout ends as if run to the end. */
	static WorkoutResultFragment skipToEnd(FragmentActivity main, View screen) {
		// Up to 60 skips, 1.5 simulated seconds apart, until the result screen replaces the
		// exercise screen.
		for (int i = 0; i < 60 && !(content(main) instanceof WorkoutResultFragment); i++) {
			click(screen.findViewById(R.id.nextButtonContainer));
			advance(1500);
		}
		return waitForContent(main, WorkoutResultFragment.class);
	}

	static View bar(FragmentActivity main) {
		// The workout's title, playlist and delete icons are found in this custom action bar view.
		return ((com.actionbarsherlock.app.SherlockFragmentActivity) main).getSupportActionBar().getCustomView();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
