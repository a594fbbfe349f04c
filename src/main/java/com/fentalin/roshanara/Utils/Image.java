package com.fentalin.roshanara.Utils;

/**
 * One image of a pager: its medium-size URL.
 */
public class Image {

    private String medium;

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }
}
