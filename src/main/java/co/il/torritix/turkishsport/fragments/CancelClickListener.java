/*
 * Cancel button handler that asks the hosting activity to cancel, and does nothing if that
 * activity is not a ContentSwitcher.
 */
package co.il.torritix.turkishsport.fragments;

import android.view.View;

import co.il.torritix.turkishsport.callbacks.ContentSwitcher;

class CancelClickListener implements android.view.View.OnClickListener {
	final ComplexChooseFragment outer;
	
	CancelClickListener(ComplexChooseFragment main) {
		outer = main;
	}
	
	@Override
	public void onClick(View v) {
		if (outer.getActivity() instanceof ContentSwitcher)
			((ContentSwitcher) outer.getActivity()).cancel();
	}
}
