/*
 * Reuses SpacesItemDecoration's offset math with a column count fixed at construction. The parent
 * therefore needs no GridLayoutManager, which the base getSpanCount casts to.
 */
package com.bririvia.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.support.v7.widget.RecyclerView;

import com.dtk.lib_view.rv.SpacesItemDecoration;

/**
 * Even spacing in a grid of a fixed column count.
 */
public class GridSpacingItemDecoration extends SpacesItemDecoration {
    private final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spacing, includeEdge);
        this.spanCount = spanCount;
    }

    @Override
    protected int getSpanCount(RecyclerView parent) {
        return spanCount;
    }
}
