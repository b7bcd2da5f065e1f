package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * Represnt the excercises of the work plan
 *
 */
public class UserWorkPlanExcercise implements Parcelable {

    /**
     * This class does not override equals, so two instances with the same id are still unequal. An
     * instance rebuilt from a Parcel never equals the one that was written.
     */
    @Expose
    private Integer id;

    @Expose
    private Integer relatedExId;

    @Expose
    private String name;

    /**
     * May be null. UserWorkPlanPart unboxes it when summing, so every exercise in a part needs a
     * value before those totals are asked for. timeInMinutes is stored separately, and nothing
     * here keeps the two consistent.
     */
    @Expose
    private Integer timeInSeconds;

    @Expose
    private Integer timeInMinutes;

    @Expose
    private String imageUrl;

    @Expose
    private String repeatDescription;

    @Expose
    private boolean isTwoSides;

    @Expose
    private boolean isRest;

    @Expose
    private boolean isStatic;

    /**
     * Answers if this entity represent rest.
     *
     * @return
     */
    public boolean isRest() {
        return isRest;
    }

    /**
     * Sets is this entity represent rest.
     *
     * @param isRest
     */
    public void setRest(boolean isRest) {
        this.isRest = isRest;
    }

    /**
     * Anwers it this excercise should be performs on the other side of the body. Use full when for el. one leg exercise
     * (like saving bullet),
     *
     * @return
     */
    public boolean isTwoSides() {
        return isTwoSides;
    }

    /**
     * Change the valie of isTwoSides
     *
     * @param twoSides
     */
    public void setTwoSides(boolean twoSides) {
        isTwoSides = twoSides;
    }

    /**
     * Returns a description of how the excercise sould be repeated. Example 2x100.
     *
     * @return
     */
    public String getRepeatDescription() {
        return repeatDescription;
    }

    /**
     * Set the decription of how the excercise sould be repeated. Example 2x100.
     *
     * @param repeatDescription
     */
    public void setRepeatDescription(String repeatDescription) {
        this.repeatDescription = repeatDescription;
    }

    /**
     * Answers the Id of this excercise
     *
     * @return
     */
    public Integer getId() {
        return id;
    }

    /**
     * Changes the id of this excercise
     *
     * @param id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRelatedExId() {
        return relatedExId;
    }

    public void setRelatedExId(Integer relatedExId) {
        this.relatedExId = relatedExId;
    }


    /**
     * Answers the name of this excercise
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * Changes the name of this excercise
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Answers the planed time in seconds the user shuold work out on this excercise
     *
     * @return
     */
    public Integer getTimeInSeconds() {
        return timeInSeconds;
    }

    /**
     * Changing the planed time in seconds the user shuold work out on this excercise
     *
     * @param timeInSeconds
     */
    public void setTimeInSeconds(Integer timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public Integer getTimeInMinutes() {
        return timeInMinutes;
    }

    public void setTimeInMinutes(Integer timeInMinutes) {
        this.timeInMinutes = timeInMinutes;
    }

    /**
     * Returns  the URL of the image illustrates this excercise.
     *
     * @return
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Changing the URL of the image illustrates this excercise.
     *
     * @param iconUrl
     */
    public void setImageUrl(String iconUrl) {
        this.imageUrl = iconUrl;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any field added, removed or
     * moved must change both methods together, or every later value is read from the wrong bytes.
     */
    protected UserWorkPlanExcercise(Parcel in) {
        // A presence byte of 0 means null and no int follows; any other value is followed by the
        // int.
        id = in.readByte() == 0x00 ? null : in.readInt();
        relatedExId = in.readByte() == 0x00 ? null : in.readInt();
        // readString and writeString carry null themselves, so the string fields need no presence
        // byte.
        name = in.readString();
        timeInSeconds = in.readByte() == 0x00 ? null : in.readInt();
        timeInMinutes = in.readByte() == 0x00 ? null : in.readInt();
        imageUrl = in.readString();
        repeatDescription = in.readString();
        // Each boolean is one byte: 1 for true, 0 for false.
        isTwoSides = in.readByte() != 0x00;
        isRest = in.readByte() != 0x00;
        isStatic = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        if (relatedExId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(relatedExId);
        }
        dest.writeString(name);
        if (timeInSeconds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(timeInSeconds);
        }
        if (timeInMinutes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(timeInMinutes);
        }
        dest.writeString(imageUrl);
        dest.writeString(repeatDescription);
        dest.writeByte((byte) (isTwoSides ? 0x01 : 0x00));
        dest.writeByte((byte) (isRest ? 0x01 : 0x00));
        dest.writeByte((byte) (isStatic ? 0x01 : 0x00));
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances from a Parcel, so
     * it must stay public static final.
     */
    public static final Parcelable.Creator<UserWorkPlanExcercise> CREATOR = new Parcelable.Creator<UserWorkPlanExcercise>() {
        @Override
        public UserWorkPlanExcercise createFromParcel(android.os.Parcel in) {
            return new UserWorkPlanExcercise(in);
        }

        @Override
        public UserWorkPlanExcercise[] newArray(int size) {
            return new UserWorkPlanExcercise[size];
        }
    };

    /**
     * Anwsers if the excercisue is static
     *
     * @return
     */
    public boolean isStatic() {
        return isStatic;
    }

    /**
     * Set if the excercise is static.
     *
     * @param aStatic
     */
    public void setIsStatic(boolean aStatic) {
        isStatic = aStatic;
    }
}
