// Stand-in for the face-verification SDK's validate callback, under the name the code uses.
package com.dtf.face.network.g;

public interface a_2 {
    void onSuccess();

    void onValidateFail(String code, String msg, String faceId);

    void onNextVerify(int type, String params);

    void onError(String code, String msg);

    void onServerError(String code, String msg);
}
