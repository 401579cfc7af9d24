/*
 * Process-wide singleton that passes a remaining count to one registered listener. Setting a new
 * listener replaces the old one, and counts sent while none is set are dropped.
 */
package com.galnobex.app.utils;

public class HomeSuPeiUtil {
    private EventListener eventListener;
    private static HomeSuPeiUtil instance = new HomeSuPeiUtil();


    public void setEventListener(EventListener eventListener1){
        this.eventListener = eventListener1;
    }

    public void setRemainCount(int remainCount) {
        if (eventListener != null) {
            eventListener.refRemain(remainCount);
        }

    }

    public static HomeSuPeiUtil getInstance(){
        return instance;
    }

    public interface EventListener{
        void refRemain(int remain);
    }
}
