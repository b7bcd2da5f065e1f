/*
 * Gives Android's Parcelable mechanism a way to rebuild TrainingInfo objects from a Parcel and to
 * allocate typed TrainingInfo arrays.
 */
package co.il.torritix.turkishsport.entities.ondemand;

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
