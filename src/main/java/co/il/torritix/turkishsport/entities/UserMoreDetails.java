/*
 * Holds a user's extra profile data: sex, birth date, height, weight, level, preferred exercise
 * ids and dates, health flags, home location, city and fitness-complex content. It is a plain bean
 * mapped by Gson, and every field carries @Expose, so a Gson instance built to skip unannotated
 * fields still reads and writes all of them. Nothing is checked: each setter or with-method just
 * stores its argument. A with-method sets the same field as the matching setter and returns this,
 * so calls can be chained. The residence, city, running and fitness-complex fields have only plain
 * setters.
 */
package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class UserMoreDetails {

    @Expose
    private boolean isMale;

    /**
     * Kept as a String and never parsed here, so its format is whatever the sender supplies.
     */
    @Expose
    private String birthDate;

    /**
     * Height and weight are stored as given with no range check, so zero or negative values pass
     * through unchanged.
     */
    @Expose
    private double height;

    @Expose
    private double weight;

    /**
     * An int that reads 0 until set, and 0 cannot be told apart from a real level of 0.
     */
    @Expose
    private int level;

    //ID of the ex
    @Expose
    private List<Integer> preferedEx = new ArrayList<Integer>();

    @Expose
    private boolean isSmoker;

    @Expose
    private boolean isSufferingBackPain;

    @Expose
    private boolean isPublicFitnessComplex;

    /**
     * Starts as an empty list, like preferedEx, so a freshly built object returns an empty list
     * rather than null until a setter replaces it.
     */
    @Expose
    private List<PreferedDate> preferedDates = new ArrayList<PreferedDate>();

    /**
     * Defaults to 0 when it is never set.
     */
    @Expose
    private int userId;

    @Expose
    private String residenceName;

    /**
     * Latitude and longitude both default to 0.0, so an unset home location reads as the point (0,
     * 0).
     */
    @Expose
    private double residenceLatitude;

    @Expose
    private double residenceLongitude;

    /**
     * The explicit false matches the default a boolean field would get anyway.
     */
    @Expose
    private boolean intrestedOnlyInRunning = false;

    /**
     * Stays null until set.
     */
    @Expose
    private LocationContent userFitnessComplexContent;

    @Expose
    private int cityId;

    @Expose
    private String cityName;

    public LocationContent getUserFitnessComplexContent() {
        return userFitnessComplexContent;
    }

    public void setUserFitnessComplexContent(LocationContent userFitnessComplexContent) {
        this.userFitnessComplexContent = userFitnessComplexContent;
    }

    public boolean isIntrestedOnlyInRunning() {
        return intrestedOnlyInRunning;
    }

    public void setIntrestedOnlyInRunning(boolean intrestedOnlyInRunning) {
        this.intrestedOnlyInRunning = intrestedOnlyInRunning;
    }

    /**
     *
     * @return
     * The isMale
     */
    public boolean isIsMale() {
        return isMale;
    }

    /**
     *
     * @param isMale
     * The isMale
     */
    public void setIsMale(boolean isMale) {
        this.isMale = isMale;
    }

    /**
     * Chained form of setIsMale: it changes this same object rather than a copy, then returns it.
     */
    public UserMoreDetails withIsMale(boolean isMale) {
        this.isMale = isMale;
        return this;
    }

    /**
     *
     * @return
     * The birthDate
     */
    public String getBirthDate() {
        return birthDate;
    }

    /**
     *
     * @param birthDate
     * The birthDate
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public UserMoreDetails withBirthDate(String birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    /**
     *
     * @return
     * The height
     */
    public double getHeight() {
        return height;
    }

    /**
     *
     * @param height
     * The height
     */
    public void setHeight(double height) {
        this.height = height;
    }

    public UserMoreDetails withHeight(double height) {
        this.height = height;
        return this;
    }

    /**
     *
     * @return
     * The weight
     */
    public double getWeight() {
        return weight;
    }

    /**
     *
     * @param weight
     * The weight
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }

    public UserMoreDetails withWeight(double weight) {
        this.weight = weight;
        return this;
    }

    /**
     *
     * @return
     * The level
     */
    public int getLevel() {
        return level;
    }

    /**
     *
     * @param level
     * The level
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public UserMoreDetails withLevel(int level) {
        this.level = level;
        return this;
    }

    /**
     *
     * @return
     * The preferedEx
     */
    public List<Integer> getPreferedEx() {
        // Returns the held list itself, so adding to the result changes this object's preferences.
        return preferedEx;
    }

    /**
     *
     * @param preferedEx
     * The preferedEx
     */
    public void setPreferedEx(List<Integer> preferedEx) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here, and null is accepted.
        this.preferedEx = preferedEx;
    }

    public UserMoreDetails withPreferedEx(List<Integer> preferedEx) {
        this.preferedEx = preferedEx;
        return this;
    }

    /**
     *
     * @return
     * The isSmoker
     */
    public boolean isIsSmoker() {
        return isSmoker;
    }

    /**
     *
     * @param isSmoker
     * The isSmoker
     */
    public void setIsSmoker(boolean isSmoker) {
        this.isSmoker = isSmoker;
    }

    public UserMoreDetails withIsSmoker(boolean isSmoker) {
        this.isSmoker = isSmoker;
        return this;
    }

    /**
     *
     * @return
     * The isSufferingBackPain
     */
    public boolean isIsSufferingBackPain() {
        return isSufferingBackPain;
    }

    /**
     *
     * @param isSufferingBackPain
     * The isSufferingBackPain
     */
    public void setIsSufferingBackPain(boolean isSufferingBackPain) {
        this.isSufferingBackPain = isSufferingBackPain;
    }

    public UserMoreDetails withIsSufferingBackPain(boolean isSufferingBackPain) {
        this.isSufferingBackPain = isSufferingBackPain;
        return this;
    }

    /**
     *
     * @return
     * The isPublicFitnessComplex
     */
    public boolean isIsPublicFitnessComplex() {
        return isPublicFitnessComplex;
    }

    /**
     *
     * @param isPublicFitnessComplex
     * The isPublicFitnessComplex
     */
    public void setIsPublicFitnessComplex(boolean isPublicFitnessComplex) {
        this.isPublicFitnessComplex = isPublicFitnessComplex;
    }

    public UserMoreDetails withIsPublicFitnessComplex(boolean isPublicFitnessComplex) {
        this.isPublicFitnessComplex = isPublicFitnessComplex;
        return this;
    }

    /**
     *
     * @return
     * The preferedDates
     */
    public List<PreferedDate> getPreferedDates() {
        // Returns the live list, as getPreferedEx does.
        return preferedDates;
    }

    /**
     *
     * @param preferedDates
     * The preferedDates
     */
    public void setPreferedDates(List<PreferedDate> preferedDates) {
        this.preferedDates = preferedDates;
    }

    public UserMoreDetails withPreferedDates(List<PreferedDate> preferedDates) {
        this.preferedDates = preferedDates;
        return this;
    }

    /**
     *
     * @return
     * The userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     *
     * @param userId
     * The userId
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public UserMoreDetails withUserId(int userId) {
        this.userId = userId;
        return this;
    }

    /**
     * From here on the getters and setters have no with-method counterparts.
     */
    public String getResidenceName() {
        return residenceName;
    }

    public void setResidenceName(String residenceName) {
        this.residenceName = residenceName;
    }

    public double getResidenceLatitude() {
        return residenceLatitude;
    }

    public void setResidenceLatitude(double residenceLatitude) {
        this.residenceLatitude = residenceLatitude;
    }

    public double getResidenceLongitude() {
        return residenceLongitude;
    }

    public void setResidenceLongitude(double residenceLongitude) {
        this.residenceLongitude = residenceLongitude;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
