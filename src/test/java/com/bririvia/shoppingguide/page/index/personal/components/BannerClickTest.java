/*
 * Taps one banner in each jigsaw view and checks both effects: one tracking line under
 * EventTrackUtil.TAG, and the started intent. A goods jump (type 1) is tracked with its id as gid
 * and category goods. Any other type is tracked with the jump properties and category normal. An
 * item without a jumpBean neither tracks nor opens anything.
 */
package com.bririvia.shoppingguide.page.index.personal.components;

import static com.bririvia.shoppingguide.page.index.personal.components.JigsawModulesTest.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.bririvia.shoppingguide.util.route.jump.JumpHandler;
import com.bririvia.shoppingguide.util.track.event.core.EventTrackUtil;
import com.dataoke.shoppingguide.app1192522.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerClickTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A bare Activity hosts the views, and its shadow records started intents for
        // getNextStartedActivity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String onlyEvent() {
        // Fails unless exactly one event was logged, which catches both a missing and a doubled
        // tracking call.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(EventTrackUtil.TAG);
        assertEquals(1, logs.size());
        return logs.get(0).msg;
    }

    @Test
    public void goodsBannerTracksItsGidThenOpensTheTarget() {
        JigsawPuzzleStyle3View view = new JigsawPuzzleStyle3View(activity);
        // The single array becomes one banner item with a goods jump, and img1 shows it.
        view.bindData(module(new String[]{"1", "600011"}), 1);

        // performClick runs the listener synchronously, so its results can be checked right after.
        view.img1.performClick();

        assertEquals("type=click name=首页轮播banner1 path=首页/首页顶部分类1 category=goods"
                + " properties={gid=600011}", onlyEvent());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The id travels as the intent's data, by way of JumpHandler's Uri.parse.
        assertEquals("600011", intent.getDataString());
        assertEquals(1, intent.getIntExtra(JumpHandler.EXTRA_JUMP_TYPE, 0));
        // The page header is the tracked path followed by the event name, unencoded.
        assertEquals("首页/首页顶部分类1/首页轮播banner1",
                intent.getStringExtra(JumpHandler.EXTRA_PAGE_HEADER));
    }

    @Test
    public void otherBannerTracksTheJumpProperties() {
        JigsawPuzzleStyle2View view = new JigsawPuzzleStyle2View(activity);
        activity.setContentView(view);
        // Two items, the first without a jump. The second cell is tapped, so the event is named
        // after its 1-based position.
        view.bindData(module(null, new String[]{"2", "https://example.com/sale"}), 2);
        // Idling lets the RecyclerView lay out its children, so that getChildAt(1) exists.
        shadowOf(Looper.getMainLooper()).idle();

        ((RecyclerView) view.findViewById(R.id.recycerview)).getChildAt(1).performClick();

        String event = onlyEvent();
        assertTrue(event, event.startsWith("type=click name=首页轮播banner2 path=首页/首页顶部分类1 category=normal"));
        // The order of the logged Properties is not fixed, so each pair is checked separately with
        // contains.
        assertTrue(event, event.contains("jump_type=2") && event.contains("jump_value=https://example.com/sale"));
        assertEquals("https://example.com/sale", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerWithoutJumpDoesNothing() {
        JigsawPuzzleStyle4View view = new JigsawPuzzleStyle4View(activity);
        // img2 shows the second item, which has no jump.
        view.bindData(module(new String[]{"1", "600021"}, null), 2);

        view.img2.performClick();

        // Neither a tracking line nor an intent: the tap is dropped before both effects.
        assertTrue(ShadowLog.getLogsForTag(EventTrackUtil.TAG).isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
