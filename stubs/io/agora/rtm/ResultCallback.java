// Stand-in for Agora RTM 1.x io.agora.rtm.ResultCallback (in-process signalling, see RtmStandIn).
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
