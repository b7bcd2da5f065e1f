package co.il.torritix.turkishsport.entities.google.places;

import com.google.gson.annotations.Expose;

/**
 * One result of the Places text search, with the field names of Google's web service.
 */
public class PlacesResult {

    @Expose
    private String formatted_address;
    @Expose
    private Geometry geometry;

    public String getFormattedAddress() {
        return formatted_address;
    }

    public Geometry getGeometry() {
        return geometry;
    }
}
