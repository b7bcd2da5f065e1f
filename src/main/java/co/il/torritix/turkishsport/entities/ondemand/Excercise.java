/*
 * Describes one exercise step with its audio URLs, image list, durations and rest, power and
 * static flags. It is filled from JSON through the exposed fields and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because a Parcel is read back by position. ExcerciseCreator calls that
 * constructor when the system rebuilds an instance.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Excercise implements Parcelable
{
    @Expose
    private int id;

    @Expose
    private String name;

    @Expose
    private String audioUrl;

    @Expose
    private String audioNameOnlyUrl;

    @Expose
    private List<String> images;

    @Expose
    private int timeInSeconds;

    @Expose
    private int timeInMinutes;

    @Expose
    private boolean isRest;

    @Expose
    private boolean isPower;

    @Expose
    private boolean isStatic;

    /**
     * Rebuilds the object from a Parcel filled by writeToParcel, reading each field in exactly the
     * order it was written. Adding or reordering a field on one side only shifts every later read.
     */
    protected Excercise(Parcel in) {
        this.images = new ArrayList<String>();
        id = in.readInt();
        name = in.readString();
        audioUrl = in.readString();
        audioNameOnlyUrl = in.readString();
        // A leading flag byte tells whether the list was written or was null
        if (in.readByte() == 0x01) {
            images = new ArrayList<String>();
            in.readList(images, String.class.getClassLoader());
        } else {
            images = null;
        }
        timeInSeconds = in.readInt();
        timeInMinutes = in.readInt();
        // Each flag was written as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        isRest = in.readByte() != 0x00;
        isPower = in.readByte() != 0x00;
        isStatic = in.readByte() != 0x00;
    }

    /**
     * Android looks up a Parcelable's creator by this exact field name when it unparcels
     * instances.
     */
    public static final Creator<Excercise> CREATOR = new ExcerciseCreator();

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

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioNameOnlyUrl() {
        return audioNameOnlyUrl;
    }

    public void setAudioNameOnlyUrl(String audioNameOnlyUrl) {
        this.audioNameOnlyUrl = audioNameOnlyUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getTimeInSeconds() {
        return timeInSeconds;
    }

    public void setTimeInSeconds(int timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public int getTimeInMinutes() {
        return timeInMinutes;
    }

    public void setTimeInMinutes(int timeInMinutes) {
        this.timeInMinutes = timeInMinutes;
    }

    public boolean isIsRest() {
        return isRest;
    }

    public void setIsRest(boolean isRest) {
        this.isRest = isRest;
    }

    public boolean isIsPower() {
        return isPower;
    }

    public void setIsPower(boolean isPower) {
        this.isPower = isPower;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract that the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(audioUrl);
        dest.writeString(audioNameOnlyUrl);
        // A null list is marked with a 0 byte and no list data, so the reader can restore null
        // instead of an empty list.
        if (images == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(images);
        }
        dest.writeInt(timeInSeconds);
        dest.writeInt(timeInMinutes);
        dest.writeByte((byte) (isRest ? 0x01 : 0x00));
        dest.writeByte((byte) (isPower ? 0x01 : 0x00));
        dest.writeByte((byte) (isStatic ? 0x01 : 0x00));
    }
    /**
     * Always reports false, and no field backs it.
     */
    public boolean isTwoSides() {
        return false;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public void setIsStatic(boolean isStatic) {
        this.isStatic = isStatic;
    }

}
