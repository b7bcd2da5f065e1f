/*
 * Callback that receives a Calendar once one has been set.
 */
package co.il.torritix.turkishsport.callbacks;

import java.util.Calendar;

public interface CalendarListener {
	void onCalendarSet(Calendar cal);
}
