/*
 * Builds the request parameter maps, and a() returns the one shared instance, created on first
 * use. Each map method reads the package name and package signature from f_2 for the given
 * Context. The first and third methods store the same seven values under short keys and long keys
 * respectively: appId, a_2.g0, the value from d_2, the version literal and a device string of
 * three f_2 values joined by "|". The first also adds i7 when a_2.d0 is 0.
 */
package com.chuanglan.shanyan_sdk.f;

import android.content.Context;

import com.chuanglan.shanyan_sdk.a.a_2;
import com.chuanglan.shanyan_sdk.tool.f_2;
import com.chuanglan.shanyan_sdk.utils.b_2;
import com.chuanglan.shanyan_sdk.utils.d_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class g_2 {

  /**
   * volatile means a thread whose unsynchronized first check sees a non-null value also sees a
   * fully built instance.
   */
  private static volatile g_2 a;

  private g_2() {}

  public static g_2 a() {
    if (a == null) {
      synchronized (g_2.class) {
        // This second check, made inside the lock, stops two threads that both saw null from each
        // creating an instance.
        if (a == null) {
          a = new g_2();
        }
      }
    }

    return a;
  }

  /**
   * 获取需签名的请求参数
   */
  public Map<String, Object> a(String appId, Context context) {
    Map<String, Object> signedParams = new HashMap<>();
    String random = d_2.a();
    String packageName = f_2.a().a(context);
    String packageSign = f_2.a().b(context);
    String deviceInfo = f_2.a().d() + "|" + f_2.a().b() + "|" + f_2.a().c();

    signedParams.put("i9", packageSign);
    signedParams.put("i1", appId);
    signedParams.put("i3", a_2.g0);
    signedParams.put("i8", packageName);
    signedParams.put("i2", random);
    signedParams.put("i5", "2.3.6.5");
    signedParams.put("i6", deviceInfo);

    // i7 is computed from the seven entries already in the map plus a value b_2 derives from
    // appId, so it must be put last. When a_2.d0 is not 0 the map keeps seven entries and has no
    // i7.
    if (a_2.d0 == 0) {
      String sign = b_2.a(signedParams, b_2.a(appId));
      signedParams.put("i7", sign);
    }
    return signedParams;
  }

  /**
   * 获取额外的请求参数
   */
  public Map<String, Object> a(
      String value, String AppPkgName, JSONObject dfp, Context context) {
    String packageName = f_2.a().a(context);
    String packageSign = f_2.a().b(context);
    Map<String, Object> extraParams = new HashMap<>();
    extraParams.put("a7", value);
    extraParams.put("a5", AppPkgName);
    extraParams.put("a8", dfp);
    extraParams.put("ab", packageName);
    extraParams.put("ac", packageSign);
    return extraParams;
  }

  /**
   * 获取不需签名的请求参数
   */
  public Map<String, Object> b(String appId, Context context) {
    String random = d_2.a();
    String packageName = f_2.a().a(context);
    String packageSign = f_2.a().b(context);
    String deviceInfo = f_2.a().d() + "|" + f_2.a().b() + "|" + f_2.a().c();

    Map<String, Object> headerParams = new HashMap<>();

    headerParams.put("packageSign", packageSign);
    headerParams.put("appId", appId);
    headerParams.put("client", a_2.g0);
    headerParams.put("packageName", packageName);
    headerParams.put("randoms", random);
    headerParams.put("version", "2.3.6.5");
    headerParams.put("device", deviceInfo);

    return headerParams;
  }
}
