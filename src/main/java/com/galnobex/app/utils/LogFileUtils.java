/*
 * putLogFile passes the tag "LogFileUtils" and the text "putLogFile" to d.l.b.a_2.d and does
 * nothing else.
 */
package com.galnobex.app.utils;

/**
 * 通话日志上传：日志服务不在本地，这里只写到 logcat
 */
public class LogFileUtils {

    public static void putLogFile() {
        d.l.b.a_2.d("LogFileUtils", "putLogFile");
    }
}
