/*
 * Holds a list of time values and a list of Purpose entries, along with an auto-selection time,
 * purpose id and body area id. It is filled from JSON and parcelled with a flag byte before each
 * list, so a null list survives the round trip. The two index lookups turn a stored time or
 * purpose id into its position in the matching list.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Selectors implements Parcelable {
    @Expose
    private List<Integer> times = new ArrayList<Integer>();
    @Expose
    private List<Purpose> purposes = new ArrayList<Purpose>();

    @Expose
    private int autoSelectionTime;
    @Expose
    private int autoSelectionPurposeId;

    @Expose
    private int autoSelectionBodyAreaId;

    /**
     * Reads in the write order of writeToParcel: a flag byte and list for times, then the same for
     * purposes, then the three auto-selection ints.
     */
    protected Selectors(Parcel in) {
        if (in.readByte() == 0x01) {
            times = new ArrayList<Integer>();
            in.readList(times, Integer.class.getClassLoader());
        } else {
            times = null;
        }
        if (in.readByte() == 0x01) {
            purposes = new ArrayList<Purpose>();
            in.readList(purposes, Purpose.class.getClassLoader());
        } else {
            purposes = null;
        }
        autoSelectionTime = in.readInt();
        autoSelectionPurposeId = in.readInt();
        autoSelectionBodyAreaId = in.readInt();
    }

    public List<Integer> getTimes() {
        return times;
    }

    public void setTimes(List<Integer> times) {
        this.times = times;
    }

    public List<Purpose> getPurposes() {
        return purposes;
    }

    public void setPurposes(List<Purpose> purposes) {
        this.purposes = purposes;
    }

    public int getAutoSelectionTime() {
        return autoSelectionTime;
    }

    public void setAutoSelectionTime(int autoSelectionTime) {
        this.autoSelectionTime = autoSelectionTime;
    }

    public int getAutoSelectionPurposeId() {
        return autoSelectionPurposeId;
    }

    public void setAutoSelectionPurposeId(int autoSelectionPurposeId) {
        this.autoSelectionPurposeId = autoSelectionPurposeId;
    }

    public int getAutoSelectionBodyAreaId() {
        return autoSelectionBodyAreaId;
    }

    public void setAutoSelectionBodyAreaId(int autoSelectionBodyAreaId) {
        this.autoSelectionBodyAreaId = autoSelectionBodyAreaId;
    }

    public static final Creator<Selectors> CREATOR = new SelectorsCreator();

    /**
     * Returns the first index whose element equals time, or -1. The Integer element is unboxed, so
     * values are compared rather than references. For times [10, 20, 30] and time 20 the result is
     * 1; a null list or a null element throws.
     */
    public int getTimeIndexPosition(int time) {

        for (int z = 0; z < getTimes().size(); z++) {
            if (getTimes().get(z) == time)
                return z;
        }

        return -1;
    }

    /**
     * Runs the same linear search over purposes by id, returning the first match or -1.
     */
    public int getTargetIndexPosition(int id) {

        for (int z = 0; z < getPurposes().size(); z++) {
            if (getPurposes().get(z).getId() == id)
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
        if (times == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(times);
        }
        if (purposes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(purposes);
        }
        // The auto-selection ints follow both lists, matching the read order.
        dest.writeInt(autoSelectionTime);
        dest.writeInt(autoSelectionPurposeId);
        dest.writeInt(autoSelectionBodyAreaId);
    }
}
