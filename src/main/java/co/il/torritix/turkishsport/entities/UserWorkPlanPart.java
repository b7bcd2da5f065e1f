/*
 * Groups an ordered list of work-plan exercises under an id, a name and a short name, with
 * optional power and aerobic flags. It also sums times over that list: the minute, second and "up
 * to" totals each add each exercise's timeInSeconds in list order, and getExcersiceId finds an
 * exercise by its id. The part is passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, with marker bytes
 * standing in for null values.
 */
package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Represnt the different parts of the work plan
 *
 */
public class UserWorkPlanPart implements Parcelable {

    @Expose
    private Integer id;

    @Expose
    private String name;

    @Expose
    private String shortName;

    /**
     * The public constructor sets this to an empty list, but it comes back from a parcel as null
     * if it was null when written. The time and lookup methods iterate it, so they need it
     * non-null.
     */
    @Expose
    private List<UserWorkPlanExcercise> userWorkPlanExcercises;

    /**
     * Boxed so it can hold null; the parcel stores null as 0x02 in place of 0x00 or 0x01.
     */
    @Expose
    private Boolean isPower;

    @Expose
    private Boolean isAerobic;

    public UserWorkPlanPart() {
        userWorkPlanExcercises = new ArrayList<>();
    }

    public Boolean isAerobic() {
        return isAerobic;
    }

    public void setAerobic(Boolean aerobic) {
        isAerobic = aerobic;
    }


    /**
     * Returns a primitive, so the Boolean field is unboxed here and must already be set.
     */
    public boolean isPower() {
        return isPower;
    }

    public void setPower(boolean power) {
        isPower = power;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public List<UserWorkPlanExcercise> getUserWorkPlanExcercises() {
        return userWorkPlanExcercises;
    }

    public void setUserWorkPlanExcercises(List<UserWorkPlanExcercise> userWorkPlanExcercises) {
        this.userWorkPlanExcercises = userWorkPlanExcercises;
    }

    public int getTotalMinutes() {
        int totalSeconds = 0;
        for (int i = 0; i < userWorkPlanExcercises.size(); i++) {
            totalSeconds += userWorkPlanExcercises.get(i).getTimeInSeconds();
        }

        // Integer division drops the leftover seconds: exercises of 90 and 60 seconds sum to 150,
        // which is returned as 2. Each exercise's timeInSeconds is unboxed, so none may be null.
        return (totalSeconds / 60);
    }

    protected UserWorkPlanPart(Parcel in) {
        userWorkPlanExcercises = new ArrayList<UserWorkPlanExcercise>();
        id = in.readByte() == 0x00 ? null : in.readInt();
        name = in.readString();
        shortName = in.readString();
        // 0x01 is the marker that writeToParcel writes for a non-null list. readList then fills
        // the fresh list, using UserWorkPlanExcercise's class loader to find its CREATOR.
        if (in.readByte() == 0x01) {
            userWorkPlanExcercises = new ArrayList<UserWorkPlanExcercise>();
            in.readList(userWorkPlanExcercises, UserWorkPlanExcercise.class.getClassLoader());
        } else {
            userWorkPlanExcercises = null;
        }
        byte isPowerVal = in.readByte();
        // Three-way decode that mirrors writeToParcel: 0x02 gives null, 0x00 gives false, and any
        // other byte gives true.
        isPower = isPowerVal == 0x02 ? null : isPowerVal != 0x00;
        byte isAerobicVal = in.readByte();
        isAerobic = isAerobicVal == 0x02 ? null : isAerobicVal != 0x00;
    }

    @Override
    public int describeContents() {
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
        dest.writeString(name);
        dest.writeString(shortName);
        if (userWorkPlanExcercises == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(userWorkPlanExcercises);
        }
        if (isPower == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isPower ? 0x01 : 0x00));
        }
        if (isAerobic == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isAerobic ? 0x01 : 0x00));
        }
    }

    /**
     * Estimate how long this part may last in seconds
     *
     * @return
     */
    public int calcTotalTimeInSeconds() {
        int totalTime = 0;
        for (int i = 0; i < getUserWorkPlanExcercises().size(); i++) {
            totalTime += getUserWorkPlanExcercises().get(i).getTimeInSeconds();

        }

        return totalTime;
    }

    /**
     * Number of seconds from the begining of part untill the the excercise before UpTO excercise
     * not included in the estimated time of UpTO excercise
     *
     * @param upToEx
     * @return
     */
    public int getTotalExOfAllPartsUntil(UserWorkPlanExcercise upToEx) {
        int add = 0;
        for (int i = 0; i < getUserWorkPlanExcercises().size(); i++) {
            UserWorkPlanExcercise ex = getUserWorkPlanExcercises().get(i);
            // UserWorkPlanExcercise does not override equals, so this matches the same object, not
            // equal contents. With times 30, 45 and 60 and upToEx the third object, the method
            // returns 75. If upToEx is not in the list, it returns the total of all exercises.
            if (ex.equals(upToEx)) {
                return add;
            }
            add += ex.getTimeInSeconds();
        }
        return add;
    }

    /**
     * Returns an excercise based on it is id
     *
     * @param exId
     * @return
     */
    public UserWorkPlanExcercise getExcersiceId(Integer exId) {
        for (int i = 0; i < getUserWorkPlanExcercises().size(); i++) {
            UserWorkPlanExcercise ex = getUserWorkPlanExcercises().get(i);
            // Compares int values, so two distinct Integer objects holding the same id still
            // match. Both ids must be non-null to unbox.
            if (ex.getId().intValue() == exId.intValue()) {
                return ex;
            }
        }
        // Reached only when no exercise in the list has the given id.
        return null;
    }

    public static final Parcelable.Creator<UserWorkPlanPart> CREATOR = new Parcelable.Creator<UserWorkPlanPart>() {
        @Override
        public UserWorkPlanPart createFromParcel(android.os.Parcel in) {
            return new UserWorkPlanPart(in);
        }

        @Override
        public UserWorkPlanPart[] newArray(int size) {
            return new UserWorkPlanPart[size];
        }
    };
}
