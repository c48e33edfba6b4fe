/*
 * Posts a single low-importance notification with the balance and the answers left before a
 * withdrawal. Tapping it opens MainActivity with the NoticeLaunch extra. On Android O and later,
 * the notification channel is created before the notification is built. Each call replaces the
 * earlier notification under the same id.
 */
package com.android.xstone.chengyuv3.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.android.xstone.chengyuv3.App;
import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.ui.activity.MainActivity;

/**
 * 通知栏余额提醒，点击打开答题主页面
 */
public class NotifiUtil {

    private static final String CHANNEL_ID = "cyyxdroid_quiz_amount";
    private static final String CHANNEL_NAME = "余额提醒";
    /**
     * A fixed id means each update replaces the shown notification rather than adding another.
     */
    private static final int NOTIFI_ID = 1001;

    /**
     * Volatile, so the double-checked lock in getInstance never publishes a half-built instance.
     */
    private static volatile NotifiUtil sInstance;

    private NotifiUtil() {
    }

    public static NotifiUtil getInstance() {
        if (sInstance == null) {
            synchronized (NotifiUtil.class) {
                if (sInstance == null) {
                    sInstance = new NotifiUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * 显示或更新通知
     *
     * @param amount  当前余额，如 "1.23元"
     * @param leftNum 距离下次提现还需答对的题数
     */
    public void updataNotifi(String amount, String leftNum) {
        Context context = App.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service nothing is posted.
        if (manager == null) {
            return;
        }

        Intent intent = new Intent(context, MainActivity.class);
        // Marks the launch as coming from this notification.
        intent.putExtra("NoticeLaunch", true);
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent and refreshes its
        // extras. FLAG_IMMUTABLE is added from Android M, where it exists.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            // Channels are needed from Android O. Creating one whose id already exists does not
            // add a duplicate.
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.cyyxdroid_notifi_icon)
                .setContentTitle("当前余额 " + amount)
                .setContentText("再答对" + leftNum + "题就可以提现啦，快去答题吧")
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
        manager.notify(NOTIFI_ID, builder.build());
    }
}
