/*
 * Robolectric tests that walk the plan wizard as a user does: details on step one, a city and a
 * place from the chooser activity, training types on step two and training days on step four, then
 * the confirmation dialogs. They check what the test server stores for the user, the order and
 * presence of requests in its log, and which fragment is showing. openWizard starts from either
 * the personal area or the dashboard's personal button. chooser must run before choose, because
 * chooser keeps the started intent in the static field asked that choose hands back with the
 * result. The dialog helpers compare against the latest dialog shown, so each one captures it
 * before the click that opens the next.
 */
package co.il.torritix.turkishsport;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import org.junit.Test;
import com.doomonafireball.betterpickers.datepicker.DatePicker;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import co.il.torritix.turkishsport.adapters2.ProfileItem;
import co.il.torritix.turkishsport.fragments.*;
import co.il.torritix.turkishsport.view.PersonalTrainingButton;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the plan wizard, from the personal area or the dashboard to the calendar with the plan the server built. */
public class WizardTest extends AppTestBase {
	/**
	 * The intent the wizard started for the chooser: written by chooser, read by choose, and kept
	 * in a static shared across tests.
	 */
	private static Intent asked;

	@Test
	public void wizardBuildsThePlanFromTheDetailsAndOpensTheCalendar() {
		loggedIn("wiz@example.com", "pw1234", "Wiz User");
		// Requests made before this point are left out when since(start) is read.
		int start = server.requests().size();
		FragmentActivity main = openWizard("Build my plan");
		View one = content(main).getView();
		click(one.findViewById(R.id.femaleContainer));
		details(one, 1990, "170", "65");
		FragmentActivity chooser = chooser(one, "Jerusalem");
		AutoCompleteTextView search = (AutoCompleteTextView) chooser.findViewById(R.id.autoCompleteComplex);
		// The complex list loads from the server, so the search waits until its adapter holds
		// items.
		waitFor("the complexes", () -> search.getAdapter().getCount() > 0);
		// Focus, text and an open drop-down let the filter run; the 100 ms advance lets it post
		// its results.
		search.requestFocus();
		search.setText("Sacher");
		search.showDropDown();
		advance(100);
		// The drop-down lives in its own popup window, so every window root is searched for the
		// list sharing the search field's adapter, and its first row is clicked.
		for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
			View list = find(WindowManagerGlobal.getInstance().getRootView(name), v -> v instanceof ListView && ((ListView) v).getAdapter() == search.getAdapter());
			if (list != null) {
				((ListView) list).performItemClick(((ListView) list).getChildAt(0), 0, 0);
			}
		}
		// choose hands the chooser's result back to the wizard's activity.
		choose(main, chooser);
		click(one.findViewById(R.id.enterButton));
		View four = stepTwoThenFour(main);
		addDay(four, "Mon", 7, 30);
		addDay(four, "Thu", 18, 0);
		// Enter opens a dialog whose positive button leads to a second one; that one's positive
		// button sends the details.
		press(answer(openDialog(four.findViewById(R.id.enterButton)), BUTTON_POSITIVE), BUTTON_POSITIVE);
		waitForContent(main, MyTrainerFragment.class);
		// Either time may be the next training, depending on today's weekday.
		waitFor("the next training", () -> texts(main).contains("07:30") || texts(main).contains("18:00"));
		// has turns single quotes into double quotes, so the parts read as JSON; Monday is stored
		// as day 2 and Thursday as 5, Calendar's numbering, and the height typed as 170 as 1.7.
		has(server.userInfoJson("wiz@example.com"), "'isMale':false,'isSmoker':false", "'birthDate':'1990-05-15T00:00:00','height':1.7,'weight':65.0", "'level':2",
				"'preferedEx':[2,4]", "'hasPlan':true", "'cityName':'Jerusalem'",
				"{'day':2,'hourNumber':7,'minuteNumber':30", "{'day':5,'hourNumber':18,'minuteNumber':0",
				"'userFitnessComplexContent':{'id':2,'name':'Sacher Park outdoor gym'");
		List<String> calls = since(start);
		// The health-care agreement has to reach the server before the details are saved.
		assertTrue(calls.toString(), calls.indexOf("GET /api/users/agreeHealthCare") < calls.indexOf("POST /api/users/setUserMoreDetails"));
	}

	@Test
	public void aFreePointGetsTheAddressLookedUpOrSearched() {
		loggedIn("point@example.com", "pw1234", "Point User");
		// A fresh GPS fix set as the last known location, so the chooser pins the user's own
		// position.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(32.0780);
		here.setLongitude(34.7745);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		FragmentActivity main = openWizard(null);
		View one = content(main).getView();
		// the user's own location is pinned; OK looks its address up
		int start = server.requests().size();
		// Choosing with the pin untouched looks its address up through a geocode request.
		choose(main, chooser(one, "Tel Aviv"));
		assertEquals("Dizengoff Square, Tel Aviv, Israel", text(one, R.id.residenceName));
		assertTrue(since(start).contains("GET /maps/api/geocode/json"));
		// a searched place the user picks is pinned with its address
		start = server.requests().size();
		FragmentActivity chooser = chooser(one, "Haifa");
		AutoCompleteTextView search = (AutoCompleteTextView) chooser.findViewById(R.id.autoCompleteComplex);
		search.setText("Carmel");
		// The latest dialog before the search, so next can tell the results dialog apart.
		Dialog before = ShadowDialog.getLatestDialog();
		// The search key opens a list of the places found; picking the first pins it with its
		// address.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		((AlertDialog) next(before)).getListView().performItemClick(null, 0, 0);
		choose(main, chooser);
		assertEquals("Carmel Beach, Haifa, Israel", text(one, R.id.residenceName));
		// A searched place already has its address, so no geocode request goes out.
		assertTrue(since(start).contains("GET /maps/api/place/textsearch/json") && !since(start).contains("GET /maps/api/geocode/json"));
	}

	@Test
	public void missingOrWrongDetailsAreRefused() {
		loggedIn("refuse@example.com", "pw1234", "Refused User");
		FragmentActivity main = openWizard("Build my plan");
		View one = content(main).getView();
		// Step one starts with enter disabled until the details are given.
		assertFalse(one.findViewById(R.id.enterButton).isEnabled());
		// A 2015 birth year is refused: the age field stays empty and enter stays disabled.
		details(one, 2015, "170", "120");
		assertEquals("", text(one, R.id.ageValue));
		assertFalse(one.findViewById(R.id.enterButton).isEnabled());
		// 170 cm and 120 kg make a BMI of about 120 / 1.7² ≈ 41.5, and the test expects the
		// high-BMI message with the wizard kept on step one.
		details(one, 1990, "170", "120");
		click(one.findViewById(R.id.enterButton));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.elite_turkish_myprofile_bmi_high_msg), ShadowToast.getTextOfLatestToast());
		assertTrue(content(main) instanceof WizardFragment);
		details(one, 1990, "170", "65");
		click(one.findViewById(R.id.enterButton));
		View four = stepTwoThenFour(main);
		addDay(four, "Mon", 7, 30);
		// A single training day is not enough to go on.
		assertFalse(four.findViewById(R.id.enterButton).isEnabled());
		// Adding Monday again leaves one row in the list.
		addDay(four, "Mon", 9, 0);
		assertEquals(1, ((ListView) four.findViewById(R.id.list)).getAdapter().getCount());
		addDay(four, "Wed", 9, 0);
		int sent = server.requests().size();
		// The negative answer to the confirmation sends no details and stays on step four.
		press(openDialog(four.findViewById(R.id.enterButton)), BUTTON_NEGATIVE);
		advance(500);
		assertFalse(since(sent).contains("POST /api/users/setUserMoreDetails"));
		assertTrue(content(main) instanceof WizardStepFourFragment);
	}

	@Test
	public void aUserWithAPlanIsAskedAboutThePlanChange() {
		userWithPlan("plan@example.com", Calendar.MONDAY, Calendar.WEDNESDAY);
		server.setAskForNewsletter("plan@example.com", true);
		FragmentActivity main = openWizard("Update my plan");
		View one = content(main).getView();
		// Step one is filled from the stored profile, so enter is enabled at once.
		assertEquals("01/01/1990", text(one, R.id.ageValue));
		click(one.findViewById(R.id.enterButton));
		View four = stepTwoThenFour(main);
		ListView days = (ListView) four.findViewById(R.id.list);
		// The two days of the stored plan are listed on step four.
		assertEquals(2, days.getAdapter().getCount());
		// The image on the first row is clicked, and Friday is added in its place.
		click(days.getChildAt(0).findViewById(R.id.image));
		addDay(four, "Fri", 6, 15);
		int sent = server.requests().size();
		Dialog warning = openDialog(four.findViewById(R.id.enterButton));
		assertTrue(texts(warning.getWindow().getDecorView()).contains("Changing these details builds a new training plan from today."));
		press(warning, BUTTON_NEGATIVE);
		advance(500);
		// Answering no to the warning leaves only the plan-change check as a request.
		assertEquals("[POST /api/training/checkTrainingPlanChange]", since(sent).toString());
		// Second time: yes to the warning and yes to the dialog after it lead to the newsletter
		// dialog.
		Dialog newsletter = answer(answer(openDialog(four.findViewById(R.id.enterButton)), BUTTON_POSITIVE), BUTTON_POSITIVE);
		// The checkbox carries the newsletter agreement, which clears the server's ask flag.
		click(newsletter.findViewById(R.id.input_chkbox));
		press(answer(newsletter, BUTTON_POSITIVE), BUTTON_POSITIVE);
		waitForContent(main, MyTrainerFragment.class);
		// Friday is stored as day 6.
		has(server.userInfoJson("plan@example.com"), "{'day':6,'hourNumber':6,'minuteNumber':15", "'askForNewsLetterAgreement':false");
		assertTrue(since(sent).contains("GET /api/users/agreeNewsLetterNewTerms"));
	}

	// ---- the user's steps ----

	/** The wizard from the personal area's row, or with no row from the dashboard's personal button (WizardActivity). */
	private static FragmentActivity openWizard(String row) {
		// From the dashboard the wizard runs in a separate activity, which is followed and
		// returned instead of the main screen.
		FragmentActivity main = openMainScreen();
		if (row == null) {
			PersonalTrainingButton personal = (PersonalTrainingButton) main.findViewById(R.id.personalTrainingButton);
			waitFor("the dashboard's figures", () -> personal.getVisibility() == View.VISIBLE);
			click(personal.getButton());
			main = (FragmentActivity) followStartedActivity();
		} else {
			((ListFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame)).getListView().performItemClick(null, 1, 1);
			advance(10);
			ListView list = waitForContent(main, PersonalAreaFragment.class).getListView();
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				Object item = list.getAdapter().getItem(i);
				// Rows are matched on their ProfileItem title; rows of other types are skipped.
				if (item instanceof ProfileItem && row.equals(((ProfileItem) item).getProfileItem().getTitle())) {
					list.performItemClick(null, i, i);
				}
			}
		}
		advance(10);
		View one = waitForContent(main, WizardFragment.class).getView();
		// The wizard is ready once its city spinner has an adapter.
		waitFor("the cities", () -> ((Spinner) one.findViewById(R.id.spinner)).getAdapter() != null);
		return main;
	}

	private static void details(View one, int birthYear, String height, String weight) {
		View date = openDialog(one.findViewById(R.id.ageContainer)).getWindow().getDecorView();
		((DatePicker) find(date, DatePicker.class::isInstance)).setDate(birthYear, 4, 15);
		click(withText(date, "OK"));
		for (int field : new int[] {R.id.heightContainer, R.id.weightContainer}) {
			View d = openDialog(one.findViewById(field)).getWindow().getDecorView();
			// Height and weight each have their own dialog, filled by typing the digits as keys.
			keys(d, field == R.id.heightContainer ? height : weight);
			click(withText(d, "OK"));
		}
	}

	/** Picks the city in the city list; the wizard then opens ChooseComplexActivity for the place. */
	private static FragmentActivity chooser(View one, String city) {
		ListView cities = ((AlertDialog) openDialog(one.findViewById(R.id.residenceContainer))).getListView();
		for (int i = 0; i < cities.getAdapter().getCount(); i++) {
			// The city dialog lists plain names, compared with the given city.
			if (city.equals(cities.getAdapter().getItem(i))) {
				cities.performItemClick(null, i, i);
			}
		}
		advance(100);
		assertEquals(city, text(one, R.id.residenceName));
		// Peeking leaves the started intent in place, so followStartedActivity can still open the
		// chooser.
		asked = app().peekNextStartedActivity();
		return (FragmentActivity) followStartedActivity();
	}

	/** OK in the chooser; its result goes back to the activity that asked, as Android hands it on. */
	private static void choose(FragmentActivity main, FragmentActivity chooser) {
		advance(100);
		click(chooser.findViewById(R.id.okButton));
		waitFor("the choice", () -> chooser.isFinishing());
		// The result code and data the chooser set are handed to the main activity against the
		// saved intent asked.
		shadowOf(main).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		advance(100);
	}

	private static View stepTwoThenFour(FragmentActivity main) {
		View two = waitForContent(main, WizardStepTwoFragment.class).getView();
		// Enter is disabled when no types are chosen yet; then mixed, intermediate, power and bike
		// are picked.
		if (!two.findViewById(R.id.enterButton).isEnabled()) {
			for (int id : new int[] {R.id.mixedText, R.id.intermidiateText, R.id.imgPower, R.id.imgBike}) {
				click(two.findViewById(id));
			}
		}
		click(two.findViewById(R.id.enterButton));
		return waitForContent(main, WizardStepFourFragment.class).getView();
	}

	private static void addDay(View four, String day, int hour, int minute) {
		View picker = openDialog(four.findViewById(R.id.addTrainingButton)).getWindow().getDecorView();
		// The day is chosen by its label in the picker, then the time is typed.
		click(withText(picker, day));
		typeTime(picker, hour, minute);
		click(picker.findViewById(R.id.set_button));
	}

	private static void has(String json, String... parts) {
		for (String part : parts) {
			// Single quotes become double quotes, so the expected parts can be written inside Java
			// strings without escaping.
			assertTrue(part + " in " + json, json.contains(part.replace('\'', '"')));
		}
	}

	// ---- dialogs and views ----

	private static Dialog openDialog(View opener) {
		// The latest dialog before the click is the reference the next one is told apart from.
		Dialog before = ShadowDialog.getLatestDialog();
		click(opener);
		return next(before);
	}

	/** Presses the dialog's button and waits for the dialog that follows. */
	private static Dialog answer(Dialog dialog, int button) {
		// The dialog that follows is told apart from the one just answered.
		press(dialog, button);
		return next(dialog);
	}

	/** The next dialog the user answers (not a request's progress dialog). */
	private static Dialog next(Dialog before) {
		// A dialog counts only if it differs from the reference, is showing and is not a request's
		// progress dialog.
		waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		return ShadowDialog.getLatestDialog();
	}

	private static void press(Dialog dialog, int button) {
		click(((AlertDialog) dialog).getButton(button));
		// 200 ms lets the button's handler run before the next step.
		advance(200);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static View withText(View root, String text) {
		return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
	}

}
