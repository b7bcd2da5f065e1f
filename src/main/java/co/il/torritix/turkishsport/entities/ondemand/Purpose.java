/*
 * Holds an id, a name and a list of BodyArea entries, maps them from JSON and parcels them. A
 * lookup finds a body area's position in the list by its id.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Purpose implements Parcelable {

    @Expose
    private int id;
    @Expose
    private String name;
    /**
     * Starts as an empty list, but the Parcel constructor sets it to null when the written flag
     * byte was 0.
     */
    @Expose
    private List<BodyArea> bodyAreas = new ArrayList<BodyArea>();

    protected Purpose(Parcel in) {
        id = in.readInt();
        name = in.readString();
        if (in.readByte() == 0x01) {
            bodyAreas = new ArrayList<BodyArea>();
            in.readList(bodyAreas, BodyArea.class.getClassLoader());
        } else {
            bodyAreas = null;
        }
    }

    public static final Creator<Purpose> CREATOR = new PurposeCreator();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BodyArea> getBodyAreas() {
        return bodyAreas;
    }

    public void setBodyAreas(List<BodyArea> bodyAreas) {
        this.bodyAreas = bodyAreas;
    }

    /**
     * Scans the list from the start and returns the index of the first entry whose id matches, or
     * -1 if none does. For example, ids [4, 9, 9] with id 9 give 1. A null list throws.
     */
    public int getBodyIndexPosition(int id) {

        for (int z = 0; z < getBodyAreas().size(); z++) {
            if (getBodyAreas().get(z).getId() == id)
                return z;
        }

        return -1;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        if (bodyAreas == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(bodyAreas);
        }
    }
}
