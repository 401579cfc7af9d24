/*
 * Callback interface that receives a call time string and refreshed call data.
 */
package com.galnobex.app.call;

import com.galnobex.app.bean.call.RefreshCallBean;

public interface CallRefreshListener {


    void getTime(String time);

     void refreshCall(RefreshCallBean bean);

}
