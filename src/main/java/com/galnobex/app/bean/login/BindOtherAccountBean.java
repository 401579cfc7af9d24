package com.galnobex.app.bean.login;

public class BindOtherAccountBean {
}
