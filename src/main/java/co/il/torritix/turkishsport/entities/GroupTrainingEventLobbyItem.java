package co.il.torritix.turkishsport.entities;

import co.il.torritix.turkishsport.utils.DateUtils;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * One group training in the lobby list, as sent by groupTraining/lobby. The descriptions are
 * ready-made texts for the row; date and distanceInKm are the values the list sorts by.
 */
public class GroupTrainingEventLobbyItem {

    @Expose
    private int id;
    @Expose
    private String name;
    /**
     * The server's date and time of the training, e.g. "2015-03-05T18:30:00".
     */
    @Expose
    private String date;
    @Expose
    private String dateDesc;
    @Expose
    private String distanceDesc;
    @Expose
    private Double distanceInKm;
    @Expose
    private int coacherId;
    @Expose
    private boolean considerMine;
    /**
     * OpenForRegistraion, OpenForPreRegistraion, Registered, Full, Closed, WaitingForFeedback or
     * WaitingList, spelled as the server does.
     */
    @Expose
    private String status;
    @Expose
    private String statusDescription;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    /**
     * The date parsed, or null when it cannot be read.
     */
    public Date getDateObject() {
        return DateUtils.parseDate(date);
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public Double getDistanceInKm() {
        return distanceInKm;
    }

    public int getCoacherId() {
        return coacherId;
    }

    public boolean isConsiderMine() {
        return considerMine;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }
}
