package co.il.torritix.turkishsport.entities.ui;

/**
 * One page of a picture pager: the picture's address and the title shown with it.
 */
public class PreviewContent {

    private String imageUrl;
    private String title;

    public PreviewContent(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
