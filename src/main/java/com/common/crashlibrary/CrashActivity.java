/*
 * Shows a Throwable on its own screen. start() packs it into a new-task intent. onCreate sets the
 * layout, wires four buttons and then fills the title, a highlighted stack trace and a
 * device-information drawer. initData keeps the printed trace in mStackTrace, which the share and
 * copy buttons read when clicked. The restart button hands over to RestartActivity and closes this
 * screen.
 */
package com.common.crashlibrary;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 页面
 */
public final class CrashActivity extends AppCompatActivity {

    /**
     * Extra key shared by start(), which writes the Throwable, and initData(), which reads it back
     * with getSerializable.
     */
    private static final String INTENT_KEY_IN_THROWABLE = "throwable";

    /** 异常日志 */
    private String mStackTrace;

    /**
     * Views looked up once in initUI and written in initData.
     */
    TextView mInfoView;
    TextView mMessageView;
    AppCompatImageView mImgCrashCopy;
    AppCompatImageView mImgCrashInfo;
    AppCompatImageView mImgCrashPower;
    AppCompatImageView mImgCrashShare;
    TextView mTitleView;
    DrawerLayout mDrawerLayout;

    /**
     * 跳转Crash页面
     */
    public static void start(Application application, Throwable throwable) {
        // A null Throwable opens nothing.
        if (throwable == null) {
            return;
        }

        final Intent intent = new Intent(application, CrashActivity.class);
        intent.putExtra(INTENT_KEY_IN_THROWABLE, throwable);
        // Required because the launch comes from an Application context, which has no task of its
        // own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI looks up views, and initUI must run before
        // initData, which writes into those views.
        setContentView(R.layout.activity_crash);
        initUI();
        initData();
    }

