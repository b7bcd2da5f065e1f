/*
 * Models one training as ordered parts with their exercises, plus info on related exercises, and
 * works out progress and timing from them. The Parcel constructor and writeToParcel share one
 * format: fields go out and come back in the same fixed order. Nullable Booleans travel as one
 * byte (0 false, 1 true, 2 null), and each list follows a presence byte. calcPrecentage,
 * getTotalExOfAllPartsUntil and getTotalExOfAllPartsInSeconds walk userWorkPlanParts in list
 * order, so that order is the training order. Every method that walks a list needs that list to be
 * non-null.
 */
package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Represents a training with its parts and related exercises
 */
public class TrainingInfo implements Parcelable {

    @Expose
    private String name;

    @Expose
    private String totalTimeString;
    @Expose
    private String upComingDate;
    @Expose
    private List<RelatedExcercisesInfo> relatedExcercisesInfo = new ArrayList<>();
    @Expose
    private List<UserWorkPlanPart> userWorkPlanParts = new ArrayList<>();
    /**
     * Boxed so that the three-state byte in the parcel can carry null as 2.
     */
    @Expose
    private Boolean canStartNow;

    @Expose
    private Boolean shouldAskForAlternativeWorkPlan;
    @Expose
    private Boolean lastExtendedTraining;
    @Expose
    private Boolean lastTraining;
    @Expose
    private Boolean finished;
    @Expose
    private Boolean showFeedbackWarning;
    @Expose
    private int calories;


