/*
 * Marker class with only an empty constructor and no data.
 */
package com.galnobex.app.event;

/**
 * 更新个人信息
 */
public class UndateUserInfoEvent {

    public UndateUserInfoEvent(){

    }
}
