/*
 * Builds Selectors objects from a Parcel through its Parcel constructor and supplies typed arrays
 * for Android's Parcelable mechanism.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

final class SelectorsCreator implements Parcelable.Creator<Selectors> {
    @Override
    public Selectors createFromParcel(Parcel in) {
        return new Selectors(in);
    }

    @Override
    public Selectors[] newArray(int size) {
        return new Selectors[size];
    }
}
