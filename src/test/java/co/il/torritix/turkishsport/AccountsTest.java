/*
 * Drives the account flows end to end under Robolectric. Each test opens the app from its launcher
 * and taps the views a user would. It then checks the device session, through a new
 * SessionManager, and the request log of the shared server from AppTestBase. Registering and
 * logging in take place in the wizard activity that the dashboard or the personal area starts.
 * Server-side users must exist, through addUser, before the screens run. Calls the app makes off
 * the main thread are polled with waitFor rather than asserted at once.
 */
package co.il.torritix.turkishsport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.EditText;

import co.il.torritix.turkishsport.activities.TrainerMainScreenActivity;
import co.il.torritix.turkishsport.fragments.*;
import co.il.torritix.turkishsport.session.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, Facebook connect and log out, through the app's own screens against the server replacement. */
public class AccountsTest extends AppTestBase {

	@Test
	public void registerFromDashboardOpensWizard() {
		FragmentActivity main = openMainScreen();
		click(waitForContent(main, DashboardFragment.class).getView().findViewById(R.id.startPersonalTrainingButton));
		FragmentActivity wizard = (FragmentActivity) followStartedActivity();
		// The email is typed with spaces around it, and the session assertion below expects the
		// trimmed address, so this also checks that the app trims it.
		fill(waitForContent(wizard, RegisterFragment.class), "Dana Levi", " dana@example.com ", "secret1");
		// The wizard only reaches WizardFragment after the register call answers, so the session
		// is read only after this wait.
		waitForContent(wizard, WizardFragment.class);
		assertEquals("dana@example.com", session().getUserInfo().getEmail());
		assertTrue(server.requests().contains("POST /api/users/register"));
		// Polled rather than asserted, since device registration need not have reached the server
		// by the time the wizard shows.
		waitFor("push registration", () -> server.requests().contains("POST /api/users/registerDevice"));
	}

	@Test
	public void loginOfUserWithDetailsReturnsToPersonalArea() throws Exception {
		server.addUser("rina@example.com", "pass99", "Rina");
		// The details are set on the server with the user's token before the app logs in, so the
		// login meets a user who already has them and the wizard is expected to close instead of
		// asking for them.
		api(server.issueToken("rina@example.com"), "users/setUserMoreDetails",
				"{\"isMale\":false,\"birthDate\":\"1990-05-01T00:00:00\",\"height\":1.7,\"weight\":60,\"level\":1,\"preferedDates\":[{\"day\":2,\"hour\":\"18:00\"}]}");
		FragmentActivity main = openMainScreen();
		FragmentActivity wizard = connectFromPersonalArea(main);
		click(waitForContent(wizard, RegisterFragment.class).getView().findViewById(R.id.existingUserText));
		fill(waitForContent(wizard, LoginFragment.class), null, "rina@example.com", "pass99");
		waitFor("the wizard to close", wizard::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
		// Robolectric does not pass a finished activity's result back, so the wizard's result is
		// handed to the main screen here by hand.
		shadowOf(main).receiveResult(wizard.getIntent(), Activity.RESULT_OK, shadowOf(wizard).getResultIntent());
		assertTrue(texts(waitForContent(main, PersonalAreaFragment.class).getView()).contains("My plan"));
		assertEquals("Rina", session().getUserInfo().getFullName());
	}

	@Test
	public void facebookConnectSavesSessionAndOpensWizard() {
		FragmentActivity wizard = connectFromPersonalArea(openMainScreen());
		click(waitForContent(wizard, RegisterFragment.class).getView().findViewById(R.id.facebookConnectButton));
		waitForContent(wizard, WizardFragment.class);
		assertTrue(server.requests().contains("POST /api/users/facebookConnect"));
		assertTrue(session().isLoggedIn());
		assertTrue(session().getFbAccessToken().length() > 0);
	}

	@Test
	public void logoutClearsSessionAndServerToken() throws Exception {
		loggedIn("out@example.com", "pw1234", "Out User");
		String token = session().getAccessToken();
		FragmentActivity main = openMainScreen();
		// The side menu is the ListFragment in menu_frame, and its row is found by the localized
		// label.
		tapRow((ListFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame), main.getString(R.string.elite_turkish_menu_personal_area));
		tapRow(waitForContent(main, PersonalAreaFragment.class), "Log out");
		assertFalse(session().isLoggedIn());
		assertTrue(main.isFinishing());
		assertTrue(followStartedActivity() instanceof TrainerMainScreenActivity);
		waitFor("the logout call", () -> server.requests().contains("POST /api/users/logout"));
		// The old token is sent straight to the server, and the 401 shows that the server dropped
		// it as well as the device.
		assertEquals(401, serverCall(token, "users/getUserInfo", null).getResponseCode());
	}

	@Test
	public void registerFormRefusesBadFieldsAndOffersForgotPasswordForTakenEmail() {
		server.addUser("taken@example.com", "pw1234", "Taken");
		FragmentActivity wizard = connectFromPersonalArea(openMainScreen());
		RegisterFragment register = waitForContent(wizard, RegisterFragment.class);
		// Each bad submission leaves only one field wrong, so the toast names that field: a blank
		// name, an email with no dot in the domain, then a one-character password.
		fill(register, " ", "a@example.com", "secret");
		assertEquals(wizard.getString(R.string.elite_turkish_fullname_error), ShadowToast.getTextOfLatestToast());
		fill(register, "Dana", "dana@example", "secret");
		assertEquals(wizard.getString(R.string.elite_turkish_email_error), ShadowToast.getTextOfLatestToast());
		fill(register, "Dana", "dana@example.com", "x");
		assertEquals(wizard.getString(R.string.elite_turkish_password_error), ShadowToast.getTextOfLatestToast());
		// None of the three refused forms reached the server.
		assertFalse(server.requests().contains("POST /api/users/register"));
		fill(register, "Dana", "taken@example.com", "secret");
		AlertDialog offer = (AlertDialog) waitForDialog();
		assertTrue(texts(offer.getWindow().getDecorView()).contains(wizard.getString(R.string.elite_turkish_register_email_forgot_pass)));
		click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
		// getNextStartedActivity returns the Intent without launching it, so the browser page is
		// checked by its action and data alone.
		Intent page = app().getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().endsWith("/forgot_password"));
		assertFalse(session().isLoggedIn());
	}

