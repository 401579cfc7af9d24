/*
 * Returns a ShanYan UI config built with the builder's defaults and no customization.
 */
package com.galnobex.app.ui.entrance;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * 一键登录授权页的界面配置
 */
public class AuthThemeConfig {

    public static ShanYanUIConfig getConfig() {
        return new ShanYanUIConfig.Builder().build();
    }
}
