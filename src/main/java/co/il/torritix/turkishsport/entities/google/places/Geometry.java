/*
 * Holds a single location value for JSON mapping, with a getter and a setter around it.
 */
package co.il.torritix.turkishsport.entities.google.places;

import com.google.gson.annotations.Expose;

public class Geometry {
    @Expose
    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
