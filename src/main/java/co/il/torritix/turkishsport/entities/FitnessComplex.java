package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

/**
 * A fitness complex, as listed by complex/all. Lookups key on the instance itself, so each complex
 * stays one object from loading to selection.
 */
public class FitnessComplex {

    @Expose
    private int id;
    @Expose
    private String name;
    @Expose
    private LocationContent location;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LocationContent getLocation() {
        return location;
    }

    /**
     * The name, which is what the search box filters and shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
