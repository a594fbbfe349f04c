package com.fentalin.roshanara.model.direction;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The parts of a directions reply that the route screen reads: the status and each route's
 * encoded overview polyline.
 */
public class MapModel {

    @SerializedName("routes")
    private List<RoutesItem> mRoutes;
    @SerializedName("status")
    private String mStatus;

    public List<RoutesItem> getRoutes() {
        return mRoutes;
    }

    public String getStatus() {
        return mStatus;
    }

    public static class RoutesItem {

        @SerializedName("overview_polyline")
        private OverviewPolyline mOverviewPolyline;

        public OverviewPolyline getOverviewPolyline() {
            return mOverviewPolyline;
        }
    }

    public static class OverviewPolyline {

        @SerializedName("points")
        private String mPoints;

        public String getPoints() {
            return mPoints;
        }
    }
}
