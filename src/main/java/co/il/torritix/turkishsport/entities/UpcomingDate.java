package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

/**
 * One upcoming training on the user's calendar.
 */
public class UpcomingDate {

    @Expose
    private int id;
    @Expose
    private String name;
    /**
     * The server's date and time, e.g. "2015-03-05T18:30:00". It is sent back as is to load the
     * plan of that date.
     */
    @Expose
    private String date;
    /**
     * "Personal" or "Group".
     */
    @Expose
    private String type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
