// Stand-in for Chuanglan Shanyan one-key login (carrier sign-in service): the auth page's look; no page is
// shown here.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
