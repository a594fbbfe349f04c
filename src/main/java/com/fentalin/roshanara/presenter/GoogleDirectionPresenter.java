/*
 * Declares a route lookup between an origin and a destination string.
 */
package com.fentalin.roshanara.presenter;

public interface GoogleDirectionPresenter {
    void getDirectionPath(String origin, String dest);
}
