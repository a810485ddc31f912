/*
 * Starts the real MainActivity under Robolectric with the bundled start data and checks the end
 * result on screen. It verifies the grid's four labels, and that every image ends up with a
 * drawable: in the grid, in the three- and four-image modules, and in the details stills list.
 * Glide loads off the main thread, so the test polls instead of asserting at once.
 */
package com.bririvia.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1192522.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheGridAndTheModulesFromTheBundledData() throws InterruptedException {
        // setup() runs create, start, resume and visible, so the views are laid out and the
        // adapters bound before any reads.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup grid = activity.findViewById(R.id.hot_proxy_area);
        List<String> labels = new ArrayList<>();
        List<ImageView> images = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_label)).getText().toString());
            images.add(grid.getChildAt(i).findViewById(R.id.imageView));
        }
        // The order and count come from start_data.json, so editing the asset means editing this
        // list.
        assertEquals("[积分商城, 邀请好友, 订单, 常见问题]", labels.toString());
        View style3 = activity.findViewById(R.id.jigsaw_style3);
        View style4 = activity.findViewById(R.id.jigsaw_style4);
        for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3}) {
            images.add(style3.findViewById(id));
        }
        for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3, R.id.img4}) {
            images.add(style4.findViewById(id));
        }
        RecyclerView stills = activity.findViewById(R.id.recycerview);
        // Holds only while the asset has four stills items and all of them fit on screen.
        assertEquals(4, stills.getChildCount());
        for (int i = 0; i < stills.getChildCount(); i++) {
            images.add((ImageView) stills.getChildAt(i));
        }
        // Glide loads the asset images on its own threads and shows them on the main thread.
        for (int wait = 0; wait < 100 && !allShown(images); wait++) {
            // Sleeping gives Glide's threads time to finish, and idling the main looper then runs
            // the posted results. The loop stops after 100 rounds, about five seconds, and the
            // assert below reports any image still empty.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 4 grid cells, 3 and 4 module images, and 4 stills.
        assertEquals(4 + 3 + 4 + 4, images.size());
        assertTrue(allShown(images));
    }

    private static boolean allShown(List<ImageView> images) {
        for (ImageView image : images) {
            // An ImageView counts as shown once Glide has set any drawable on it.
            if (image.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }
}
