/*
 * Collects app-wide helpers that open screens, show payment and youth-mode dialogs, and start paid
 * chats and video calls. Navigation helpers build an Intent with string extras and start the
 * activity from the given Context. Paid actions run in two steps. A video call first asks the
 * server for the free call coupon count, may offer a CallNoteDialog, and then posts the call. An
 * accost chat first fetches the target's prices, may show a once-per-day fee notice tracked in
 * SpUtils, and then posts. Youth-mode checks read AppConfig.isTeenModeOpen synchronously, so their
 * callbacks run before the caller returns.
 */
package com.galnobex.app.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.galnobex.app.R
import com.galnobex.app.base.config.ApiUrls
import com.galnobex.app.base.config.AppConfig
import com.galnobex.app.bean.accost.ManAccostShowBean
import com.galnobex.app.bean.base.ChatAccostBean
import com.galnobex.app.bean.home.HasCallCouponBean
import com.galnobex.app.bean.message.CallBean
import com.galnobex.app.bean.message.UserPriceBean
import com.galnobex.app.call.AgoraCallProxy
import com.galnobex.app.call.CallConstants
import com.galnobex.app.callback.CallBack
import com.galnobex.app.callback.JsonCallback
import com.galnobex.app.callback.LzyResponse
import com.galnobex.app.callback.MyServerException
import com.galnobex.app.callback2.CouponCallback
import com.galnobex.app.callback2.TeenModeCallBack
import com.galnobex.app.dialog.CallNoteDialog
import com.galnobex.app.dialog.ConfirmDialog
import com.galnobex.app.dialog.DiscountPayDialog
import com.galnobex.app.dialog.HintDialog
import com.galnobex.app.dialog.PayDialog
import com.galnobex.app.dialog.YouthModeLimitDialog
import com.galnobex.app.ui.home.UserDetailNewActivity
import com.galnobex.app.ui.login.BindPhoneActivity
import com.galnobex.app.ui.main.MainActivity
import com.galnobex.app.ui.me.activity.TopUpMoneyActivity
import com.galnobex.app.ui.message.activity.ChatActivity

/**
 * Delegates with isAutoDialg false, so this overload only reports the state to the callback and
 * shows no limit dialog itself.
 */
fun checkOpenTeen(context: Context, callBack: TeenModeCallBack?) {
    checkOpenTeen(context, false, callBack)
}

/**
 * Posts to CALL_COUPON_NUM and passes free_call_coupon to couponCalBack.onSuccess. A null response
 * or null data goes to onError instead, so the caller falls back to a call without a coupon.
 */
private fun getCouponNum(context: Context?, couponCalBack: CouponCallback?) {
    com.lzy.okgo.OkGo.post<LzyResponse<HasCallCouponBean>>(ApiUrls.CALL_COUPON_NUM)
        .tag(context)
        .execute(object : JsonCallback<LzyResponse<HasCallCouponBean>>() {
            override fun onError(response: com.lzy.okgo.model.Response<LzyResponse<HasCallCouponBean>>?) {
                super.onError(response)
                if (context == null) return
                couponCalBack?.onError()
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<LzyResponse<HasCallCouponBean>>?) {
                if (response == null || response.body().data == null) {
                    d.l.b.a_2.d("  onError -->> null ")
                    couponCalBack?.onError();
                } else {
                    if (context == null) return
                    couponCalBack?.onSuccess(response.body().data.free_call_coupon)

                }
            }
        })
}


/**
 * Starts a video call to user_id and decides whether to spend a free coupon. With a count of 0 or
 * a failed lookup, the call starts without a coupon. With a count of 3, CallNoteDialog lets the
 * user choose: choice 0 uses the coupon, and any other choice does not.
 */
fun Context.navCallVideo(user_id: Int) {
    getCouponNum(this, object : CouponCallback {
        override fun onSuccess(count: Int) {
            if (count > 0) {
                val dialog = CallNoteDialog(this@navCallVideo)
                dialog.show()
                dialog.setOnChoiceListener {
                    if (it == 0) {
                        startCallVideo(this@navCallVideo, user_id, true)
                    } else {
                        startCallVideo(this@navCallVideo, user_id, false)
                    }
                }
            } else {
                startCallVideo(this@navCallVideo, user_id, false)
            }
        }

        override fun onError() {
            startCallVideo(this@navCallVideo, user_id, false)
        }
    })
}

/**
 * phone defaults to an empty string and is still passed as the "phone" extra when empty.
 */
fun navBindPhone(mContext: Context, phone: String = "") {
    val intent = Intent(mContext, BindPhoneActivity::class.java)
    intent.putExtra("phone", phone)
    mContext.startActivity(intent)
}


