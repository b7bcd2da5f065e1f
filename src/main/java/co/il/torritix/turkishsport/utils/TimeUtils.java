package co.il.torritix.turkishsport.utils;

/**
 * The names the exercise screens use for the formats of TimeFormatter. Durations come in
 * milliseconds.
 */
public final class TimeUtils {

	private TimeUtils() {
	}

	/**
	 * The h:m:s form, e.g. "01:05:09".
	 */
	public static String formatLong(int milliseconds) {
		return TimeFormatter.format(milliseconds);
	}

	/**
	 * The m:s form, e.g. "05:09".
	 */
	public static String formatShort(int milliseconds) {
		return TimeFormatter.formatCountdown(milliseconds);
	}

	/**
	 * Time left in the exercise, in the m:s form.
	 */
	public static String formatRemaining(int milliseconds) {
		return TimeFormatter.formatRemainingTime(milliseconds);
	}

	/**
	 * Time passed, in the h:m:s form; also the form the server takes for totalTime.
	 */
	public static String formatElapsed(int milliseconds) {
		return TimeFormatter.formatElapsed(milliseconds);
	}
}
