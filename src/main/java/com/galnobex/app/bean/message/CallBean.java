/*
 * Pairs a ConversationBean user_info with three int values, coin, support_face and permit; all are
 * read-only and stay 0 or null until filled.
 */
package com.galnobex.app.bean.message;

import com.galnobex.app.bean.db.ConversationBean;

public class CallBean {
    private ConversationBean user_info;
    private int coin;
    private int support_face;
    private int permit;

    public ConversationBean getUser_info() {
        return user_info;
    }

    public int getCoin() {
        return coin;
    }

    public int getSupport_face() {
        return support_face;
    }

    public int getPermit() {
        return permit;
    }
}
