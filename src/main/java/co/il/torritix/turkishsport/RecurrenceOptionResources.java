/*
 * Eight int keys, held as compile-time constants in a final class with no behaviour. They fill
 * 2131230720 to 2131230727 without a gap, though they are declared out of order.
 */
package co.il.torritix.turkishsport;

public final class RecurrenceOptionResources {
	public static final int recurrence_end_count = 2131230722;
	public static final int endByCount = 2131230721;
	public static final int recurrence_interval_monthly = 2131230724;
	public static final int recurrence_interval_daily = 2131230723;
	public static final int recurrence_interval_yearly = 2131230726;
	public static final int weekly = 2131230727;

	/**
	 * daily (2131230720) and recurrence_interval_daily (2131230723) are separate keys. So are
	 * weekly (2131230727) and recurrence_interval_weekly (2131230725).
	 */
	public static final int daily = 2131230720;

	public static final int recurrence_interval_weekly = 2131230725;
}
