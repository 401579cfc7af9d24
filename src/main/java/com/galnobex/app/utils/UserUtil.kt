/*
 * Helpers tied to the signed-in user held by Shareds. One checks whether an id belongs to the
 * current user. The other connects RongIMClient with the stored IM token. loginIM registers the
 * connection status listener first, then connects only when a token exists. On success it posts a
 * MessageRefreshEvent and calls the callback.
 */
package com.galnobex.app.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.galnobex.app.bean.main.MessageEvent
import com.galnobex.app.callback2.CallActionCallback
import com.galnobex.app.event.MessageRefreshEvent
import debug.log.base.AppLog
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus

const val TAG: String = "UserUtil"

fun isSelf(userId: Int): Boolean {
    // With no stored user info, every id counts as not self.
    if (Shareds.getInstance().getMyInfo() != null) {
        if (Shareds.getInstance().getMyInfo().getUser_id() == userId) {
           return true
        }
    }
    return false
}

fun loginIM(call: CallActionCallback) {
    // The listener is set before any connect attempt, even when no token exists.
    RongIMClient.setConnectionStatusListener(MessageEvent.getInstance())

    if (TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
        AppLog.d(
            TAG,
            " 融云连接 loginIM -->> im_Token = ${Shareds.getInstance().im_Token}"
        )
    }

    AppLog.d(TAG, " 融云连接 loginIM -->> im_Token = null")
    // With an empty token nothing connects and the callback is never called.
    if (!TextUtils.isEmpty(Shareds.getInstance().im_Token)) {
        AppLog.d(
            TAG,
            " 融云连接 loginIM -->> im_Token = ***"
        )
        RongIMClient.connect(
            Shareds.getInstance().im_Token,
            object : RongIMClient.ConnectCallback() {
                override fun onSuccess(s: String) {
                    AppLog.d(TAG, " 融云连接  onSuccess")
                    EventBus.getDefault().post(MessageRefreshEvent())
                    call.onSuccess()
                }

                override fun onError(connectionErrorCode: RongIMClient.ConnectionErrorCode) {
                    AppLog.d(
                        TAG,
                        " 融云连接  onError = ${Gson().toJson(connectionErrorCode)}"
                    )
                    // An RC_CONNECTION_EXIST code is only logged, while every other code reaches
                    // call.onError.
                    if (connectionErrorCode.toString() != "RC_CONNECTION_EXIST") {
                        call.onError()
                    }
                }

                override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {
                    AppLog.d(TAG, " 融云连接  onSuccess")
                }
            })
    }
}
