/*
 * A chat screen's input bar: it inflates its own layout, routes every button through one click
 * handler and forwards sends, calls and media picks to the ChatView given by setChatView.
 * switchMode moves between text, voice, emoticon and idle states by showing and hiding panels,
 * hiding or showing the soft keyboard and switching the window's soft-input mode, and inputMode
 * records the result. Voice messages are recorded by pressing and holding the voice panel: release
 * inside sends, release outside discards, and the recorder callback hands the file and duration to
 * ChatView. setChatBean loads per-feature locks and a free-call ticket that the click handler
 * checks before acting. A main-thread handler drives a per-second reward countdown. setChatView,
 * setActivity and setVocieRecordView must be called before the input they serve arrives, since
 * chatView, activity and recordTimeView are read without setup of their own.
 */
package com.galnobex.app.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.galnobex.app.base.config.ApiUrls;
import com.galnobex.app.bean.db.GirlMsgRewardBean;
import com.galnobex.app.bean.home.YouthModeBean;
import com.galnobex.app.bean.message.ChatBean;
import com.galnobex.app.bean.message.ChatLockBean;
import com.galnobex.app.bean.message.FreeTelTicket;
import com.galnobex.app.bean.message.QuickTextBean;
import com.galnobex.app.callback.JsonCallback;
import com.galnobex.app.callback.LzyResponse;
import com.galnobex.app.callback2.TeenModeCallBack;
import com.galnobex.app.db.DbManager;
import com.galnobex.app.dialog.FreeTelTicketDialog;
import com.galnobex.app.dialog.HeartNoteDialog;
import com.galnobex.app.dialog.QuickTopicDialog;
import com.galnobex.app.dialog.YouthModeLimitDialog;
import com.galnobex.app.module.chat.view.ChatView;
import com.galnobex.app.ui.gift.fragment.GiftDialog;
import com.galnobex.app.ui.message.fragment.EmojiFragment0;
import com.galnobex.app.utils.AppUtil;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.PUtil;
import com.galnobex.app.utils.PermissionInter;
import com.galnobex.app.utils.PersissionUtils;
import com.galnobex.app.utils.SharedsOtherInfo;
import com.galnobex.app.utils.ToastUtil;
import com.galnobex.app.utils.UmEvent;
import com.galnobex.app.utils.audio.AudioFocusHelper;
import com.galnobex.app.utils.mediaRecorderUtil.MediaPlayerUtils;
import com.galnobex.app.utils.mediaRecorderUtil.MediaRecorderUtilsAmr;
import com.galnobex.app.utils.mediaRecorderUtil.StateAudioObjUtils;
import com.galnobex.app.view.popwindow.VoiceAndVideoPopup;
import com.vanniktech.emoji.EmojiEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

/**
 * Implements TextWatcher to keep hasText current, and the recorder and player listener interfaces
 * so recording progress and results come back to this view.
 */
