/*
 * Robolectric tests of the personal area's rows and pages, and of the complexes section, each
 * opened from the sliding menu's list. clickItem clicks list positions with a null view and runs
 * the clock 10 ms. clickRow finds a personal area row by the title of its ProfileItem and fails if
 * no row matches. loginCode calls the login API through its own client and waits for the answer's
 * errorCode, so a test can check which password the server now accepts. Other checks read a
 * WebView's last loaded URL or the intents the app started.
 */
package co.il.torritix.turkishsport;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonParser;

import org.apache.http.Header;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import co.il.torritix.turkishsport.adapters2.ProfileItem;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.fragments.AboutFragment;
import co.il.torritix.turkishsport.fragments.ComplexesFragment;
import co.il.torritix.turkishsport.fragments.FacilityPreviewFragment;
import co.il.torritix.turkishsport.fragments.PersonalAreaFragment;
import co.il.torritix.turkishsport.fragments.ProfileFragment;
import co.il.torritix.turkishsport.fragments.SettingsFragment;
import co.il.torritix.turkishsport.fragments.TermsFragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PersonalAreaTest extends AppTestBase {

	private static void clickItem(ListView list, int position) {
		// A null view is passed, so the click reaches the list's listener by position alone, with
		// the position used as the id too.
		list.performItemClick(null, position, position);
		advance(10);
	}

	private static PersonalAreaFragment openPersonalArea(FragmentActivity main) {
		// Menu row 1 is the personal area.
		clickItem(((ListFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame)).getListView(), 1);
		return waitForContent(main, PersonalAreaFragment.class);
	}

	private static void clickRow(ListFragment area, String title) {
		ListView list = area.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// Items that are not ProfileItem are skipped; the first title match is clicked.
			if (item instanceof ProfileItem && title.equals(((ProfileItem) item).getProfileItem().getTitle())) {
				clickItem(list, i);
				return;
			}
		}
		throw new AssertionError("no row " + title);
	}

	private static String loadedUrl(View root, int webViewId) {
		return shadowOf((WebView) root.findViewById(webViewId)).getLastLoadedUrl();
	}

	private static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	private static int loginCode(Activity activity, String email, String password) {
		// Starts at -1, so the wait ends only once onSuccess stores an errorCode of 0 or more.
		AtomicInteger code = new AtomicInteger(-1);
		new ApiClient2(activity).login(email, password, new ApiResponseHandler(activity, false, true) {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] body) {
				code.set(JsonParser.parseString(new String(body)).getAsJsonObject().get("errorCode").getAsInt());
			}
		});
		waitFor("the login answer", () -> code.get() >= 0);
		return code.get();
	}

	@Test
	public void settingsAreSavedOnTheServerAndAudioOnTheDevice() {
		loggedIn("settings@example.com", "pw1234", "Settings User");
		FragmentActivity main = openMainScreen();
		clickRow(openPersonalArea(main), "Settings");
		View view = waitForContent(main, SettingsFragment.class).getView();
		click(view.findViewById(R.id.notificationsToggle));
		click(view.findViewById(R.id.facebookshareToggle));
		// Each toggle flips its shown state before enterButton saves.
		click(view.findViewById(R.id.audioToggle));
		click(view.findViewById(R.id.enterButton));
		waitFor("the saved toast", () -> "Settings were saved.".equals(ShadowToast.getTextOfLatestToast()));
		// Notifications off and Facebook on must be in the server's user info.
		assertTrue(server.userInfoJson("settings@example.com").contains("\"notificationOn\":false,\"facebookOn\":true"));
		// Audio is read from the settings preferences with true as the fallback, so a missing key
		// fails this check as well.
		assertFalse(main.getSharedPreferences("settings", 0).getBoolean("audio", true));
	}

	@Test
	public void changedPasswordLogsIn() {
		loggedIn("profile@example.com", "old123", "Profile User");
		FragmentActivity main = openMainScreen();
		clickRow(openPersonalArea(main), "My profile");
		View view = waitForContent(main, ProfileFragment.class).getView();
		assertTrue(texts(main).containsAll(asList("profile@example.com", "Profile User")));
		type(view, R.id.inputOldPassword, "old123");
		type(view, R.id.inputNewPassword, "new456");
		type(view, R.id.inputNewConfirmPassword, "new457");
		click(view.findViewById(R.id.passButton));
		// A confirm that differs is refused at once with a toast.
		assertEquals("The passwords do not match.", ShadowToast.getTextOfLatestToast());
		type(view, R.id.inputNewConfirmPassword, "new456");
		click(view.findViewById(R.id.passButton));
		// The cleared old-password field marks the change as done.
		waitFor("the inputs cleared", () -> ((EditText) view.findViewById(R.id.inputOldPassword)).getText().length() == 0);
		assertEquals(0, loginCode(main, "profile@example.com", "new456"));
		// The old password is now refused with errorCode 20002.
		assertEquals(20002, loginCode(main, "profile@example.com", "old123"));
	}

	@Test
	public void accountWithoutPasswordHasNoPasswordArea() {
		// A null password makes an account without one, whose profile hides the password area.
		loggedIn("nopassword@example.com", null, "Facebook User");
		FragmentActivity main = openMainScreen();
		clickRow(openPersonalArea(main), "My profile");
		assertEquals(View.GONE, waitForContent(main, ProfileFragment.class).getView().findViewById(R.id.passWordArea).getVisibility());
	}

	@Test
	public void complexesAreListedWithTheirFacilities() {
		FragmentActivity main = openMainScreen();
		// Menu row 2 opens the complexes; the server lists three of them.
		clickItem(((ListFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame)).getListView(), 2);
		View view = waitForContent(main, ComplexesFragment.class).getView();
		ListView complexes = (ListView) view.findViewById(R.id.list);
		waitFor("the complexes", () -> complexes.getAdapter() != null && complexes.getAdapter().getCount() == 3);
		assertTrue(texts(main).contains("Sacher Park outdoor gym"));
		clickItem(complexes, 0);
		ListView facilities = (ListView) view.findViewById(R.id.listView);
		// Opening complex 0 fills its facilities list with two rows; advance(10) then lets their
		// layout show.
		waitFor("the facilities", () -> facilities.getAdapter().getCount() == 2);
		advance(10);
		assertTrue(texts(view.findViewById(R.id.facilitiesLayout)).containsAll(asList("Yarkon Park fitness corner", "Pull-up bars", "Running track")));
		clickItem(facilities, 1);
		FacilityPreviewFragment preview = waitForContent(main, FacilityPreviewFragment.class);
		assertTrue(texts(preview.getView()).contains("Running track"));
	}

	@Test
	public void pagesAndRowsOpenWhatTheyName() {
		loggedIn("rows@example.com", "pw1234", "Rows User");
		FragmentActivity main = openMainScreen();
		PersonalAreaFragment area = openPersonalArea(main);
		clickRow(area, "About");
		assertEquals("https://service.example/about", loadedUrl(waitForContent(main, AboutFragment.class).getView(), R.id.webView));
		main.onBackPressed();
		clickRow(waitForContent(main, PersonalAreaFragment.class), "Terms of use");
		assertEquals("https://service.example/terms_of_use", loadedUrl(waitForContent(main, TermsFragment.class).getView(), R.id.webView));
		main.onBackPressed();
		area = waitForContent(main, PersonalAreaFragment.class);
		// Drains the intents started so far, so each check below reads the one its own row
		// started.
		while (app().getNextStartedActivity() != null) {
		}
		clickRow(area, "Help");
		assertTrue(app().getNextStartedActivity().getBooleanExtra("back_enabled", false));
		clickRow(area, "Write to us");
		assertTrue(app().getNextStartedActivity().getDataString().startsWith("mailto:"));
		clickRow(area, "Share the app");
		assertEquals(Intent.ACTION_SEND, app().getNextStartedActivity().getAction());
		clickRow(area, "Rate the app");
		assertTrue(app().getNextStartedActivity().getDataString().startsWith("market://"));
		clickRow(area, "Log out");
		// Log out must call the server's logout and finish the main screen.
		waitFor("the logout call", () -> server.requests().contains("POST /api/users/logout"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void newsletterLinkOpensItsPage() {
		loggedIn("newsletter@example.com", "pw1234", "News User");
		server.setAskForNewsletter("newsletter@example.com", true);
		FragmentActivity main = openMainScreen();
		// Read without waiting, so the question must already be added when openMainScreen returns.
		DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NewLetterAgreeFrag");
		// Tapping cbText starts an activity whose webView1 must load the newsletter page.
		click(dialog.getDialog().findViewById(R.id.cbText));
		Activity page = followStartedActivity();
		assertEquals("https://service.example/newsletter", loadedUrl(page.getWindow().getDecorView(), R.id.webView1));
	}
}