/**
 * An empty im_account opens nothing, so ChatActivity gets no empty account from this helper.
 */
fun navChat(mContext: Context, im_account: String) {
    if (TextUtils.isEmpty(im_account)) {
        return;
    }
    val intent = Intent(mContext, ChatActivity::class.java)
    intent.putExtra("im_account", im_account)
    mContext.startActivity(intent)
}

/**
 * Opens top-up only when youth mode is off and otherwise shows YouthModeLimitDialog. It uses the
 * overload with isAutoDialg false, so this branch shows the only limit dialog and there is no
 * second one.
 */
fun Context.navCostActivity(from: String) {
    checkOpenTeen(this) { isOpen ->
        if (!isOpen) {
            val intent = Intent(this, TopUpMoneyActivity::class.java)
            intent.putExtra("from", from)
            startActivity(intent)
        } else {
            YouthModeLimitDialog(this).show()
        }
    }
}

/**
 * Same top-up entry, with an empty "from" extra.
 */
fun Context.navCostActivity() {
    navCostActivity("")
}

/**
 * Uses the fixed help account from ApiUrls, so it skips the empty check that navChat makes.
 */
fun navHelpChat(mContext: Context) {
    val intent = Intent(mContext, ChatActivity::class.java)
    intent.putExtra("im_account", ApiUrls.HELP_IM_ACCOUNT)
    mContext.startActivity(intent)
}

fun navMain(mContext: Context) {
    mContext.startActivity(Intent(mContext, MainActivity::class.java))
}


fun navUserDetail(mContext: Context, user_id: Int) {
    UserDetailNewActivity.toActivity(mContext, user_id)
}

/**
 * 显示付费弹窗
 */
fun showDisCountPayDialog(context: Activity, money: String, coin: String) {

    // Both amounts must be non-empty. Otherwise nothing is shown and youth mode is not checked.
    if (TextUtils.isEmpty(money) || TextUtils.isEmpty(coin)) {
        return
    }
    // isAutoDialg true makes checkOpenTeen show the limit dialog itself when youth mode is on, so
    // this lambda only handles the off case.
    checkOpenTeen(context, true) {
        if (!it) {
            DiscountPayDialog(context, money, coin).show()
        }
    }

}

/**
 * 显示快速充值弹窗
 */
fun showFastPayDialog(activity: Activity, exception: MyServerException?, from: Int): Dialog {
    val dialog: Dialog
    // With an exception and AppConfig.showPayHint set, the server message appears first in a
    // ConfirmDialog, and PayDialog opens only after the user confirms. Otherwise PayDialog is
    // shown directly. The returned dialog is whichever was shown first, so dismissing it does not
    // close a PayDialog opened later from the confirm button.
    if (exception != null && AppConfig.showPayHint) {
        dialog = ConfirmDialog(activity, "温馨提示")
        dialog.setShowHint(exception.msg)
        dialog.okText = "去充值"
        dialog.cancelText = "取消"
        dialog.setOnSureListener { PayDialog(activity, from).show() }
    } else {
        dialog = PayDialog(activity, from)

    }
    dialog.show()
    return dialog
}

/**
 * 搭讪聊天
 */
fun startAccostChat(mContext: Context, toUserId: Int, callback: CallBack<ChatAccostBean>) {
    // The target's prices are fetched first because startAccostChatWithPrice needs them to decide
    // on the fee notice and to fill in its text.
    getUserPrice(toUserId) { bean -> startAccostChatWithPrice(toUserId, mContext, callback, bean) }

}

/**
 * 开启搭讪聊天
 */
