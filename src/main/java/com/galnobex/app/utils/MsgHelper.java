/*
 * Holds one app-wide mutable list of MsgTopBean items that any caller can read, change or replace.
 */
package com.galnobex.app.utils;

import com.galnobex.app.bean.message.MsgTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 待查看的未读会话
 */
public class MsgHelper {
    public static List<MsgTopBean> mList = new ArrayList<>();
}
