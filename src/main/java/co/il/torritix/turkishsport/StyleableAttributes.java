package co.il.torritix.turkishsport;

/**
 * The custom view attributes, grouped per view the way aapt groups a declare-styleable. Each
 * array lists the attribute ids a view passes to obtainStyledAttributes, and the position of an
 * id in the array is the index the view reads the value at.
 */
public final class StyleableAttributes {

	/**
	 * Index 0: smoothScroll, a string. SmoothScollViewPager installs its slow scroller when it is
	 * "true".
	 */
	public static final int[] SmoothScollViewPager = { R.attr.smoothScroll };

	/**
	 * Index 0: step, an integer. The wizard step WizardSteps marks as the current one (1 to 4).
	 */
	public static final int[] WizardStepsProgress = { R.attr.step };
}
