/*
 * Shows a list of PersonalTkConfigBean entries as a non-scrolling grid whose column count equals
 * the number of entries, so every entry sits in one row. Data arrives through setNewData or
 * setNewDataLocked, which both replace the adapter's items and then resize the span count. The
 * freeze flag set by setNewDataLocked makes later setNewData calls do nothing. Each cell is bound
 * by the nested adapter, which loads a remote image or falls back to a local resource, and shows
 * either the entry's text or its name.
 */
package com.bririvia.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1192522.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.util.StringUtil;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 热门代理区
 */
public class HotProxyAreaView
        extends RecyclerView {
    /**
     * Starts with no data; items come only from setNewData or setNewDataLocked.
     */
    private MineProxyGridAdapter adapter = new MineProxyGridAdapter(null);
    private ScrollerGridLayoutManager layoutManager;
    /**
     * Set only by setNewDataLocked; while true, setNewData is ignored. Example:
     * setNewDataLocked(a, true) then setNewData(b) leaves a on screen until setNewDataLocked is
     * called with false.
     */
    private boolean dataFrozen = false;

    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context,
                            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProxyAreaView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.shape_personal_list_bac);
        SpacesItemDecoration decoration = new SpacesItemDecoration(5, false);
        addItemDecoration(decoration);

        layoutManager = new ScrollerGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        // Keeps this list out of nested scrolling, so it does not pass its scroll events on to a
        // scrolling parent.
        setNestedScrollingEnabled(false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public PersonalTkConfigBean getItemAt(int position) {
        return adapter.getItem(position);
    }

    public void setNewData(List<PersonalTkConfigBean> list) {
        if (!dataFrozen) {
            adapter.setNewData(list);
            // The list must not be null, because its size is read; three entries give three
            // columns in a single row.
            setSpanCount(list.size());
        }
    }

    /**
     * Applies the list even while frozen, and sets the flag first, so passing false here unlocks
     * setNewData for later calls.
     */
    public void setNewDataLocked(List<PersonalTkConfigBean> list, boolean freeze) {
        dataFrozen = freeze;
        adapter.setNewData(list);
        setSpanCount(list.size());
    }

    public void setSpanCount(int count) {
        layoutManager.setSpanCount(count);
    }

    public static class MineProxyGridAdapter
            extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
            bindArea(helper, item);
        }

        protected void bindArea(BaseViewHolder helper, PersonalTkConfigBean data) {
            AppCompatImageView imageView = helper.getView(R.id.imageView);

            // Without an image URL, the local resource is set as the background, not as the image
            // content. A reused cell's earlier image load is cancelled and its image cleared.
            if (StringUtil.isEmpty(data.getImg())) {
                Glide.clear(imageView);
                imageView.setBackgroundResource(data.getImgResourceId());
            } else {
                Glide
                        .with(imageView.getContext())
                        .load(data.getImg())
                        .into(imageView);
            }

            // Text wins over name; only an empty text falls back to the entry's name.
            if (StringUtil.isEmpty(data.getText())) {
                helper.setText(R.id.tv_label, data.getName());
            } else {
                helper.setText(R.id.tv_label, data.getText());
            }
        }
    }
}
