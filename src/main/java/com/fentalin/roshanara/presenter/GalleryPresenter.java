/*
 * Declares the gallery image request, with an optional progress dialog.
 */
package com.fentalin.roshanara.presenter;

public interface GalleryPresenter {
    void getGalleryImages(boolean showDialog);
}
