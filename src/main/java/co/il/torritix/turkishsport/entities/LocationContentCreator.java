/*
 * LocationContent.CREATOR points here, so Android uses it to read back every place that
 * writeToParcel wrote.
 */
package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a LocationContent through its Parcel constructor.
 */
final class LocationContentCreator implements Parcelable.Creator<LocationContent> {
    @Override
    public LocationContent createFromParcel(Parcel in) {
        return new LocationContent(in);
    }

    @Override
    public LocationContent[] newArray(int size) {
        // Slots start as null until Android fills them.
        return new LocationContent[size];
    }
}
