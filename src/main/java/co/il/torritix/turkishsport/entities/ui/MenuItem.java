package co.il.torritix.turkishsport.entities.ui;

/**
 * One row of the side menu: its title and its icon (a drawable id), which is an SVG unless the
 * item says it is a PNG.
 */
public class MenuItem {

    private String title;
    private int resourceId;
    private boolean isPng;

    public MenuItem(String title, int resourceId) {
        this(title, resourceId, false);
    }

    public MenuItem(String title, int resourceId, boolean isPng) {
        this.title = title;
        this.resourceId = resourceId;
        this.isPng = isPng;
    }

    public String getTitle() {
        return title;
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean isPng() {
        return isPng;
    }
}
