package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The media of an exercise in a personal plan: its pictures, its description and the two audio
 * clips (the full instructions and the name only). Plan exercises point at it by relatedExId.
 */
public class RelatedExcercisesInfo implements Parcelable {

    @Expose
    private int id;
    @Expose
    private String description;
    @Expose
    private List<String> images;
    @Expose
    private String audioUrl;
    @Expose
    private String audioNameOnlyUrl;

    /**
     * Reads the fields in the order writeToParcel writes them. A flag byte before the images
     * tells whether the list was written or was null.
     */
    protected RelatedExcercisesInfo(Parcel in) {
        id = in.readInt();
        description = in.readString();
        if (in.readByte() == 0x01) {
            images = new ArrayList<String>();
            in.readList(images, String.class.getClassLoader());
        } else {
            images = null;
        }
        audioUrl = in.readString();
        audioNameOnlyUrl = in.readString();
    }

    public static final Parcelable.Creator<RelatedExcercisesInfo> CREATOR = new RelatedExcercisesInfoCreator();

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAudioNameOnlyUrl() {
        return audioNameOnlyUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(description);
        if (images == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(images);
        }
        dest.writeString(audioUrl);
        dest.writeString(audioNameOnlyUrl);
    }
}
