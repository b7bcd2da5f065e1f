package co.il.torritix.turkishsport.entities.google.places;

import com.google.gson.annotations.Expose;

/**
 * A point of a Places result, in degrees.
 */
public class Location {

    @Expose
    private double lat;
    @Expose
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
