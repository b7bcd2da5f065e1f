/*
 * Carries two counters, an exercise number and a performed count, for JSON mapping and for passing
 * between components as a Parcelable.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ExerciseStat implements Parcelable {
    @Expose
    private int excericeNumber;

    @Expose
    private int excercisePerformed;

    public int getExcericeNumber() {
        return excericeNumber;
    }

    public void setExcericeNumber(int excericeNumber) {
        this.excericeNumber = excericeNumber;
    }

    public int getExcercisePerformed() {
        return excercisePerformed;
    }

    public void setExcercisePerformed(int excercisePerformed) {
        this.excercisePerformed = excercisePerformed;
    }

    /**
     * Leaves both counters at zero.
     */
    public ExerciseStat() {

    }

    protected ExerciseStat(Parcel in) {
        excericeNumber = in.readInt();
        excercisePerformed = in.readInt();
    }

    public static final Creator<ExerciseStat> CREATOR = new ExerciseStatCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the two ints in the order the Parcel constructor reads them back; swapping the
        // order on one side swaps the values.
        dest.writeInt(excericeNumber);
        dest.writeInt(excercisePerformed);
    }
}