private fun startAccostChatWithPrice(
    toUserId: Int, mContext: Context,
    callback: CallBack<ChatAccostBean>, bean: UserPriceBean?
) {
    // A null price bean ends the flow: no accost request is sent and callback is not called.
    bean?.let {
        // One callback object is shared by all three request paths below, so the caller gets the
        // same reporting whichever path sends the request. On success the body's data is
        // forwarded.
        val accostCallBack = object : JsonCallback<LzyResponse<ChatAccostBean>>() {
            override fun onError(response: com.lzy.okgo.model.Response<LzyResponse<ChatAccostBean>>?) {
                super.onError(response)
                callback.onFail(response?.exception)
                callback.onFail(ErrorCodeUtil.getErrorCode(response), ErrorCodeUtil.getErrorContent(response?.exception))
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<LzyResponse<ChatAccostBean>>?) {
                if (response != null) {
                    callback.onSuccess(response.body().data)
                } else {
                    callback.onFail(-1, "")
                };
            }
        }
        // is_dialog_new_tips 为 1 时可能先弹出资费提示
        if (it.is_dialog_new_tips != 1) {
            // Without the notice flag, the request goes straight out.
            com.lzy.okgo.OkGo.post<LzyResponse<ChatAccostBean>>(ApiUrls.ACCOST_CHAT)
                .params("chat_user_id", toUserId)
                .tag(mContext)
                .execute(accostCallBack);
        } else {
            // The saved record is a ManAccostShowBean stored as JSON. An empty string means
            // nothing was saved, which leaves accostBean null, so the notice is shown.
            val accostBeanJson = SpUtils.getString("accost_paytips_show_dialog", "");
            var accostBean: ManAccostShowBean? = null
            if (!TextUtils.isEmpty(accostBeanJson)) {
                accostBean = GsonUtils.fromJson(accostBeanJson, ManAccostShowBean::class.java)
            }
            val currenUserId = Shareds.getInstance().userId
            // The prompt is skipped when the saved record has the current user id and was saved
            // under today's formatted time. Both must match, so a record saved by another user or
            // on an earlier day does not skip it.
            if (accostBean != null && (accostBean.userId == currenUserId
                        && TextUtils.equals(accostBean.time, DateUtils.formatTime()))
            ) {
                // This user already saw the notice today, so the request is sent directly.
                com.lzy.okgo.OkGo.post<LzyResponse<ChatAccostBean>>(ApiUrls.ACCOST_CHAT)
                    .params("chat_user_id", toUserId)
                    .tag(mContext)
                    .execute(accostCallBack);
            } else {
                // The record is saved before the dialog appears. Any later accost by the same user
                // on the same formatted day skips the notice, however this dialog ends.
                accostBean = ManAccostShowBean(currenUserId, DateUtils.formatTime(), true)
                SpUtils.put("accost_paytips_show_dialog", Gson().toJson(accostBean))
                // The accost_tips string is filled with four prices in a fixed order: super chat,
                // message, voice, video. Its placeholders must follow that order.
                val accostTips =
                    String.format(
                        mContext.getString(R.string.accost_tips),
                        bean.super_chat_price,
                        bean.msg_price,
                        bean.voice_price,
                        bean.video_price
                    );
                val showDialog = ConfirmDialog(mContext, "温馨提示")
                showDialog.setShowHint(accostTips)
                // The left button is hidden, and the request is sent only from the sure listener.
                showDialog.showLeftButton(false)
                showDialog.setOnSureListener {
                    com.lzy.okgo.OkGo.post<LzyResponse<ChatAccostBean>>(ApiUrls.ACCOST_CHAT)
                        .params("chat_user_id", toUserId)
                        .tag(mContext)
                        .execute(accostCallBack)
                }
                showDialog.show()
            }
        }
    };
}

/**
 * Posts chat_user_id to USER_PRICE and passes the body data, which may be null, to onSuccess. A
 * null response goes to onFail with -1 and an empty message.
 */
fun getUserPrice(chat_user_id: Int, callback: CallBack<UserPriceBean>) {
    com.lzy.okgo.OkGo.post<LzyResponse<UserPriceBean>>(ApiUrls.USER_PRICE)
        .params("chat_user_id", chat_user_id)
        .execute(object : JsonCallback<LzyResponse<UserPriceBean>>() {
            override fun onError(response: com.lzy.okgo.model.Response<LzyResponse<UserPriceBean>>?) {
                super.onError(response)
                // On failure, onFail receives the HTTP code and message of the response.
                response?.let { callback.onFail((response.code()), response.message()) }
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<LzyResponse<UserPriceBean>>?) {
                response?.let {
                    callback.onSuccess(response.body().data)
                } ?: callback.onFail((-1), "");
            }
        })
}

/**
 * 检测开启青春模式
 */
fun checkOpenTeen(context: Context, isAutoDialg: Boolean, callBack: TeenModeCallBack?) {
    // The callback runs at once with the stored flag, before any dialog, so callers can act on the
    // result synchronously.
    callBack?.onOpen(AppConfig.isTeenModeOpen)
    // The limit dialog is shown in addition to the callback, and only when the caller asks for it
    // and the mode is on.
    if (isAutoDialg && AppConfig.isTeenModeOpen) {
        YouthModeLimitDialog(context).show()
    }
}

/**
 * Logs the video-call event, then does nothing further when AgoraCallProxy.checkCallState reports
 * true. Otherwise it shows a loading dialog and posts host_user_id with use_free set to 1 when a
 * coupon is used and 0 when not. It then hands the returned coin, user info and face flag to
 * AgoraCallProxy.
 */
