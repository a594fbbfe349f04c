package com.fentalin.roshanara.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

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

    /**
     * Parses a server body as Gson does, but a body that is not JSON (an error page) gives null, as
     * an empty body does, so the caller can take it as a failed request.
     */
    public static <T> T fromJson(Gson gson, String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException notJson) {
            return null;
        }
    }
}
