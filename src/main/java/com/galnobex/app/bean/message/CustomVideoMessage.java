package com.galnobex.app.bean.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.galnobex.app.ui.message.adapter.ChatAdapter;

/**
 * 小视频消息：点按用系统播放器打开
 */
public class CustomVideoMessage extends Message {

    public CustomVideoMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    protected void showContent(ChatAdapter.ChatViewHolder holder, Context context) {
        String video = ((CustomVideoMessageContent) message.getContent()).getVideo();
        TextView tv = addText(holder, context, "[小视频] ▶");
        // The URL is read once when the row is bound; if it is null, the tap does nothing.
        tv.setOnClickListener(v -> {
            if (video == null) return;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(video), "video/*");
            // The context may not be an Activity, and starting an activity from a non-Activity
            // context needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (RuntimeException ignored) {
                // 没有可用的播放器
            }
        });
    }
}
