/*
 * Wraps one ConversationBean given at construction. setBean replaces it.
 */
package com.galnobex.app.event;

import com.galnobex.app.bean.db.ConversationBean;

public class FirstCallPayEvent {
    private ConversationBean mBean;

    public FirstCallPayEvent(ConversationBean bean) {
        mBean = bean;
    }

    public ConversationBean getBean() {
        return mBean;
    }

    public void setBean(ConversationBean bean) {
        mBean = bean;
    }
}
