package com.galnobex.app.eventbean;

import java.io.Serializable;

/**
 * An automatic message to send when a chat opens: msg_type is "text", "images", "voice" or "video";
 * content is the text or the media URL; duration is the voice length in seconds.
 */
public class ChatAutoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String msg_type;
    private int duration;
    private String content;

    public String getMsg_type() {
        return msg_type;
    }

    public int getDuration() {
        return duration;
    }

    public String getContent() {
        return content;
    }
}
