// Stand-in for BetterPickers' NumberPickerBuilder (com.doomonafireball.betterpickers.numberpicker),
// written from the project's callers: sets up and shows a NumberPickerDialogFragment.
package com.doomonafireball.betterpickers.numberpicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

public class NumberPickerBuilder {

	private FragmentManager manager;
	private Integer styleResId;
	private Fragment targetFragment;
	private int reference = -1;
	private Integer minNumber;
	private Integer maxNumber;
	private int plusMinusVisibility = View.VISIBLE;
	private int decimalVisibility = View.VISIBLE;

	public NumberPickerBuilder setFragmentManager(FragmentManager manager) {
		this.manager = manager;
		return this;
	}

	public NumberPickerBuilder setStyleResId(int styleResId) {
		this.styleResId = styleResId;
		return this;
	}

	public NumberPickerBuilder setTargetFragment(Fragment targetFragment) {
		this.targetFragment = targetFragment;
		return this;
	}

	/** Handed back to the handler, to tell several pickers apart. */
	public NumberPickerBuilder setReference(int reference) {
		this.reference = reference;
		return this;
	}

	public NumberPickerBuilder setMinNumber(int minNumber) {
		this.minNumber = minNumber;
		return this;
	}

	public NumberPickerBuilder setMaxNumber(int maxNumber) {
		this.maxNumber = maxNumber;
		return this;
	}

	/** View.VISIBLE lets the user enter a negative number. */
	public NumberPickerBuilder setPlusMinusVisibility(int plusMinusVisibility) {
		this.plusMinusVisibility = plusMinusVisibility;
		return this;
	}

	/** View.VISIBLE lets the user enter a decimal point. */
	public NumberPickerBuilder setDecimalVisibility(int decimalVisibility) {
		this.decimalVisibility = decimalVisibility;
		return this;
	}

	/** Shows the dialog; without a fragment manager and a style nothing is shown. */
	public void show() {
		if (manager == null || styleResId == null) {
			Log.e("NumberPickerBuilder", "setFragmentManager() and setStyleResId() must be called.");
			return;
		}
		FragmentTransaction ft = manager.beginTransaction();
		Fragment prev = manager.findFragmentByTag("number_dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		NumberPickerDialogFragment fragment = NumberPickerDialogFragment.newInstance(reference, styleResId, minNumber, maxNumber,
				plusMinusVisibility, decimalVisibility);
		if (targetFragment != null) {
			fragment.setTargetFragment(targetFragment, 0);
		}
		fragment.show(ft, "number_dialog");
	}
}
