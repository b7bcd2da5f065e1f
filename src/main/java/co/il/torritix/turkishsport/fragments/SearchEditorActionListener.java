/*
 * Runs an address search when the keyboard's search action is pressed. It hides the keyboard,
 * removes the current pin so a chosen result can place a fresh one, and sends the typed text to
 * the places search. Other editor actions are left unhandled.
 */
package co.il.torritix.turkishsport.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final ComplexChooseFragment outer;
	
	SearchEditorActionListener(ComplexChooseFragment main) {
		outer = main;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;

		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			outer.hideKeyboard();

			outer.removePinMarker();

			outer.searchAddress(v.getText().toString());

			handled = true;
		}

		return handled;
	}
}