private fun startCallVideo(context: Context, mCurrentUserId: Int, isUserCoupon: Boolean) {
    UmEvent.onEventObject(
        UmEvent.USER_HPAGE_VIDEO_CALL,
        UmEvent.USER_INFO_ACTIVITY_NAME,
        UmEvent.USER_HPAGE_VIDEO_CALL_NAME
    )
    AgoraCallProxy.getInstance().checkCallState { state ->
        if (state) return@checkCallState
        // The loading dialog is closed in both onSuccess and onError, so it does not stay up after
        // the request ends.
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "加载中")
        com.lzy.okgo.OkGo.post<LzyResponse<CallBean>>(ApiUrls.VIDEO_CALL)
            .params("host_user_id", mCurrentUserId)
            .params("use_free", if (isUserCoupon) 1 else 0)
            .tag(context)
            .execute(object : JsonCallback<LzyResponse<CallBean>>() {
                override fun onSuccess(response: com.lzy.okgo.model.Response<LzyResponse<CallBean>>?) {
                    if (context == null) return;
                    LoadingDialogUtil.getInstance().closeLoadingDialog()
                    // A null response, body or data closes the loading dialog but starts no call
                    // and shows nothing.
                    response?.let { resp ->
                        resp.body()?.let {
                            val callBean: CallBean? = it.data
                            callBean?.let {
                                val isUserCoupon = isUserCoupon
                                // A support_face of 1 maps to true; any other value maps to false.
                                // The flag is set before sendVideoCall receives the coupon choice,
                                // the coin and the pending count.
                                AgoraCallProxy.getInstance().setSupportFace(it.support_face == 1);
                                AgoraCallProxy.getInstance()
                                    .sendVideoCall(
                                        isUserCoupon,
                                        it.coin,
                                        callBean.user_info,
                                        CallConstants.pendingCount
                                    )
                            }
                        }
                    }
                }

                override fun onError(response: com.lzy.okgo.model.Response<LzyResponse<CallBean>>?) {
                    LoadingDialogUtil.getInstance().closeLoadingDialog()
                    if (context == null) return;
                    response?.let {
                        // Only MyServerException codes get custom dialogs. Any other exception,
                        // and any code not listed below, falls back to the base JsonCallback error
                        // handling.
                        if (it.exception is MyServerException) {
                            val errorException = it.exception as MyServerException
                            // Code 100010 shows the server message and, on confirm, opens
                            // BindPhoneActivity.
                            if (errorException.code == 100010) {//请去绑定手机号
                                val dialog = ConfirmDialog(context, "温馨提示")
                                dialog.setShowHint(errorException.msg)
                                dialog.okText = "去绑定"
                                dialog.cancelText = "取消"
                                dialog.setOnSureListener { context.startActivity(Intent(context, BindPhoneActivity::class.java)) }
                                dialog.show()
                            } else if (errorException.code == 100007) {
                                // Codes 100007, 100008 and 100009 each show the same prompt with
                                // the server message, which opens TopUpMoneyActivity on confirm.
                                val dialog = ConfirmDialog(context, "温馨提示")
                                dialog.setShowHint(errorException.msg)
                                dialog.okText = "去充值"
                                dialog.cancelText = "取消"
                                dialog.setOnSureListener {
                                    context.startActivity(Intent(context, TopUpMoneyActivity::class.java))
                                }
                                dialog.show()
                            } else if (errorException.code == 100008) {
                                val dialog = ConfirmDialog(context, "温馨提示")
                                dialog.setShowHint(errorException.msg)
                                dialog.okText = "去充值"
                                dialog.cancelText = "取消"
                                dialog.setOnSureListener {
                                    context.startActivity(Intent(context, TopUpMoneyActivity::class.java))
                                }
                                dialog.show()
                            } else if (errorException.code == 100013) {
                                // Code 100013 shows the message in a HintDialog with cancalText
                                // set to "确定". Code 100014 below shows it with the dialog's
                                // default label.
                                val hint = HintDialog(context, "温馨提示")
                                hint.setShowHint(errorException.msg)
                                hint.cancalText = "确定"
                                hint.show()
                            } else if (errorException.code == 100009) {
                                val dialog = ConfirmDialog(context, "温馨提示")
                                dialog.setShowHint(errorException.msg)
                                dialog.okText = "去充值"
                                dialog.cancelText = "取消"
                                dialog.setOnSureListener {
                                    context.startActivity(Intent(context, TopUpMoneyActivity::class.java))
                                }
                                dialog.show()
                            } else if (errorException.code == 100014) {
                                val hint = HintDialog(context, "温馨提示")
                                hint.setShowHint(errorException.msg)
                                hint.show()
                            } else {
                                super.onError(response)
                            }

                        } else {
                            super.onError(response)
                        }
                    }
                }
            })
    }
}
