/*
 * Robolectric tests of the main screen's sliding menu and of a logged-in user's first entry.
 * toggleMenu taps the action bar's click area and lets the menu animate for 500 ms. openRow builds
 * on it: it opens a menu row, then checks that the menu closed and that the action bar title
 * equals the title the section reports through TitledAction. The newsletter question is a
 * DialogFragment found by its tag, and it is absent unless the server was told to ask.
 */
package co.il.torritix.turkishsport;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import co.il.torritix.turkishsport.callbacks.TitledAction;
import co.il.torritix.turkishsport.fragments.ComplexesFragment;
import co.il.torritix.turkishsport.fragments.DashboardFragment;
import co.il.torritix.turkishsport.fragments.PersonalAreaFragment;
import co.il.torritix.turkishsport.session.SessionManager;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import org.junit.Test;

import static org.junit.Assert.*;

public class MainScreenTest extends AppTestBase {
	private static void toggleMenu(FragmentActivity main) {
		click(main.findViewById(R.id.imageClickArea));
		advance(500);
	}

	/** Opens the menu, taps its row and checks that the menu closed on the section, titled as it. */
	private static void openRow(FragmentActivity main, int row, Class<? extends Fragment> section) {
		toggleMenu(main);
		assertTrue(((SlidingFragmentActivity) main).getSlidingMenu().isMenuShowing());
		ListView list = (ListView) main.findViewById(android.R.id.list);
		// The clicked view is the list's laid-out child at that position, so the menu must be open
		// and drawn before the click.
		list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
		advance(500);
		assertFalse(((SlidingFragmentActivity) main).getSlidingMenu().isMenuShowing());
		// Every section opened this way must implement TitledAction, or the cast fails.
		String title = ((TitledAction) waitForContent(main, section)).getTitle();
		assertEquals(title, ((TextView) main.findViewById(R.id.absTitle)).getText().toString());
	}

	@Test
	public void menuTogglesFromTheActionBarAndOpensItsSections() {
		loggedIn("main.menu@example.com", "secret", "Menu User");
		FragmentActivity main = openMainScreen();
		assertTrue(content(main) instanceof DashboardFragment);
		// Without setAskForNewsletter, the newsletter question is never added.
		assertNull(main.getSupportFragmentManager().findFragmentByTag("NewLetterAgreeFrag"));
		toggleMenu(main);
		SlidingFragmentActivity sliding = (SlidingFragmentActivity) main;
		assertTrue(sliding.getSlidingMenu().isMenuShowing());
		assertTrue(texts(main).containsAll(java.util.Arrays.asList(main.getString(R.string.elite_turkish_menu_dashboard),
				main.getString(R.string.elite_turkish_menu_personal_area), main.getString(R.string.elite_turkish_menu_fitnesscomplex_area))));
		toggleMenu(main);
		assertFalse(sliding.getSlidingMenu().isMenuShowing());

		// Rows 1, 2 and 0 open the personal area, the complexes and the dashboard; ending on 0
		// shows that the dashboard reopens from the menu too.
		openRow(main, 1, PersonalAreaFragment.class);
		openRow(main, 2, ComplexesFragment.class);
		openRow(main, 0, DashboardFragment.class);
	}

	@Test
	public void firstEntryRegistersTheDeviceAndAsksForTheNewsletter() {
		loggedIn("main.news@example.com", "secret", "News Reader");
		server.setAskForNewsletter("main.news@example.com", true);
		// Counted before the screen opens, so the registerDevice check sees only calls made by
		// this entry.
		int before = server.requests().size();
		FragmentActivity main = openMainScreen();
		// the month stats' progress dialog comes and goes meanwhile: the question is found by its tag
		waitFor("the newsletter question", () -> main.getSupportFragmentManager().findFragmentByTag("NewLetterAgreeFrag") != null);
		AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NewLetterAgreeFrag")).getDialog();
		assertTrue(dialog.isShowing());
		assertTrue(texts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.elite_turkish_newsletter_text)));
		// The agreement box is ticked and checked before confirming; the server must then record
		// the agreement.
		click(dialog.findViewById(R.id.input_chkbox));
		assertTrue(((CheckBox) dialog.findViewById(R.id.input_chkbox)).isChecked());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		waitFor("the agreement to reach the server", () -> server.newsletterAgreed("main.news@example.com"));
		// Polled, since the stored user info can change after the server call is seen.
		waitFor("the stored user info", () -> !new SessionManager(main).getUserInfo().isAskForNewsLetterAgreement());
		waitFor("the device's registration", () -> since(before).contains("POST /api/users/registerDevice"));
	}
}
