/*
 * Holds two user preference switches, notifications and Facebook, mapped by Gson through @Expose.
 * Each with-method sets its flag on this same object and returns it, so the settings can be built
 * in one chained expression.
 */
package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

public class Settings {

    @Expose
    private boolean notificationOn;
    @Expose
    private boolean facebookOn;

    public boolean isNotificationOn() {
        return notificationOn;
    }

    public void setNotificationOn(boolean notificationOn) {
        this.notificationOn = notificationOn;
    }

    public Settings withNotificationOn(boolean notificationOn) {
        this.notificationOn = notificationOn;
        return this;
    }

    public boolean isFacebookOn() {
        return facebookOn;
    }

    public void setFacebookOn(boolean facebookOn) {
        this.facebookOn = facebookOn;
    }

    public Settings withFacebookOn(boolean facebookOn) {
        this.facebookOn = facebookOn;
        return this;
    }

}