public class ChatInput extends RelativeLayout implements TextWatcher,
        View.OnClickListener, MediaRecorderUtilsAmr.OnMediaRecorderDisposeInterfa,
        MediaPlayerUtils.OnMediaPlayerUtilsInterfa {
    private static final String LOG_TAG = "ChatInput";
    /**
     * Relative subdirectory that getVoiceRoot appends to external storage or to the app cache
     * directory.
     */
    private static final String VOICE_DIR = "moyu/voice";
    /**
     * Pixel slack that isOutOfBounds allows above and below the view's own height.
     */
    private static final int EDGE_MARGIN = 50;

    private final int maxLength = 100;

    /**
     * GFTS only asks chatView to show its gifts view and leaves inputMode unchanged; the other
     * four values are stored in inputMode by switchMode.
     */
    public enum InputMode {
        TEXT, VOICE, EMOTICON, GFTS, NONE
    }

    /**
     * 快捷回复
     */
    private FrameLayout topicButton;
    /**
     * 添加按钮LL
     */
    private FrameLayout addButton;
    /**
     * 添加按钮+
     */
    private ImageView addIcon;
    /**
     * 更多布局LinearLayout
     */
    private LinearLayout moreLayout;

    /**
     *  More panel visibility flag.
     */
    private boolean morePanelOpen;

    private View sendButton;
    private View voiceAndVideoButton;

    /**
     * 赠送礼物
     */
    private ConstraintLayout giftsButton;

    /**
     * 语音通话
     */
    private ConstraintLayout callVoiceButton;

    /**
     * 视频通话
     */
    private ConstraintLayout callVideoButton;

    /**
     * 拍摄
     */
    private ConstraintLayout videoButton;

    /**
     * 更多按钮
     */
    private View msgMoreButton;

    private ViewPager emojiPager;
    private EmojiEditText inputEdit;
    private ImageView voiceIcon;
    private ConstraintLayout imageButton;
    private View emoticonButton;

    private LinearLayout textPanel;
    private LinearLayout gifsPanel;
    private ViewGroup voicePanel;
    private LinearLayout emoticonPanel;
    private FragmentManager fragmentManager;

    private KeyboardLayout keyboardLayout;

    /**
     * Set by initEmojiPager so the emoji pager adapter is created lazily, once, the first time the
     * emoticon panel is shown.
     */
    private boolean emoticonLoaded;
    /**
     * Recomputed on every text change from the trimmed text, so whitespace-only input counts as
     * empty.
     */
    private boolean hasText;

    private QuickTextBean quickTextBean;

    /**
     * The context passed to the constructor; dialogs, popups and permission prompts are built from
     * it.
     */
    private Context appContext;
    /**
     * Current panel state; starts NONE, and switchMode sets it before some of its delayed view
     * changes have run.
     */
    private InputMode inputMode = InputMode.NONE;

    private ChatBean chatBean;
    private String userNickName;
    private int userGender;
    /**
     * Filled by loadLockBeans from the chat's function list; null means the feature has no lock,
     * and getLocked() == 1 makes onClick show a HeartNoteDialog instead of acting.
     */
    private ChatLockBean imageLock;
    private ChatLockBean videoCallLock;
    private ChatLockBean voiceCallLock;
    private ChatLockBean videoLock;

    private View msgRewardView;
    private TextView msgRewardText;
    private ImageView msgRewardIcon;
    private GirlMsgRewardBean msgRewardBean;

    private TextView freeTelVideoView;

    /**
     * The layout must be inflated into this view before initViews, which looks up every child by
     * id. Field initializers such as recordFileName and mainHandler have already run at this
     * point, so initViews can use them even though they are declared further down.
     */
    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        initViews();
    }

    /**
     * Picks external storage when it is mounted, otherwise the app cache directory; with VOICE_DIR
     * this gives "<external root>/" or "<cache dir>/" followed by that subdirectory.
     */
    private String getVoiceRoot(Context context, String dir) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory() + "/" + dir;
        } else {
            return context.getCacheDir() + "/" + dir;
        }
    }

    /**
     * Requires the hosting context to be a FragmentActivity, because the pager's fragments are
     * managed by its support FragmentManager.
     */
    private void initEmojiPager() {
        this.emoticonLoaded = true;

        FragmentActivity fragmentActivity = (FragmentActivity) getContext();
        // A single page whose EmojiFragment0 is given inputEdit, so emoji picked there go straight
        // into the input field.
        emojiPager.setAdapter(new FragmentStatePagerAdapter(fragmentActivity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                EmojiFragment0 fragment = new EmojiFragment0();
                fragment.setEditText(inputEdit);
                return fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }

        });

        // All three page callbacks are empty; with one page there is nothing to track.
        emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Runs once from the constructor; besides binding views it sets up the recorder, the text and
     * keyboard listeners and the emoticon panel height.
     */
    private void initViews() {
        videoButton =  findViewById(R.id.btn_video);//拍摄
        voiceIcon =  findViewById(R.id.iv_voice);//语音
        giftsButton =  findViewById(R.id.btn_gifts);//礼物
        callVoiceButton =  findViewById(R.id.btn_call_voice);//语音
        callVideoButton =  findViewById(R.id.btn_call_video);//视频

        topicButton =  findViewById(R.id.btn_topic);//快捷回复
        addButton =  findViewById(R.id.btn_add);//添加
        addIcon =  findViewById(R.id.iv_add);//添加
        moreLayout =  findViewById(R.id.ll_more);//添加弹出布局

        keyboardLayout =  findViewById(R.id.keyboard_layout);
        textPanel =  findViewById(R.id.text_panel);
        sendButton =  findViewById(R.id.btn_send);
        voiceAndVideoButton = findViewById(R.id.voice_and_video);
        msgMoreButton = findViewById(R.id.msg_more);

        msgMoreButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        voiceAndVideoButton.setOnClickListener(this);
        giftsButton.setOnClickListener(this);
        callVideoButton.setOnClickListener(this);
        callVoiceButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        topicButton.setOnClickListener(this);
        voiceIcon.setOnClickListener(this);

        emoticonButton = findViewById(R.id.btnEmoticon);
        emoticonButton.setOnClickListener(this);

        emojiPager = (ViewPager) findViewById(R.id.vp_emoji);
        imageButton = (ConstraintLayout) findViewById(R.id.btn_image);

        msgRewardView = findViewById(R.id.view_msg_reward);
        msgRewardText = findViewById(R.id.tv_msg_reward);
        msgRewardIcon = findViewById(R.id.iv_msg_reward);
        freeTelVideoView = findViewById(R.id.view_free_tel_video);

        // Configures the recorder with the voice directory and the fixed file name and registers
        // this view for its progress, limit, error and result callbacks.
        recorder = StateAudioObjUtils.getRecorderUtilsAmr(getContext())
                .init(getVoiceRoot(getContext(), VOICE_DIR), recordFileName)
                .setOnMediaRecorderDisposeInterfa(this);
        // Registers this view as the player listener; all three player callbacks below are empty.
        MediaPlayerUtils.getMediaPlayerUtils().setOnMediaPlayerUtilsInterfa(this);
        inputEdit = (EmojiEditText) findViewById(R.id.input);
        inputEdit.setEmojiSize(PUtil.dip2px(20));

        inputEdit.addTextChangedListener(this);
        // Only gaining focus switches to TEXT; losing focus leaves the current mode as it is.
        inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    switchMode(InputMode.TEXT);
                }
            }
        });
        // Tapping an already focused field fires no focus change, so the click listener is what
        // switches back to TEXT in that case.
        inputEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchMode(InputMode.TEXT);
            }
        });
        // Sends on the keyboard's send action or on a hardware Enter key; keyEvent is null for
        // pure IME actions, hence the null check. Returning true marks the action as handled, any
        // other action falls through to the default behaviour.
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    chatView.sendText();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Initial value before any text change is seen; the listener below keeps it current
        // afterwards.
        hasText = inputEdit.getText().length() != 0;

        emoticonPanel = (LinearLayout) findViewById(R.id.emoticonPanel);
        voicePanel = (ViewGroup) findViewById(R.id.ll_voice_panel);
        gifsPanel = (LinearLayout) findViewById(R.id.gifsPanel);

        // The emoticon panel starts at the last keyboard height stored in SharedsOtherInfo.
        ViewGroup.LayoutParams layoutParams = emoticonPanel.getLayoutParams();
        layoutParams.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
        emoticonPanel.setLayoutParams(layoutParams);


        // Only the keyboard-shown event is handled; nothing happens here when the keyboard hides.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int height) {
                d.l.b.a_2.d("onKeyboardStateChanged", "isActive=" + isActive);
                if (isActive) {
                    chatView.showKeyboard();
                    // Remember a changed keyboard height so the emoticon panel matches it
                    if (height != 0 && height != SharedsOtherInfo.getInstance().getKeyboardHeight()) {
                        // A reported height of 0 is ignored, so a missing measurement never
                        // collapses the emoticon panel.
                        SharedsOtherInfo.getInstance().setKeyboardHeight(height);
                        ViewGroup.LayoutParams layoutParams = emoticonPanel.getLayoutParams();
                        layoutParams.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
                        emoticonPanel.setLayoutParams(layoutParams);

                    }

                    // Focus is requested again 250 ms later, after the keyboard has settled; the
                    // null check guards the delayed run.
                    keyboardLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (inputEdit != null) {
                                inputEdit.requestFocus();
                            }
                        }
                    }, 250L);
                }
            }
        });

        imageButton.setOnClickListener(this);
    }


    /**
     * Last second count reported by the recorder; read when the finished file is sent.
     */
    private int voiceDuration;// 录音时长
    /**
     * Fixed name passed to the recorder at init, so every recording uses the same file name inside
     * the voice directory.
     */
    private final String recordFileName = "moyuvoice";// 录音文件名称，固定

    private String voicePath;

    private MediaRecorderUtilsAmr recorder;

    /**
     * Stores the elapsed seconds and posts the label update to the view's thread. For example i =
     * 3 shows "3s", replacing the "00:00" set when the press began.
     */
    @Override
    public void onMediaRecorderTime(final int i) {
        this.voiceDuration = i;
        if (recordTimeView != null) {
           recordTimeView.post(new Runnable() {
               @Override
               public void run() {
                   recordTimeView.setText(i + "s");
                }
            }) ;

        }
    }

    @Override
    public void onMediaRecorder100Time(int i) {

    }

    /**
     * Once setVocieRecordView has run, reaching the length limit cancels and discards the
     * recording whatever overLimit is, and nothing is sent.
     */
    @Override
    public void onMediaRecorderLengthTime(boolean overLimit) {
        if(recordTimeView == null) {
            return ;
        }

        cancelRecording();
    }

    @Override
    public void onMediaRecorderError() {

    }

    /**
     * 返回录制文件
     *
     * @param filePath
     */
    @Override
    public void onMediaRecorderOK(File filePath) {
        // Passes the saved file and the last reported duration to chatView; if no chatView is set,
        // the file is kept but nothing is sent.
        voicePath = filePath.getPath();
        if (chatView != null) {
            chatView.sendVoice(voicePath, voiceDuration);
        }
    }


    @Override
    public void onMediaPlayerOk() {

    }

    @Override
    public void onMediaPlayerTime(int i) {

    }

    @Override
    public void onMediaPlayerError() {

    }


    /**
     * Null until setVocieRecordView is called, which is why the recorder callbacks check it.
     */
    private TextView recordTimeView;// 录制时长


    /**
     * 判断坐标是否超出合法范围
     *
     * @param x 坐标x
     * @param y 坐标y
     * @return 超出合法范围返回true
     */
    private boolean isOutOfBounds(int x, int y) {
        // x must lie in [0, width] and y in [-50, height + 50]. With a height of 120, y = -30 is
        // inside and y = 171 is outside.
        if (x < 0 || x > getWidth() || y < -EDGE_MARGIN || y > getHeight() + EDGE_MARGIN) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares the touch's raw screen position with the view's on-screen position. Only the left,
     * right and top edges are tested, the top with 40 px of slack, so dragging below the view
     * still counts as inside. For a view whose top is at 1800, a raw y of 1770 is inside and 1750
     * is outside.
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }

        return false;
    }

    /**
     * Restores the idle background and saves the recording only if pauseRecord reports success.
     */
    private void finishRecording() {
        voicePanel.setBackgroundResource(R.drawable.shape_voice_panel_bg);

        if (recorder.pauseRecord()) {
            recorder.saveRecord();
        }
    }

    /**
     * Restores the idle background, stops the recorder and clears its state without saving
     * anything.
     */
    private void cancelRecording() {
        voicePanel.setBackgroundResource(R.drawable.shape_voice_panel_bg);
        recorder.pauseRecord();
        recorder.cleartDataState();
    }

    /**
     * Hides the gifts and call entry points only for the official IM account. It runs only from
     * setChatBean, so setImAccount must be called first for this to take effect.
     */
    private void hideGiftAndCallButtons() {
        if(!TextUtils.isEmpty(imAccount) && imAccount.equals(ApiUrls.OFFICIAL_IM_ACCOUNT)) {
            giftsButton.setVisibility(GONE);
            voiceAndVideoButton.setVisibility(GONE);
        }
    }

    /**
     * Entries that are null or have an empty type are skipped and unknown types are ignored; when
     * a type appears twice, the later entry wins.
     */
    private void loadLockBeans() {
        if(chatBean != null && chatBean.getFunctions() != null) {
            for (ChatLockBean bean : chatBean.getFunctions()) {
                if (bean == null || TextUtils.isEmpty(bean.getType())) {
                    continue;
                }
                switch (bean.getType()) {
                    case "images":
                        imageLock = bean;
                        break;
                    case "video":
                        videoLock = bean;
                        break;
                    case "video_call":
                        videoCallLock = bean;
                        break;
                    case "voice_call":
                        voiceCallLock = bean;
                        break;
                }
            }
        }
    }

    private void initEmoticonPanel() {
        initEmojiPager();
    }


    /**
     * A null bean is ignored. Pending countdown runs are removed before the new one is posted, so
     * repeated calls never run two loops; the first tick comes after 50 ms.
     */
    public void addMsgRewardTimer(GirlMsgRewardBean bean) {
        if(bean == null) {
            return;
        }
        msgRewardBean = bean;
        mainHandler.removeCallbacks(rewardCountdown);
        mainHandler.postDelayed(rewardCountdown,50);
        msgRewardView.setVisibility(VISIBLE);
        // Tapping the reward banner focuses the input, asks for the keyboard with flag 1
        // (SHOW_IMPLICIT) and hides the banner.
        msgRewardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                inputEdit.requestFocus();

                ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputEdit, 1);
                msgRewardView.setVisibility(GONE);
            }
        });
    }

    /**
     * Remaining seconds are end_time, in epoch seconds, minus the current epoch second; with
     * end_time 1000 and a current second of 940, the content format is filled with 60 and the run
     * repeats after 1000 ms. At zero or below it shows the grey expired state, stops repeating and
     * deletes the stored reward row keyed by the receiving user id.
     */
    private Runnable rewardCountdown = new Runnable() {
        @Override
        public void run() {
            long time = msgRewardBean.getEnd_time() - System.currentTimeMillis()/1000;
            if(time > 0) {
                msgRewardIcon.setImageResource(R.mipmap.icon_girl_msgreward_redpacket);
                // The bean's content is used as a format string with the remaining seconds as its
                // only argument.
                String s = String.format(msgRewardBean.getContent(), time);
                msgRewardText.setText(s);
                msgRewardText.setTextColor(Color.parseColor("#F44E65"));
                mainHandler.postDelayed(this, 1000);
            }else{
                msgRewardIcon.setImageResource(R.mipmap.icon_girl_msgreward_redpacket_gray);
                msgRewardText.setText("未及时回复奖励失效");
                msgRewardText.setTextColor(Color.parseColor("#AAAAAA"));

                DbManager
                        .getInstance()
                        .getGrilMsgRewardDataDao()
                        .deleteById(msgRewardBean.getRece_userid());
            }
        }
    };

    private void showYouthModeLimit(){
        new YouthModeLimitDialog(appContext).show();
    }

    /**
     * Shows a toast when no quick replies were set, and does nothing when no FragmentManager was
     * set.
     */
    private void showQuickTopic() {
        if(quickTextBean == null) {
            ToastUtil.showToast("暂时没有快捷回复哦~");
            return;
        }
        if(fragmentManager != null) {
            QuickTopicDialog.getInstance(quickTextBean).show(fragmentManager);
        }
    }

    /**
     * Shared by requestAudio and requestStorage; each clears it before adding its one permission.
     */
    private final List<PermissionItem> permissionList = new ArrayList<>();

    /**
     * Every branch except GFTS first hides the gifs panel. The window is switched to
     * ADJUST_NOTHING before the keyboard is hidden, so the layout is not resized while the
     * keyboard leaves, and back to ADJUST_RESIZE when the text layout returns.
     */
    private void switchMode(final InputMode mode) {
        switch (mode) {
            case VOICE:
                gifsPanel.setVisibility(GONE);
                // With the keyboard up, VOICE always hides it and shows the voice panel, even when
                // already in VOICE.
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    //隐藏键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getApplicationWindowToken(), 0);

                    voicePanel.setVisibility(VISIBLE);
                    voiceIcon.setImageResource(R.mipmap.chat_voice);
                    inputMode = InputMode.VOICE;
                    break;
                }

                // With the keyboard down, a first VOICE request shows the voice panel; a second
                // one acts as a toggle that brings the keyboard back and restores the text layout
                // 250 ms later.
                if (mode != inputMode) {
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    emoticonPanel.setVisibility(GONE);
                    voiceIcon.setVisibility(VISIBLE);
                    voicePanel.setVisibility(VISIBLE);
                    voiceIcon.setImageResource(R.mipmap.chat_voice);
                    textPanel.setVisibility(VISIBLE);
                    inputMode = InputMode.VOICE;
                    chatView.showKeyboard();
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(inputEdit, 1);
                    keyboardLayout.postDelayed(() ->{
                        textPanel.setVisibility(VISIBLE);
                        voicePanel.setVisibility(GONE);
                        voiceIcon.setImageResource(R.mipmap.chat_voice);
                        emoticonPanel.setVisibility(GONE);
                        voiceIcon.setVisibility(VISIBLE);
                        ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }, 250L);
                    // Set at once, although the view changes in the delayed block above run 250 ms
                    // later.
                    inputMode = InputMode.TEXT;
                }
                break;
            case EMOTICON:
                gifsPanel.setVisibility(GONE);
                // With the keyboard up, the keyboard is swapped for the emoticon panel and the
                // pager is built 100 ms later if it was never loaded.
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    //隐藏键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getApplicationWindowToken(), 0);
                    emoticonPanel.setVisibility(VISIBLE);
                    emoticonPanel.postDelayed(() -> {
                        if (!emoticonLoaded) {
                            initEmoticonPanel();
                        }
                    }, 100);
                    inputMode = InputMode.EMOTICON;
                }else{
                    // With the keyboard down, EMOTICON toggles: the first call opens the panel, a
                    // second call closes it and sets NONE.
                    if(mode != inputMode) {
                        ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        emoticonPanel.setVisibility(VISIBLE);
                        if (!emoticonLoaded) {
                            initEmoticonPanel();
                        }
                        chatView.showKeyboard();
                        inputMode = InputMode.EMOTICON;
                    }else{
                        ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        emoticonPanel.setVisibility(GONE);
                        inputMode = InputMode.NONE;
                    }
                }
                break;
            case TEXT:
                gifsPanel.setVisibility(GONE);
                // The text layout is applied 250 ms later while inputMode becomes TEXT at once, so
                // code that reads getInputMode in between sees TEXT before the panels change.
                keyboardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textPanel.setVisibility(VISIBLE);
                        voicePanel.setVisibility(GONE);
                        voiceIcon.setImageResource(R.mipmap.chat_voice_pass);
                        emoticonPanel.setVisibility(GONE);
                        voiceIcon.setVisibility(VISIBLE);
                        ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 250L);
                inputMode = InputMode.TEXT;
                break;
            case NONE:
                gifsPanel.setVisibility(GONE);
                // Hides the keyboard if it is up; otherwise just restores ADJUST_RESIZE. Both
                // paths then show the text panel and hide the emoticon panel.
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    //隐藏键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getApplicationWindowToken(), 0);
                }else{
                    ((Activity) keyboardLayout.getContext()).getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                emoticonPanel.setVisibility(GONE);
                textPanel.setVisibility(VISIBLE);
                voiceIcon.setVisibility(VISIBLE);
                inputMode = InputMode.NONE;
                break;
            case GFTS:
                chatView.showGifsView();
                break;
            default:
        }
    }

    /**
     * Called after every text change once hasText is updated; it has no body.
     */
    private void onTextUpdated() {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // "hi" gives true, while "   " or an empty string gives false.
        hasText = charSequence != null && charSequence.toString().trim().length() > 0;
        onTextUpdated();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    private ChatView chatView;

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    private FragmentActivity activity;

    public ChatBean getChatBean() {
        return chatBean;
    }

    /**
     * Order matters: the locks and button visibility are derived first, and the free-call badge
     * comes last because its label depends on userGender. Nickname and gender are only replaced
     * when the new nickname is non-empty, otherwise the previous values stay. chatBean must not be
     * null here, since its ticket is read unconditionally.
     */
    public void setChatBean(ChatBean chatBean) {
        this.chatBean = chatBean;
        loadLockBeans();
        hideGiftAndCallButtons();

        if (chatBean != null && chatBean.getUser_info() != null && !TextUtils.isEmpty(chatBean.getUser_info().getNick_name())) {
            userNickName = chatBean.getUser_info().getNick_name();
            userGender = chatBean.getUser_info().getGender();
        }
        setViewFreeTelVideo(chatBean.getFreeTelTicket());
    }

    /**
     * Empty by default; used for the official-account check and passed to the gift dialog.
     */
    private String imAccount = "";

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    private int chatUserId = 0;

    public void setchatUserID(int id) {
        this.chatUserId = id;
    }

    /**
     * getContext() is cast to Activity, so this view must live in an Activity context.
     */
    @Override
    public void onClick(View view) {
        Activity activity = (Activity) getContext();
        switch (view.getId()) {
            case R.id.btn_add:
                //添加
                morePanelOpen = !morePanelOpen;
                if (morePanelOpen){
                    addIcon.setImageResource(R.mipmap.icon_topic_add_hide);
                    moreLayout.setVisibility(VISIBLE);
                }else{
                    addIcon.setImageResource(R.mipmap.icon_topic_add);
                    moreLayout.setVisibility(GONE);
                }

                break;
            case R.id.iv_voice:
                //语音
                UmEvent.onEventObject("msg_voice","消息详情-发语音","发语音");
                // The storage check runs only when audio is already granted. When either returns
                // false, its permission request has been handed to PersissionUtils and the mode is
                // left unchanged, so the user taps again after granting.
                if (activity != null && requestAudio(activity) && requestStorage(activity)){
                    // Toggles between voice and text input.
                    if (inputMode == InputMode.VOICE){
                        switchMode(InputMode.TEXT);
                    }else{
                        switchMode(InputMode.VOICE);
                    }
                }
                break;
            case R.id.btn_send:
                chatView.sendText();
                break;
            case R.id.btn_video:
                //小视频
                UmEvent.onEventObject("msg_video","消息详情-发视频","发视频");
                // A locked feature opens HeartNoteDialog with that feature's code (3 for video, 2
                // for images, 1 for video calls, 0 for voice calls) and stops there.
                if (this.videoLock != null && this.videoLock.getLocked() == 1) {
                    new HeartNoteDialog(appContext, 3, videoLock).show();
                    return;
                }
                chatView.sendVideo();
                break;
            case R.id.btn_image:
                //图片
                UmEvent.onEventObject("msg_picture","消息详情-发图片","发图片");
                if (this.imageLock != null && this.imageLock.getLocked() == 1) {
                    new HeartNoteDialog(appContext, 2, imageLock).show();
                    return;
                }
                chatView.sendImage();
                break;
            case R.id.voice_and_video:
                //语音与视屏
                new XPopup.Builder(appContext).asCustom(new VoiceAndVideoPopup(appContext, new VoiceAndVideoPopup.CallListener() {
                    @Override
                    public void onVideoClick() {
                        UmEvent.onEventObject("msg_chat_vcall","消息详情-视频通话","视频通话");
                        if (chatBean == null) {
                            ToastUtil.showToast(R.string.msg_error_is_loading_data);
                            return;
                        }
                        if (videoCallLock != null && videoCallLock.getLocked() == 1) {
                            new HeartNoteDialog(appContext, 1, videoCallLock).show();
                            return;
                        }

                        // A free ticket of type 0 takes precedence over can_video: its dialog
                        // starts the video chat with true, and can_video is not checked at all.
                        if(chatBean.getFreeTelTicket() != null && chatBean.getFreeTelTicket().getType() == 0) {
                            new FreeTelTicketDialog(appContext, chatBean.getFreeTelTicket(), new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    chatView.startVideoChat(true);
                                }
                            }).show();
                            return;
                        }

                        if (chatBean.getCan_video() == 1) {
                            chatView.startVideoChat(false);
                        } else {
                            ToastUtil.showToast("当前用户没有拨打权限哦");
                        }
                    }

                    @Override
                    public void onVoiceClick() {
                        //语音通话
                        UmEvent.onEventObject("msg_chat_scall","消息详情-语音通话","语音通话");

                        if (chatBean == null) {
                            ToastUtil.showToast(R.string.msg_error_is_loading_data);
                            return;
                        }

                        if (voiceCallLock != null && voiceCallLock.getLocked() == 1) {
                            new HeartNoteDialog(appContext, 0, voiceCallLock).show();
                            return;
                        }

                        if (chatBean.getCan_call() == 1) {
                            chatView.startVoiceChat();
                        } else {
                            ToastUtil.showToast("当前用户没有拨打权限哦");
                        }
                    }
                })).show();
                break;
            case R.id.btn_gifts:
                //礼物
                UmEvent.onEventObject("msg_gift","消息详情-送礼","送礼");
                // Debounced by noFastClick2, so quick repeated taps don't open the gift flow
                // twice.
                if (AppUtil.noFastClick2()){
                    showGiftDialog();
                }
                break;
            case R.id.btn_call_voice:
                //语音通话
                UmEvent.onEventObject("msg_chat_scall","消息详情-语音通话","语音通话");

                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }

                if (voiceCallLock != null && voiceCallLock.getLocked() == 1){
                    new HeartNoteDialog(appContext, 0, voiceCallLock).show();
                    return;
                }

                if(chatBean.getCan_call() == 1) {
                    chatView.startVoiceChat();
                } else {
                    ToastUtil.showToast("当前用户没有拨打权限哦");
                }
                break;
            case R.id.btn_call_video:
                UmEvent.onEventObject("msg_chat_vcall","消息详情-视频通话","视频通话");

                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }
                if (videoCallLock != null && videoCallLock.getLocked() == 1){
                    new HeartNoteDialog(appContext, 1, videoCallLock).show();
                    return;
                }

                if(chatBean.getFreeTelTicket() != null && chatBean.getFreeTelTicket().getType() == 0) {
                    new FreeTelTicketDialog(appContext, chatBean.getFreeTelTicket(), new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            chatView.startVideoChat(true);
                        }
                    }).show();
                    return;
                }

                if(chatBean.getCan_video() == 1) {
                    chatView.startVideoChat(false);
                } else {
                    ToastUtil.showToast("当前用户没有拨打权限哦");
                }
                break;
            case R.id.btn_topic:
            case R.id.msg_more:
                // Both quick-reply buttons share this path; a click that isFastClick rejects
                // returns without logging or showing anything.
                if(!ClickUtils.isFastClick()){
                    return;
                }
                //快捷回复
                UmEvent.onEventObject("msg_reply","消息详情-快捷回复","快捷回复");
                showQuickTopic();
                break;
            case R.id.btnEmoticon:
                switchMode(InputMode.EMOTICON);
                break;
            case R.id.btn_keyboard2:
                // Shows the keyboard first, then switches the panels to text.
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(inputEdit, 1);
                switchMode(InputMode.TEXT);
                break;
        }
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    private GiftDialog giftDialog;

    /**
     * Opens only after the remote teen-mode check answers; when that mode is on, a limit dialog is
     * shown instead. The GiftDialog is created once on first use and reused later, and is not
     * reopened while it is still showing. setActivity must be called first.
     */
    public void showGiftDialog() {
        checkYouthMode(isOpen -> {
            if(isOpen){
                showYouthModeLimit();
                return;
            }

            if (giftDialog == null) {
                giftDialog = new GiftDialog(activity);
                giftDialog.showDialog(imAccount, chatUserId, userNickName);
            } else {
                if (!giftDialog.isShowing()) {
                    giftDialog.showDialog(imAccount, chatUserId, userNickName);
                }
            }
        });
    }


    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private int pendingCount = 0;

    /**
     * Runtime permission checks apply from API 23 (Marshmallow) on; older versions grant at
     * install.
     */
    private boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns true at once on older versions or when RECORD_AUDIO is already granted. Otherwise it
     * registers empty callbacks, hands a one-item list to PersissionUtils and returns false
     * without waiting for the user's answer.
     */
    public boolean requestAudio(Activity activity) {
        if (!needsRuntimePermission()
                || XXPermissions.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
            return true;
        }
        permissionList.clear();
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onGuarantee() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onDeny() {
            }

            @Override
            public void onFinish() {
            }
        });
        permissionList.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_audio));
        PersissionUtils.setPermissionList(appContext, permissionList, "需使用麦克风权限,以正常使用语音通话功能");
        return false;
    }

    /**
     * Only checks CAMERA; unlike the other two request methods it never starts a request.
     */
    public boolean requestCamera(Activity activity) {
        if (!needsRuntimePermission()) {
            return true;
        }
        return XXPermissions.isGranted(activity, Manifest.permission.CAMERA);
    }

    /**
     * This follows the same contract as requestAudio, but for WRITE_EXTERNAL_STORAGE.
     */
    public boolean requestStorage(Activity activity) {
        if (!needsRuntimePermission()
                || XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        permissionList.clear();
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onGuarantee() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onDeny() {
            }

            @Override
            public void onFinish() {
            }
        });
        // Same single-item pattern as requestAudio, with its own label, icon and explanation text.
        permissionList.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读写", R.drawable.permission_ic_storage));
        PersissionUtils.setPermissionList(appContext, permissionList, "为了您能正常上传头像，上传相册，发送照片，发布动态，美颜等功能，请同意或允许以下权限");
        return false;
    }

    /**
     * Goes through switchMode, so the same toggles apply: calling EMOTICON twice with the keyboard
     * down closes the panel again.
     */
    public void setInputMode(InputMode inputMode) {
        switchMode(inputMode);
    }

    public InputMode getInputMode() {
        return inputMode;
    }

    public void setQuickBean(QuickTextBean bean) {
        this.quickTextBean = bean;
    }

    public void setText(String text) {
        inputEdit.setText(text);
    }

    public Editable getText() {
        return inputEdit.getText();
    }


    /**
     * Stops the reward countdown, releases the recorder and dismisses the gift dialog if it is
     * showing; meant to be called when the hosting screen is torn down.
     */
    public void release() {
        d.l.b.a_2.d(LOG_TAG + " -- >> ", "  release -->>");
        mainHandler.removeCallbacks(rewardCountdown);
        if (recorder != null) {
            recorder.release();
        }
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        } else {
            d.l.b.a_2.d("CharInput -- >> ", "  GiftDialog release -->> ");
        }
    }

    public boolean isKeyboardActive() {
        return keyboardLayout.isKeyboardActive();
    }

    /**
     * Also stores the ticket on chatBean, so the later video-call checks read the same ticket. A
     * null ticket or a type 1 ticket hides the badge; any other type shows it, with the first
     * label when userGender is 1 and the second otherwise, for example the second label for type 0
     * and gender 2.
     */
    public void setViewFreeTelVideo(FreeTelTicket bean) {
        if (chatBean != null) {
            chatBean.setFreeTelTicket(bean);
        }
        if (bean != null) {
            freeTelVideoView.setVisibility(VISIBLE);
            String text = userGender == 1 ? "可邀约" : "免费";
            if (bean.getType() == 1) {
                freeTelVideoView.setVisibility(GONE);
            } else {
                freeTelVideoView.setText(text);
                freeTelVideoView.setVisibility(VISIBLE);
            }
        } else {
            freeTelVideoView.setVisibility(GONE);
        }
    }

    /**
     * res must hold at least two drawables: index 0 while the finger is over the panel, index 1
     * once it drags outside. The touch listener that records voice is installed here, so recording
     * is impossible until this is called.
     */
    public void setVocieRecordView(final View recordView, final int[] res) {
        recordTimeView = (TextView) recordView.findViewById(R.id.tv_record_time);
        final ImageView statusIcon = (ImageView) recordView.findViewById(R.id.iv_record_status);
        final TextView recordText = (TextView) recordView.findViewById(R.id.tv_record_text);

        voicePanel.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reset on every event, so the icon goes back to index 0 as soon as the finger
                // returns inside.
                int iconIndex = 0;

                // Press: show the recording overlay, reset the timer label, take audio focus and
                // start recording.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    recordView.setVisibility(VISIBLE);
                    recordTimeView.setText("00:00");
                    voicePanel.setBackgroundResource(R.drawable.shape_voice_panel_bg_pressed);
                    AudioFocusHelper.getInstance(MyApplication.getInstance()).startFocus();
                    recorder.startRecord(appContext);
                    statusIcon.setImageResource(res[iconIndex]);
                } else {
                    // A cancelled gesture is judged by position like a normal release, and audio
                    // focus is released in both cases.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                        // Releasing outside the panel cancels the recording, inside sends it
                        if (isTouchOutside(v, event)) {
                            cancelRecording();
                        } else {
                            finishRecording();
                        }

                        recordView.setVisibility(GONE);
                        AudioFocusHelper.getInstance(MyApplication.getInstance()).stopFocus();
                    } else {
                        // While dragging, the status icon follows whether the finger is outside
                        // the panel.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            if (isTouchOutside(v, event)) {
                                iconIndex = 1;
                            }

                            statusIcon.setImageResource(res[iconIndex]);
                            recordTimeView.setTextColor(ContextCompat.getColor(appContext, R.color.white));
                            recordText.setTextColor(ContextCompat.getColor(appContext, R.color.white));
                        }
                    }
                }

                // Consuming every event keeps the whole gesture, moves and release included,
                // coming to this panel.
                return true;
            }
        });
    }


    /**
     * Bound to the main looper, so the countdown it runs can update views directly.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts to the teen-mode status endpoint tagged with this view. A network error reports false;
     * on success, a status of 1 reports true and anything else false. When appContext is null the
     * callback is never called.
     */
    private void checkYouthMode(TeenModeCallBack callback) {
        OkGo.<LzyResponse<YouthModeBean>>post(ApiUrls.YOUTH_MODE_STATUS).tag(this)
                .execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<YouthModeBean>> response) {
                        super.onError(response);
                        d.l.b.a_2.d("  onError ");
                        if (callback != null) {
                            callback.onOpen(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                        d.l.b.a_2.d("  onSuccess ");
                        if (appContext == null) {
                            return;
                        }

                        if (response != null) {
                            if (response.body().data.getStatus() == 1) {
                                //开启模式
                                if (callback != null)
                                    callback.onOpen(true);
                            } else {
                                if (callback != null)
                                    callback.onOpen(false);
                            }
                        } else {
                            if (callback != null)
                                callback.onOpen(false);
                        }
                    }
                });


    }

}
