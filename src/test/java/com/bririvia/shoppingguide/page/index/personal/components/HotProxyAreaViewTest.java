/*
 * Checks HotProxyAreaView, a RecyclerView grid of PersonalTkConfigBean items. It covers what each
 * cell shows, how the grid lays out and scrolls, the lock that freezes its data, and how taps
 * reach the item listener. Items are built from JSON with Gson so they match the app's own
 * parsing. Each test idles the main looper before reading children, since layout happens there.
 */
package com.bririvia.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.dataoke.shoppingguide.app1192522.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotProxyAreaViewTest {
    private HotProxyAreaView grid;

    @Before
    public void setUp() {
        // Attaching the grid to a resumed Activity gives it a window, so layout runs on the next
        // idle.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        grid = new HotProxyAreaView(activity);
        activity.setContentView(grid);
    }

    /**
     * The TypeToken keeps the element type. Without it, Gson would fill the list with maps instead
     * of beans.
     */
    private static List<PersonalTkConfigBean> items(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PersonalTkConfigBean>>() {
        }.getType());
    }

    private void layOut() {
        // Layout after setNewData happens on a later pass of the main looper, and this runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String label(int position) {
        // Child order equals item order here because nothing has scrolled.
        return ((TextView) grid.getChildAt(position).findViewById(R.id.tv_label)).getText().toString();
    }

    @Test
    public void cellsShowLabelAndImageInOneColumnPerItem() {
        // An image of this test's own: Glide outlives the test, and its unfinished load would hold
        // up another test's load of the same image.
        grid.setNewData(items("[{name: 'n1', text: 't1', img: 'file:///android_asset/hot_proxy_test.png'},"
                + "{name: 'n2', text: '', img: '', imgResourceId: " + R.drawable.shape_personal_list_bac + "}]"));
        layOut();

        assertEquals(2, grid.getChildCount());
        assertEquals("t1", label(0));
        // An empty text falls back to the name.
        assertEquals("n2", label(1));
        ImageView withUrl = grid.getChildAt(0).findViewById(R.id.imageView);
        ImageView withResource = grid.getChildAt(1).findViewById(R.id.imageView);
        // Glide sets its Request as the view's tag, which shows that a load started for the URL
        // cell.
        assertTrue(withUrl.getTag() instanceof Request);
        // The resource cell shows no image drawable but does have a background, so imgResourceId
        // ends up as the background.
        assertNull(withResource.getDrawable());
        assertNotNull(withResource.getBackground());
        // Two columns side by side, 5 pixels apart, in one row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertEquals(5, grid.getChildAt(1).getLeft() - grid.getChildAt(0).getRight());
        assertNotNull(grid.getBackground());
        assertFalse(grid.getLayoutManager().canScrollVertically());
        assertFalse(grid.isNestedScrollingEnabled());
    }

    @Test
    public void frozenGridIgnoresNewDataUntilUnfrozen() {
        // With the lock on, the locked data is shown and plain setNewData calls are dropped.
        grid.setNewDataLocked(items("[{name: 'a'}]"), true);
        grid.setNewData(items("[{name: 'b'}, {name: 'c'}]"));
        layOut();
        assertEquals(1, grid.getChildCount());
        assertEquals("a", label(0));

        // Unlocking also goes through setNewDataLocked; after that, plain setNewData applies
        // again.
        grid.setNewDataLocked(items("[{name: 'd'}]"), false);
        grid.setNewData(items("[{name: 'e'}, {name: 'f'}]"));
        layOut();
        assertEquals(2, grid.getChildCount());
        assertEquals("f", label(1));
    }

    @Test
    public void tapOnCellReachesListenerWithItsPosition() {
        // An array so the lambda can write the result; -1 means that no tap arrived.
        int[] tapped = {-1};
        grid.setOnItemClickListener((adapter, view, position) -> tapped[0] = position);
        List<PersonalTkConfigBean> list = items("[{name: 'a'}, {name: 'b'}, {name: 'c'}]");
        grid.setNewData(list);
        layOut();

        // Taps the third cell, whose adapter position 2 must reach the listener.
        grid.getChildAt(2).performClick();

        assertEquals(2, tapped[0]);
        // getItemAt returns the very bean instance from the list passed in.
        assertSame(list.get(2), grid.getItemAt(tapped[0]));
    }
}
