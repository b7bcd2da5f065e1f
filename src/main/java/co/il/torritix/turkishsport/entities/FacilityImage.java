package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A picture of a facility: its address and the text that describes it.
 */
public class FacilityImage implements Parcelable {

    @Expose
    private String imageUrl;
    @Expose
    private String alt;

    /**
     * Reads the fields in the order writeToParcel writes them: imageUrl, then alt.
     */
    protected FacilityImage(Parcel in) {
        imageUrl = in.readString();
        alt = in.readString();
    }

    public static final Parcelable.Creator<FacilityImage> CREATOR = new FacilityImageCreator();

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAlt() {
        return alt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(alt);
    }
}
