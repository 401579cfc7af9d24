/*
 * Gathers data about one chat peer: the peer as a ConversationBean, an online string, a top tip
 * with text and link, a profile card, a close_value, a list of ChatLockBean entries, and int flags
 * and limits for video, calls, blocking and message or picture sending, with their tip strings.
 * Only freeTelTicket has a setter. chat_user_id is a public field with no accessors. These two are
 * therefore the values outside code can change directly.
 */
package com.galnobex.app.bean.message;

import com.galnobex.app.bean.db.ConversationBean;
import java.util.List;

public class ChatBean {
    private ConversationBean user_info;
    /**
     * Public and without accessors, unlike every other field here; code reads and writes it
     * directly.
     */
    public int chat_user_id;
    private String is_online;
    private TopTipBean top_tip;
    private int profile_card_show;
    private ChatCardBean profile_card;
    /**
     * A double, like ChatCardBean.close_value; the two are separate fields, so updating one does
     * not update the other.
     */
    private double close_value;
    private List<ChatLockBean> functions;
    private FreeTelTicket freeTelTicket;
    private int can_video;
    private int can_call;
    private String tip_code;
    private String msg_limit_tip;
    private int is_blocked;
    private int is_blocking;
    private int msg_limit;
    private int pic_limit;
    private String pic_limit_tip;

    public ConversationBean getUser_info() {
        return user_info;
    }

    public String getIs_online() {
        return is_online;
    }

    public TopTipBean getTop_tip() {
        return top_tip;
    }

    public int getProfile_card_show() {
        return profile_card_show;
    }

    public ChatCardBean getProfile_card() {
        return profile_card;
    }

    public double getClose_value() {
        return close_value;
    }

    public List<ChatLockBean> getFunctions() {
        return functions;
    }

    public FreeTelTicket getFreeTelTicket() {
        return freeTelTicket;
    }

    /**
     * The only setter here: it replaces the ticket, or clears it with null, while the rest of the
     * chat data stays as filled.
     */
    public void setFreeTelTicket(FreeTelTicket freeTelTicket) {
        this.freeTelTicket = freeTelTicket;
    }

    public int getCan_video() {
        return can_video;
    }

    public int getCan_call() {
        return can_call;
    }

    public String getTip_code() {
        return tip_code;
    }

    public String getMsg_limit_tip() {
        return msg_limit_tip;
    }

    public int getIs_blocked() {
        return is_blocked;
    }

    public int getIs_blocking() {
        return is_blocking;
    }

    public int getMsg_limit() {
        return msg_limit;
    }

    public int getPic_limit() {
        return pic_limit;
    }

    public String getPic_limit_tip() {
        return pic_limit_tip;
    }

    /**
     * Pairs a text string with a link string, both read-only.
     */
    public static class TopTipBean {
        private String text;
        private String link;

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }
    }
}
