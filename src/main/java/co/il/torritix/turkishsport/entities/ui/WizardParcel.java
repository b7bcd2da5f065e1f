/*
 * Carries a set of user answers so they can be passed between Android components inside a Parcel:
 * a date string, body measures, city, gender, level and training type as ints, four yes/no flags,
 * two LocationContent values and a list of preferred exercise ids. Callers fill an instance
 * through the setters after the public no-argument constructor. writeToParcel flattens the fields
 * in a fixed order, and CREATOR rebuilds an instance through the protected Parcel constructor,
 * which reads them back in that same order. Nothing is validated, so unset fields travel as null,
 * 0 or false.
 */
package co.il.torritix.turkishsport.entities.ui;

import android.os.Parcel;
import android.os.Parcelable;

import co.il.torritix.turkishsport.entities.LocationContent;

import java.util.ArrayList;

public class WizardParcel implements Parcelable {


    private String date;
    private int weight;
    private int height;
    private int cityId;
    private int gender;
    private int level;
    private int trainingType;

    private boolean isSmoker;
    private boolean isBackPain;

    private boolean isAroundFacilities;

    private boolean runningOnly;

    /**
     * Integer ids. If the list is null, writeList records a null list and readArrayList gives null
     * back.
     */
    private ArrayList<Integer> preferedEx;

    /**
     * Both LocationContent fields go through writeValue/readValue, so either may be null. On read,
     * each is rebuilt with LocationContent's class loader.
     */
    private LocationContent userFitnessComplexContent;
    private LocationContent userResidenceContent;

    public LocationContent getUserFitnessComplexContent() {
        return userFitnessComplexContent;
    }

    public void setUserFitnessComplexContent(LocationContent userFitnessComplexContent) {
        this.userFitnessComplexContent = userFitnessComplexContent;
    }

    public boolean isRunningOnly() {
        return runningOnly;
    }

    public void setRunningOnly(boolean runningOnly) {
        this.runningOnly = runningOnly;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTrainingType() {
        return trainingType;
    }

    public void setTrainingType(int trainingType) {
        this.trainingType = trainingType;
    }

    public boolean isSmoker() {
        return isSmoker;
    }

    public void setSmoker(boolean isSmoker) {
        this.isSmoker = isSmoker;
    }

    public boolean isBackPain() {
        return isBackPain;
    }

    public void setBackPain(boolean isBackPain) {
        this.isBackPain = isBackPain;
    }

    public boolean isAroundFacilities() {
        return isAroundFacilities;
    }

    public void setAroundFacilities(boolean isAroundFacilities) {
        this.isAroundFacilities = isAroundFacilities;
    }

    public ArrayList<Integer> getPreferedEx() {
        return preferedEx;
    }

    public void setPreferedEx(ArrayList<Integer> preferedEx) {
        this.preferedEx = preferedEx;
    }

    /**
     * Empty constructor for building an instance field by field before it is parceled.
     */
    public WizardParcel(){

    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: date, six ints, four
     * flag bytes, two LocationContent values, then the preferred exercise list. Adding, removing
     * or reordering a field on one side only makes every later read return the wrong data.
     */
    protected WizardParcel(Parcel in) {
        date = in.readString();
        weight = in.readInt();
        height = in.readInt();
        gender = in.readInt();
        level = in.readInt();
        trainingType = in.readInt();
        cityId = in.readInt();
        // Each boolean takes one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        isSmoker = in.readByte() != 0;
        isBackPain = in.readByte() != 0;
        isAroundFacilities = in.readByte() != 0;
        runningOnly = in.readByte() != 0;
        userFitnessComplexContent = (LocationContent) in.readValue(LocationContent.class.getClassLoader());
        userResidenceContent = (LocationContent) in.readValue(LocationContent.class.getClassLoader());
        // Integer's class loader is passed so the elements that writeList stored can be read back.
        preferedEx = in.readArrayList(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor. cityId is written after trainingType, not
        // beside the other ids, and the constructor reads it at that same position.
        dest.writeString(date);
        dest.writeInt(weight);
        dest.writeInt(height);
        dest.writeInt(gender);
        dest.writeInt(level);
        dest.writeInt(trainingType);
        dest.writeInt(cityId);
        dest.writeByte((byte) (isSmoker ? 1 : 0));
        dest.writeByte((byte) (isBackPain ? 1 : 0));
        dest.writeByte((byte) (isAroundFacilities ? 1 : 0));
        dest.writeByte((byte) (runningOnly ? 1 : 0));
        dest.writeValue(userFitnessComplexContent);
        dest.writeValue(userResidenceContent);
        dest.writeList(preferedEx);
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild instances from a
     * Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<WizardParcel> CREATOR = new Parcelable.Creator<WizardParcel>() {
        @Override
        public WizardParcel createFromParcel(Parcel in) {
            return new WizardParcel(in);
        }

        @Override
        public WizardParcel[] newArray(int size) {
            return new WizardParcel[size];
        }
    };

    public LocationContent getUserResidenceContent() {
        return userResidenceContent;
    }

    public void setUserResidenceContent(LocationContent userResidenceContent) {
        this.userResidenceContent = userResidenceContent;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
