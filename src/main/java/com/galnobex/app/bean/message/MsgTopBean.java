package com.galnobex.app.bean.message;

public class MsgTopBean {
    private String targetId;

    public String getTargetId() {
        return targetId;
    }
}
