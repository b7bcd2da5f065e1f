// Stand-in for BetterPickers' TimePicker view (com.doomonafireball.betterpickers.timepicker),
// written from the project's TimePickerDialogFragment: a view where the user sets hours and
// minutes (a 24-hour android.widget.TimePicker inside), read back through getHours/getMinutes.
package com.doomonafireball.betterpickers.timepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import com.doomonafireball.betterpickers.R;

public class TimePicker extends FrameLayout {

	private final android.widget.TimePicker clock;
	private Button setButton;

	public TimePicker(Context context) {
		this(context, null);
	}

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		clock = new android.widget.TimePicker(context);
		clock.setIs24HourView(Boolean.TRUE);
		addView(clock, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
	}

	/** The dialog's Set button; every time the clock shows is valid, so it stays enabled. */
	public void setSetButton(Button b) {
		setButton = b;
		if (setButton != null) {
			setButton.setEnabled(true);
		}
	}

	public int getHours() {
		clock.clearFocus();
		return clock.getCurrentHour();
	}

	public int getMinutes() {
		clock.clearFocus();
		return clock.getCurrentMinute();
	}

	/** Applies the theme's key background (BetterPickersDialogFragment styleable) behind the clock; -1 keeps the default. */
	public void setTheme(int themeResId) {
		if (themeResId == -1) {
			return;
		}
		TypedArray a = getContext().obtainStyledAttributes(themeResId, R.styleable.BetterPickersDialogFragment);
		int keyBackground = a.getResourceId(R.styleable.BetterPickersDialogFragment_bpKeyBackground, 0);
		a.recycle();
		if (keyBackground != 0) {
			clock.setBackgroundResource(keyBackground);
		}
	}
}
