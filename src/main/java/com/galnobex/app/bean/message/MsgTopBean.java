/*
 * Holds one conversation target id, fixed at construction and readable through getTargetId.
 */
package com.galnobex.app.bean.message;

public class MsgTopBean {
    private String targetId;

    public MsgTopBean(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }
}
