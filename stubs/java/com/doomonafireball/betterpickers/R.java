// Stand-in for BetterPickers' resource class (com.doomonafireball.betterpickers.R): the
// BetterPickersDialogFragment styleable that the project's TimePickerDialogFragment and the
// picker stand-ins read. The attributes are the app's own (res/values/attrs.xml), declared in
// this order so that their ids ascend with the index.
package com.doomonafireball.betterpickers;

public final class R {

	private R() {
	}

	public static final class styleable {

		private styleable() {
		}

		public static final int[] BetterPickersDialogFragment = {
			co.il.torritix.turkishsport.R.attr.bpTextColor,
			co.il.torritix.turkishsport.R.attr.bpTitleColor,
			co.il.torritix.turkishsport.R.attr.bpTitleDividerColor,
			co.il.torritix.turkishsport.R.attr.bpKeyBackground,
			co.il.torritix.turkishsport.R.attr.bpKeyboardIndicatorColor,
			co.il.torritix.turkishsport.R.attr.bpButtonBackground,
			co.il.torritix.turkishsport.R.attr.bpDeleteIcon,
			co.il.torritix.turkishsport.R.attr.bpDividerColor,
			co.il.torritix.turkishsport.R.attr.bpCheckIcon,
			co.il.torritix.turkishsport.R.attr.bpDialogBackground
		};
		public static final int BetterPickersDialogFragment_bpTextColor = 0;
		public static final int BetterPickersDialogFragment_bpTitleColor = 1;
		public static final int BetterPickersDialogFragment_bpTitleDividerColor = 2;
		public static final int BetterPickersDialogFragment_bpKeyBackground = 3;
		public static final int BetterPickersDialogFragment_bpKeyboardIndicatorColor = 4;
		public static final int BetterPickersDialogFragment_bpButtonBackground = 5;
		public static final int BetterPickersDialogFragment_bpDeleteIcon = 6;
		public static final int BetterPickersDialogFragment_bpDividerColor = 7;
		public static final int BetterPickersDialogFragment_bpCheckIcon = 8;
		public static final int BetterPickersDialogFragment_bpDialogBackground = 9;
	}
}
