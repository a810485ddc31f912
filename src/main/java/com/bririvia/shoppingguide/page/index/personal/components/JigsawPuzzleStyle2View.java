/*
 * Inflates a layout holding a recycler view and, on each bindData call, turns a HomePickData
 * module's JSON into banner data shown as a staggered grid through DetailsStillsAdapter. A bind
 * whose data has no banner items changes nothing on screen. A banner click with a jump target
 * first records a click event with the tracking utility, then hands the jump to JumpHandler with a
 * page header built from that same event.
 */
package com.bririvia.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1192522.R;
import com.bririvia.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.bririvia.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.bririvia.shoppingguide.page.index.home.obj.HomePickData;
import com.bririvia.shoppingguide.page.index.home.obj.MTopBannerData;
import com.bririvia.shoppingguide.util.route.jump.JumpHandler;
import com.bririvia.shoppingguide.util.track.event.core.EventTrackUtil;
import com.bririvia.shoppingguide.util.track.event.core.TrackEventBean;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

/**
 * 宫格列表
 * 详情流
 */
public class JigsawPuzzleStyle2View extends FrameLayout {
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.recycerview)
    RecyclerView recyclerView;
    private Context mContext;
    private Activity mActivity;
    private MTopBannerData mBannerData;
    private String mModuleTitle;
    private String mModuleDataJson;
    /**
     * Created on the first bind that has items and then kept, so later binds do not stack another
     * decoration; it keeps that first bind's span count.
     */
    private GridSpacingItemDecoration mSpacingItemDecoration;
    private HomePickData mHomePickData;
    private int moduleIndex;
    private int spanCount;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context,
                                  @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview,
                        this,
                        true);
        ButterKnife.bind(this);

        mContext = getContext().getApplicationContext();
        // The view must be created with an Activity context, or this cast throws. JumpHandler gets
        // the Activity; the adapter and tracking use the application context.
        mActivity = (Activity) getContext();
    }

    /**
     * spanCount sets the column count of the layout manager and, on first use, of the spacing
     * decoration. A null obj throws inside the try and is caught like a bad parse.
     */
    public void bindData(HomePickData obj, int spanCount) {
        this.spanCount = spanCount;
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
        // Only a parse with at least one banner item rebuilds the grid; null data, a null list and
        // an empty list all skip it.
        if (mBannerData != null &&
                mBannerData.getBannerItemList() != null &&
                !mBannerData.getBannerItemList().isEmpty()) {
            // A new layout manager and a new adapter are made on each qualifying bind and replace
            // any from earlier binds.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, //需要显示的列数
                    StaggeredGridLayoutManager.VERTICAL); //这里用线性宫格显示 类似于grid view
            recyclerView.setLayoutManager(layoutManager);

            DetailsStillsAdapter detailsStillsAdapter = new DetailsStillsAdapter(mContext);
            recyclerView.setAdapter(detailsStillsAdapter);
            if (null == mSpacingItemDecoration) {
                mSpacingItemDecoration = new GridSpacingItemDecoration(spanCount,
                        0,
                        true);
                recyclerView.addItemDecoration(mSpacingItemDecoration);
            }
            recyclerView.setItemAnimator(new DefaultItemAnimator());//设置动画效果
            recyclerView.setHasFixedSize(true);

            // The adapter receives the whole HomePickData, not the parsed banner list, together
            // with the column count.
            detailsStillsAdapter.setData(mHomePickData, spanCount);
            detailsStillsAdapter.setOnBannerClickListener(new DetailsStillsAdapter.OnBannerClickListener() {
                @Override
                public void onBannerClick(MTopBannerData.BannerItem item, int position) {
                    JumpBean jumpBean = item.getJumpBean();
                    // Items without a jump target do nothing on click: no event is tracked and no
                    // page opens.
                    if (jumpBean != null) {
                        int jumpType = jumpBean.getJump_type();
                        // 统计
                        TrackEventBean trackerBean = new TrackEventBean();
                        trackerBean.setEventType("click");
                        // The event name ends in the one-based position, so the banner at position
                        // 0 gives suffix 1.
                        trackerBean.setEventName("首页轮播banner" + (position + 1));
                        trackerBean.setPagePath("首页/首页顶部分类1");
                        Properties properties = new Properties();
                        // Jump type 1 records category goods with the jump value under key gid;
                        // any other type records category normal, with properties filled by
                        // putJumpProperties.
                        if (jumpType == 1) {
                            // 商品
                            trackerBean.setEventCategory("goods");
                            properties.put("gid", jumpBean.getJump_value());
                        } else {
                            // 其他
                            trackerBean.setEventCategory("normal");
                            properties = EventTrackUtil.putJumpProperties(properties, jumpBean);
                        }
                        trackerBean.setProperties(properties);
                        // Tracking runs before the jump. The next page's header is built from the
                        // same path and event name, so the two stay matched.
                        EventTrackUtil.trackEvent(mContext, trackerBean.getEventType(), trackerBean.getEventName(), trackerBean.getPagePath(),
                                trackerBean.getEventCategory(), trackerBean.getProperties());
                        String nextPageHeader = EventTrackUtil.buildPageHeader(false, trackerBean.getPagePath(),
                                trackerBean.getEventName());
                        // 跳转
                        JumpHandler.handleJump(mActivity, jumpBean, nextPageHeader);
                    }
                }
            });
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colors the inflated root layout rather than this frame, and relies on root having been
        // bound in initView.
        root.setBackgroundColor(color);
    }
}
