// Stand-in for BetterPickers' DatePickerBuilder (com.doomonafireball.betterpickers.datepicker),
// written from the project's callers: sets up and shows a DatePickerDialogFragment.
package com.doomonafireball.betterpickers.datepicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

public class DatePickerBuilder {

	private FragmentManager manager;
	private Integer styleResId;
	private Fragment targetFragment;
	private int reference = -1;

	public DatePickerBuilder setFragmentManager(FragmentManager manager) {
		this.manager = manager;
		return this;
	}

	public DatePickerBuilder setStyleResId(int styleResId) {
		this.styleResId = styleResId;
		return this;
	}

	public DatePickerBuilder setTargetFragment(Fragment targetFragment) {
		this.targetFragment = targetFragment;
		return this;
	}

	/** Shows the dialog; without a fragment manager and a style nothing is shown. */
	public void show() {
		if (manager == null || styleResId == null) {
			Log.e("DatePickerBuilder", "setFragmentManager() and setStyleResId() must be called.");
			return;
		}
		FragmentTransaction ft = manager.beginTransaction();
		Fragment prev = manager.findFragmentByTag("date_dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		DatePickerDialogFragment fragment = DatePickerDialogFragment.newInstance(reference, styleResId);
		if (targetFragment != null) {
			fragment.setTargetFragment(targetFragment, 0);
		}
		fragment.show(ft, "date_dialog");
	}
}
