package co.il.torritix.turkishsport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A named place on the map: a fitness complex (its id) or a free point (id -1), or any location
 * the server sends as {latitude, longitude}.
 */
public class LocationContent implements Parcelable {

    @Expose
    private int id;
    @Expose
    private String name;
    @Expose
    private double latitude;
    @Expose
    private double longitude;

    public LocationContent() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, name, latitude, longitude.
     */
    protected LocationContent(Parcel in) {
        id = in.readInt();
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Parcelable.Creator<LocationContent> CREATOR = new LocationContentCreator();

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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
