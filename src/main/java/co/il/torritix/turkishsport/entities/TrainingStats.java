package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The user's totals over all trainings and the count per week, as sent by training/stats.
 */
public class TrainingStats {

    @Expose
    private double totalDistance;
    @Expose
    private int totalTrainings;
    @Expose
    private int totalCalories;
    @Expose
    private List<TrainingWeekStat> trainingWeekStats;

    public double getTotalDistance() {
        return totalDistance;
    }

    public int getTotalTrainings() {
        return totalTrainings;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public List<TrainingWeekStat> getTrainingWeekStats() {
        return trainingWeekStats;
    }
}
