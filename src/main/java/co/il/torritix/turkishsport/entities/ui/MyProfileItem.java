package co.il.torritix.turkishsport.entities.ui;

/**
 * One row of the personal area: the id its click is told apart by, its title and its icon (a
 * drawable id), and an optional extra text shown beside the title, such as the version number.
 */
public class MyProfileItem {

    private int id;
    private String title;
    private int resourceId;
    private String additonalInfo;

    public MyProfileItem(int id, String title, int resourceId) {
        this.id = id;
        this.title = title;
        this.resourceId = resourceId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * Null unless set.
     */
    public String getAdditonalInfo() {
        return additonalInfo;
    }

    public void setAdditonalInfo(String additonalInfo) {
        this.additonalInfo = additonalInfo;
    }
}
