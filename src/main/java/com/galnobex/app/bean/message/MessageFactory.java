/*
 * Maps a Rong IM message to the chat-list wrapper that draws it, by testing the content's runtime
 * class in a fixed order where the first match wins. A null message, or a content type not listed,
 * yields null, so callers must skip nulls.
 */
package com.galnobex.app.bean.message;

import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;

/**
 * 融云消息 → 聊天列表的消息；不在聊天里显示的类型（命令、推送）返回 null
 */
public class MessageFactory {

    public static Message getMessage(io.rong.imlib.model.Message message) {
        if (message == null) return null;
        MessageContent content = message.getContent();
        // The qualified name is the library's text content; the unqualified TextMessage is this
        // package's wrapper.
        if (content instanceof io.rong.message.TextMessage) return new TextMessage(message);
        if (content instanceof CustomImageBean) return new CustomImageMessage(message);
        if (content instanceof HQVoiceMessage) return new HighVoiceMessage(message);
        if (content instanceof CustomGiftBean) return new CustomGiftMessage(message);
        if (content instanceof CustomGiftReceiveBean) return new CustomGiftReceiveMessage(message);
        if (content instanceof SvgaMessage) return new CustomSVGAMessage(message);
        if (content instanceof CustomVideoMessageContent) return new CustomVideoMessage(message);
        if (content instanceof CustomTellHintBean) return new CustomTellHintMessage(message);
        if (content instanceof CustomVideoHintBean) return new CustomVideoHintMessage(message);
        if (content instanceof CustomCardBean) return new CustomCardMessage(message);
        if (content instanceof SystemHeartBean) return new SystemHeartMessage(message);
        if (content instanceof SystemIdentifyBean) return new SystemIdentifyMessage(message);
        // Three unrelated types share one wrapper; a recall notice still shows the recall hint
        // because Message.showMessage checks for it before showContent.
        if (content instanceof CustomSystemBean || content instanceof OfficialMessageBean
                || content instanceof RecallNotificationMessage) {
            return new CustomSystemMessage(message);
        }
        return null;
    }
}