    private void initUI() {
        mTitleView = findViewById(R.id.tv_crash_title);
        mDrawerLayout = findViewById(R.id.dl_crash_drawer);
        mInfoView = findViewById(R.id.tv_crash_info);
        mMessageView = findViewById(R.id.tv_crash_message);
        mImgCrashShare = findViewById(R.id.iv_crash_share);
        mImgCrashCopy = findViewById(R.id.iv_crash_copy);
        mImgCrashInfo = findViewById(R.id.iv_crash_info);
        mImgCrashPower = findViewById(R.id.iv_crash_power);

        //分享奔溃信息
        mImgCrashShare.setOnClickListener(view -> {
            // mStackTrace is read at click time, so it holds whatever initData stored; if initData
            // returned early it is still null.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain"); // 纯文本
            intent.putExtra(android.content.Intent.EXTRA_TEXT, mStackTrace);
            startActivity(Intent.createChooser(intent, ""));
        });

        //复制奔溃信息到剪切板
        mImgCrashCopy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("crashText", mStackTrace));
            Toast.makeText(CrashActivity.this, "Successfully copied!", Toast.LENGTH_SHORT).show();
        });

        //重启
        mImgCrashPower.setOnClickListener(view -> {
            // Launches RestartActivity, then finish() removes this screen from the back stack.
            RestartActivity.start(CrashActivity.this);
            finish();
        });

        //查看设备信息
        mImgCrashInfo.setOnClickListener(view -> {
            // Opens the drawer at the end edge, which holds the device text built in initData.
            mDrawerLayout.openDrawer(Gravity.END);
        });
    }


    /**
     * 奔溃堆栈跟踪：系统包名
     */
    private static final String[] SYSTEM_PACKAGE_PREFIX_LIST = {
            "android", "com.android", "androidx", "com.google.android", "java", "javax", "dalvik", "kotlin"
    };

    /**
     * 正则表达式：匹配 Activity(BaseActivity.java:50) 代码行数引用
     */
    private static final Pattern CODE_REGEX = Pattern.compile("\\(\\w+\\.\\w+:\\d+\\)");

    /**
     * Reads the Throwable from the intent and stores its printed trace in mStackTrace. It shows
     * the trace with each file:line reference coloured and underlined, then fills the drawer with
     * screen and build details.
     */
    private void initData() {
        final Bundle bundle = getIntent().getExtras();

        final Throwable throwable = (Throwable) bundle.getSerializable(INTENT_KEY_IN_THROWABLE);
        // Without a Throwable the method returns before any view is filled, so the title, message
        // and device text keep their layout values.
        if (throwable == null) {
            return;
        }

        // 显示错误类型
        mTitleView.setText(throwable.getClass().getSimpleName());

        final StringWriter writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);
        // 打印异常堆栈
        throwable.printStackTrace(printWriter);
        final Throwable cause = throwable.getCause();
        // The cause's own trace is appended after the full trace of throwable.
        if (cause != null) {
            // 打印导致异常的异常堆栈
            cause.printStackTrace(printWriter);
        }
        mStackTrace = writer.toString();

        // 文本高亮
        final Matcher matcher = CODE_REGEX.matcher(mStackTrace);
        // CODE_REGEX matches parenthesised references such as "(MainActivity.java:42)". References
        // without a dotted name and line number, such as "(Native Method)", get no span.
        final SpannableStringBuilder builder = new SpannableStringBuilder(mStackTrace);
        // An empty trace leaves mMessageView untouched.
        if (builder.length() > 0) {
            int start;
            int end;
            int color;
            while (matcher.find()) {
                // Drops the parentheses, so for "(MainActivity.java:42)" the span covers only
                // "MainActivity.java:42".
                start = matcher.start() + 1;
                end = matcher.end() - 1;
                // 判断异常错误属于系统代码异常还是应用内代码异常
                color = 0xff999999;
                // 系统代码包字段：Android、androidX、Google 相关的源码
                // at android.os.Handler.dispatchMessage(Handler.java:106)
                final int activeIndex = mStackTrace.lastIndexOf("at ", start);
                // lastIndexOf searches back from the reference to the frame's "at ", so activeName
                // is text like "at com.example.MainActivity.onCreate(". If no "at " precedes the
                // reference, the first colour is kept.
                if (activeIndex != -1) {
                    final String activeName = builder.subSequence(activeIndex, start).toString();
                    if (TextUtils.isEmpty(activeName)) {
                        continue;
                    }
                    // isSystemError stays true only when the frame starts with none of
                    // SYSTEM_PACKAGE_PREFIX_LIST. Such frames get the second colour, while frames
                    // under any listed prefix keep the first.
                    boolean isSystemError = true;
                    for (String packageName : SYSTEM_PACKAGE_PREFIX_LIST) {
                        // This is a plain prefix test: "android" also matches "androidx..." and
                        // "java" also matches "javax...".
                        if (activeName.startsWith("at " + packageName)) {
                            isSystemError = false;
                            break;
                        }
                    }
                    if (isSystemError) {
                        // 应用内代码
                        color = 0xff287bde;
                    }
                }

                // 设置前景色
                builder.setSpan(new ForegroundColorSpan(color),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置下划线
                builder.setSpan(new UnderlineSpan(),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mMessageView.setText(builder);
        }

        // 拿到当前设备的显示信息
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 获取屏幕宽高
        final int width = displayMetrics.widthPixels;
        // Smallest width is min(width, height) / density, truncated to int when shown. For
        // example, 1080 x 2340 at density 2.75 gives 392.7, displayed as 392.
        final int height = displayMetrics.heightPixels;
        // 获取屏幕密度像素
        final float density = displayMetrics.density;
        // 获取屏幕宽度 dp 值
        final float dp = Math.min(width, height) / density;
        // 获取屏幕密度
        final String dense;
        int densityDpi = displayMetrics.densityDpi;
        // The strict > sends a boundary value to the lower bucket: 480 gives xxhdpi, 320 gives
        // xhdpi, 160 gives mdpi.
        if (densityDpi > 480) {
            // XXX-High-Density
            dense = "xxxhdpi";
        } else if (densityDpi > 320) {
            // XX-High-Density
            dense = "xxhdpi";
        } else if (densityDpi > 240) {
            // X-High-Density
            dense = "xhdpi";
        } else if (densityDpi > 160) {
            // High-Density
            dense = "hdpi";
        } else if (densityDpi > 120) {
            // Medium-Density
            dense = "mdpi";
        } else {
            // Low-Density
            dense = "ldpi";
        }
        // 获取系统版本相关信息
        final String deviceInfo = "设备品牌：\t" + Build.BRAND + "\n" +
                "设备型号：\t" + Build.MODEL + "\n" +
                "设备类型：\t" + "手机" + "\n" +
                "屏幕宽高：\t" + width + " x " + height + "\n" +
                "屏幕密度：\t" + displayMetrics.densityDpi + "\n" +
                "密度像素：\t" + displayMetrics.density + "\n" +
                "目标资源：\t" + dense + "\n" +
                "最小宽度：\t" + (int) dp + "\n" +
                "安卓版本：\t" + Build.VERSION.RELEASE + "\n" +
                "API 版本：\t" + Build.VERSION.SDK_INT + "\n" +
                "CPU 架构：\t" + Build.SUPPORTED_ABIS[0];

        // The CPU field shows only the first entry of Build.SUPPORTED_ABIS, the device's preferred
        // ABI.
        mInfoView.setText(deviceInfo);

    }
}
