/*
 * Binds the root layout and the three image views of JigsawPuzzleStyle3View to the target's fields
 * by id, and clears all four fields on unbind.
 */
package com.bririvia.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1192522.R;

public class JigsawPuzzleStyle3View$$ViewBinder<T extends JigsawPuzzleStyle3View>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // All four views must exist in the inflated layout, or binding fails.
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        // Each lookup is followed by a cast to the field's declared type, so an id that names a
        // view of another type also fails here.
        target.root = finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
        target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
        view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
        target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
        view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
        target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    }

    /**
     * After unbind the target holds no views; its fields must not be used until it is bound again.
     */
    @Override
    public void unbind(T target) {
        target.root = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
    }
}
