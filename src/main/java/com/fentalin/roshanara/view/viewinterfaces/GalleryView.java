/*
 * Receives gallery images as one GalleryResponse, with a separate no-argument onEmptyData
 * callback.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.GalleryResponse;

public interface GalleryView extends BaseView {
    void setGalleryImages(GalleryResponse galleryResponse);

    void onEmptyData();
}