    /* Parcelable codes */
    protected TrainingInfo(Parcel in) {
        relatedExcercisesInfo = new ArrayList<>();
        userWorkPlanParts = new ArrayList<>();
        // The reads must follow writeToParcel's order exactly. Adding or moving a field in one
        // method without the other shifts every later read.
        name = in.readString();
        upComingDate = in.readString();
        byte canStartNowVal = in.readByte();
        // A byte of 2 restores null, and any other nonzero byte gives true, so only 0 gives false.
        canStartNow = (canStartNowVal == 2) ? null : (canStartNowVal != 0);
        // A presence byte of 1 means a list follows. Any other value leaves the field null,
        // matching the 0 written for a null list.
        if (in.readByte() == 0x01) {
            relatedExcercisesInfo = new ArrayList<>();
            in.readList(relatedExcercisesInfo, RelatedExcercisesInfo.class.getClassLoader());
        } else {
            relatedExcercisesInfo = null;
        }
        if (in.readByte() == 0x01) {
            userWorkPlanParts = new ArrayList<>();
            in.readList(userWorkPlanParts, UserWorkPlanPart.class.getClassLoader());
        } else {
            userWorkPlanParts = null;
        }

        byte shouldAskForAlternativeWorkPlanVal		= in.readByte();
        shouldAskForAlternativeWorkPlan = shouldAskForAlternativeWorkPlanVal == 2 ? null : (shouldAskForAlternativeWorkPlanVal != 0);
        byte lastAbloutExtendedTrainingVal = in.readByte();
        lastExtendedTraining = lastAbloutExtendedTrainingVal == 2  ? null : (lastAbloutExtendedTrainingVal != 0);
        byte lastTrainingVal		= in.readByte();
        lastTraining = lastTrainingVal == 2 ? null: (lastTrainingVal != 0);
        byte finishedTrainingVal		= in.readByte();
        finished= finishedTrainingVal == 2 ? null: (finishedTrainingVal != 0);
        byte showFeedbackWarningVal		= in.readByte();
        showFeedbackWarning = showFeedbackWarningVal == 2 ? null: (showFeedbackWarningVal != 0 );

        // These two are also the last values in writeToParcel, so they must stay after the five
        // flag bytes.
        totalTimeString = in.readString();
        calories = in.readInt();

    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public String getTotalTimeString() {
        return totalTimeString;
    }

    public void setTotalTimeString(String totalTimeString) {
        this.totalTimeString = totalTimeString;
    }

    public Boolean getLastExtendedTraining() {
        return lastExtendedTraining;
    }

    public Boolean getShowFeedbackWarning() {
        return showFeedbackWarning;
    }

    public void setShowFeedbackWarning(Boolean showFeedbackWarning) {
        this.showFeedbackWarning = showFeedbackWarning;
    }

    public void setLastExtendedTraining(Boolean lastExtendedTraining) {
        this.lastExtendedTraining = lastExtendedTraining;
    }

    public Boolean getLastTraining() {
        return lastTraining;
    }

    public void setLastTraining(Boolean lastTraining) {
        this.lastTraining = lastTraining;
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public Boolean getShouldAskForAlternativeWorkPlan() {
        return shouldAskForAlternativeWorkPlan;
    }

    public void setShouldAskForAlternativeWorkPlan(Boolean shouldAskForAlternativeWorkPlan) {
        this.shouldAskForAlternativeWorkPlan = shouldAskForAlternativeWorkPlan;
    }

    public String getName() {
        return name;
    }

    public void setName(String trainingPlanName) {
        this.name = trainingPlanName;
    }

    public String getUpComingDate() {
        return upComingDate;
    }

    public void setUpComingDate(String upComingDate) {
        this.upComingDate = upComingDate;
    }

    public Boolean getCanStartNow() {
        return canStartNow;
    }

    public void setCanStartNow(Boolean canStartNow) {
        this.canStartNow = canStartNow;
    }

    public List<RelatedExcercisesInfo> getRelatedExcercisesInfo() {
        return relatedExcercisesInfo;
    }

    public void setRelatedExcercisesInfo(List<RelatedExcercisesInfo> relatedExcercisesInfo) {
        this.relatedExcercisesInfo = relatedExcercisesInfo;
    }

    public List<UserWorkPlanPart> getUserWorkPlanParts() {
        return userWorkPlanParts;
    }

    public void setUserWorkPlanParts(List<UserWorkPlanPart> userWorkPlanParts) {
        this.userWorkPlanParts = userWorkPlanParts;
    }

    /**
     * Linear search that returns the first entry whose id equals the argument, or null when no
     * entry matches.
     */
    public RelatedExcercisesInfo getRelatedExInfo(int id) {
        for (int i = 0 ; i < relatedExcercisesInfo.size() ; i++) {
            RelatedExcercisesInfo relatedExInfo = relatedExcercisesInfo.get(i);
            if (id == relatedExInfo.getId())
            {
                return relatedExcercisesInfo.get(i);
            }
        }
        return null;
    }

    /**
     * Returns a whole-number progress percentage: it splits 100 evenly over the parts, then adds
     * the finished share of the current part. With no parts, the integer division by zero throws
     * ArithmeticException. A part that is not in the list has index -1 and so gives a negative
     * base.
     */
    public int calcPrecentage(UserWorkPlanPart part, UserWorkPlanExcercise exercise) {

        int totalSecondsOfPart = part.calcTotalTimeInSeconds();
        int totalOfAllPartsUntilExercise = part.getTotalExOfAllPartsUntil(exercise);
        // Integer division drops the remainder, so three parts give 33 each and all the parts
        // together add up to 99.
        int precentPerPart = 100 / this.getUserWorkPlanParts().size();
        // This number reflects what part we already did.
        int partDone = this.getUserWorkPlanParts().indexOf(part) * precentPerPart;

        // Before the first exercise of the part (totalOfAllPartsUntilExercise is 0) only the previous parts count
        if (totalOfAllPartsUntilExercise > 0) {
            // Example: with 3 parts, part index 1 and 300 of its 600 seconds done, 300/600*33 =
            // 16.5. Added to 33 that gives 49.5, which the cast truncates to 49.
            double exercisePrecentage = ((double)totalOfAllPartsUntilExercise / totalSecondsOfPart) * precentPerPart;
            return (int) (partDone + exercisePrecentage);
        }
        return partDone;
    }

    /**
     * Adds calcTotalTimeInSeconds over every part; an empty part list gives 0.
     */
    public int getTotalExOfAllPartsInSeconds() {
        int allParts = 0;
        UserWorkPlanPart curPart;
        for (int i = 0 ; i < this.userWorkPlanParts.size() ; i++) {
            curPart = this.userWorkPlanParts.get(i);
            allParts += curPart.calcTotalTimeInSeconds();
        }
        return allParts;
    }


    /**
     * Adds the seconds of each exercise, in part order, up to the first one equal to the given
     * exercise, which is not counted; the done flag stops both loops. If the exercise is never
     * found, the result is the total of all exercises. Example: parts [60, 90] and [120], asking
     * for the 120-second exercise, gives 150.
     */
    public int getTotalExOfAllPartsUntil(UserWorkPlanPart part, UserWorkPlanExcercise exercise) {
        int total = 0;
        boolean done = false;
        UserWorkPlanPart curPart;
        // Get all parts up to the relevant one
        for (int j = 0 ; j < this.getUserWorkPlanParts().size() && done == false; j++) {
            curPart = this.getUserWorkPlanParts().get(j);
            // Get all exercises until we reach the relevant exercise
            for (int i = 0; i < curPart.getUserWorkPlanExcercises().size() && done == false; i++){
                UserWorkPlanExcercise curExcercise = curPart.getUserWorkPlanExcercises().get(i);
                // Uses equals, so a match depends on how UserWorkPlanExcercise defines equality;
                // by default that is identity.
                if(curExcercise.equals(exercise))
                {
                    done = true;
                }
                else
                {
                    total += curExcercise.getTimeInSeconds();
                }
            }
        }
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances, and it passes each parcel to the
     * protected constructor through TrainingInfoCreator.
     */
    public static final Creator<TrainingInfo> CREATOR = new TrainingInfoCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(upComingDate);

        // Null is written as 2 so the reader can tell it apart from false.
        if (canStartNow == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (canStartNow ? 0x01 : 0x00));
        }

        if(relatedExcercisesInfo == null) {
            dest.writeByte((byte)0x00); //if relatedExcercisesInfo == null, 0 byte pass
        } else {
            dest.writeByte((byte)0x01); // if relatedExcercisesInfo!=null 1 byte pass
            dest.writeList(relatedExcercisesInfo);
        }
        if(userWorkPlanParts == null) {
            dest.writeByte((byte)0x00); //if userWorkPlanParts == null, 0 byte pass
        } else {
            dest.writeByte((byte)0x01); // if userWorkPlanParts!=null 1 byte pass
            dest.writeList(userWorkPlanParts);
        }
        if (shouldAskForAlternativeWorkPlan == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (shouldAskForAlternativeWorkPlan ? 0x01 : 0x00));
        }

        if (lastExtendedTraining == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (lastExtendedTraining ? 0x01 : 0x00));
        }
        if (lastTraining == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (lastTraining ? 0x01 : 0x00));
        }
        if (finished == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (finished ? 0x01 : 0x00));
        }
        if (showFeedbackWarning == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (showFeedbackWarning ? 0x01 : 0x00));
        }

        // Written last, to match where the constructor reads them.
        dest.writeString(totalTimeString);
        dest.writeInt(calories);

    }

    /**
     * Get the audio url from all related excercises
     * @return The audio urls mapped by the exercise id + _full/_name
     */

    public HashMap<String, String> getAllMediaList() {
        // URLs that are null or empty are skipped. The containsKey checks keep the first URL when
        // two entries share an id. For id 7 the keys are "7_name" and "7_full".
        HashMap<String, String> all = new HashMap<>();
        for (int i = 0 ; i < relatedExcercisesInfo.size() ; i++) {
            RelatedExcercisesInfo exInfo = relatedExcercisesInfo.get(i);
            String audioNameOnlyUrl = exInfo.getAudioNameOnlyUrl();
            String audioUrl = exInfo.getAudioUrl();
            String audioName = exInfo.getId() + "_name";
            String audioNameFull = exInfo.getId() + "_full";
            if (audioNameOnlyUrl != null && audioNameOnlyUrl.length() > 0 && !all.containsKey(audioName)) {
                all.put(audioName, audioNameOnlyUrl);
            }

            if (audioUrl != null && audioUrl.length() > 0 && !all.containsKey(audioNameFull)) {
                all.put(audioNameFull, audioUrl);
            }

        }
        return all;
    }

    /**
     * Compares by intValue, so equal ids held in different Integer objects still match. A null
     * argument, or a part with a null id, throws NullPointerException. Returns the first match, or
     * null.
     */
    public UserWorkPlanPart getUserWorkPlanPartById(Integer currentPartId) {
        for (int i = 0 ; i < userWorkPlanParts.size() ; i++) {
            if (userWorkPlanParts.get(i).getId().intValue() == currentPartId.intValue())
            {
                return userWorkPlanParts.get(i);
            }
        }
        return null;
    }
}
