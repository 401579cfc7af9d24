/*
 * Binds one item_red_pack_sign cell per sign-in day. Each cell's text, background and coin color
 * come from two inputs: the day's signined flag, and whether it is the tipped day while
 * signin_today is 0. type only sets the day label's text size. setSignin_today redraws every cell.
 */
package com.galnobex.app.ui.redPack.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.app.R;
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter;
import com.galnobex.app.bean.redPack.RedPackRewardBean;

/**
 * 签到日历：每格一天，显示第几天、奖励金币和是否已签
 * type 1：“我的”页；2：签到弹窗
 */
public class RedPackSignAdapter extends BaseRecyclerMoreAdapter<RedPackRewardBean.SigninListDTO> {

    private final int type;
    /**
     * Defaults to 0, which lets the tipped cell show as today until a non-zero value is set.
     */
    private int signin_today;

    public RedPackSignAdapter(FragmentActivity activity, int type) {
        super(activity);
        this.type = type;
    }

    public void setSignin_today(int signin_today) {
        this.signin_today = signin_today;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_sign, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RedPackRewardBean.SigninListDTO item = mDatas.get(position);
        TextView tvCoin = holder.itemView.findViewById(R.id.tv_coin);
        TextView tvDay = holder.itemView.findViewById(R.id.tv_day);
        boolean signed = item.getSignined() == 1;
        tvCoin.setText(signed ? "已签" : "+" + item.getCoin());
        // 今天待签的一格在未签到时突出显示
        boolean today = item.isTips() && signin_today == 0;
        tvDay.setText(today ? "今天" : "第" + item.getDay() + "天");
        // Signed wins over today. A tipped cell with signined 1 still shows 已签 and the signed
        // colors. Example: tips true, signin_today 0 and signined 0 give 今天, +coin and the today
        // background.
        holder.itemView.setBackgroundColor(Color.parseColor(signed ? "#EEEEEE" : today ? "#FFE4EA" : "#FFF6F8"));
        tvCoin.setTextColor(Color.parseColor(signed ? "#999999" : "#FF416E"));
        tvDay.setTextSize(type == 1 ? 10 : 12);
    }
}
