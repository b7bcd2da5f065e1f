/*
 * Holds one group training's details, filled by Gson from the groupTraining/get reply. Where the
 * Gson instance excludes fields without @Expose, only the annotated fields here take part. The
 * class has no setters, so after parsing its data is reached only through the getters. Nested
 * objects such as the locations and the trainer list come back as their own entity types.
 */
package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A group training's page, as sent by groupTraining/get.
 */
public class GroupTrainingInner {

    @Expose
    private String name;
    /**
     * "Group" or "Event".
     */
    @Expose
    private String typeName;
    /**
     * The lobby statuses, plus Cancelled and InProgress.
     */
    @Expose
    private String status;
    @Expose
    private String dateDesc;
    @Expose
    private String description;
    @Expose
    private String locationDescription;
    @Expose
    private LocationContent location;
    /**
     * Where to navigate to; null when the training has no such point.
     */
    @Expose
    private LocationContent navigationLocation;
    @Expose
    private int coacherId;
    /**
     * Like the other primitive flags, this is false when the reply leaves it out.
     */
    @Expose
    private boolean hasCheckedIn;
    @Expose
    private boolean isOneHourBefore;
    /**
     * A Boolean rather than a boolean, so it stays null when the reply has no value, which callers
     * can tell apart from false.
     */
    @Expose
    private Boolean showParticipantsForm;
    @Expose
    private int moreTrainersCount;
    /**
     * Stays null when the reply has no such list.
     */
    @Expose
    private List<TopGroupTrainer> topGroupTrainers;

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getStatus() {
        return status;
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public String getDescription() {
        return description;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public LocationContent getLocation() {
        return location;
    }

    public LocationContent getNavigationLocation() {
        return navigationLocation;
    }

    public int getCoacherId() {
        return coacherId;
    }

    public boolean getHasCheckedIn() {
        return hasCheckedIn;
    }

    public boolean getIsOneHourBefore() {
        return isOneHourBefore;
    }

    public Boolean getShowParticipantsForm() {
        return showParticipantsForm;
    }

    public int getMoreTrainersCount() {
        return moreTrainersCount;
    }

    public List<TopGroupTrainer> getTopGroupTrainers() {
        return topGroupTrainers;
    }
}
