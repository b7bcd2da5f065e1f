/*
 * Rebuilds Excercise objects and arrays for Android's Parcelable mechanism by delegating to the
 * Parcel constructor of Excercise.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

final class ExcerciseCreator implements Parcelable.Creator<Excercise> {
    @Override
    public Excercise createFromParcel(Parcel in) {
        return new Excercise(in);
    }

    @Override
    public Excercise[] newArray(int size) {
        return new Excercise[size];
    }
}
