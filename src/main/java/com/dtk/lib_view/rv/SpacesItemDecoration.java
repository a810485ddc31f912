/*
 * Spreads the space gap evenly across each grid row so that every cell gives up about the same
 * width. getItemOffsets runs for each child during layout. It takes the cell's column from the
 * adapter position modulo the span count, and subclasses may supply that count by overriding
 * getSpanCount.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space pixels between a grid's items, and with includeEdge also around its outer edge.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    /**
     * The grid's column count, read from its layout manager each time, as it may change.
     */
    protected int getSpanCount(RecyclerView parent) {
        // Requires a GridLayoutManager on the parent; any other layout manager makes this cast
        // throw.
        return ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // Assumes every item spans exactly one column.
        int column = position % spanCount;
        if (includeEdge) {
            // With space 10 and 3 columns, left/right come to 10/3, 7/6 and 4/10. Each inner gap
            // sums to 10, and after integer division each cell gives up 13 or 14 pixels.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only the first row gets a top gap, while every row gets a bottom gap, so rows sit
            // space apart with space above and below.
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            // With space 10 and 3 columns, left/right come to 0/7, 3/4 and 6/0. The outer edges
            // stay flush, and each inner gap is 10.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Rows after the first get a top gap, and no row gets a bottom gap.
            outRect.top = position >= spanCount ? space : 0;
        }
    }
}