	@Test
	public void unknownUserIsOfferedRegisterOrRetry() {
		FragmentActivity wizard = connectFromPersonalArea(openMainScreen());
		click(waitForContent(wizard, RegisterFragment.class).getView().findViewById(R.id.existingUserText));
		LoginFragment login = waitForContent(wizard, LoginFragment.class);
		click(login.getView().findViewById(R.id.forgetPasswordText));
		assertTrue(app().getNextStartedActivity().getDataString().endsWith("/forgot_password"));
		fill(login, null, "nobody@example.com", "whatever");
		AlertDialog offer = (AlertDialog) waitForDialog();
		assertTrue(texts(offer.getWindow().getDecorView()).contains(wizard.getString(R.string.elite_turkish_login_maybe_register)));
		// Choosing retry must keep the same LoginFragment instance, and assertSame checks that.
		click(offer.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertSame(login, waitForContent(wizard, LoginFragment.class));
		fill(login, null, "nobody@example.com", "whatever");
		AlertDialog again = (AlertDialog) waitForDialog();
		// The second failed login builds a new dialog rather than showing the first one again.
		assertNotSame(offer, again);
		click(again.getButton(DialogInterface.BUTTON_POSITIVE));
		waitForContent(wizard, RegisterFragment.class);
		assertFalse(session().isLoggedIn());
	}

	private static SessionManager session() {
		return new SessionManager(RuntimeEnvironment.getApplication());
	}

	/** Types into the form (no name field on the login form) and presses its enter button. */
	private static void fill(BaseAccountFragment form, String name, String email, String password) {
		View v = form.getView();
		if (name != null) ((EditText) v.findViewById(R.id.inputFullName)).setText(name);
		((EditText) v.findViewById(R.id.inputEmail)).setText(email);
		((EditText) v.findViewById(R.id.inputPassword)).setText(password);
		click(v.findViewById(R.id.enterButton));
	}

	/**
	 * This is the path to the wizard for a user who is not logged in: side menu, then the personal
	 * area's Connect row, then the activity that row starts.
	 */
	private static FragmentActivity connectFromPersonalArea(FragmentActivity main) {
		tapRow((ListFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame), main.getString(R.string.elite_turkish_menu_personal_area));
		tapRow(waitForContent(main, PersonalAreaFragment.class), "Connect");
		return (FragmentActivity) followStartedActivity();
	}
}
