/*
 * Holds one image string in a plain mutable bean with accessors.
 */
package com.fentalin.roshanara.model.mainslider;

public class ImageList {
    String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
