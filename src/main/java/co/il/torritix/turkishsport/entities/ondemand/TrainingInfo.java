/*
 * Describes one training: its id, requested total time, share URL and an ordered list of
 * ExcerciseInfoList entries, each offering regular, easy and hard variants of an exercise. The
 * navigation methods take a position in that list and return the variant chosen by that entry's
 * difficulty, while the time methods sum only the regular variant's seconds. getAllMediaList
 * gathers every variant's audio URLs into one map keyed by exercise id. The list is parcelled
 * behind a flag byte so that null survives the round trip.
 */
package co.il.torritix.turkishsport.entities.ondemand;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrainingInfo implements Parcelable {

    @Expose
    private int trainingId;
    @Expose
    private int totalTimeRequested;

    @Expose
    private List<ExcerciseInfoList> onDemandExcerciseInfoDtoList = new ArrayList<ExcerciseInfoList>();

    @Expose
    private String shareUrl;

    /**
     * Reads the fields in the order writeToParcel writes them, with shareUrl last after the
     * flagged list.
     */
    protected TrainingInfo(Parcel in) {
        trainingId = in.readInt();
        totalTimeRequested = in.readInt();
        if (in.readByte() == 0x01) {
            onDemandExcerciseInfoDtoList = new ArrayList<ExcerciseInfoList>();
            in.readList(onDemandExcerciseInfoDtoList, ExcerciseInfoList.class.getClassLoader());
        } else {
            onDemandExcerciseInfoDtoList = null;
        }
        shareUrl = in.readString();
    }

    public static final Creator<TrainingInfo> CREATOR = new TrainingInfoCreator();

    public int getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    public int getTotalTimeRequested() {
        return totalTimeRequested;
    }

    public void setTotalTimeRequested(int totalTimeRequested) {
        this.totalTimeRequested = totalTimeRequested;
    }

    public List<ExcerciseInfoList> getOnDemandExcerciseInfoDtoList() {
        return onDemandExcerciseInfoDtoList;
    }

    public void setOnDemandExcerciseInfoDtoList(List<ExcerciseInfoList> onDemandExcerciseInfoDtoList) {
        this.onDemandExcerciseInfoDtoList = onDemandExcerciseInfoDtoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(trainingId);
        dest.writeInt(totalTimeRequested);
        if (onDemandExcerciseInfoDtoList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(onDemandExcerciseInfoDtoList);
        }
        dest.writeString(shareUrl);
    }

    /**
     * Returns the exercise variant for the entry just before the given position, picked by that
     * entry's difficulty string, or null when the position is 0 or lower. For position 3 the entry
     * at index 2 is used. A null difficulty throws when it is compared.
     */
    public Excercise getPrevious(int currentExcercisePosition) {

        if ((currentExcercisePosition - 1) >= 0) {
            ExcerciseInfoList excerciseInfoList = getOnDemandExcerciseInfoDtoList().get(currentExcercisePosition - 1);
            if (excerciseInfoList.getDifficulty().equals(ExcerciseInfoList.EASY)) {
                return excerciseInfoList.getExEasy();
            }
            if (excerciseInfoList.getDifficulty().equals(ExcerciseInfoList.HARD)) {
                return excerciseInfoList.getExHard();
            }
            // Unknown difficulties fall back to the regular variant
            if (excerciseInfoList.getDifficulty().equals(ExcerciseInfoList.NORMAL)) {
                return excerciseInfoList.getExRegular();
            } else return excerciseInfoList.getExRegular();



        } else
            return null;
    }

    public Excercise getNext(int currentExcercisePosition) {

        // There is no next entry when position plus one reaches the list size; with five entries,
        // position 4 gives null.
        if ((currentExcercisePosition + 1) < onDemandExcerciseInfoDtoList.size()) {
            ExcerciseInfoList excerciseInfoList = getOnDemandExcerciseInfoDtoList().get(currentExcercisePosition + 1);
            if (excerciseInfoList.getDifficulty().equals(ExcerciseInfoList.EASY)) {
                return excerciseInfoList.getExEasy();
            }
            if (excerciseInfoList.getDifficulty().equals(ExcerciseInfoList.HARD)) {
                return excerciseInfoList.getExHard();
            }
            if (excerciseInfoList.getDifficulty().equals(ExcerciseInfoList.NORMAL)) {
                return excerciseInfoList.getExRegular();
            } else return excerciseInfoList.getExRegular();

        } else
            return null;
    }

    /**
     * Walks every entry and adds the regular, hard and easy variants in that order, so when two
     * variants share an exercise id the regular variant's URLs are kept. An empty list gives an
     * empty map.
     */
    public HashMap<String, String> getAllMediaList() {

        HashMap<String, String> audio = new HashMap<String, String>();
        for (int z = 0; z < getOnDemandExcerciseInfoDtoList().size(); z++) {

            ExcerciseInfoList item = getOnDemandExcerciseInfoDtoList().get(z);
            addExcersiseAudioFiles(item.getExRegular(), audio);
            addExcersiseAudioFiles(item.getExHard(), audio);
            addExcersiseAudioFiles(item.getExEasy(), audio);
        }

        return audio;

    }

    private void addExcersiseAudioFiles(Excercise ex, HashMap<String, String> audio) {

        if (ex != null) {
            String nameUrl = ex.getAudioNameOnlyUrl();
            String fullAudio = ex.getAudioUrl();
            // Keys are "<exercise id>_name" and "<exercise id>_full"; the first URL seen for a key wins
            String nameKey = ex.getId() + "_name";
            String fullKey = ex.getId() + "_full";
            // Null and empty URLs are skipped, so a key is present only when it maps to a
            // non-empty URL.
            if (nameUrl != null && nameUrl.length() > 0) {
                if (!audio.containsKey(nameKey)) {
                    audio.put(nameKey, nameUrl);
                }
            }


            if (fullAudio != null && fullAudio.length() > 0) {
                if (!audio.containsKey(fullKey)) {
                    audio.put(fullKey, fullAudio);
                }
            }
        }
    }


    /**
     * Sums the regular variant's seconds for every entry before the given position, whatever its
     * difficulty. For seconds [30, 45, 60] and position 2 this gives 75. A position past the list
     * size throws.
     */
    public int getTotalTimePassedUntil(int currentExcercisePosition) {
        int totalTime = 0;

        for (int z = 0; z < currentExcercisePosition; z++) {
            ExcerciseInfoList item = getOnDemandExcerciseInfoDtoList().get(z);

            totalTime += item.getExRegular().getTimeInSeconds();
        }

        return totalTime;
    }

    /**
     * Adds up the regular variant's seconds across the whole list; for the example above the
     * result is 135.
     */
    public int getTotalTimeInSeconds() {
        int totalTime = 0;

        for (int z = 0; z < getOnDemandExcerciseInfoDtoList().size(); z++) {
            ExcerciseInfoList item = getOnDemandExcerciseInfoDtoList().get(z);

            totalTime += item.getExRegular().getTimeInSeconds();
        }

        return totalTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


}
