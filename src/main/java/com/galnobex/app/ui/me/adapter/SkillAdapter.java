/*
 * Lists skills with an icon, title, description and a check mark, and lets the user toggle each
 * skill on and off. The selection lives in each SkillsEntity's selected field, which a tap flips
 * directly. Whoever owns the list reads the choices back from those same beans.
 */
package com.galnobex.app.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnobex.app.R;
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.bean.home.UserDetailsBean;
import com.galnobex.app.utils.ImageLoadeUtils;

public class SkillAdapter extends BaseRecyclerMoreAdapter<UserDetailsBean.SkillsEntity> {

    public SkillAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not skill identities.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The cast holds because onCreateViewHolder makes only ItemViewHolder.
        itemViewHolder.bind(position, mDatas.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_skill, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_skill)
        ImageView iv_skill;
        @BindView(R.id.tv_skill_title)
        TextView tv_skill_title;
        @BindView(R.id.tv_hint)
        TextView tv_hint;
        @BindView(R.id.iv_select)
        ImageView iv_select;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, UserDetailsBean.SkillsEntity bean) {
            tv_skill_title.setText(bean.getSkill());
            tv_hint.setText(bean.getDesc());
            ImageLoadeUtils.loadImage(bean.getIcon(), iv_skill);
            // Selected 1 shows the chosen mark; any other value counts as unselected.
            if (bean.getSelected() == 1) {
                iv_select.setImageResource(R.mipmap.skill_select_p);
            } else {
                iv_select.setImageResource(R.mipmap.skill_select_n);
            }
            // The listener flips the bean and swaps the icon in place without notifying the
            // adapter, so no rebind happens. Because the bean keeps the state, a later rebind
            // shows the same mark. For example, selected 0 becomes 1 on a tap and skill_select_p
            // is shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getSelected() == 1) {
                        bean.setSelected(0);
                        iv_select.setImageResource(R.mipmap.skill_select_n);
                    } else {
                        bean.setSelected(1);
                        iv_select.setImageResource(R.mipmap.skill_select_p);
                    }
                }
            });

        }
    }


}
