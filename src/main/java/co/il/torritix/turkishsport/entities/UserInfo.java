/*
 * Holds a user profile: email, id, name, title, image link, plan and newsletter flags, and nested
 * UserMoreDetails and Settings objects, all mapped by Gson through @Expose. The with-methods set a
 * field on this same object and return it, so a profile can be filled in with one chained
 * expression. Primitive flags and the id read as false or 0 when absent, while strings and nested
 * objects stay null.
 */
package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

public class UserInfo {

    @Expose
    private String email;
    @Expose
    private boolean canChangePassword;

    @Expose
    private int id;
    @Expose
    private String fullName;
    @Expose
    private String activeTitle;
    @Expose
    private String imageUrl;
    @Expose
    private boolean hasPlan;
    /**
     * A primitive, so a missing value reads as false.
     */
    @Expose
    private boolean askForNewsLetterAgreement;
    @Expose
    private UserMoreDetails userMoreDetails;
    /**
     * A nested object, so getSettings returns null when the source had none; callers must check
     * for that before reading its flags.
     */
    @Expose
    private Settings settings;


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isCanChangePassword() {
        return canChangePassword;
    }

    public void setCanChangePassword(boolean canChangePassword) {
        this.canChangePassword = canChangePassword;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UserInfo withId(int id) {
        this.id = id;
        return this;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public UserInfo withFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public String getActiveTitle() {
        return activeTitle;
    }

    public void setActiveTitle(String activeTitle) {
        this.activeTitle = activeTitle;
    }

    /**
     * Declared to return Object although the field is a String, so callers must cast the result to
     * use it as text.
     */
    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public UserInfo withImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public boolean isHasPlan() {
        return hasPlan;
    }

    public void setHasPlan(boolean hasPlan) {
        this.hasPlan = hasPlan;
    }

    public UserInfo withHasPlan(boolean hasPlan) {
        this.hasPlan = hasPlan;
        return this;
    }

    public UserMoreDetails getUserMoreDetails() {
        return this.userMoreDetails;
    }

    public void setUserMoreDetails(UserMoreDetails userMoreDetails) {
        this.userMoreDetails = userMoreDetails;
    }

    public UserInfo withUserMoreDetails(UserMoreDetails userMoreDetails) {
        this.userMoreDetails = userMoreDetails;
        return this;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public UserInfo withSettings(Settings settings) {
        this.settings = settings;
        return this;
    }

    public boolean isAskForNewsLetterAgreement() {
        return askForNewsLetterAgreement;
    }

    public void setAskForNewsLetterAgreement(boolean askForNewsLetterAgreement) {
        this.askForNewsLetterAgreement = askForNewsLetterAgreement;
    }

}
