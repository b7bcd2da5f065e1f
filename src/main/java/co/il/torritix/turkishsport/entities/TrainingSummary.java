/*
 * Records the results of one finished training (title, creation date, duration, calories, distance
 * and two difficulty ratings) as Gson maps them. Every field is a boxed type or a String, so any
 * value missing from the source stays null and its getter returns that null unchanged. Callers
 * that do arithmetic or comparisons on the numbers unbox them, so they must check for null first.
 * The time and the date are kept as text, and nothing here parses them.
 */
package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

public class TrainingSummary {

    @Expose
    private Integer id;
    @Expose
    private String totalTime;
    @Expose
    private Integer calories;
    @Expose
    private Double distance;
    /**
     * Stored as any Integer; this class sets no range on either rating.
     */
    @Expose
    private Integer aerobicsDifficultyRate;
    @Expose
    private Integer powerDifficultyRate;


    @Expose
    private String trainingTitle;
    @Expose
    private String dateCreated;

    public String getTrainingTitle() {
        return trainingTitle;
    }

    public void setTrainingTitle(String trainingTitle) {
        this.trainingTitle = trainingTitle;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public Integer getCalories() {
        return calories;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getAerobicsDifficultyRate() {
        return aerobicsDifficultyRate;
    }

    public void setAerobicsDifficultyRate(Integer aerobicsDifficultyRate) {
        this.aerobicsDifficultyRate = aerobicsDifficultyRate;
    }

    public Integer getPowerDifficultyRate() {
        return powerDifficultyRate;
    }

    public void setPowerDifficultyRate(Integer powerDifficultyRate) {
        this.powerDifficultyRate = powerDifficultyRate;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

}
