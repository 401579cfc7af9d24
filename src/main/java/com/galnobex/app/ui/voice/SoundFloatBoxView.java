/*
 * Shows a floating window for a shrunk voice call and keeps it in step with AgoraCallProxy.
 * showBoxFloatView inflates a fresh layout and lets a subclass fill it. It then flags the proxy as
 * showing the float box, takes over the timer and RTC listeners and adds a MessageEvent observer.
 * hideBoxFloatView clears the flag and observer, dismisses the window and drops the singleton, so
 * each new show starts from getInstance. Remote offline, leaving the channel, a server leave
 * notice or a tap hides it, and a tap also reopens the call page.
 */
package com.galnobex.app.ui.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.bean.call.RefreshCallBean;
import com.galnobex.app.bean.main.MessageEvent;
import com.galnobex.app.call.AgoraCallProxy;
import com.galnobex.app.call.CallRefreshListener;
import com.galnobex.app.eventbean.EventBean;
import com.galnobex.app.utils.ImageLoadeUtils;
import com.galnobex.app.view.floatWindow.BaseFloatView;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.Observable;
import java.util.Observer;

/**
 * 语音通话缩小后的悬浮窗：显示对方头像和通话时长，点击回到通话页，通话结束时消失
 */
public class SoundFloatBoxView extends BaseFloatView implements CallRefreshListener, Observer {

    private static SoundFloatBoxView instance;

    private TextView tvTime;

    public SoundFloatBoxView(Context context) {
        super(context);
    }

    /**
     * Built on the application context so the window holds no activity; synchronized so concurrent
     * callers share one instance.
     */
    public static synchronized SoundFloatBoxView getInstance() {
        if (instance == null) {
            instance = new SoundFloatBoxView(MyApplication.getInstance());
        }
        return instance;
    }

    protected int getLayoutId() {
        return R.layout.layout_float_box_sound;
    }

    /** 填充悬浮窗内容 */
    protected void bindContent() {
        ImageLoadeUtils.loadImage(AgoraCallProxy.getInstance().getToAvatar(), (ImageView) contentView.findViewById(R.id.iv_head));
    }

    /** 点击悬浮窗回到通话页 */
    protected void openCallActivity() {
        ActivityUtils.startActivity(SoundCallActivity.class);
    }

    /**
     * Subclasses override this to clear their own static field.
     */
    protected void clearInstance() {
        instance = null;
    }

    public void showBoxFloatView() {
        AgoraCallProxy proxy = AgoraCallProxy.getInstance();
        // Inflated anew on every show, so views from an earlier window are not reused.
        contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(getLayoutId(), null);
        tvTime = contentView.findViewById(R.id.tv_time);
        bindContent();
        // SoundCallActivity.hideFloat reads this flag to decide whether a window has to be taken
        // down.
        proxy.setShowFloatBox(true);
        proxy.setTimeCallBack(this);
        proxy.setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onUserOffline(int uid, int reason) {
                hideBoxFloatView();
            }

            @Override
            public void onLeaveChannel(RtcStats stats) {
                hideBoxFloatView();
            }
        });
        MessageEvent.getInstance().addObserver(this);
        // Hiding first clears the flag, so the reopened page's hideFloat finds nothing to take
        // down.
        setOnFloatClickListener(() -> {
            hideBoxFloatView();
            openCallActivity();
        });
        show();
    }

    public void hideBoxFloatView() {
        MessageEvent.getInstance().deleteObserver(this);
        AgoraCallProxy.getInstance().setShowFloatBox(false);
        dismiss();
        clearInstance();
    }

    @Override
    public void getTime(String time) {
        // tvTime stays null until showBoxFloatView runs.
        if (tvTime != null) {
            tvTime.setText(time);
        }
    }

    @Override
    public void refreshCall(RefreshCallBean bean) {
    }

    /** 服务端结束通话（余额不足等） */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof EventBean && ((EventBean) arg).isMsg_leave()) {
            // Dismissing is posted to the main looper because the notice may come from another
            // thread.
            new Handler(Looper.getMainLooper()).post(this::hideBoxFloatView);
        }
    }
}
