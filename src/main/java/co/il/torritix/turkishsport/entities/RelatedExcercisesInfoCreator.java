/*
 * RelatedExcercisesInfo.CREATOR points here, so Android rebuilds an exercise's media with it,
 * reading the fields in the same order they were written.
 */
package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RelatedExcercisesInfo through its Parcel constructor.
 */
final class RelatedExcercisesInfoCreator implements Parcelable.Creator<RelatedExcercisesInfo> {
    @Override
    public RelatedExcercisesInfo createFromParcel(Parcel in) {
        return new RelatedExcercisesInfo(in);
    }

    @Override
    public RelatedExcercisesInfo[] newArray(int size) {
        return new RelatedExcercisesInfo[size];
    }
}
