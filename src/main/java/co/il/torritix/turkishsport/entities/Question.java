package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * One question of a group training survey with the answers to pick from.
 */
public class Question implements Parcelable {

    @Expose
    private String name;
    @Expose
    private List<Answer> answers;

    /**
     * Reads the fields in the order writeToParcel writes them. A flag byte before the answers
     * tells whether the list was written or was null.
     */
    protected Question(Parcel in) {
        name = in.readString();
        if (in.readByte() == 0x01) {
            answers = new ArrayList<Answer>();
            in.readList(answers, Answer.class.getClassLoader());
        } else {
            answers = null;
        }
    }

    public static final Parcelable.Creator<Question> CREATOR = new QuestionCreator();

    public String getName() {
        return name;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        if (answers == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(answers);
        }
    }
}
