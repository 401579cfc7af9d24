/*
 * Marker class with only an empty constructor and no data.
 */
package com.galnobex.app.event;

public class GetUserInfoEvent {//获取UserInfo成功

    public GetUserInfoEvent(){

    }
}
