/*
 * Confirm dialog with only the confirm button. It shows the coins earned by this check-in and the
 * streak including today.
 */
package com.galnobex.app.dialog.redPack;

import androidx.fragment.app.FragmentActivity;

import com.galnobex.app.bean.redPack.RedPackSignBean;
import com.galnobex.app.dialog.ConfirmDialog;

/**
 * 签到成功：本次奖励金币和连续签到天数
 */
public class DaySignSuccessDialog extends ConfirmDialog {

    private final RedPackSignBean data;
    private int signDayNum;

    public DaySignSuccessDialog(FragmentActivity activity, RedPackSignBean data) {
        super(activity, "签到成功");
        this.data = data;
        setOkText("我知道了");
        showLeftButton(false);
    }

    /**
     * @param days 本次签到之前已连续签到的天数
     */
    public void setSignDayNum(int days) {
        signDayNum = days;
    }

    @Override
    protected void initViews() {
        // The hint is built here rather than in the constructor, because setSignDayNum is only
        // called after construction. For example, 4 coins with signDayNum 3 gives "获得4金币" and
        // "已连续签到4天".
        setShowHint("获得" + data.getCoin() + "金币\n已连续签到" + (signDayNum + 1) + "天");
        super.initViews();
    }
}
