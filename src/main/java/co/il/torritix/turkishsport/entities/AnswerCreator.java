/*
 * Answer.CREATOR points here, so Android uses it to read answers back, including each one in a
 * Question's answer list.
 */
package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an Answer through its Parcel constructor.
 */
final class AnswerCreator implements Parcelable.Creator<Answer> {
    @Override
    public Answer createFromParcel(Parcel in) {
        return new Answer(in);
    }

    @Override
    public Answer[] newArray(int size) {
        return new Answer[size];
    }
}
