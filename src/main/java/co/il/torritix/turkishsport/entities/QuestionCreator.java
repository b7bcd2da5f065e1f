/*
 * Question.CREATOR points here; each Question it rebuilds reads its answer list through Answer's
 * creator in turn.
 */
package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Question through its Parcel constructor.
 */
final class QuestionCreator implements Parcelable.Creator<Question> {
    @Override
    public Question createFromParcel(Parcel in) {
        return new Question(in);
    }

    @Override
    public Question[] newArray(int size) {
        return new Question[size];
    }
}
