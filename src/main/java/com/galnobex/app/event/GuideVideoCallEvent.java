/*
 * Marker class with only an empty constructor and no data.
 */
package com.galnobex.app.event;

/**
 * 直接拨打视频
 */
public class GuideVideoCallEvent {


    public GuideVideoCallEvent(){

    }
}
