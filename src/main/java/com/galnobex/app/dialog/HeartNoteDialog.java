/*
 * Tells the user that a chat feature stays locked until intimacy rises. It names the feature from
 * type and quotes the required degree from ChatLockBean when one is given.
 */
package com.galnobex.app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.galnobex.app.R;
import com.galnobex.app.bean.message.ChatLockBean;

/**
 * 亲密度不够、功能未解锁的说明。type：0 语音通话、1 视频通话、2 发图片、3 发视频
 */
public class HeartNoteDialog extends BaseDialog {

    private static final String[] NAMES = {"语音通话", "视频通话", "发送图片", "发送视频"};
    private final int type;
    private final ChatLockBean lock;

    public HeartNoteDialog(Context context, int type, ChatLockBean lock) {
        super(context);
        this.type = type;
        this.lock = lock;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hint;
    }

    @Override
    protected void initViews() {
        // type indexes NAMES, so 0 to 3 map to voice call, video call, send image and send video.
        // Any other value, such as -1 or 4, falls back to the generic "该功能".
        String name = type >= 0 && type < NAMES.length ? NAMES[type] : "该功能";
        ((TextView) findViewById(R.id.tv_title)).setText(name + "未解锁");
        // A null lock, or a need of zero or less, drops the exact degree and just says intimacy
        // must rise. A need of 30 gives "达到30°C" in the hint.
        String need = lock != null && lock.getNeed() > 0 ? "达到" + lock.getNeed() + "°C" : "提升";
        ((TextView) findViewById(R.id.tv_hint)).setText("亲密度" + need + "后即可" + name + "，多聊天、送礼物可提升亲密度");
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText("我知道了");
        ok.setOnClickListener(v -> dismiss());
    }
}
