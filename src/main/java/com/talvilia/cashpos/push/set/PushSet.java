/*
 * Works out which device-specific settings helper to use from Build.MANUFACTURER and delegates
 * settings-screen navigation, notification checks and music-volume control to it. User choices and
 * "screen visited" flags are stored as booleans in UserCache under keys that several methods read
 * and write. onCreate resets the two visited flags, so only a later toSelfStartSetting or
 * toPowerOptimSetting call sets them again. The class also builds the persistent notification and
 * the PendingIntents that send notification taps to NotificationActionReceiver.
 */
package com.talvilia.cashpos.push.set;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.push.NotificationActionReceiver;
import com.talvilia.cashpos.push.set.rom.AndroidRom;
import com.talvilia.cashpos.push.set.rom.RomHuawei;
import com.talvilia.cashpos.push.set.rom.RomMeizu;
import com.talvilia.cashpos.push.set.rom.RomOneplus;
import com.talvilia.cashpos.push.set.rom.RomOppo;
import com.talvilia.cashpos.push.set.rom.RomSamsung;
import com.talvilia.cashpos.push.set.rom.RomVivo;
import com.talvilia.cashpos.push.set.rom.RomXiaomi;
import com.talvilia.cashpos.repository.cache.UserCache;

import java.lang.ref.WeakReference;

public class PushSet {

    /**
     * Holds the cached helper only weakly; once the reference is cleared, getAndroidRom builds a
     * new helper on its next call.
     */
    private static WeakReference<AndroidRom> romWeakRef;

    private static AndroidRom getAndroidRom() {
        AndroidRom rom = romWeakRef != null ? romWeakRef.get() : null;
        if (rom == null) {
            AndroidRom romInterface;
            // Matching uses the upper-cased manufacturer, so "Xiaomi" hits XIAOMI, while an
            // unlisted brand such as "Google" gets the plain AndroidRom.
            switch (Build.MANUFACTURER.toUpperCase()) {
                case "HUAWEI":
                    romInterface = new RomHuawei();
                    break;
                case "XIAOMI":
                    romInterface = new RomXiaomi();
                    break;
                case "VIVO":
                    romInterface = new RomVivo();
                    break;
                case "OPPO":
                    romInterface = new RomOppo();
                    break;
                case "MEIZU":
                    romInterface = new RomMeizu();
                    break;
                case "ONEPLUS":
                    romInterface = new RomOneplus();
                    break;
                case "SAMSUNG":
                    romInterface = new RomSamsung();
                    break;
                default:
                    romInterface = new AndroidRom();
                    break;
            }
            romWeakRef = new WeakReference<>(romInterface);
            rom = romInterface;
        }
        return rom;
    }

    /**
     * 设置语音推播
     */
    public static void setPushMasterEnable(boolean enable) {
        UserCache.commitBool("KEY_SPEAK_STATUS", enable);
    }

    public static boolean isPushMasterEnable() {
        // An unset key reads as true, so voice push stays on until it is switched off.
        return UserCache.getBool("KEY_SPEAK_STATUS", true);
    }

    /**自拨最大音量*/
    public static void setPushVolumeMaxEnable(Context context, boolean enable) {
        UserCache.commitBool("KEY_PUSH_SELF_VOLUME_MAX", enable);
        // Switching the option off only stores false and leaves the current volume as it is.
        if (enable) {
            getAndroidRom().openMusicVolume(context);
        }
    }
    /**自拨最大音量*/
    public static void autoVolumeSet(Context context) {
        // Acts only when the helper reports the music volume as not enabled and the stored option
        // is on, which it is by default; it then stores true again and raises the volume.
        if (!getAndroidRom().isMusicVolumeEnabled(context)) {
            boolean isPushVolumeMaxOpen = isPushVolumeMaxOpen();
            if (isPushVolumeMaxOpen) {
                setPushVolumeMaxEnable(context, true);
            }
        }
    }
    /**自拨最大音量*/
    private static boolean isPushVolumeMaxOpen() {
        return UserCache.getBool("KEY_PUSH_SELF_VOLUME_MAX", true);
    }
    /**自拨最大音量*/
    public static boolean isPushVolumeMaxEnabled(Context context) {
        // Returns true only when the device volume check and the stored option both pass, so it
        // can be false while the option is on.
        return getAndroidRom().isMusicVolumeEnabled(context) && isPushVolumeMaxOpen();
    }


