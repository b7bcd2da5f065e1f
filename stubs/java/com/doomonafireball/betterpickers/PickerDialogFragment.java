// Part of the BetterPickers stand-in (com.doomonafireball.betterpickers): what the date and the
// number picker dialogs share. It reads the BetterPickersDialogFragment style the builders pass
// (text colour, button background, divider colour, dialog background) and frames a picker's view
// with a divider and a Cancel / Set button row.
package com.doomonafireball.betterpickers;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class PickerDialogFragment extends DialogFragment {

	protected ColorStateList textColor;
	private int buttonBackground;
	private int dividerColor = 0x33000000;
	private int dialogBackground;

	/** Takes the colours and backgrounds of the given style; -1 keeps the plain ones. */
	protected void readTheme(int themeResId) {
		if (themeResId != -1) {
			TypedArray a = getActivity().getApplicationContext().obtainStyledAttributes(themeResId, R.styleable.BetterPickersDialogFragment);
			textColor = a.getColorStateList(R.styleable.BetterPickersDialogFragment_bpTextColor);
			buttonBackground = a.getResourceId(R.styleable.BetterPickersDialogFragment_bpButtonBackground, 0);
			dividerColor = a.getColor(R.styleable.BetterPickersDialogFragment_bpDividerColor, dividerColor);
			dialogBackground = a.getResourceId(R.styleable.BetterPickersDialogFragment_bpDialogBackground, 0);
			a.recycle();
		}
	}

	/**
	 * The picker's view above a divider and the button row. Cancel closes the dialog; Set runs
	 * onSet, which closes it when the value is taken.
	 */
	protected View frame(View picker, LinearLayout.LayoutParams pickerParams, View.OnClickListener onSet) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(picker, pickerParams);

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
		setButton.setOnClickListener(onSet);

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
}
