package co.il.torritix.turkishsport;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.ListFragment;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import backend.BackendServer;

import co.il.torritix.turkishsport.activities.SplashScreen;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.session.SessionManager;

import com.google.gson.Gson;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric against the server replacement: one server for the JVM, started on a
 * free loopback port before the app's classes read their base URL.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final BackendServer server = startServer();

	private static BackendServer startServer() {
		BackendServer started = BackendServer.start(0);
		System.setProperty("turkishsport.server", started.baseUrl());
		System.setProperty("turkishsport.maps", started.baseUrl());
		System.setProperty("cylevik.tracker.baseUrl", started.baseUrl().replaceAll("/$", ""));
		return started;
	}

	/** Runs the main looper until the condition holds, while the HTTP client's threads answer. */
	protected static void waitFor(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		try {
			while (!Boolean.TRUE.equals(condition.call())) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting for " + what);
				}
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Moves the main looper's clock on, running what falls due. */
	protected static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static ShadowApplication app() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	/** Waits for the next activity the app starts and creates it, as Android would. */
	protected static Activity followStartedActivity() {
		final Intent[] next = new Intent[1];
		waitFor("an activity to start", () -> (next[0] = app().getNextStartedActivity()) != null);
		return launch(next[0]);
	}

	@SuppressWarnings("unchecked")
	protected static Activity launch(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The texts a user sees on the activity's window, action bar included. */
	protected static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	protected static List<String> texts(View root) {
		List<String> out = new ArrayList<>();
		collect(root, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				out.add(text.toString().trim());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** A user that the server knows, logged in on the device as the app's login would leave it. */
	protected static UserInfo loggedIn(String email, String password, String fullName) {
		server.addUser(email, password, fullName);
		UserInfo info = new Gson().fromJson(server.userInfoJson(email), UserInfo.class);
		new SessionManager(RuntimeEnvironment.getApplication()).saveSession(server.issueToken(email), info);
		return info;
	}

	/**
	 * The details the wizard sends, for the user logged in on the device, with trainings at midnight on the given days of
	 * the week (Calendar's numbers): sent to the server, which builds the plan from them, and kept in the session as the
	 * wizard leaves them; returns the user's token.
	 */
	protected static String withDetails(int... days) {
		SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
		String dates = Arrays.stream(days).mapToObj(day -> "{\"day\":" + day + ",\"hour\":\"00:00\"}").collect(Collectors.joining(","));
		api(session.getAccessToken(), "users/setUserMoreDetails", "{\"isMale\":true,\"birthDate\":\"1990-01-01T00:00:00\",\"height\":1.8,\"weight\":80,"
				+ "\"level\":2,\"preferedEx\":[1,2],\"cityId\":1,\"preferedDates\":[" + dates + "]}");
		session.saveUserInfo(new Gson().fromJson(server.userInfoJson(session.getUserInfo().getEmail()), UserInfo.class));
		return session.getAccessToken();
	}

	/** A user logged in on the device whose plan the server built from the wizard's details; returns the user's token. */
	protected static String userWithPlan(String email, int... days) {
		loggedIn(email, "secret1", "Plan User");
		return withDetails(days);
	}

	/** The Calendar day of the week, days from today. */
	protected static int dayOfWeek(int fromToday) {
		return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1 + fromToday) % 7 + 1;
	}

	/** From the LAUNCHER activity to the main screen, help already seen. */
	protected static FragmentActivity openMainScreen() {
		RuntimeEnvironment.getApplication().getSharedPreferences("global", Context.MODE_PRIVATE).edit()
				.putBoolean("firsttime_app", false).commit();
		Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_MAIN)).setup();
		advance(3000);
		FragmentActivity main = (FragmentActivity) followStartedActivity();
		waitFor("the main screen's content", () -> content(main) != null && content(main).getView() != null);
		return main;
	}

	protected static Fragment content(FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/** Waits until the main screen shows a fragment of the given class, and returns it. */
	@SuppressWarnings("unchecked")
	protected static <T extends Fragment> T waitForContent(FragmentActivity activity, Class<T> type) {
		waitFor(type.getSimpleName() + " on screen", () -> type.isInstance(content(activity)) && content(activity).getView() != null);
		return (T) content(activity);
	}

	protected static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the list row that shows the text, as a user would. */
	protected static void tapRow(ListFragment list, String text) {
		ListView l = list.getListView();
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			View row = l.getAdapter().getView(i, null, l);
			if (texts(row).contains(text)) {
				l.performItemClick(row, i, l.getAdapter().getItemId(i));
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** The requests the server got after the first `from` ones. */
	protected static List<String> since(int from) {
		List<String> all = server.requests();
		return all.subList(from, all.size());
	}

	/** Sends a call to the server's API directly, as the app or another device would: a JSON body, or none. */
	protected static HttpURLConnection serverCall(String token, String route, String json) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/" + route).openConnection();
		c.setRequestProperty("AccessToken", token);
		if (json != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = c.getOutputStream()) {
				out.write(json.getBytes(StandardCharsets.UTF_8));
			}
		}
		return c;
	}

	/** A call to the server's API as the app makes it; returns the answer. */
	protected static String api(String token, String route, String json) {
		try {
			return new Scanner(serverCall(token, route, json).getInputStream(), "UTF-8").useDelimiter("\\A").next();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** The dialog on top, once one shows; the loading dialog of a request under way is not one a user answers. */
	protected static Dialog waitForDialog() {
		waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		return ShadowDialog.getLatestDialog();
	}

	/** Taps a picker's keys by their labels, as a user types on its keypad. */
	protected static void keys(View picker, String labels) {
		for (char label : labels.toCharArray()) {
			click(key(picker, String.valueOf(label)));
		}
	}

	/** Types the time on a time picker's keypad, in the device's 12-hour clock. */
	protected static void typeTime(View picker, int hour, int minute) {
		keys(picker, (hour % 12 == 0 ? 12 : hour % 12) + String.format("%02d", minute));
		click(key(picker, hour < 12 ? "AM" : "PM"));
	}

	private static View key(View picker, String label) {
		return find(picker, v -> v instanceof Button && label.equals(((Button) v).getText().toString()));
	}

	/** The first view under the root, or the root itself, that matches. */
	protected static View find(View root, Predicate<View> wanted) {
		if (wanted.test(root)) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), wanted);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
