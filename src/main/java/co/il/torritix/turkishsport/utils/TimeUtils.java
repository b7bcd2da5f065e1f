package co.il.torritix.turkishsport.utils;

import java.util.Locale;

/**
 * Writes durations for the screens and the server. Two forms are used: hours, minutes and
 * seconds ("01:05:09"), for elapsed and total times and for the server, and minutes and seconds
 * ("05:09"), for the time left in an exercise. Durations come in milliseconds.
 */
public final class TimeUtils {

	private TimeUtils() {
	}

	/**
	 * The h:m:s form, e.g. 3909000 gives "01:05:09". Hours do not wrap at 24.
	 */
	public static String formatLong(int milliseconds) {
		int totalSeconds = milliseconds / 1000;
		return buildTime(totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60);
	}

	/**
	 * The m:s form, e.g. 309000 gives "05:09". Minutes do not wrap at 60.
	 */
	public static String formatShort(int milliseconds) {
		int totalSeconds = milliseconds / 1000;
		return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
	}

	/**
	 * Joins hours, minutes and seconds into "HH:mm:ss", e.g. (7, 30, 0) gives "07:30:00".
	 */
	public static String buildTime(int hours, int minutes, int seconds) {
		return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
	}

	/**
	 * Shows a time the server sent ("h:m:s", "m:s" or seconds) in the h:m:s form, e.g. "0:5:9"
	 * gives "00:05:09". A text that is not made of numbers is returned as it is.
	 */
	public static String formatTime(String time) {
		if (time == null) {
			return null;
		}
		String[] parts = time.trim().split(":");
		if (parts.length > 3) {
			return time;
		}
		int totalSeconds = 0;
		try {
			for (String part : parts) {
				totalSeconds = totalSeconds * 60 + Integer.parseInt(part.trim());
			}
		} catch (NumberFormatException e) {
			return time;
		}
		return formatLong(totalSeconds * 1000);
	}
}
