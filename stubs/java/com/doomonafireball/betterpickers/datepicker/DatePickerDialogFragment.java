// Stand-in for BetterPickers' DatePickerDialogFragment
// (com.doomonafireball.betterpickers.datepicker), written from the project's callers: a dialog
// where the user picks a date (an android.widget.DatePicker) and sets it with a button; the
// activity or the target fragment that is a DatePickerDialogHandler is told the date.
package com.doomonafireball.betterpickers.datepicker;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.doomonafireball.betterpickers.PickerDialogFragment;

public class DatePickerDialogFragment extends PickerDialogFragment {

	/** Told the date the user set; monthOfYear counts from 0, as in java.util.Calendar. */
	public interface DatePickerDialogHandler {

		void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth);
	}

	private static final String REFERENCE_KEY = "DatePickerDialogFragment_ReferenceKey";
	private static final String THEME_RES_ID_KEY = "DatePickerDialogFragment_ThemeResIdKey";

	private int reference = -1;
	private DatePicker datePicker;

	public static DatePickerDialogFragment newInstance(int reference, int themeResId) {
		DatePickerDialogFragment fragment = new DatePickerDialogFragment();
		Bundle args = new Bundle();
		args.putInt(REFERENCE_KEY, reference);
		args.putInt(THEME_RES_ID_KEY, themeResId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
		Bundle args = getArguments();
		int themeResId = -1;
		if (args != null) {
			reference = args.getInt(REFERENCE_KEY, -1);
			themeResId = args.getInt(THEME_RES_ID_KEY, -1);
		}
		readTheme(themeResId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		datePicker = new DatePicker(getActivity());
		if (Build.VERSION.SDK_INT >= 11) {
			datePicker.setCalendarViewShown(false);
		}
		LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
		return frame(datePicker, pickerParams, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datePicker.clearFocus();
				notifyDateSet(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
				dismiss();
			}
		});
	}

	private void notifyDateSet(int year, int monthOfYear, int dayOfMonth) {
		FragmentActivity activity = getActivity();
		Fragment target = getTargetFragment();
		if (activity instanceof DatePickerDialogHandler) {
			((DatePickerDialogHandler) activity).onDialogDateSet(reference, year, monthOfYear, dayOfMonth);
		} else if (target instanceof DatePickerDialogHandler) {
			((DatePickerDialogHandler) target).onDialogDateSet(reference, year, monthOfYear, dayOfMonth);
		}
	}
}
