/*
 * Binds one cell per account entry. The entry's type picks one of three platform icons, its name
 * becomes the content description, and its bind flag sets the opacity. Cells are inflated from
 * item_bind_icon.
 */
package com.galnobex.app.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.bean.login.BindOtherAccountBean;

/**
 * Icons of the login accounts (phone, WeChat, QQ) in the settings' bind row; an account not bound
 * is drawn faded.
 */
public class BindIconAdapter extends BaseRecyclerMoreAdapter<BindOtherAccountBean> {

    public BindIconAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindOtherAccountBean bean = mDatas.get(position);
        // The cast holds only if item_bind_icon's root view is itself an ImageView. Any other root
        // throws ClassCastException here.
        ImageView icon = (ImageView) holder.itemView;
        // Any type other than "phone" or "qq", including null, falls through to the chat icon.
        if ("phone".equals(bean.getType())) {
            icon.setImageResource(android.R.drawable.sym_action_call);
        } else if ("qq".equals(bean.getType())) {
            icon.setImageResource(android.R.drawable.sym_action_email);
        } else {
            icon.setImageResource(android.R.drawable.sym_action_chat);
        }
        icon.setContentDescription(bean.getName());
        // Only an is_bind of exactly 1 counts as bound. 0 or any other value draws the icon at 30%
        // opacity.
        icon.setAlpha(bean.getIs_bind() == 1 ? 1f : 0.3f);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bind_icon, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
