/*
 * Renders recharge packages in a single-choice list for a dialog, each row showing price, coin
 * amount and an optional extra label. The chosen package is identified by selectId, not by a flag
 * on the beans. setId replaces it and rebinds every row, and convert highlights the row whose
 * subject id matches. Taps on the package area are registered as child clicks for the hosting code
 * to handle, and the highlight changes only when setId is called.
 */
package com.galnobex.app.ui.me.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnobex.app.R;
import com.galnobex.app.bean.me.SubjectsBean;

public class RechargeDialogAdapter extends BaseQuickAdapter<SubjectsBean.ListBean, BaseViewHolder> {
    public RechargeDialogAdapter() {
        super(R.layout.item_recharge_money);
    }

    /**
     * Compared as a string with each item's subject id. For example, setId("5") highlights the row
     * whose getSubject_id() gives 5.
     */
    String selectId = "";

    public void setId(String selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, SubjectsBean.ListBean item) {
        TextView tv_one_money = helper.getView(R.id.tv_one_money);
        TextView tv_one_jinbi = helper.getView(R.id.tv_one_jinbi);
        TextView gold_name = helper.getView(R.id.gold_name);
        TextView tv_extra = helper.getView(R.id.tv_extra);
        LinearLayout linear_money = helper.getView(R.id.ll_money);

        tv_one_money.setText("¥" + item.getRmb() + "");
        tv_one_jinbi.setText(item.getCoin() + "");
        // The subject id is turned into a string so it can be compared with selectId.
        if (selectId.equals(item.getSubject_id() + "")) {
            tv_one_jinbi.setTextColor(ContextCompat.getColor(mContext, R.color.colorMain));
            gold_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorMain));
            tv_one_money.setTextColor(ContextCompat.getColor(mContext, R.color.colorMain));
            // Selected rows get the main color on all three labels and the selected background;
            // other rows go back to the normal colors and background.
            linear_money.setBackgroundResource(R.drawable.top_up_bg_s);
        } else {
            tv_one_jinbi.setTextColor(ContextCompat.getColor(mContext, R.color.colorT3));
            gold_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorT3));
            tv_one_money.setTextColor(ContextCompat.getColor(mContext, R.color.colorT9));
            linear_money.setBackgroundResource(R.drawable.top_up_bg_n);
        }

        // A null or empty extra hides the label.
        if (!TextUtils.isEmpty(item.getExtra())) {
            tv_extra.setVisibility(View.VISIBLE);
            tv_extra.setText(item.getExtra());
        } else {
            tv_extra.setVisibility(View.GONE);
        }
        // The click is delivered through the adapter's child-click listener with ll_money's id,
        // not as an item click.
        helper.addOnClickListener(R.id.ll_money);


    }

}
