/*
 * Adapter for an endlessly scrolling strip of user notices, each row showing a nickname with a
 * fixed suffix and that user's avatar. It reports a huge item count while the list has entries and
 * maps every adapter position back onto the real list by modulo when binding. getItem and
 * getListSize instead work on the real list, so callers can look up a user id only for positions
 * below the real size.
 */
package com.galnobex.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.bean.home.RecListBean;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.view.CirImageView;

import java.util.ArrayList;
import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.MyViewHolder> {
    private List<RecListBean.ListBean> mList = new ArrayList<>();
    private Context mContext;

    /**
     * Uses the position as given, without modulo, so with 5 users, position 7 yields an empty
     * string instead of the fifth-wrapped user's id.
     */
    public String getItem(int position) {
        String item = "";
        if (mList != null && position < mList.size()) {
            item += mList.get(position).getUser_id();
        }
        return item;
    }

    public int getListSize() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public void setList(List<RecListBean.ListBean> list) {
        // Empties the previously held list in place, which is the caller's own list object, before
        // adopting the new one, unless the new one is that same object.
        if (mList != list) {
            mList.clear();
        }
        mList = list;
    }

    /**
     * Keeps the caller's list object itself, so a later setList clears that same object.
     */
    public AutoPollAdapter(List<RecListBean.ListBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The RecyclerView attaches the row itself, so the view is inflated without attaching it
        // to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_accost, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Wrapping keeps the huge positions in range: with 3 users, position 7 binds entry 1. An
        // empty list never reaches here, since the item count is then 0.
        holder.mTvContent.setText(mList.get(position % mList.size()).getNick_name() + "上线了");
        ImageLoadeUtils.loadImage(mList.get(position % mList.size()).getAvatar(), holder.mIvIcon);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CirImageView mIvIcon;
        private TextView mTvContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_head);
            mTvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    // Effectively endless while the list has items, so it keeps scrolling; positions wrap via modulo in onBindViewHolder
    @Override
    public int getItemCount() {
        return getListSize() == 0 ? 0 : Integer.MAX_VALUE;
    }
}
