// Stand-in for BetterPickers' NumberPickerDialogFragment
// (com.doomonafireball.betterpickers.numberpicker), written from the project's callers: a dialog
// where the user types a number within the allowed range and sets it with a button; the activity
// or the target fragment that is a NumberPickerDialogHandler is told the number.
package com.doomonafireball.betterpickers.numberpicker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.doomonafireball.betterpickers.PickerDialogFragment;

public class NumberPickerDialogFragment extends PickerDialogFragment {

	/**
	 * Told the number the user set: its whole part, its fractional part, whether it is negative,
	 * and the whole number.
	 */
	public interface NumberPickerDialogHandler {

		void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber);
	}

	private static final String REFERENCE_KEY = "NumberPickerDialogFragment_ReferenceKey";
	private static final String THEME_RES_ID_KEY = "NumberPickerDialogFragment_ThemeResIdKey";
	private static final String MIN_NUMBER_KEY = "NumberPickerDialogFragment_MinNumberKey";
	private static final String MAX_NUMBER_KEY = "NumberPickerDialogFragment_MaxNumberKey";
	private static final String PLUS_MINUS_VISIBILITY_KEY = "NumberPickerDialogFragment_PlusMinusVisibilityKey";
	private static final String DECIMAL_VISIBILITY_KEY = "NumberPickerDialogFragment_DecimalVisibilityKey";

	private int reference = -1;
	private Integer minNumber;
	private Integer maxNumber;
	private int plusMinusVisibility = View.VISIBLE;
	private int decimalVisibility = View.VISIBLE;
	private EditText numberText;

	public static NumberPickerDialogFragment newInstance(int reference, int themeResId, Integer minNumber, Integer maxNumber,
			int plusMinusVisibility, int decimalVisibility) {
		NumberPickerDialogFragment fragment = new NumberPickerDialogFragment();
		Bundle args = new Bundle();
		args.putInt(REFERENCE_KEY, reference);
		args.putInt(THEME_RES_ID_KEY, themeResId);
		if (minNumber != null) {
			args.putInt(MIN_NUMBER_KEY, minNumber);
		}
		if (maxNumber != null) {
			args.putInt(MAX_NUMBER_KEY, maxNumber);
		}
		args.putInt(PLUS_MINUS_VISIBILITY_KEY, plusMinusVisibility);
		args.putInt(DECIMAL_VISIBILITY_KEY, decimalVisibility);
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
			minNumber = args.containsKey(MIN_NUMBER_KEY) ? Integer.valueOf(args.getInt(MIN_NUMBER_KEY)) : null;
			maxNumber = args.containsKey(MAX_NUMBER_KEY) ? Integer.valueOf(args.getInt(MAX_NUMBER_KEY)) : null;
			plusMinusVisibility = args.getInt(PLUS_MINUS_VISIBILITY_KEY, View.VISIBLE);
			decimalVisibility = args.getInt(DECIMAL_VISIBILITY_KEY, View.VISIBLE);
		}
		readTheme(themeResId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		numberText = new EditText(getActivity());
		int inputType = InputType.TYPE_CLASS_NUMBER;
		if (plusMinusVisibility == View.VISIBLE) {
			inputType |= InputType.TYPE_NUMBER_FLAG_SIGNED;
		}
		if (decimalVisibility == View.VISIBLE) {
			inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
		}
		numberText.setInputType(inputType);
		numberText.setHint(rangeText());
		if (textColor != null) {
			numberText.setTextColor(textColor);
		}
		return frame(numberText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Double value = enteredNumber();
				if (value == null) {
					// Nothing usable typed, or out of range: the dialog stays open and shows the range.
					numberText.setError(rangeText());
					return;
				}
				notifyNumberSet(value.doubleValue());
				dismiss();
			}
		});
	}

	/** The typed number when it parses and lies within the range, otherwise null. */
	private Double enteredNumber() {
		String text = numberText.getText().toString().trim();
		double value;
		try {
			value = Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return null;
		}
		if ((minNumber != null && value < minNumber) || (maxNumber != null && value > maxNumber)) {
			return null;
		}
		return value;
	}

	private String rangeText() {
		if (minNumber == null && maxNumber == null) {
			return "";
		}
		return (minNumber != null ? minNumber.toString() : "") + " - " + (maxNumber != null ? maxNumber.toString() : "");
	}

	private void notifyNumberSet(double fullNumber) {
		boolean isNegative = fullNumber < 0;
		int number = (int) fullNumber;
		double decimal = Math.abs(fullNumber - number);
		FragmentActivity activity = getActivity();
		Fragment target = getTargetFragment();
		if (activity instanceof NumberPickerDialogHandler) {
			((NumberPickerDialogHandler) activity).onDialogNumberSet(reference, number, decimal, isNegative, fullNumber);
		} else if (target instanceof NumberPickerDialogHandler) {
			((NumberPickerDialogHandler) target).onDialogNumberSet(reference, number, decimal, isNegative, fullNumber);
		}
	}
}
