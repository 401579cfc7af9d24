/*
 * Sits between building an outgoing invitation in AgoraCallProxy.sendInvitation and sending it.
 * When the peer online-status query succeeds, the invitation is sent whatever the result map says,
 * so an offline peer is still invited. Error 102, which the code treats as not logged in, triggers
 * an RTM login with the stored IM account and then the send through LoginCallback. Other errors go
 * straight to the call's callback.
 */
package com.galnobex.app.call;

import com.google.gson.Gson;
import com.galnobex.app.utils.Shareds;

import d.l.b.a_2;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.ResultCallback;

import java.util.Map;

class PeerStatusCallback implements ResultCallback<Map<String, Boolean>> {
    final AgoraCallProxy agoraCallProxy;
    final LocalInvitation localInvitation;
    final ResultCallback<Void> callback;

    PeerStatusCallback(AgoraCallProxy agoraCallProxy, LocalInvitation localInvitation, ResultCallback<Void> callback) {
        this.agoraCallProxy = agoraCallProxy;
        this.localInvitation = localInvitation;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map<String, Boolean> map) {
        a_2.d(" AgoraProxy -->> ", "queryPeers -->> onSuccess = " + new Gson().toJson(map));
        //查询成功后发起呼叫
        agoraCallProxy.sendLocalInvitation2(localInvitation, callback);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        a_2.d(" AgoraProxy -->> ", "queryPeers -->> onFailure = " + errorInfo.getErrorCode());
        if (errorInfo.getErrorCode() == 102) {
            //未登录
            agoraCallProxy.rtmClient.login(null, Shareds.getInstance().getImAccount(), new LoginCallback(this));
        } else if (callback != null) {
            callback.onFailure(errorInfo);
        }
    }
}
