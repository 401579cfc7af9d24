/*
 * Marker class with only an empty constructor and no data.
 */
package com.galnobex.app.event;

/**
 * 重新加载礼物界面
 */
public class GiftRefreshEvent {

    public GiftRefreshEvent(){

    }
}
