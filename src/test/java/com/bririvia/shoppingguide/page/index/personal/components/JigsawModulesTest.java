/*
 * Checks the three jigsaw module views against HomePickData built on the fly. The details stills
 * view must lay out one cell per item in span-count columns, and the three- and four-image views
 * must bind their first items to their image slots. Empty or unparsable module JSON must leave the
 * views unbound. A background colour must land on the inflated root. module and moduleJson are
 * also used by BannerClickTest.
 */
package com.bririvia.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bririvia.shoppingguide.page.index.home.obj.HomePickData;
import com.bumptech.glide.request.Request;
import com.dataoke.shoppingguide.app1192522.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JigsawModulesTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A module whose JSON holds one banner item per jump: null for none, else {type, value}.
     */
    static HomePickData module(String[]... jumps) {
        // Builds lenient JSON with unquoted keys and single quotes, which Gson's fromJson accepts.
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < jumps.length; i++) {
            items.append(i == 0 ? "" : ",")
                    .append("{bannerImgUrl: 'file:///android_asset/img/banner_").append(i % 4 + 1).append(".png'")
                    .append(jumps[i] == null ? "" : ", jumpBean: {jump_type: " + jumps[i][0]
                            + ", jump_value: '" + jumps[i][1] + "'}")
                    .append('}');
        }
        return moduleJson("{bannerItemList: [" + items + "]}");
    }

    static HomePickData moduleJson(String json) {
        // The JSON text goes in as a string property, so it reaches moduleDataJsonStr unparsed, as
        // in the app's data. A null argument adds a JSON null, which leaves the field null.
        JsonObject module = new JsonObject();
        module.addProperty("moduleDataJsonStr", json);
        return new Gson().fromJson(module, HomePickData.class);
    }

    private static boolean bound(View image) {
        // Bound means Glide holds a request on the view and a click listener is set.
        return image.getTag() instanceof Request && image.hasOnClickListeners();
    }

    @Test
    public void detailsStillsShowOneCellPerItemInSpanCountColumns() {
        JigsawPuzzleStyle2View view = new JigsawPuzzleStyle2View(activity);
        activity.setContentView(view);
        // Five items with no jumps and a span count of 3.
        view.bindData(module(null, null, null, null, null), 3);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView recyclerView = view.findViewById(R.id.recycerview);
        // The span count argument sets the column count of a staggered grid.
        assertEquals(3, ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(5, recyclerView.getChildCount());
        assertEquals(1, recyclerView.getItemDecorationCount());
        for (int i = 0; i < 5; i++) {
            // Each cell carries its own Glide request, since the cell is the image view.
            assertTrue(recyclerView.getChildAt(i).getTag() instanceof Request);
        }
        // The first three cells share one row, the next two start the second one.
        assertEquals(recyclerView.getChildAt(0).getTop(), recyclerView.getChildAt(2).getTop());
        assertTrue(recyclerView.getChildAt(1).getLeft() > recyclerView.getChildAt(0).getLeft());
        assertEquals(recyclerView.getChildAt(0).getLeft(), recyclerView.getChildAt(3).getLeft());
    }

    @Test
    public void threeAndFourImageModulesLoadTheirFirstItemsAndIgnoreTheRest() {
        JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
        // Five items for three slots: the first three are bound and the rest are ignored.
        style3.bindData(module(null, null, null, null, null), 1);
        assertTrue(bound(style3.img1) && bound(style3.img2) && bound(style3.img3));

        JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(activity);
        style4.bindData(module(null, null, null, null, null, null), 2);
        assertTrue(bound(style4.img1) && bound(style4.img2) && bound(style4.img3) && bound(style4.img4));

        JigsawPuzzleStyle4View fewer = new JigsawPuzzleStyle4View(activity);
        // Two items for four slots: the first two are bound, and img3 and img4 are left alone.
        fewer.bindData(module(null, null), 2);
        assertTrue(bound(fewer.img2));
        assertFalse(bound(fewer.img3) || bound(fewer.img4));
    }

    @Test
    public void moduleJsonWithoutItemsOrBadChangesNothing() {
        // An empty list, a missing list, truncated JSON and a null string, each of which must
        // leave the views as if never bound.
        for (String json : new String[]{"{bannerItemList: []}", "{}", "{bannerItemList: [", null}) {
            JigsawPuzzleStyle2View style2 = new JigsawPuzzleStyle2View(activity);
            style2.bindData(moduleJson(json), 2);
            // For the details stills view, unbound means its RecyclerView has no adapter at all.
            assertNull(((RecyclerView) style2.findViewById(R.id.recycerview)).getAdapter());

            JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
            style3.bindData(moduleJson(json), 1);
            assertFalse(bound(style3.img1));
        }
    }

    @Test
    public void backgroundColorGoesToTheInflatedRoot() {
        JigsawPuzzleStyle3View view = new JigsawPuzzleStyle3View(activity);

        // setBackgroundColor is passed on to the inflated root, leaving the outer view without a
        // background.
        view.setBackgroundColor(Color.RED);

        assertEquals(Color.RED, ((ColorDrawable) view.root.getBackground()).getColor());
        assertNull(view.getBackground());
    }
}
