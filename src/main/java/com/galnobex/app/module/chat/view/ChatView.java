/*
 * Declares the callbacks through which chat logic drives the chat screen: delivering peer info,
 * quick-text topics, history state and drafts, triggering text, image, video and voice sends and
 * calls, and rendering RongIM messages together with their send outcome.
 */
package com.galnobex.app.module.chat.view;

import com.galnobex.app.bean.db.ConversationBean;
import com.galnobex.app.bean.guide.DialogGuideWomanCallBean;
import com.galnobex.app.bean.message.ChatBean;
import com.galnobex.app.bean.message.Message;
import com.galnobex.app.bean.message.QuickTextBean;

import java.util.List;

import io.rong.imlib.RongIMClient;

/**
 * 聊天页面（ChatActivity）对 ChatPresenter 和 ChatInput 提供的操作
 */
public interface ChatView {

    void startVideoChat(boolean useFree);

    void startVoiceChat();

    void showGifsView();

    void showGuideCallEvent(DialogGuideWomanCallBean bean);

    void showKeyboard();

    void getUserInfoSuccess(ConversationBean bean);

    /**
     * Overload of the ConversationBean variant, so implementers receive peer info in whichever
     * bean the caller holds.
     */
    void getUserInfoSuccess(ChatBean bean);

    void getChatTopicSuccess(QuickTextBean bean);

    void noHistoryMessage(boolean isFinish);

    void getMessageCount(int allCount);

    void showDraft(String draft);

    void sendText();

    void sendImage();

    void sendVideo();

    void sendVoice(String voicePath, int duration);

    void showSendMessageList(List<Message> list);

    void showReceiveMessage(io.rong.imlib.model.Message message);

    void showSendMessage(io.rong.imlib.model.Message message);

    void showBackMessage(io.rong.imlib.model.Message message);

    void delErrorImage(io.rong.imlib.model.Message message);

    void onSendMessageSuccess(io.rong.imlib.model.Message message);

    /**
     * Failure carries only the message id, so implementers must locate the pending item by that
     * id.
     */
    void onSendMessageFail(RongIMClient.ErrorCode errorCode, int messageId);
}
