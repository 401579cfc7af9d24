/*
 * Reuses the voice call float window for video calls. It swaps in the video layout, puts
 * AgoraVideoManager's remote view into fl_remote, and opens VideoCallActivity on tap. The base
 * showBoxFloatView calls these overrides, and its hideBoxFloatView calls clearInstance, so only
 * this class's own singleton is dropped.
 */
package com.galnobex.app.ui.video;

import android.content.Context;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.call.AgoraVideoManager;
import com.galnobex.app.ui.voice.SoundFloatBoxView;

/**
 * 视频通话缩小后的悬浮窗：显示对方画面和通话时长，点击回到视频通话页
 */
public class VideoFloatBoxView extends SoundFloatBoxView {

    /**
     * This is kept apart from the base class's static field, so showing or hiding the video window
     * never touches the voice window's singleton.
     */
    private static VideoFloatBoxView instance;

    public VideoFloatBoxView(Context context) {
        super(context);
    }

    public static synchronized VideoFloatBoxView getInstance() {
        if (instance == null) {
            instance = new VideoFloatBoxView(MyApplication.getInstance());
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_float_box_video;
    }

    @Override
    protected void bindContent() {
        VideoCallActivity.attach((FrameLayout) contentView.findViewById(R.id.fl_remote),
                AgoraVideoManager.getInstance().getRemoteView());
    }

    @Override
    protected void openCallActivity() {
        ActivityUtils.startActivity(VideoCallActivity.class);
    }

    @Override
    protected void clearInstance() {
        instance = null;
    }
}
