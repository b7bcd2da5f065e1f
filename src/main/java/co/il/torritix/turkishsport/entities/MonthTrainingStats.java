/*
 * Holds a user's monthly training totals and details of the next sessions, as plain fields that
 * Gson fills or writes when it honours each field's @Expose mark. Nothing is computed here:
 * callers read and set values directly, and the two has-methods only test whether an optional
 * next-session field is null. The totals are primitives, so a missing value reads as zero or
 * false, while the next-session values are references that stay null when absent.
 */
package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

public class MonthTrainingStats {
	
	@Expose
	private int totalCalories;
	@Expose
	private double totalDistance;
	/**
	 * Kept as text; it is not parsed or summed here, so its format is whatever the source
	 * supplies.
	 */
	@Expose
	private String totalTime;
	@Expose
	private int totalGroupTrainings;
	@Expose
	private int totalOnDemandTrainings;
	@Expose
	private int totalPersonalTraining;
	@Expose
	private int totalPersonalProgramTotal;
	/**
	 * Stored as a whole number, and nothing here bounds it to 0..100.
	 */
	@Expose
	private int totalPrecentCompleted;
	@Expose
	private String nextPersonalTrainingTime;
	@Expose
	private String nextGroupTrainingTime;
	@Expose
	private String nextGroupTrainingLocationName;
	/**
	 * Boxed so that a missing id stays null, which is the condition hasNextGroupTraining tests.
	 */
	@Expose
	private Integer nextGroupTrainingId;
	@Expose
	private boolean isGroupTrainingToday;
	
	
	public int getTotalCalories() {
		return totalCalories;
	}
	public void setTotalCalories(int totalCalories) {
		this.totalCalories = totalCalories;
	}
	public double getTotalDistance() {
		return totalDistance;
	}
	public void setTotalDistance(double totalDistance) {
		this.totalDistance = totalDistance;
	}
	public String getTotalTime() {
		return totalTime;
	}
	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}
	public int getTotalGroupTrainings() {
		return totalGroupTrainings;
	}
	public void setTotalGroupTrainings(int totalGroupTrainings) {
		this.totalGroupTrainings = totalGroupTrainings;
	}
	public int getTotalOnDemandTrainings() {
		return totalOnDemandTrainings;
	}
	public void setTotalOnDemandTrainings(int totalOnDemandTrainings) {
		this.totalOnDemandTrainings = totalOnDemandTrainings;
	}
	public int getTotalPersonalTraining() {
		return totalPersonalTraining;
	}
	public void setTotalPersonalTraining(int totalPersonalTraining) {
		this.totalPersonalTraining = totalPersonalTraining;
	}
	public int getTotalPersonalProgramTotal() {
		return totalPersonalProgramTotal;
	}
	public void setTotalPersonalProgramTotal(int totalPersonalProgramTotal) {
		this.totalPersonalProgramTotal = totalPersonalProgramTotal;
	}
	public int getTotalPrecentCompleted() {
		return totalPrecentCompleted;
	}
	public void setTotalPrecentCompleted(int totalPrecentCompleted) {
		this.totalPrecentCompleted = totalPrecentCompleted;
	}
	public String getNextPersonalTrainingTime() {
		return nextPersonalTrainingTime;
	}
	/**
	 * True whenever the time string is non-null, even if it is empty.
	 */
	public boolean hasNextPersonalTraining()
	{
		return nextPersonalTrainingTime!=null;
	}
	/**
	 * Decides on the id alone, so a set time or location with a null id still reads as no next
	 * group training.
	 */
	public boolean hasNextGroupTraining()
	{
		return nextGroupTrainingId!=null;
	}
	public void setNextPersonalTrainingTime(String nextPersonalTrainingTime) {
		this.nextPersonalTrainingTime = nextPersonalTrainingTime;
	}
	public String getNextGroupTrainingTime() {
		return nextGroupTrainingTime;
	}
	public void setNextGroupTrainingTime(String nextGroupTrainingTime) {
		this.nextGroupTrainingTime = nextGroupTrainingTime;
	}
	public String getNextGroupTrainingLocationName() {
		return nextGroupTrainingLocationName;
	}
	public void setNextGroupTrainingLocationName(
			String nextGroupTrainingLocationName) {
		this.nextGroupTrainingLocationName = nextGroupTrainingLocationName;
	}
	public Integer getNextGroupTrainingId() {
		return nextGroupTrainingId;
	}
	public void setNextGroupTrainingId(Integer nextGroupTrainingId) {
		this.nextGroupTrainingId = nextGroupTrainingId;
	}
	/**
	 * The getter name doubles the is-prefix because the field name itself starts with is.
	 */
	public boolean isIsGroupTrainingToday() {
		return isGroupTrainingToday;
	}
	public void setIsGroupTrainingToday(boolean isGroupTrainingToday) {
		this.isGroupTrainingToday = isGroupTrainingToday;
	}
	
}
