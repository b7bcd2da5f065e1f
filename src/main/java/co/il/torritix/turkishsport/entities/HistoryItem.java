package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

/**
 * One past training in the history list, as sent by training/history. The id opens its summary.
 */
public class HistoryItem {

    @Expose
    private int id;
    @Expose
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
