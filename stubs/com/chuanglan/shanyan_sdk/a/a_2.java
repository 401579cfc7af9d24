// Stand-in for Shanyan one-key login internals (constants), under the name the code uses: the client type,
// and d0 == 0 meaning request parameters are signed.
package com.chuanglan.shanyan_sdk.a;

public class a_2 {
    public static String g0 = "android";
    public static int d0 = 0;
}
