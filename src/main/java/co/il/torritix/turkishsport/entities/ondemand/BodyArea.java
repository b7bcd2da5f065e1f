package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A body area an on-demand training can work on; each Purpose offers some.
 */
public class BodyArea implements Parcelable {

    @Expose
    private int id;
    @Expose
    private String name;

    /**
     * Reads the fields in the order writeToParcel writes them: id, then name.
     */
    protected BodyArea(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Parcelable.Creator<BodyArea> CREATOR = new BodyAreaCreator();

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
