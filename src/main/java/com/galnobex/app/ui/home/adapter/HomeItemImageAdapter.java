/*
 * Image list whose row layout is chosen by the caller; binding loads the URL at each position into
 * the row's R.id.iv_img. UserDetailNewActivity uses it for its photo banner with item_user_banner.
 */
package com.galnobex.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.utils.ImageLoadeUtils;

/**
 * 图片列表：每行用给定布局，图片放进其中的 R.id.iv_img
 */
public class HomeItemImageAdapter extends BaseRecyclerMoreAdapter<String> {

    private final int layoutRes;

    public HomeItemImageAdapter(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout passed to the constructor must contain R.id.iv_img, because binding looks the
        // image up there.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layoutRes, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The image view is looked up on every bind, since the holder keeps no reference to it.
        ImageView image = holder.itemView.findViewById(R.id.iv_img);
        ImageLoadeUtils.loadImage(mDatas.get(position), image);
    }
}
