package com.galnobex.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galnobex.app.MyApplication;
import com.galnobex.app.R;
import com.tencent.mmkv.MMKV;

import io.rong.imlib.model.Message;

/**
 * 新消息与来电的通知栏提醒
 */
public class PushUtil {
    private static final PushUtil INSTANCE = new PushUtil();
    private static final String CHANNEL_ID = "message";
    private static final int MESSAGE_ID = 1;
    private static final int CALL_ID = 2;
    private int unread;

    public static PushUtil getInstance() {
        return INSTANCE;
    }

    private NotificationManager manager() {
        Context context = MyApplication.getInstance();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        return nm;
    }

    private Notification build(String title, String text, Intent intent) {
        return build(title, text, intent, CHANNEL_ID);
    }

    private Notification build(String title, String text, Intent intent, String channel) {
        Context context = MyApplication.getInstance();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.mipmap.icon_app_logo)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build();
    }

    public void PushNotify(Message message) {
        Context context = MyApplication.getInstance();
        unread++;
        String text = IMUtil.getMsgSummary(message.getContent(), false, false);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        manager().notify(MESSAGE_ID, build(unread + "条新消息", text, launch == null ? new Intent() : launch));
    }

    public void callNotify(Class<?> activityClass) {
        Context context = MyApplication.getInstance();
        // 来电提醒设置 (CallAlertsActivity): ringtone and vibration, each on until switched off
        boolean sound = MMKV.defaultMMKV().decodeBool("soundChk", true);
        boolean shake = MMKV.defaultMMKV().decodeBool("shakeChk", true);
        NotificationManager nm = manager();
        // a channel keeps the sound and vibration it was created with, so each choice has its own
        String channel = "call" + (sound ? "_sound" : "") + (shake ? "_shake" : "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel c = new NotificationChannel(channel, "来电", NotificationManager.IMPORTANCE_HIGH);
            c.setSound(sound ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) : null,
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
            c.enableVibration(shake);
            nm.createNotificationChannel(c);
        }
        Notification n = build("来电", "邀请你通话", new Intent(context, activityClass), channel);
        n.defaults = (sound ? Notification.DEFAULT_SOUND : 0) | (shake ? Notification.DEFAULT_VIBRATE : 0);
        nm.notify(CALL_ID, n);
    }

    public void reset() {
        unread = 0;
        manager().cancel(MESSAGE_ID);
    }
}
