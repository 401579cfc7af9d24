/*
 * Marker class with only an empty constructor and no data.
 */
package com.galnobex.app.event;

/**
 * 刷新任务
 */
public class TaskRefreshEvent {

    public TaskRefreshEvent(){

    }
}
