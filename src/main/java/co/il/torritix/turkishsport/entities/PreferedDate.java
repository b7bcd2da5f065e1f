/*
 * Carries one preferred training slot for Gson to map: a day, a numeric hour and minute, and an
 * hour string. The with-methods change this instance and return it for chaining. No method keeps
 * the hour string in step with the two numbers.
 */
package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

public class PreferedDate {

    @Expose
    private int day;
    @Expose
    private int hourNumber;
    @Expose
    private int minuteNumber;
    /**
     * Set on its own; changing it leaves hourNumber and minuteNumber as they were.
     */
    @Expose
    private String hour;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
    public PreferedDate withDay(int day) {
        this.day = day;
        return this;
    }

    public int getHourNumber() {
        return hourNumber;
    }

    public void setHourNumber(int hourNumber) {
        this.hourNumber = hourNumber;
    }

    public int getMinuteNumber() {
        return minuteNumber;
    }

    public void setMinuteNumber(int minuteNumber) {
        this.minuteNumber = minuteNumber;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public PreferedDate withHour(String hour) {
        this.hour = hour;
        return this;
    }

}
