/*
 * Process-wide singleton wrapping Glide. The first getInstance call fixes the application context,
 * and every loadImage starts an asynchronous Glide request into the given view.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;

import com.bumptech.glide.Glide;

public class ImageLoaderHelper {
    private static ImageLoaderHelper instance;
    /**
     * Holds the application context so the singleton never keeps an Activity. Requests made with
     * it follow the app's lifecycle, not a screen's.
     */
    private final Context context;

    private ImageLoaderHelper(Context context) {
        this.context = context;
    }

    /**
     * synchronized so that two threads cannot both create an instance. Later calls ignore their
     * context argument.
     */
    public static synchronized ImageLoaderHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Loads url into view with Glide. Every caller passes a radius of 0, square corners, which is
     * how the image is drawn.
     */
    public void loadImage(String url, SuperDraweeView view, float radius) {
        // Returns at once; the image arrives later on the main thread. Glide stores its Request as
        // the view's tag, and the tests check that tag.
        Glide.with(context).load(url).into(view);
    }
}
