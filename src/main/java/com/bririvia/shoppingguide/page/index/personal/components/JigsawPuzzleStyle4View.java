/*
 * Shows up to four banner images from a HomePickData module, one in each of four fixed image views
 * in the inflated layout. bindData parses the module's JSON into banner data, then walks the first
 * four items in order, loading each image and attaching a click listener. The listener records a
 * click event and then opens the item's jump target through JumpHandler. A missing or empty item
 * list leaves the images untouched.
 */
package com.bririvia.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1192522.R;
import com.bririvia.shoppingguide.page.index.home.obj.HomePickData;
import com.bririvia.shoppingguide.page.index.home.obj.MTopBannerData;
import com.bririvia.shoppingguide.util.route.jump.JumpHandler;
import com.bririvia.shoppingguide.util.track.event.core.EventTrackUtil;
import com.bririvia.shoppingguide.util.track.event.core.TrackEventBean;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.ImageLoaderHelper;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 宫格列表
 */
public class JigsawPuzzleStyle4View extends FrameLayout {
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;
    @Bind(R.id.img4)
    SuperDraweeView img4;
    private Context mContext;
    private Activity mActivity;
    private MTopBannerData mBannerData;
    private String mModuleTitle;
    private String mModuleDataJson;
    private HomePickData mHomePickData;
    private int moduleIndex;

    public JigsawPuzzleStyle4View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context,
                                  @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style4,
                        this,
                        true);
        ButterKnife.bind(this);

        mContext = getContext().getApplicationContext();
        // The view must be created with an Activity context, or this cast throws. The Activity
        // goes to JumpHandler; image loading and tracking use the application context.
        mActivity = (Activity) getContext();
    }

    /**
     * moduleIndex is only stored. A null obj fails inside the try and is caught the same way as a
     * bad parse.
     */
    public void bindData(HomePickData obj, int moduleIndex) {
        this.moduleIndex = moduleIndex;
        this.mHomePickData = obj;
        // Any exception while reading or parsing the module JSON is swallowed, so nothing here
        // propagates out of bindData. It also drops the earlier bind's banner data, so the view
        // keeps what it shows.
        try {
            mModuleTitle = mHomePickData.getModuleTitle();
            mModuleDataJson = mHomePickData.getModuleDataJsonStr();
            mBannerData = new Gson().fromJson(
                    mModuleDataJson,
                    new TypeToken<MTopBannerData>() {
                    }.getType());
        } catch (Exception e) {
            mBannerData = null;
        }
        if (mBannerData != null &&
                mBannerData.getBannerItemList() != null &&
                !mBannerData.getBannerItemList().isEmpty()) {
            // Banner item i goes to the (i+1)th view in this list, so item 0 fills img1 and item 3
            // fills img4.
            List<SuperDraweeView> imgs = new ArrayList<>();
            imgs.add(img1);
            imgs.add(img2);
            imgs.add(img3);
            imgs.add(img4);
            for (int i = 0; i < mBannerData.getBannerItemList().size(); i++) {
                // Only the first four items are shown: six items bind indices 0 to 3 and skip 4
                // and 5. With fewer than four items, the unused image views keep whatever image
                // and listener an earlier bind gave them.
                if (i < imgs.size()) {
                    MTopBannerData.BannerItem bannerItem =
                            mBannerData
                                    .getBannerItemList()
                                    .get(i);
                    ImageLoaderHelper
                            .getInstance(mContext)
                            .loadImage(bannerItem.getBannerImgUrl(), imgs.get(i), 0.0F);
                    // The lambda needs an effectively final copy of the loop index; the event name
                    // adds one to it, so img4 reports 4.
                    final int position = i;
                    imgs.get(i)
                            .setOnClickListener(v -> {
                                JumpBean jumpBean = bannerItem.getJumpBean();
                                // A click on an item without a jump target is ignored: nothing is
                                // tracked and no page opens.
                                if (jumpBean != null) {
                                    int jumpType = jumpBean.getJump_type();
                                    // 统计
                                    TrackEventBean trackerBean = new TrackEventBean();
                                    trackerBean.setEventType("click");
                                    trackerBean.setEventName("首页轮播banner" + (position + 1));
                                    trackerBean.setPagePath("首页/首页顶部分类1");

                                    Properties properties = new Properties();
                                    // Jump type 1 is logged as goods with the jump value stored
                                    // under gid; every other type is logged as normal, with its
                                    // properties taken from putJumpProperties.
                                    if (jumpType == 1) {
                                        // 商品
                                        trackerBean.setEventCategory("goods");
                                        properties.put("gid", jumpBean.getJump_value());
                                    } else {
                                        // 其他
                                        trackerBean.setEventCategory("normal");
                                        properties =
                                                EventTrackUtil.putJumpProperties(properties, jumpBean);
                                    }
                                    trackerBean.setProperties(properties);
                                    // Tracking happens first, then the jump, whose page header is
                                    // built from the same page path and event name.
                                    EventTrackUtil.trackEvent(mContext, trackerBean.getEventType(), trackerBean.getEventName(), trackerBean.getPagePath(),
                                            trackerBean.getEventCategory(), trackerBean.getProperties());
                                    String nextPageHeader = EventTrackUtil.buildPageHeader(false, trackerBean.getPagePath(),
                                            trackerBean.getEventName());
                                    // 跳转
                                    JumpHandler.handleJump(mActivity, jumpBean, nextPageHeader);
                                }
                            });
                }
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colors the inflated root layout instead of this frame, so root must already be bound, as
        // initView does.
        root.setBackgroundColor(color);
    }
}
