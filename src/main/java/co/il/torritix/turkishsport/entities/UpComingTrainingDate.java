/*
 * Describes a plan with its name, upcoming training dates, a description of the next step, a
 * finished state and progress, as mapped by Gson. The date list starts out empty, but the setter
 * replaces it outright, so passing null makes getUpcomingDates return null.
 */
package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class UpComingTrainingDate {

    @Expose
    private String name;
    @Expose
    private List<UpcomingDate> upcomingDates = new ArrayList<UpcomingDate>();
    @Expose
    private String nextDescription;
    /**
     * A primitive, so it reads false when the source leaves it out.
     */
    @Expose
    private boolean finished;
    @Expose
    private String birthDate;
    @Expose
    private String time;

    /**
     * A whole number with no range enforced here.
     */
    @Expose
    private int totalPrecentCompleted;

    public boolean getFinished() {
        return finished;
    }

    /**
     * Takes a Boolean but stores a primitive, so a null argument throws NullPointerException when
     * it is unboxed.
     */
    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public int getTotalPrecentCompleted() {
        return totalPrecentCompleted;
    }

    public void setTotalPrecentCompleted(int totalPrecentCompleted) {
        this.totalPrecentCompleted = totalPrecentCompleted;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<UpcomingDate> getUpcomingDates() {
        return upcomingDates;
    }

    public void setUpcomingDates(List<UpcomingDate> upcomingDates) {
        this.upcomingDates = upcomingDates;
    }

    public String getNextDescription() {
        return nextDescription;
    }

    public void setNextDescription(String nextDescription) {
        this.nextDescription = nextDescription;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
