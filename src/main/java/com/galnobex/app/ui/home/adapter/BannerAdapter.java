/*
 * Banner pages built from BannerBean.ListBean items, each a center-cropped ImageView that fills
 * its page. Tapping a page passes that item's link, together with the activity, to
 * RouterChainUtil.
 */
package com.galnobex.app.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.bean.home.BannerBean;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.RouterChainUtil;

/**
 * 轮播图：每页一张图，点击按 link 路由
 */
public class BannerAdapter extends BaseRecyclerMoreAdapter<BannerBean.ListBean> {

    /**
     * Kept as a FragmentActivity because the click handler passes it to
     * RouterChainUtil.parseChain.
     */
    private final FragmentActivity mActivity;

    public BannerAdapter(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // The image is built in code with MATCH_PARENT in both directions, so it fills the whole
        // page without a layout file.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerBean.ListBean item = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, item.getImage(), (ImageView) holder.itemView);
        // The listener is set again on every bind, so a recycled view routes to the link of the
        // item it now shows.
        holder.itemView.setOnClickListener(v -> RouterChainUtil.parseChain(mActivity, item.getLink()));
    }
}
