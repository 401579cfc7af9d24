/*
 * Marker class with only an empty constructor and no data.
 */
package com.galnobex.app.event;

public class CompleteHeadEvent {//完成头像的跟新

    public CompleteHeadEvent(){

    }

}
