/*
 * Finishes an outgoing call after PeerStatusCallback finds the RTM client logged out. On login
 * success it sends the invitation held by that PeerStatusCallback; on failure it passes the error
 * to the call's callback, so the attempt ends as a failure.
 */
package com.galnobex.app.call;

import d.l.b.a_2;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

class LoginCallback implements ResultCallback<Void> {
    final PeerStatusCallback peerStatusCallback;

    LoginCallback(PeerStatusCallback peerStatusCallback) {
        this.peerStatusCallback = peerStatusCallback;
    }

    @Override
    public void onSuccess(Void responseInfo) {
        a_2.d(" AgoraProxy -->> ", "mRtmClient -->>", "login success!");
        peerStatusCallback.agoraCallProxy.sendLocalInvitation2(peerStatusCallback.localInvitation, peerStatusCallback.callback);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        a_2.e(" AgoraProxy -->> ", "mRtmClient -->> ", "login failure! errorInfo=" + errorInfo.getErrorDescription());
        if (peerStatusCallback.callback != null) {
            peerStatusCallback.callback.onFailure(errorInfo);
        }
    }
}
