/*
 * Displays the coin amount from a TaskDoneBean after a reward is claimed. TaskRewardDialog opens
 * it after the opening animation, or directly when no animation is loaded. The close icon and the
 * confirm button both just dismiss it. Back presses and outside touches do nothing.
 */
package com.galnobex.app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galnobex.app.R
import com.galnobex.app.bean.me.TaskDoneBean

/**
 * 领取任务奖励后显示金币数量弹框
 */
class TaskRewardReceiverDialog(context: Context,private val data: TaskDoneBean) : BaseDialog(context) {
    private val ivClose: ImageView by lazy {
        findViewById(R.id.iv_close)
    }
    private val tvCoin: TextView by lazy {
        findViewById(R.id.tv_coin)
    }
    private val tvConfirm: TextView by lazy {
        findViewById(R.id.tv_confirm)
    }
    companion object {
        @JvmStatic
        fun show(context: Context, bean: TaskDoneBean?) {
            // A null bean shows nothing. Unlike TaskRewardDialog.show, there is no task_id check.
            if (bean == null) {
                return
            }
            TaskRewardReceiverDialog(context, bean).show();
        }
    }

    override fun initViews() {
        ivClose.setOnClickListener(this::onCloseClick)
        tvConfirm.setOnClickListener(this::onConfirmClick)
        // The coin string is shown as given, with no formatting.
        tvCoin.text = data.coin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disabled so the dialog closes only through its two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun getLayoutId(): Int = R.layout.dialog_task_reward_receiver
    override fun getWidthRatio(): Float = 1f

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Confirm behaves exactly like close.
     */
    private fun onConfirmClick(view: View?) {
        dismiss()
    }
}
