/*
 * Posts high-priority notifications and builds the broadcast PendingIntent that lets one of them
 * hand a failed print task back to PrinterNotificationReceiver. Notification ids come from a small
 * shared rotating counter, so only a few of these notifications stay on screen at once.
 */
package com.talvilia.cashpos.print;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.data.model.bean.PrintTaskData;
import com.talvilia.cashpos.push.set.PushSet;

public class PrinterNotificationUtil {
    /**
     * Shared by all callers and never reset; getRepeatnotificationId advances it once per
     * notification.
     */
    private static int count = 5;
    public static String ACTION_NOTIFICATION_ON_LOSE_PRINTER_ORDER = "ACTION_NOTIFICATION_ON_LOSE_PRINTER_ORDER";

    public static void sendNotification(Context context, String title, String content, PendingIntent pendingIntent) {
        try {
            PushSet.isNotificationEnabled(context);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26 on, so channel "1" is created once there; older
            // versions ignore the channel id given to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = nm.getNotificationChannel("1");
                if (channel == null) {
                    nm.createNotificationChannel(new NotificationChannel("1", "重要", NotificationManager.IMPORTANCE_HIGH));
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1")
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher);
            if (!TextUtils.isEmpty(content)) {
                builder.setContentText(content);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
            Notification notification = builder.build();
            nm.notify(getRepeatnotificationId(), notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ids cycle through five values. Starting from 5, the calls give 6→1003, 7→1004, 8→1005,
     * 9→1006, 10→1002, then 1003 again, so a sixth notification replaces the first.
     */
    public static int getRepeatnotificationId() {
        count += 1;
        return 1002 + count % 5;
    }

    public static PendingIntent buildPrinterPendingIntent(Context context, PrintTaskData data) {
        Intent intent = new Intent(context.getApplicationContext(), PrinterNotificationReceiver.class);
        // 公用的action
        intent.setAction(ACTION_NOTIFICATION_ON_LOSE_PRINTER_ORDER);
        // 附带的订单信息
        intent.putExtra("data", data);
        // The random request code in 0 to 9999 keeps most of these PendingIntents apart. Two with
        // the same code, action and target would be one PendingIntent, and FLAG_UPDATE_CURRENT
        // would replace its "data" extra with the newest task.
        int code = (int) (Math.random() * 10000);
        return PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
