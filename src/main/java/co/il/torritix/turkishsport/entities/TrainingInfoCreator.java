/*
 * Rebuilds TrainingInfo objects from a Parcel by calling its protected constructor, and makes
 * arrays of the requested size whose slots are all null.
 */
package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class TrainingInfoCreator implements Parcelable.Creator<TrainingInfo> {
    @Override
    public TrainingInfo createFromParcel(Parcel in) {
        return new TrainingInfo(in);
    }

    @Override
    public TrainingInfo[] newArray(int size) {
        return new TrainingInfo[size];
    }
}
