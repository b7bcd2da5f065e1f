/*
 * Holds a chosen weekday, hour and minute and renders them as one localized label: a title, the
 * day name and a zero-padded time. The constructor needs a Context because it loads the seven day
 * names from string resources at once, and toString uses the same Context again for the title.
 */
package co.il.torritix.turkishsport.entities.ui;

import android.content.Context;

import co.il.torritix.turkishsport.R;

import java.util.ArrayList;

public class SelectedDayAndHourItem {

    private int day;
    private int hour;
    private int minute;
    /**
     * Seven localized day names in resource order, index 0 for Sunday through index 6 for
     * Saturday, filled once by initCalDays.
     */
    private ArrayList<String> TIME_DAY_TO_CALENDAR_DAY;
    private Context mContext;

    private void initCalDays(){
        TIME_DAY_TO_CALENDAR_DAY = new ArrayList<>();
        TIME_DAY_TO_CALENDAR_DAY.add(mContext.getString(R.string.elite_turkish_sunday_full));
        TIME_DAY_TO_CALENDAR_DAY.add(mContext.getString(R.string.elite_turkish_monday_full));
        TIME_DAY_TO_CALENDAR_DAY.add(mContext.getString(R.string.elite_turkish_thusday_full));
        TIME_DAY_TO_CALENDAR_DAY.add(mContext.getString(R.string.elite_turkish_wednesday_full));
        TIME_DAY_TO_CALENDAR_DAY.add(mContext.getString(R.string.elite_turkish_thursday_full));
        TIME_DAY_TO_CALENDAR_DAY.add(mContext.getString(R.string.elite_turkish_friday_full));
        TIME_DAY_TO_CALENDAR_DAY.add(mContext.getString(R.string.elite_turkish_saturday_full));
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public SelectedDayAndHourItem(Context c){
        mContext = c;
        initCalDays();
    }


    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    @Override
    public String toString() {
        // day is 1-based: day 1 picks index 0 (Sunday) and day 7 picks index 6 (Saturday); a value
        // outside 1..7 makes get throw IndexOutOfBoundsException.
        String ret = mContext.getString(R.string.elite_turkish_wizard_s4_day_title) + " " + TIME_DAY_TO_CALENDAR_DAY.get(day - 1);
        ret += ", ";
        // Hours and minutes below 10 get a leading zero, so hour 9 and minute 5 give "09:05";
        // values of 10 and up are appended as they are.
        ret = hour < 10 ? ret + ("0" + hour) : ret + hour;
        ret += ":";
        ret = minute < 10 ? ret + ("0" + minute) : ret + minute;

        return ret;
    }
}
