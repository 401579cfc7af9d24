/*
 * A static method with an empty body, so calling it has no effect.
 */
package com.galnobex.app.call;

import com.galnobex.app.bean.call.RefreshCallBean;

public final class RefreshCallDefaults {
    public static void $default$refreshCall(CallRefreshListener $this, RefreshCallBean bean) {
    }
}
