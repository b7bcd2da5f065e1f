package co.il.torritix.turkishsport.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts the dates the server sends and expects. A date and time is written
 * yyyy-MM-dd'T'HH:mm:ss, e.g. "2015-03-05T18:30:00"; a birth date is the same form at midnight,
 * e.g. "1990-03-05T00:00:00". Strings that do not parse give null.
 */
public final class DateUtils {

	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	private static final String DATE_FORMAT = "yyyy-MM-dd";
	private static final String BIRTH_DATE_FORMAT = "yyyy-MM-dd'T'00:00:00";

	private DateUtils() {
	}

	/**
	 * Reads the day of a birth date; any time after the day is ignored.
	 */
	public static Date toDate(String birthDate) {
		return parse(birthDate, DATE_FORMAT);
	}

	/**
	 * Reads a date and time sent by the server.
	 */
	public static Date parseDate(String date) {
		return parse(date, DATE_TIME_FORMAT);
	}

	/**
	 * Writes the day of the given date as a birth date for the server.
	 */
	public static String toBirthDate(Date birthDay) {
		return new SimpleDateFormat(BIRTH_DATE_FORMAT, Locale.US).format(birthDay);
	}

	/**
	 * Writes a date and time for the server.
	 */
	public static String formatDate(Date date) {
		return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(date);
	}

	private static Date parse(String text, String pattern) {
		if (text == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(pattern, Locale.US).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
