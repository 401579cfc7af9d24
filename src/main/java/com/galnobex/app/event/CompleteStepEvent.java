/*
 * Marker class with only an empty constructor and no data.
 */
package com.galnobex.app.event;

public class CompleteStepEvent {//完成个人信息设置的步骤
    public CompleteStepEvent(){

    }

}
