/*
 * Describes one trainer entry with an id, a name, a picture link and three flags, as Gson maps it.
 * Every field is boxed, so any value absent from the source is null and the getter returns that
 * null unchanged.
 */
package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

public class TopGroupTrainer {

    @Expose
    private Integer id;
    @Expose
    private String name;
    /**
     * This is a Boolean, not a boolean: testing it directly in an if unboxes it, and that throws
     * NullPointerException when the value is null.
     */
    @Expose
    private Boolean isMyFriend;
    @Expose
    private Boolean hasCheckByCoacher;
    @Expose
    private String pictureUrl;
    @Expose
    private Boolean hasCheckIn;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getIsMyFriend() {
        return isMyFriend;
    }

    public void setIsMyFriend(Boolean isMyFriend) {
        this.isMyFriend = isMyFriend;
    }

    public Boolean getHasCheckByCoacher() {
        return hasCheckByCoacher;
    }

    public void setHasCheckByCoacher(Boolean hasCheckByCoacher) {
        this.hasCheckByCoacher = hasCheckByCoacher;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Boolean getHasCheckIn() {
        return hasCheckIn;
    }

    public void setHasCheckIn(Boolean hasCheckIn) {
        this.hasCheckIn = hasCheckIn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
