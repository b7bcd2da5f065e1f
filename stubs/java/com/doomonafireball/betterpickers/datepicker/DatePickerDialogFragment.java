// Stand-in for BetterPickers' DatePickerDialogFragment
// (com.doomonafireball.betterpickers.datepicker), written from the project's callers: a dialog
// where the user picks a date (an android.widget.DatePicker) and sets it with a button; the
// activity or the target fragment that is a DatePickerDialogHandler is told the date.
package com.doomonafireball.betterpickers.datepicker;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.doomonafireball.betterpickers.R;

public class DatePickerDialogFragment extends DialogFragment {

	/** Told the date the user set; monthOfYear counts from 0, as in java.util.Calendar. */
	public interface DatePickerDialogHandler {

		void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth);
	}

	private static final String REFERENCE_KEY = "DatePickerDialogFragment_ReferenceKey";
	private static final String THEME_RES_ID_KEY = "DatePickerDialogFragment_ThemeResIdKey";

	private int reference = -1;
	private ColorStateList textColor;
	private int buttonBackground;
	private int dividerColor = 0x33000000;
	private int dialogBackground;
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
		if (themeResId != -1) {
			TypedArray a = getActivity().getApplicationContext().obtainStyledAttributes(themeResId, R.styleable.BetterPickersDialogFragment);
			textColor = a.getColorStateList(R.styleable.BetterPickersDialogFragment_bpTextColor);
			buttonBackground = a.getResourceId(R.styleable.BetterPickersDialogFragment_bpButtonBackground, 0);
			dividerColor = a.getColor(R.styleable.BetterPickersDialogFragment_bpDividerColor, dividerColor);
			dialogBackground = a.getResourceId(R.styleable.BetterPickersDialogFragment_bpDialogBackground, 0);
			a.recycle();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);

		datePicker = new DatePicker(getActivity());
		if (Build.VERSION.SDK_INT >= 11) {
			datePicker.setCalendarViewShown(false);
		}
		LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
		root.addView(datePicker, pickerParams);

		View divider = new View(getActivity());
		divider.setBackgroundColor(dividerColor);
		root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

		LinearLayout buttons = new LinearLayout(getActivity());
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button cancelButton = makeButton(android.R.string.cancel);
		Button setButton = makeButton(android.R.string.ok);
		buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		buttons.addView(setButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datePicker.clearFocus();
				notifyDateSet(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
				dismiss();
			}
		});

		if (dialogBackground != 0 && getDialog() != null) {
			getDialog().getWindow().setBackgroundDrawableResource(dialogBackground);
		}
		return root;
	}

	private Button makeButton(int textResId) {
		Button button = new Button(getActivity());
		button.setText(textResId);
		if (textColor != null) {
			button.setTextColor(textColor);
		}
		if (buttonBackground != 0) {
			button.setBackgroundResource(buttonBackground);
		}
		return button;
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
