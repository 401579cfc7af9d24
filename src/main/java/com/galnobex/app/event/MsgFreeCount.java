/*
 * Carries a free message count fixed at construction. There is no setter.
 */
package com.galnobex.app.event;

public class MsgFreeCount {
    private int free_msg_num;//免费条数

    public MsgFreeCount(int free_msg_num) {
        this.free_msg_num = free_msg_num;
    }

    public int getCount() {
        return free_msg_num;
    }
}
