/*
 * Bottom popup offering voice call, video call and cancel. Once the layout exists, onCreate wires
 * each button: voice and video report to the CallListener and then dismiss, while cancel only
 * dismisses.
 */
package com.galnobex.app.view.popwindow;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.galnobex.app.R;

import org.jetbrains.annotations.NotNull;

public class VoiceAndVideoPopup extends BottomPopupView {
    private CallListener listener;

    public VoiceAndVideoPopup(@NonNull @NotNull Context context,CallListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_and_video;
    }

    private void onClick(){
        findViewById(R.id.voice).setOnClickListener(v -> {
            listener.onVoiceClick();
            dismiss();
        });
        findViewById(R.id.video).setOnClickListener(v -> {
            listener.onVideoClick();
            dismiss();
        });
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up here because they exist only after super.onCreate has inflated the
        // layout.
        onClick();
    }

    public interface CallListener{
        void onVoiceClick();
        void onVideoClick();
    }
}
