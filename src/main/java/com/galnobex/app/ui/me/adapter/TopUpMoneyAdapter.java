/*
 * Shows recharge packages in a single-choice list, each row with price, coins and an optional
 * extra label. The selection is kept in two places: curIndex points at the chosen row, and each
 * bean's isSelect flag decides how its row is drawn. A tap on a package moves both, redraws all
 * rows and reports the chosen bean to the registered listener. getSelectData returns the bean at
 * curIndex.
 */
package com.galnobex.app.ui.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnobex.app.R;
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.bean.me.SubjectsBean;
import com.galnobex.app.utils.StringUtils;

public class TopUpMoneyAdapter extends BaseRecyclerMoreAdapter<SubjectsBean.ListBean> {

    /**
     * Starts at 0, so before any tap getSelectData returns the first package when the list has
     * one.
     */
    private int curIndex;
    private TopUpMoneyAdapter.OnItemClickListener topUpMoneyClickLis;

    public TopUpMoneyAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public SubjectsBean.ListBean getSelectData() {
        // Returns null for a null or empty list, or when curIndex is past the end, as after a
        // shorter list replaced the data.
        if (mDatas != null && mDatas.size() != 0 && curIndex <= mDatas.size() - 1) {
            return mDatas.get(curIndex);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.bind(position, mDatas.get(position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_top_up_money, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_one_money)
        TextView tv_one_money;
        @BindView(R.id.tv_one_jinbi)
        TextView tv_one_jinbi;
        @BindView(R.id.gold_name)
        TextView gold_name;

        @BindView(R.id.ll_money)
        FrameLayout ll_money;
        @BindView(R.id.tv_extra)
        TextView tv_extra;
        @BindView(R.id.tv_tag)
        TextView tv_tag;




        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, SubjectsBean.ListBean bean) {
            tv_one_money.setText("¥" + bean.getRmb());
            tv_one_jinbi.setText(bean.getCoin() + "");
            // isSelect 1 draws the selected background and the main color; other values draw the
            // normal look.
            if (bean.getIsSelect() == 1) {
                ll_money.setBackgroundResource(R.drawable.top_up_bg_s);
                tv_one_jinbi.setTextColor(ContextCompat.getColor(mContext, R.color.colorMain));
                gold_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorMain));
            } else {
                ll_money.setBackgroundResource(R.drawable.top_up_bg_n);
                tv_one_jinbi.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                gold_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            // Hidden when extra is null or empty.
            tv_extra.setVisibility(TextUtils.isEmpty(bean.getExtra()) ? View.GONE : View.VISIBLE);
            tv_extra.setText(StringUtils.show(bean.getExtra(), ""));
            ll_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order matters: the old row's flag is cleared through the old curIndex
                    // before curIndex moves. For example, with curIndex 0, tapping row 2 sets row
                    // 0's isSelect to 0, curIndex to 2 and row 2's isSelect to 1.
                    mDatas.get(curIndex).setIsSelect(0);
                    curIndex = position;
                    bean.setIsSelect(1);
                    // Every row is rebound so both the old and the new selection redraw.
                    notifyDataSetChanged();
                    // The listener is optional; without one, only the selection changes.
                    if (topUpMoneyClickLis != null) {
                        topUpMoneyClickLis.onItemClick(bean);
                    }
                }
            });
        }


    }

    public void setTopUpMoneyClickLis(TopUpMoneyAdapter.OnItemClickListener topUpMoneyClickLis) {
        this.topUpMoneyClickLis = topUpMoneyClickLis;
    }


    /**
     * Receives the bean of the package just tapped, after the selection has moved to it.
     */
    public interface OnItemClickListener {
        void onItemClick(SubjectsBean.ListBean subjectsBean);
    }
}
