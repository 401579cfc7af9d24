/*
 * Shows a task-completed dialog whose animation the user taps to claim the reward. Tapping posts a
 * claim request. On success the caller's callback runs, then the one-shot animation plays. When
 * the animation finishes, or if it never loaded, the dialog hands over to TaskRewardReceiverDialog
 * and dismisses itself. The submitting flag links taps to the request so that only one claim is in
 * flight.
 */
package com.galnobex.app.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.galnobex.app.R
import com.galnobex.app.base.api.ApiUrls
import com.galnobex.app.bean.me.TaskDoneBean
import com.galnobex.app.callback.JsonCallback
import com.galnobex.app.callback.LzyResponse

/**
 * 任务完成弹框，点击动画领取奖励
 */
class TaskRewardDialog(
    context: Context,
    private val data: TaskDoneBean,
    private val onComplete: () -> Unit = {},
) : BaseDialog(context) {
    // These views are looked up lazily on first access, and the first access happens in initViews,
    // so the layout must already be set by then.
    private val ivClose: ImageView by lazy {
        findViewById(R.id.iv_close)
    }
    private val tvTitle: TextView by lazy {
        findViewById(R.id.tv_title)
    }
    private val tvContent: TextView by lazy {
        findViewById(R.id.tv_content)
    }
    private val svgOpen: SVGAImageView by lazy {
        findViewById(R.id.svg_open)
    }
    // Set when a claim request starts and cleared only on error or the early-return branch, so
    // after a successful claim any further taps on the animation are ignored.
    private var submitting = false
    private val mContext: Context get() = context
    companion object {
        @JvmStatic
        fun show(context: Context, bean: TaskDoneBean?) {
            // Delegates with a no-op callback.
            show(context, bean) {}
        }

        @JvmStatic
        fun show(context: Context, bean: TaskDoneBean?, onComplete: () -> Unit) {
            // With no task_id there is nothing to claim, so no dialog is created.
            if (bean == null || TextUtils.isEmpty(bean.task_id)) {
                return
            }
            TaskRewardDialog(context, bean, onComplete).show()
        }
    }

    private fun loadOpenAnimation() {
        // Playing a single loop makes onFinished fire after one pass, which triggers the handoff
        // to the receiver dialog.
        svgOpen.loops = 1
        svgOpen.setOnClickListener(this::onSvgaClick)
        val mParser = SVGAParser.shareParser()
        mParser.init(mContext)
        mParser.decodeFromAssets("task_reward_open.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgOpen.videoItem = videoItem
                // Shows frame 1 without playing, so the animation sits still as a tap target until
                // the claim succeeds.
                svgOpen.stepToFrame(1, false)
                svgOpen.callback = object : SVGACallback {
                    override fun onFinished() {
                        TaskRewardReceiverDialog.show(mContext, data)
                        dismiss()
                    }

                    override fun onPause() {
                    }

                    override fun onRepeat() {
                    }

                    override fun onStep(frame: Int, percentage: Double) {
                    }

                }
            }

            override fun onError() {
            }

        })
    }

    override fun initViews() {
        ivClose.setOnClickListener(this::onCloseClick)
        loadOpenAnimation()
        tvTitle.text = data.title
        tvContent.text = data.content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are disabled, so only the close icon or the reward flow
        // can dismiss this dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }


    override fun getLayoutId(): Int = R.layout.dialog_task_done
    override fun getWidthRatio(): Float = 1f

    private fun onSvgaClick(view: View) {
        requestOpen()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 请求领取任务奖励，成功后播放开启动画
     */
    private fun requestOpen() {
        // Drops taps while a request is pending, which prevents duplicate claims for the same
        // task.
        if (submitting) {
            return
        }
        submitting = true
        // Posts the task_id with a fixed is_win value, and tags the request with this dialog.
        OkGo.post<LzyResponse<*>>(ApiUrls.taskRewardUrl)
            .cacheMode(CacheMode.NO_CACHE)
            .params("is_win", "0")
            .params("task_id", data.task_id)
            .tag(this@TaskRewardDialog)
            .execute(object : JsonCallback<LzyResponse<*>>() {
                override fun onError(response: Response<LzyResponse<*>>?) {
                    super.onError(response)
                    // Clearing the flag lets the user tap again to retry.
                    submitting = false
                }

                override fun onSuccess(response: Response<LzyResponse<*>>?) {
                    if (mContext == null || svgOpen == null) {
                        submitting = false
                        return
                    }
                    // The caller is notified as soon as the claim succeeds, before any animation
                    // or receiver dialog.
                    onComplete.invoke()
                    // A null drawable means the asset has not decoded, or decoding failed, so the
                    // animation is skipped and the receiver dialog opens at once.
                    if (svgOpen.drawable == null) {
                        TaskRewardReceiverDialog.show(mContext, data)
                        dismiss()
                    } else if(!svgOpen.isAnimating) {
                        svgOpen.startAnimation()
                    }
                }
            })
    }
}
