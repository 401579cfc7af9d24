// Stand-in for Shanyan one-key login internals (random string), under the name the code uses.
package com.chuanglan.shanyan_sdk.utils;

import java.util.UUID;

public class d_2 {
    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
