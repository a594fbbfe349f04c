/*
 * Sets each grid item's offsets so the outer edges and every gap between columns and between rows
 * come out one spacing wide.
 */
package com.fentalin.roshanara.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around and between the items of a grid with the given number of columns.
 */
public class ItemDecorationColumns extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int columns;

    public ItemDecorationColumns(int spacing, int columns) {
        this.spacing = spacing;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % columns;
        // Example with spacing 30 and 3 columns: left/right are 30/10, 20/20 and 10/30, so each
        // pair of neighbours adds up to 30.
        outRect.left = spacing - column * spacing / columns;
        outRect.right = (column + 1) * spacing / columns;
        // Only the first row gets a top offset; every other row takes its top gap from the bottom
        // offset of the row above.
        if (position < columns) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
