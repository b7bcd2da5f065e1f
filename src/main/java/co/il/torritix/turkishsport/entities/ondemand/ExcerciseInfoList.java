/*
 * Groups the regular, easy and hard variants of one exercise with a difficulty string that picks
 * which variant applies. All four fields are parcelled in a fixed order.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ExcerciseInfoList implements Parcelable {

    /**
     * TrainingInfo compares these with equals against the difficulty field when it picks a
     * variant, so matching is case-sensitive.
     */
    public static final String HARD = "Hard";
    public static final String EASY = "Easy";
    public static final String NORMAL = "Normal";


    @Expose
    private String difficulty;
    @Expose
    private Excercise exRegular;
    @Expose
    private Excercise exEasy;
    @Expose
    private Excercise exHard;

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public Excercise getExRegular() {
        return exRegular;
    }

    public void setExRegular(Excercise exRegular) {
        this.exRegular = exRegular;
    }

    public Excercise getExEasy() {
        return exEasy;
    }

    public void setExEasy(Excercise exEasy) {
        this.exEasy = exEasy;
    }

    public Excercise getExHard() {
        return exHard;
    }

    public void setExHard(Excercise exHard) {
        this.exHard = exHard;
    }

    protected ExcerciseInfoList(Parcel in) {
        difficulty = in.readString();
        // readValue restores what writeValue stored, including a null variant, and uses the
        // Excercise class loader to find its CREATOR.
        exRegular = (Excercise) in.readValue(Excercise.class.getClassLoader());
        exEasy = (Excercise) in.readValue(Excercise.class.getClassLoader());
        exHard = (Excercise) in.readValue(Excercise.class.getClassLoader());
    }



    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExcerciseInfoList> CREATOR = new ExcerciseInfoListCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor: difficulty, then
        // regular, easy and hard.
        dest.writeString(difficulty);
        dest.writeValue(exRegular);
        dest.writeValue(exEasy);
        dest.writeValue(exHard);
    }


}
