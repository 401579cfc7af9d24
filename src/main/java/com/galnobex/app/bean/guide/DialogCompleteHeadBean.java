package com.galnobex.app.bean.guide;

public class DialogCompleteHeadBean {
}
