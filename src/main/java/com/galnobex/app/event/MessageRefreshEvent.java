/*
 * Marker class with only an empty constructor and no data.
 */
package com.galnobex.app.event;

/**
 * 刷新消息列表
 */
public class MessageRefreshEvent {

    public MessageRefreshEvent(){

    }
}