    public static PendingIntent buildTransPushPendingIntent(Context ctx) {
        Intent intent = new Intent(ctx.getApplicationContext(), NotificationActionReceiver.class);
        intent.setAction("NOTIFICATION_ON_CLICKED_FOR_TRANS");
        // The request code is a random int from 0 to 9999, so repeated calls usually get distinct
        // PendingIntents; when a code repeats, FLAG_UPDATE_CURRENT reuses the earlier one and
        // replaces its extras.
        return PendingIntent.getBroadcast(ctx, (int)(Math.random()*10000),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static boolean isNotificationEnabled(Context context) {
        return getAndroidRom().isNotificationEnabled(context);
    }

    public static void toNotificationSetting(Activity activity, int requestCode) {
        getAndroidRom().toNotificationSetting(activity, requestCode);
    }
    public static void cancelNotification(Context putong) {
        try {
            NotificationManager manager = (NotificationManager)putong.getSystemService(Context.NOTIFICATION_SERVICE);
            // Clears every notification this app has posted, including the ongoing one; any
            // exception is printed and swallowed.
            manager.cancelAll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the persistent notification but does not post it, so the caller decides how to show
     * it; on any exception it returns an empty Notification instead of null.
     */
    public static Notification sendOngoingNotification(Context putong) {
        try {
            //创建通知管理器
            LogUtils.d("PUSH_LOG", "sendOngoingNotification 发送通知 ");
            NotificationManager manager = (NotificationManager)putong.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channel "2" is created once on API 26 and later; later calls find it and skip
                // creation, so its importance stays as first set.
                if (manager.getNotificationChannel("2") == null) {
                    manager.createNotificationChannel(new NotificationChannel(
                            "2", "重要", NotificationManager.IMPORTANCE_HIGH));
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(putong,"2")
                    .setContentTitle("好生意与您一起加油！")
                    .setContentText("好生意常驻通知")
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setSmallIcon(R.mipmap.ic_launcher);

            // On API 21 and later this replaces the PRIVATE visibility set above, so PRIVATE stays
            // in effect only on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }

            return builder.build();
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.d("PUSH_LOG", "sendOngoingNotification 发送通知 Exception " + e);
        }
        return new Notification();
    }

    /**开启自启动设置，用于代码跳转到系统自启动设置页，有些第三方推送可用于接受通知*/
    public static void toSelfStartSetting(Context context) {
        getAndroidRom().toSelfLaunchSetting(context);
        // Stored after the screen is launched, so the flag records that the screen was opened, not
        // what the user chose there.
        UserCache.commitBool("KEY_PUSH_SELF_START_CHEK", true);
    }
    public static boolean isSelfStartChecked() {
        return UserCache.getBool("KEY_PUSH_SELF_START_CHEK", false);
    }
    /**开启电池白名单，用于代码跳转到系统电池白名单，有些第三方推送可用于接受通知*/
    public static void toPowerOptimSetting(Context context) {
        getAndroidRom().toPowerWhitelistSetting(context);
        UserCache.commitBool("KEY_POWER_OPTIMIZATION_CHEK", true);
    }
    public static boolean isPowerOptimChecked() {
        return UserCache.getBool("KEY_POWER_OPTIMIZATION_CHEK", false);
    }

    public static void onCreate() {
        // Both flags read as false when unset; resetting them here means the checks report only
        // visits made after this call.
        UserCache.commitBool("KEY_PUSH_SELF_START_CHEK", false);
        UserCache.commitBool("KEY_POWER_OPTIMIZATION_CHEK", false);
    }

    public static PendingIntent buildMsgDetailPendingIntent(Context ctx, String id) {
        Intent intent = new Intent(ctx.getApplicationContext(), NotificationActionReceiver.class);
        intent.setAction("NOTIFICATION_ON_CLICKED_FOR_OPERATION");
        // The id travels as an extra; if two messages draw the same random request code, they
        // share one PendingIntent that carries the newer id.
        intent.putExtra("id", id);
        return PendingIntent.getBroadcast(ctx, (int)(Math.random()*10000),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
