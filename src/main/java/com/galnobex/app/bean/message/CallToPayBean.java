/*
 * Wraps a single ConversationBean, msg_obj, which is read-only and null until filled.
 */
package com.galnobex.app.bean.message;

import com.galnobex.app.bean.db.ConversationBean;

public class CallToPayBean {
    private ConversationBean msg_obj;

    public ConversationBean getMsg_obj() {
        return msg_obj;
    }
}
