/*
 * Backs the details stills grid. setData parses a module's JSON into banner items and resets the
 * list. Each bind loads an item's image into its cell, and the cell is itself the SuperDraweeView.
 * A tap reports the bound item and its current adapter position to the single listener, which is
 * read at tap time, so it may be set before or after the data.
 */
package com.bririvia.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvia.shoppingguide.page.index.home.obj.HomePickData;
import com.bririvia.shoppingguide.page.index.home.obj.MTopBannerData;
import com.dataoke.shoppingguide.app1192522.R;
import com.dtk.lib_view.imageview.ImageLoaderHelper;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情流: one image cell per banner item of the module.
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.ViewHolder> {
    /**
     * Passed to ImageLoaderHelper.getInstance, which reads only its application context, and only
     * on the first call.
     */
    private final Context mContext;
    /**
     * Starts empty so that getItemCount is 0 before setData. setData replaces this list rather
     * than copying into it.
     */
    private List<MTopBannerData.BannerItem> mBannerItems = new ArrayList<>();
    private OnBannerClickListener mOnBannerClickListener;

    public DetailsStillsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Reads the banner items from the module's JSON. The columns are the layout manager's, so
     * spanCount changes nothing here.
     */
    public void setData(HomePickData homePickData, int spanCount) {
        // The caller must pass a module whose JSON holds a bannerItemList. Gson gives null for a
        // null or empty string, and it leaves the list null when the key is absent.
        mBannerItems = new Gson()
                .fromJson(homePickData.getModuleDataJsonStr(), MTopBannerData.class)
                .getBannerItemList();
        // A full reset, because the new list may differ from the old one in both size and content.
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mOnBannerClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself. The layout's root
        // must be a SuperDraweeView, since onBindViewHolder casts itemView to one.
        return new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_index_home_pick_details_stills_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MTopBannerData.BannerItem item = mBannerItems.get(position);
        ImageLoaderHelper
                .getInstance(mContext)
                .loadImage(item.getBannerImgUrl(), (SuperDraweeView) holder.itemView, 0.0F);
        // The listener is set again on every bind, so a recycled cell reports its new item. The
        // item is captured here, but the position is read at tap time and is -1 (NO_POSITION) if
        // the cell has been removed in the meantime.
        holder.itemView.setOnClickListener(v -> {
            if (mOnBannerClickListener != null) {
                mOnBannerClickListener.onBannerClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBannerItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(MTopBannerData.BannerItem item, int position);
    }
}
