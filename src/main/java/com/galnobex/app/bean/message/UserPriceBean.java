/*
 * Read-only holder for a dialog-tip flag and four prices kept as strings; nothing in the class
 * sets them, so unset values stay 0 or null.
 */
package com.galnobex.app.bean.message;

public class UserPriceBean {
    private int is_dialog_new_tips;
    private String super_chat_price;
    private String msg_price;
    private String voice_price;
    private String video_price;

    public int getIs_dialog_new_tips() {
        return is_dialog_new_tips;
    }

    public String getSuper_chat_price() {
        return super_chat_price;
    }

    public String getMsg_price() {
        return msg_price;
    }

    public String getVoice_price() {
        return voice_price;
    }

    public String getVideo_price() {
        return video_price;
    }
}
