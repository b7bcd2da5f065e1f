/*
 * Rebuilds Purpose objects for Android's Parcelable mechanism and creates typed Purpose arrays of
 * the requested size.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

final class PurposeCreator implements Parcelable.Creator<Purpose> {
    @Override
    public Purpose createFromParcel(Parcel in) {
        return new Purpose(in);
    }

    @Override
    public Purpose[] newArray(int size) {
        return new Purpose[size];
    }
}
