/*
 * Base OkGo callback that turns a response body into the type argument given by the concrete
 * subclass. String, JSONObject, JSONArray and other plain types are parsed directly. An
 * LzyResponse envelope goes through JsonConvert.normalDecrypt, and a nonzero ret becomes a
 * MyServerException that OkGo hands to onError, which shows a dialog, navigates or toasts
 * depending on isHandlerResultCode and the code. onStart adds the stored bearer token to each
 * request.
 */
package com.galnobex.app.callback;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.galnobex.app.dialog.YouthModeLimitDialog;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.ui.login.LoginUserActivity;
import com.galnobex.app.utils.ActivityTask;
import com.galnobex.app.utils.ErrorCodeUtil;
import com.galnobex.app.utils.MsgHelper;
import com.galnobex.app.utils.RouterUtilKt;
import com.galnobex.app.utils.Shareds;
import com.galnobex.app.utils.ToastUtil;
import com.galnobex.app.utils.Utils;

import io.rong.imlib.RongIMClient;

import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Optional extras keyed by string; the only value read is "from", as an int, for the fast-pay
     * dialog.
     */
    private HashMap extMap;

    /**
     * When false, server errors are neither toasted nor routed, except code 500001, which still
     * opens the youth-mode dialog.
     */
    private boolean isHandlerResultCode = true;


    public JsonCallback() {
    }

    public JsonCallback(boolean isHandlerResultCode) {
        this.isHandlerResultCode = isHandlerResultCode;
    }

    public JsonCallback(HashMap map) {
        this.extMap = map;
    }

    public JsonCallback(boolean isHandlerResultCode,HashMap map) {
        this.isHandlerResultCode = isHandlerResultCode;
        this.extMap = map;
    }


    /**
     * 解析网络返回的 response 对象，生成回调中需要的数据对象
     */

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Throwable {
        // An absent or empty body is rejected with IllegalStateException, which onError ignores
        // without a toast.
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("数据为空");
        }
        String string = new String(body.bytes());
        if (TextUtils.isEmpty(string)) {
            throw new IllegalStateException("数据为空");
        }


        // T is read from the generic superclass, so the callback must be a subclass (usually
        // anonymous) with a concrete type argument; a raw subclass makes the cast to
        // ParameterizedType fail.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];

        StringReader stringReader = new StringReader(string);
        JsonReader jsonReader = new JsonReader(stringReader);
        Type rawType = null;    // 泛型的真实类型. 如 new JsonCallback<LzyResponse数据格式>(this)
        Type typeArgument = null;   // 泛型的子类型. 如 new JsonCallback<LzyResponse数据格式<子类型泛型>>(this)
        Type typeArgumentRawType = null;   // 子类型自身带泛型时的原始类型, 否则为 null
        // Example: JsonCallback<LzyResponse<List<Foo>>> gives rawType LzyResponse, typeArgument
        // List<Foo> and typeArgumentRawType List, which normalDecrypt needs to keep array data.
        if (type instanceof Class) {    // 不带泛型的类型
            rawType = (Class) type;
        } else if (type instanceof ParameterizedType) { // 带有泛型的类型
            ParameterizedType paramType = (ParameterizedType) type;
            rawType = paramType.getRawType();
            typeArgument = paramType.getActualTypeArguments()[0];
            if (typeArgument instanceof ParameterizedType) {
                typeArgumentRawType = ((ParameterizedType) typeArgument).getRawType();
            }
        } else {
            rawType = type;
        }
        // Non-envelope types skip decryption and ret checks; the body is already in memory, so the
        // response can be closed first.
        if (rawType != LzyResponse.class) {
            response.close();
            if (rawType == String.class) {
                return (T) string;
            } else if (rawType == JSONObject.class) {
                return (T) new JSONObject(string);
            } else if (rawType == JSONArray.class) {
                return (T) new JSONArray(string);
            } else {
                return Convert.fromJson(jsonReader, type);
            }
        }

        // 以下代码是解析返回类型为 LzyResponse 时进行的数据解析
        if (typeArgument == Void.class) {
            SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
            response.close();
            return (T) simpleResponse.toLzyResponse();
        } else {
            LzyResponse lzyResponse = JsonConvert.normalDecrypt(jsonReader, type, typeArgumentRawType);
            if (lzyResponse != null) {
                if (lzyResponse.ret != 0) {
                    // Result 100044 logs out of RongIM and Agora, clears cached messages and
                    // Shareds, closes all activities and opens login; control then falls through
                    // to the IllegalStateException below, so onSuccess is not called.
                    if (lzyResponse.result == 100044) {
                        // 退出登录并回到登录页

                        ToastUtil.showToast(lzyResponse.res_info);
                        RongIMClient.getInstance().logout();
                        AgoraCallProxy.getInstance().logout();
                        MsgHelper.mList.clear();

                        Shareds.getInstance().clear();

                        ActivityTask.getInstance().finishAll();
                        ActivityUtils.startActivity(LoginUserActivity.class);
                    } else {

                        // Other failures carry result, res_info and data in the exception for
                        // errorRoute, for example the 100009 pay dialog.
                        throw new MyServerException(lzyResponse.result, lzyResponse.res_info, lzyResponse.data);
                    }
                } else {
                    response.close();
                    return (T) lzyResponse;
                }
            }
            throw new IllegalStateException("数据错误");

        }
    }


    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Throwable throwable = response.getException();
        String errorContent = ErrorCodeUtil.getErrorContent(throwable);
        // Server errors are routed only when handling is on or the code is 500001; like any other
        // throwable except IllegalStateException, they then get the toast below when handling is
        // on.
        if (throwable instanceof MyServerException) {
            MyServerException serverException = (MyServerException) throwable;
            if (isHandlerResultCode || serverException.getCode() ==  HttpResponseErrorCode.ERROR_CODE_500001){
                errorRoute(serverException);
            }
        } else if (throwable instanceof IllegalStateException) {
            return;
        }

        if (isHandlerResultCode) {
            ToastUtil.showToast(errorContent);
        }
    }

    /**
     * 按错误码做对应处理
     * @param e 服务端返回的错误
     * @return 已处理返回 true
     */
    private boolean errorRoute(MyServerException e) {
        Activity activity =  ActivityUtils.getTopActivity();

        int code = e.getCode();
        // Defaults to 0 when extMap has no int under "from".
        int from = getMapIntValueByKey("from");
        switch (code) {
            case HttpResponseErrorCode.ERROR_CODE_100009://余额不足
                RouterUtilKt.showFastPayDialog(activity, e, from);
                break;
            case HttpResponseErrorCode.ERROR_CODE_BINGPHONE://手机未绑定
                RouterUtilKt.navBindPhone(ActivityUtils.getTopActivity(), "");
                break;
            case HttpResponseErrorCode.ERROR_CODE_500001:
                YouthModeLimitDialog youthModeLimitDialog = new YouthModeLimitDialog(activity);
                youthModeLimitDialog.show();
                break;
            default:
                return false;
        }
        return true;
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Set when each request starts, so a token updated in Shareds applies to the next call.
        request.headers("Authorization", "Bearer " + Shareds.getInstance().getToken());
    }

    /**
     * Returns 0 when the map is null, the key is missing (unboxing null throws and is caught), or
     * the value is not an Integer.
     */
    private int getMapIntValueByKey(String key){
        int result = 0;
        try {
            if (extMap != null) {
                result = (int) extMap.get(key);
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Returns "" when the map is null or the value is not a String, but a missing key yields null.
     */
    private String getMapStringValueByKey(String key){
        String result = "";
        try {
            if (extMap != null) {
                result = (String) extMap.get(key);
            }
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * Joins entries in ascending key order as key=value&, appends the key= suffix and passes it to
     * Utils.md5; e.g. {b=2, a=1} hashes "a=1&b=2&key=" followed by the constant.
     */
    private String getSign(TreeMap<String,String> map){
        String str = "";
        String signStirng = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            str = entry.getKey() + "=" + entry.getValue() + "&";
            signStirng += str;
        }
        signStirng = signStirng + "key=" + "base64:SIGN_KEY_PLACEHOLDER";
        String md5sign = Utils.md5(signStirng);
        return md5sign;
    }
}
