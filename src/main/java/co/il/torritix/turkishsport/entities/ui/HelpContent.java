package co.il.torritix.turkishsport.entities.ui;

/**
 * One page of the help pager: its text and its picture (a drawable id). The pages have no titles,
 * so getTitle gives null, as a pager does for an untitled page.
 */
public class HelpContent {

    private String title;
    private String content;
    private int resourceId;

    public HelpContent(String content, int resourceId) {
        this.content = content;
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getResourceId() {
        return resourceId;
    }
}
