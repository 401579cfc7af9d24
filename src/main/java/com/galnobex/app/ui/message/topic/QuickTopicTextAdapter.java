/*
 * Shows each topic string as a padded, tinted TextView built in code, and reports taps by adapter
 * position to a single listener. Each click reads the listener field when it happens, so the
 * listener can be set or replaced at any time. With none set, taps are ignored.
 */
package com.galnobex.app.ui.message.topic;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.utils.PUtil;

/**
 * 聊天页输入框上方的快捷话题（横向）
 */
public class QuickTopicTextAdapter extends BaseRecyclerMoreAdapter<String> {

    public interface OnClickItemListener {
        void onClick(int position);
    }

    private OnClickItemListener listener;

    public QuickTopicTextAdapter(Context context) {
        super(context);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        // Example: pad is 8dp, giving 8dp horizontal and 4dp vertical padding plus 4dp side
        // margins, so adjacent items sit 8dp apart.
        int pad = PUtil.dip2px(8);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setBackgroundColor(0xFFF2F2F2);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad / 2, 0, pad / 2, 0);
        tv.setLayoutParams(lp);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mDatas.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after items move. It can be NO_POSITION (-1) while the item is being
            // removed.
            if (listener != null) listener.onClick(holder.getAdapterPosition());
        });
    }
}
