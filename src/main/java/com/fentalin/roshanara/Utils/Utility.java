package com.fentalin.roshanara.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utility {

    /** Column width of the member photo grids, in dp. */
    private static final int COLUMN_WIDTH_DP = 180;

    /**
     * How many grid columns fit the screen width, at least one.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return Math.max(1, (int) (dpWidth / COLUMN_WIDTH_DP));
    }
}
