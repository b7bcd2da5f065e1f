package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

/**
 * How many trainings the user did in one week; one bar of the stats chart.
 */
public class TrainingWeekStat {

    @Expose
    private int weekNumber;
    @Expose
    private int totalTrainings;

    public int getWeekNumber() {
        return weekNumber;
    }

    public int getTotalTrainings() {
        return totalTrainings;
    }
}
