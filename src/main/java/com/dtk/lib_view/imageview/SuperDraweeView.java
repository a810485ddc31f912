/*
 * A plain ImageView with only the two-argument constructor. It can be inflated from XML, but it
 * cannot be built in code from a Context alone.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the home modules; ImageLoaderHelper loads into it.
 */
public class SuperDraweeView extends ImageView {

    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
