package com.galnobex.app.bean.base;

public class ChatAccostBean {
}
