/*
 * Supplies Android's Parcelable machinery with single ExerciseStat instances, built through the
 * Parcel constructor, and with typed arrays of a requested size.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

final class ExerciseStatCreator implements Parcelable.Creator<ExerciseStat> {
    @Override
    public ExerciseStat createFromParcel(Parcel in) {
        return new ExerciseStat(in);
    }

    @Override
    public ExerciseStat[] newArray(int size) {
        return new ExerciseStat[size];
    }
}
