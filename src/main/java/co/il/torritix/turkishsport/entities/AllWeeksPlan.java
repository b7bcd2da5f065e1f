package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One week of the user's whole plan, as listed by training/getAllWeeksPlan.
 */
public class AllWeeksPlan {

    @Expose
    private int weekNumber;
    @Expose
    private String name;
    @Expose
    private String title;
    @Expose
    private String shortName;
    /**
     * Labels of the training days of the week; the list row shows up to four of them.
     */
    @Expose
    private List<String> daysInWeek;

    public int getWeekNumber() {
        return weekNumber;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getDaysInWeek() {
        return daysInWeek;
    }
}
