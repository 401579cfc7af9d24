/*
 * Bundles a menu action type, its label text and the Message it acts on. All three are fixed by
 * the constructor, with no setters.
 */
package com.galnobex.app.bean.message;

/**
 * 消息长按菜单的一项：0 复制、1 删除、2 撤回、3 重发；点中后经 EventBus 发给 ChatActivity
 */
public class ChatMenuBean {
    private int type;
    private String text;
    /**
     * Holds the Message reference itself, so whoever receives the menu item works on the same
     * object the menu was opened for.
     */
    private Message message;

    public ChatMenuBean(int type, String text, Message message) {
        this.type = type;
        this.text = text;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public Message getMessage() {
        return message;
    }
}
