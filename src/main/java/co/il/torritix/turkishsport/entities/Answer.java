package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * One answer offered for a survey Question. Its id is what the survey reports back.
 */
public class Answer implements Parcelable {

    @Expose
    private int id;
    @Expose
    private String name;

    /**
     * Reads the fields in the order writeToParcel writes them: id, then name.
     */
    protected Answer(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Parcelable.Creator<Answer> CREATOR = new AnswerCreator();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
