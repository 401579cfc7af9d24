/*
 * Runs a started, unbound service that calls startForeground, with the approach chosen by API
 * level. Below 18 it uses a blank notification. From 18 to 25 it also starts the nested helper
 * service. From 26 it builds a minimal-importance channel notification that opens MainActivity.
 * Both services use GOHNSON_ID, and onStartCommand's return value asks the system to recreate the
 * outer service after its process is killed.
 */
package com.galnobex.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.galnobex.app.R;
import com.galnobex.app.ui.main.MainActivity;

import debug.log.base.AppLog;

/**
 * 启动一个service 提升进程优先级
 */
public class GohnsonService extends Service {
    /**
     * Notification id used by both services, so the nested service's startForeground and
     * stopForeground act on the same id the outer one used.
     */
    private static final int GOHNSON_ID = 1024;

    public GohnsonService() {
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means this service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes the foreground notification, if one is still shown, before the service is torn
        // down.
        stopForeground(true);
        /* 关闭 */
        AppLog.d("  onDestroy ");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        /* 初始化开启服务 */
        /* 判断版本 大于等于18小于26 时开启内部服务 */
        AppLog.d(" onStartCommand  ");
        // Build.VERSION.SDK_INT picks one of three branches; for example, API 23 takes the middle
        // one and API 28 the last.
        if (Build.VERSION.SDK_INT < 18) {
            //Android4.3以前 启动前台Service,设置一个Notification
            startForeground(GOHNSON_ID, new Notification());
            AppLog.d(" onStartCommand 1 ");
        } else if (Build.VERSION.SDK_INT < 26) {
            //Android4.3 - Android8.0 ，同时启动前台Service和InnerService,
            // InnerService完成前台化
            Intent innerIntent = new Intent(this, GohnsonInnerService.class);
            startForeground(GOHNSON_ID, new Notification());
            AppLog.d(" onStartCommand 2");
            // The helper is started after the outer service is already in the foreground, so its
            // own call with the same id comes second.
            startService(innerIntent);
        } else {
            Intent intentToActivity = new Intent(this, MainActivity.class);
            Notification.Builder builder = new Notification.Builder(getApplicationContext())
                    //设置点击后的意图
                    .setContentIntent(PendingIntent.getActivity(this, 0, intentToActivity, 0))
                    //设置小图标
                    .setSmallIcon(R.mipmap.icon_app_logo)
                    //设置标题
                    .setContentTitle(getResources().getString(R.string.app_name))
                    //设置正文
                    .setContentText(AppUtils.getAppName() + "正在后台运行")
                    //设置推送时间
                    .setWhen(System.currentTimeMillis());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // IMPORTANCE_MIN and the settings below keep the channel quiet: no lights, no
                // badge, and hidden on the lock screen. Creating a channel with an existing id
                // does not add a second one.
                NotificationChannel mChannel = new NotificationChannel("CHANNEL_ONE_ID", "前台服务通知", android.app.NotificationManager.IMPORTANCE_MIN);
                //如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
                mChannel.enableLights(false);
                //设置是否显示角标
                mChannel.setShowBadge(false);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(mChannel);
                builder.setChannelId("CHANNEL_ONE_ID");//安卓8需要有channelid
            }
            // On this branch the service enters the foreground and leaves it at once, and
            // stopForeground(true) also removes the notification just shown.
            startForeground(GOHNSON_ID, builder.build());
            stopForeground(true);
            AppLog.d(" startForeground --> ");
        }
        AppLog.d("  stop--> ");
        // START_STICKY asks the system to recreate the service after its process is killed and
        // call onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    //提权服务
    public static class GohnsonInnerService extends Service {
        @Override
        @Nullable
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            //设置一个
            startForeground(GOHNSON_ID, new Notification());
            // Posts a blank notification under the shared id and then removes it, so each start of
            // the helper ends with it stopping itself.
            stopForeground(true);
            //关闭自身
            stopSelf();
            AppLog.d("  onStartCommand -->> ");
            return super.onStartCommand(intent, flags, startId);
        }
    }
}
