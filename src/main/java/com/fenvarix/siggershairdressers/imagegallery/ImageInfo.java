package com.fenvarix.siggershairdressers.imagegallery;

/**
 * One album row: the file names of its before and after images ("" when a side is empty).
 */
public class ImageInfo {

    private String before_name;
    private String after_name;

    /**
     * Both names are stored as given, with no check for null.
     */
    public ImageInfo(String before, String after) {
        before_name = before;
        after_name = after;
    }

    public String getBefore_name() {
        return before_name;
    }

    public void setBefore_name(String before_name) {
        this.before_name = before_name;
    }

    public String getAfter_name() {
        return after_name;
    }

    public void setAfter_name(String after_name) {
        this.after_name = after_name;
    }
}
