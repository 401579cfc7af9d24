/*
 * Holds one app-wide map from a string key to a dialog configuration; any caller can fill it and
 * read it.
 */
package com.galnobex.app.utils;

import com.galnobex.app.bean.guide.AllDialogBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务端下发的弹窗配置
 */
public class ShowDialogHelper {
    public static Map<String, AllDialogBean.ShowListDTO> extraDialogMap = new HashMap<>();
}
