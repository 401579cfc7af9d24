/*
 * Callback that receives a call time as an int minute count.
 */
package com.galnobex.app.call;

public interface CallTimeListener {


    void getTime(int callMinute);

}
