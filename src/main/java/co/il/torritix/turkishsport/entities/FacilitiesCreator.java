/*
 * Facilities.CREATOR points here, so Android uses it to read back a facility that writeToParcel
 * wrote.
 */
package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Facilities through its Parcel constructor.
 */
final class FacilitiesCreator implements Parcelable.Creator<Facilities> {
    @Override
    public Facilities createFromParcel(Parcel in) {
        return new Facilities(in);
    }

    @Override
    public Facilities[] newArray(int size) {
        // The returned array holds only nulls until Android fills it.
        return new Facilities[size];
    }
}
