// Stand-in for the face-verification SDK's network API (remote validation service), under the name the code
// uses: zimValidate answers the validate callback found in the params ("zimValidateCallback") at once:
// success unless the params say the upload failed ("ossErrorRetry").
package com.dtf.face.network;

import java.util.Map;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 getInstance() {
        return INSTANCE;
    }

    public void zimValidate(Map<String, Object> params, APICallback callback) {
        Object cb = params.get("zimValidateCallback");
        if (!(cb instanceof com.dtf.face.network.g.a_2)) return;
        com.dtf.face.network.g.a_2 validateCallback = (com.dtf.face.network.g.a_2) cb;
        if (Boolean.TRUE.equals(params.get("ossErrorRetry"))) {
            validateCallback.onValidateFail("ossErrorRetry", "upload failed", null);
        } else {
            validateCallback.onSuccess();
        }
    }
}
