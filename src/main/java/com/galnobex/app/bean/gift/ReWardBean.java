package com.galnobex.app.bean.gift;

public class ReWardBean {
}
