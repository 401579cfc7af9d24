/*
 * Base class for each chat-list row; it wraps a Rong IM message. showMessage resets the recycled
 * view holder, draws the optional time header, handles recall notices, then calls the subclass's
 * showContent. Subclasses draw either through addText, which appends a TextView to the bubble
 * chosen by getBubbleView, or through showHint, which replaces the bubble area with a centred
 * line.
 */
package com.galnobex.app.bean.message;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnobex.app.ui.message.adapter.ChatAdapter;
import com.galnobex.app.utils.IMUtil;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.utils.Shareds;

import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

/**
 * 聊天列表中的一条消息：包装融云 Message，由子类画出内容
 */
public abstract class Message {

    /**
     * Holds the wrapped message; setMessage swaps it, and the next showMessage draws the new one.
     */
    protected io.rong.imlib.model.Message message;

    public Message(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    public io.rong.imlib.model.Message getMessage() {
        return message;
    }

    public void setMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    /**
     * Direction decides the side: SEND goes to the right panel, any other direction to the left.
     */
    public boolean isSelf() {
        return message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND;
    }

    public boolean isSendFail() {
        return message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED;
    }

    /**
     * 时间头（extra 为 "1" 时）、撤回提示，然后由子类画内容
     */
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        holder.itemView.setVisibility(View.VISIBLE);
        // Both bubbles are cleared first because addText appends; otherwise a recycled holder
        // would still show the previous row's text.
        holder.leftMessage.removeAllViews();
        holder.rightMessage.removeAllViews();
        holder.rl_custom.setVisibility(View.GONE);
        holder.rl_content.setVisibility(View.VISIBLE);
        holder.tv_read.setText("");
        // The extra field acts as a flag: only the exact string "1" shows the sent time as a
        // header.
        if ("1".equals(message.getExtra())) {
            holder.systemMessage.setVisibility(View.VISIBLE);
            holder.systemMessage.setText(IMUtil.getDate(message.getSentTime()));
        } else {
            holder.systemMessage.setVisibility(View.GONE);
        }
        // Recall notices skip showContent, so whichever subclass wraps them shows only the recall
        // hint.
        if (message.getContent() instanceof RecallNotificationMessage) {
            showHint(holder, isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息");
            return;
        }
        showContent(holder, context);
    }

    protected abstract void showContent(ChatAdapter.ChatViewHolder holder, Context context);

    /**
     * 左右气泡：切换面板、头像和发送状态，返回要放内容的气泡
     */
    protected RelativeLayout getBubbleView(ChatAdapter.ChatViewHolder holder) {
        boolean self = isSelf();
        holder.leftPanel.setVisibility(self ? View.GONE : View.VISIBLE);
        holder.rightPanel.setVisibility(self ? View.VISIBLE : View.GONE);
        if (self) {
            // The own avatar comes from the profile stored in Shareds and is skipped while no
            // profile is loaded.
            if (Shareds.getInstance().getMyInfo() != null) {
                ImageLoadeUtils.loadImageDefault(Shareds.getInstance().getMyInfo().getAvatar(), holder.iv_head_right);
            }
            io.rong.imlib.model.Message.SentStatus status = message.getSentStatus();
            // The spinner and error icon are both set on every bind, so a recycled row drops
            // whichever state it showed before.
            holder.sending.setVisibility(status == io.rong.imlib.model.Message.SentStatus.SENDING ? View.VISIBLE : View.GONE);
            holder.error.setVisibility(status == io.rong.imlib.model.Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
            return holder.rightMessage;
        }
        // The peer's portrait loads only when the content carries user info with a portrait URI.
        UserInfo info = message.getContent() == null ? null : message.getContent().getUserInfo();
        if (info != null && info.getPortraitUri() != null) {
            ImageLoadeUtils.loadImageDefault(info.getPortraitUri().toString(), holder.iv_head_lelf);
        }
        return holder.leftMessage;
    }

    /**
     * Builds a 15sp dark-grey TextView, appends it to the correct side's bubble and returns it so
     * callers can attach click handlers.
     */
    protected TextView addText(ChatAdapter.ChatViewHolder holder, Context context, CharSequence text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(0xFF333333);
        getBubbleView(holder).addView(tv);
        return tv;
    }

    /**
     * 居中的提示行，不显示气泡
     */
    protected void showHint(ChatAdapter.ChatViewHolder holder, String text) {
        // Hides the bubble area; showMessage makes it visible again before the next row draws.
        holder.rl_content.setVisibility(View.GONE);
        holder.rl_custom.setVisibility(View.VISIBLE);
        holder.tv_custom_text.setText(text);
    }
}
