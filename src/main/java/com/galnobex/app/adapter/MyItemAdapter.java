/*
 * Shows AppMenuBean menu entries as rows inflated from item_my_menu, each with an optional icon
 * and a title, and passes row clicks to one registered listener. Rows live in the adapter's own
 * list, which the constructor fills and addData extends; getItem reads from it without throwing on
 * bad positions. The click handler is attached once, when a holder is created, and looks up the
 * holder's current position only when the row is clicked, so recycled holders report the row they
 * show at that moment.
 */
package com.galnobex.app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.bean.me.AppMenuBean;
import com.galnobex.app.utils.ImageLoadeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的”页菜单列表：图标、标题，点击交给 OnItemClickListener
 */
public class MyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own list, so later changes to the list passed to the constructor don't
     * alter the rows.
     */
    private final List<AppMenuBean> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(MyItemAdapter adapter, View view, int position);
    }

    public MyItemAdapter(List<AppMenuBean> data) {
        // A null list gives an empty adapter; otherwise the elements are copied in, not the list
        // itself.
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void addData(List<AppMenuBean> data) {
        int start = mData.size();
        mData.addAll(data);
        // Only the appended range is notified: with 3 rows and 2 new items this reports an insert
        // of 2 items starting at position 3.
        notifyItemRangeInserted(start, data.size());
    }

    public AppMenuBean getItem(int position) {
        // Returns null instead of throwing when position is negative or at or past the end.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_menu, parent, false);
        // An anonymous ViewHolder is enough because onBindViewHolder looks the row's views up on
        // itemView each time.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            // The position is read at click time, not creation time, because the holder is reused
            // for other rows; NO_POSITION is ignored, so no click is reported for a row that has
            // no adapter position.
            int position = holder.getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppMenuBean item = mData.get(position);
        ImageView icon = holder.itemView.findViewById(R.id.iv_icon);
        // The icon is hidden when the URL is null or empty and loaded otherwise, so a recycled row
        // with no URL never shows the previous row's icon.
        icon.setVisibility(TextUtils.isEmpty(item.getImgUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ImageLoadeUtils.loadImage(item.getImgUrl(), icon);
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
    }
}
