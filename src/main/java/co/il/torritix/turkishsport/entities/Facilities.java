package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * One facility of a fitness complex, as listed by complex/facilities: its name, the picture its
 * row shows and the pictures of its preview.
 */
public class Facilities implements Parcelable {

    @Expose
    private String name;
    @Expose
    private FacilityImage mainImage;
    @Expose
    private List<FacilityImage> images;

    /**
     * Reads the fields in the order writeToParcel writes them. writeValue carries a null main
     * image; a flag byte before the images tells whether the list was written or was null.
     */
    protected Facilities(Parcel in) {
        name = in.readString();
        mainImage = (FacilityImage) in.readValue(FacilityImage.class.getClassLoader());
        if (in.readByte() == 0x01) {
            images = new ArrayList<FacilityImage>();
            in.readList(images, FacilityImage.class.getClassLoader());
        } else {
            images = null;
        }
    }

    public static final Parcelable.Creator<Facilities> CREATOR = new FacilitiesCreator();

    public String getName() {
        return name;
    }

    public FacilityImage getMainImage() {
        return mainImage;
    }

    public List<FacilityImage> getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeValue(mainImage);
        if (images == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(images);
        }
    }
}
