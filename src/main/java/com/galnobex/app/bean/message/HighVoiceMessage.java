/*
 * Shows a voice message as a text bubble with its duration, and plays the audio through AudioUtil
 * when tapped.
 */
package com.galnobex.app.bean.message;

import android.content.Context;
import android.widget.TextView;

import com.galnobex.app.ui.message.adapter.ChatAdapter;
import com.galnobex.app.utils.AudioUtil;

import io.rong.message.HQVoiceMessage;

/**
 * 语音消息：点按播放
 */
public class HighVoiceMessage extends Message {

    public HighVoiceMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
        HQVoiceMessage voice = (HQVoiceMessage) message.getContent();
        TextView tv = addText(holder, context, "[语音] " + voice.getDuration() + "\"");
        tv.setOnClickListener(v -> {
            // The source is chosen at tap time, not at bind time. The remote media URL is
            // preferred and the local path is the fallback; with neither, the tap does nothing.
            String url = voice.getMediaUrl() != null ? voice.getMediaUrl().toString()
                    : voice.getLocalPath() == null ? null : voice.getLocalPath().toString();
            if (url != null) {
                AudioUtil.getInstance().play(context, url);
            }
        });
    }
}
