/*
 * FacilityImage.CREATOR points here, so Android uses it for each picture read back, such as a
 * facility's main image or one in its image list.
 */
package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a FacilityImage through its Parcel constructor.
 */
final class FacilityImageCreator implements Parcelable.Creator<FacilityImage> {
    @Override
    public FacilityImage createFromParcel(Parcel in) {
        return new FacilityImage(in);
    }

    @Override
    public FacilityImage[] newArray(int size) {
        return new FacilityImage[size];
    }
}
