/*
 * Binds the root layout and the recycler view of JigsawPuzzleStyle2View to the target's fields by
 * id, failing on a missing id, and clears both fields again on unbind.
 */
package com.bririvia.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1192522.R;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source) {
        View view;
        // Both views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.recycerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycerview, "field 'recyclerView'");
    }

    /**
     * Nulls both fields so the target no longer holds its views; they must not be used after this.
     */
    @Override
    public void unbind(T target) {
        target.root = null;
        target.recyclerView = null;
    }
}
