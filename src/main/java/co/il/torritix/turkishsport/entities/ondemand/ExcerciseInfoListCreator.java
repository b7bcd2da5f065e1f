/*
 * Lets Android rebuild ExcerciseInfoList instances and arrays from a Parcel, building each single
 * instance through the Parcel constructor.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

final class ExcerciseInfoListCreator implements Parcelable.Creator<ExcerciseInfoList> {
    @Override
    public ExcerciseInfoList createFromParcel(Parcel in) {
        return new ExcerciseInfoList(in);
    }

    @Override
    public ExcerciseInfoList[] newArray(int size) {
        return new ExcerciseInfoList[size];
    }
}
