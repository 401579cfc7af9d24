/*
 * Formats data for the instant-messaging screens: conversation timestamps, one-line previews of
 * message content, whether a conversation's latest message is a gift, and whether two messages are
 * far enough apart to show a time. getDate builds on the relative day text from getFormatDate.
 * getMsgSummary passes gift messages to giftTitle, and the two flags it receives decide that
 * wording.
 */
package com.galnobex.app.utils;

import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.bean.message.CustomGiftBean;
import com.galnobex.app.bean.message.CustomGiftReceiveBean;
import com.galnobex.app.bean.message.CustomImageBean;
import com.galnobex.app.bean.message.CustomSystemBean;
import com.galnobex.app.bean.message.CustomTellHintBean;
import com.galnobex.app.bean.message.CustomVideoHintBean;
import com.galnobex.app.bean.message.CustomVideoMessageContent;
import com.galnobex.app.bean.message.NomalConversation;
import com.galnobex.app.bean.message.SvgaMessage;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.concurrent.TimeUnit;

/**
 * im工具类
 */
public class IMUtil {
    /**
     * 获取会话时间
     */
    public static String getDate(long sendTime) {
        // The relative day text is matched against the app's own today and yesterday strings, so
        // those strings must match the platform's wording in the device locale. A match for today
        // shows only HH:mm, such as 14:05.
        if (getFormatDate(sendTime).contains(MyApplication.getInstance().getResources().getString(R.string.time_today))) {
            return android.text.format.DateFormat.format("HH:mm", sendTime).toString();
        } else if (getFormatDate(sendTime).contains(MyApplication.getInstance().getResources().getString(R.string.time_yesterday))) {
            // Yesterday keeps the relative text and adds the time, giving the yesterday word
            // followed by something like 09:30.
            return getFormatDate(sendTime) + " " + android.text.format.DateFormat.format("HH:mm", sendTime);
        } else {
            // Any other case, including times a few days back, shows month and day such as 03/07.
            return android.text.format.DateFormat.format("MM/dd", sendTime).toString();
        }
    }

    private static String getFormatDate(long sendTime) {

        // Compares sendTime with the current clock at day resolution. Within a week this gives a
        // day phrase such as today or yesterday, and with FORMAT_SHOW_DATE older times come back
        // as a date.
        return android.text.format.DateUtils.getRelativeTimeSpanString(sendTime,
            System.currentTimeMillis(), android.text.format.DateUtils.DAY_IN_MILLIS,
            android.text.format.DateUtils.FORMAT_SHOW_DATE)
            .toString();

    }

    /**
     * 获取消息
     */
    public static String getMsgSummary(MessageContent summaryMsgContent, boolean test, boolean type) {
        // Starts empty, so null content, system messages and any unlisted type all give an empty
        // preview.
        String content = "";
        if (summaryMsgContent == null) return content;
        if (summaryMsgContent instanceof TextMessage) {
            content = ((TextMessage) summaryMsgContent).getContent();
        } else if (summaryMsgContent instanceof CustomImageBean) {//图片
            content="[图片]";
        }  else if (summaryMsgContent instanceof CustomGiftBean) {//礼物
            CustomGiftBean giftBean = (CustomGiftBean) summaryMsgContent;
            // The gift preview comes from giftTitle: test picks the sent wording over the reward
            // wording, and type picks between bare and bracketed text.
            content = giftTitle(test,type);
        } else if (summaryMsgContent instanceof CustomSystemBean) {//系统消息
                content = "";
        }  else if (summaryMsgContent instanceof CustomGiftReceiveBean) {//礼物
            content = "你已收下礼物,可进入账户查看明细或提现";
        } else if (summaryMsgContent instanceof HQVoiceMessage) {//语音聊天
            content = "[语音]";
        } else if (summaryMsgContent instanceof CustomTellHintBean) {
            CustomTellHintBean bean = (CustomTellHintBean) summaryMsgContent;
            // Hint messages show the text in ext_info only when both ext_info and its content are
            // non-null; otherwise they stay empty.
            if (bean.getExt_info() != null  && bean.getExt_info().getContent() != null) {
                content = bean.getExt_info().getContent();
            }else {
                content = "";
            }

        }else if (summaryMsgContent instanceof CustomVideoHintBean) {
            CustomVideoHintBean bean = (CustomVideoHintBean) summaryMsgContent;
            // Uses the same rule as the tell hint above: the ext_info text, or empty if it or its
            // content is missing.
            if (bean.getExt_info() != null  && bean.getExt_info().getContent() != null) {
                content = bean.getExt_info().getContent();
            }else {
                content = "";
            }

        }else if (summaryMsgContent instanceof RecallNotificationMessage) {//撤回通知
            // test picks the wording for a recall made by the current user rather than by the
            // other party.
            if (test) {
                content = "你撤回了一条消息";
            } else {
                content = "ta撤回了一条消息";
            }
        }  else if (summaryMsgContent instanceof SvgaMessage) {//动画
            // test again separates a sent animation from a received one.
            content = test?"[送出礼物]":"[收到礼物]";
        } else if (summaryMsgContent instanceof CustomVideoMessageContent) {//视频
            content = "[小视频]";
        }
        return content;
    }

    public static boolean isGiftMsg(NomalConversation conversation) {
        // A null at any step of the chain returns false instead of throwing.
        if (conversation==null ||conversation.getConversation() == null || conversation.getConversation().getLatestMessage() == null) {
            return false;
        }
        return conversation.getConversation().getLatestMessage() instanceof CustomGiftBean;
    }

    public static String isHasTime(Message newMesssage, Message oldMessage) {
        long value = 3;
        // Three minutes converts to 180000 ms. A 200000 ms gap gives "1", while exactly 180000 ms
        // or a negative gap gives "0". Both messages must be non-null.
        long threeMinutes = TimeUnit.MILLISECONDS.convert(value, TimeUnit.MINUTES);
        return (newMesssage.getSentTime() - oldMessage.getSentTime() > threeMinutes) ? "1" : "0";

    }

    private static String giftTitle(boolean test,boolean type) {
        String message="";
        // type true gives bare text and false wraps it in brackets; for example, test true with
        // type false gives [发出搭讪].
        if (type) {
            message=test?"发出搭讪":"回复得金币";
        }else {
            message=test?"[发出搭讪]":"[回复得金币]";
        }
        return message;
    }
}
