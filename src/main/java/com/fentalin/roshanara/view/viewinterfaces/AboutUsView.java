/*
 * Marker contract that adds no callbacks beyond the progress and error hooks inherited from
 * BaseView.
 */
package com.fentalin.roshanara.view.viewinterfaces;

public interface AboutUsView extends BaseView {
}
