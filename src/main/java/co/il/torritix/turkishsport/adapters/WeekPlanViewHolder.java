/*
 * Caches the seven text views of one week-plan row for reuse.
 */
package co.il.torritix.turkishsport.adapters;

import android.widget.TextView;

class WeekPlanViewHolder {
	TextView weekText;
	TextView titleText;
	TextView forthDayText;
	TextView thirdDayText;
	TextView secondDayText;
	TextView firstDayText;
	TextView daysText;
}
