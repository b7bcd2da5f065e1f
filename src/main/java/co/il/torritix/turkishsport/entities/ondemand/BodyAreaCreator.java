/*
 * Android calls this as BodyArea's CREATOR to rebuild a BodyArea from a Parcel, or to make an
 * empty array of them.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a BodyArea through its Parcel constructor.
 */
final class BodyAreaCreator implements Parcelable.Creator<BodyArea> {
    @Override
    public BodyArea createFromParcel(Parcel in) {
        return new BodyArea(in);
    }

    @Override
    public BodyArea[] newArray(int size) {
        return new BodyArea[size];
    }
}
