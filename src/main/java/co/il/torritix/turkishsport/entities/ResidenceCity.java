package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

/**
 * A city the user can pick as residence in the wizard.
 */
public class ResidenceCity {

    @Expose
    private int id;
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
