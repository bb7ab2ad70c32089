/*
 * Every settings jump goes through startActivityCompat and falls back one step when it fails.
 * Notification settings and vendor screens drop to the app details page, the battery-optimisation
 * list drops to toPowerManagerSetting, and the details page itself only logs. Here the self-launch
 * and power-manager jumps are both the details page, so a subclass changes either one by
 * overriding it. The volume methods read and set the music stream directly through AudioManager.
 */
package com.talvilia.cashpos.push.set.rom;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Generic ROM helper: standard Android settings screens; vendor classes override the screens
 * their firmware moves elsewhere and fall back to the app details page.
 */
public class AndroidRom implements RomInterface {

    @Override
    public void toNotificationSetting(Context context, int requestCode) {
        Intent intent = new Intent();
        // From Android O the public action is used with EXTRA_APP_PACKAGE; earlier systems get the
        // same action string with the app_package and app_uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        try {
            // The caller's requestCode is passed through, so an Activity caller with a positive
            // code gets onActivityResult when the user comes back.
            startActivityCompat(context, intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            toAppSetting(context);
        }
    }

    @Override
    public boolean isNotificationEnabled(Context context) {
        // NotificationManagerCompat works on every API level and reports the app-wide switch, not
        // the state of individual channels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public void toAppSetting(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            // Request code 0 makes startActivityCompat use a plain startActivity, so no result
            // comes back. Exceptions end here, since this page is the last step of every fallback
            // chain.
            startActivityCompat(context, intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toSelfLaunchSetting(Context context) {
        toAppSetting(context);
    }

    @Override
    public void toPowerManagerSetting(Context context) {
        toAppSetting(context);
    }

    @Override
    public void toPowerWhitelistSetting(Context context) {
        // The system battery-optimisation list; without it the app details page.
        try {
            Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            startActivityCompat(context, intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
            // The call is virtual, so in a vendor subclass the failure goes to that vendor's
            // power-manager screen, and from there to the app details page if that fails too.
            toPowerManagerSetting(context);
        }
    }

    /** Raises the music stream to its maximum, the stream the voice announcements play on. */
    @Override
    public void openMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Flag 0 sets the level without showing the system volume panel or playing a sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
    }

    /** True when the music stream is already at its maximum. */
    @Override
    public boolean isMusicVolumeEnabled(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                >= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /** A vendor's settings screen for this app; the app details page where the firmware has none. */
    protected void toVendorSetting(Context context, String packageName, String className) {
        try {
            Intent intent = new Intent();
            // The component is explicit; if the firmware lacks it, startActivity throws
            // ActivityNotFoundException, which the catch turns into the app details page.
            intent.setComponent(new ComponentName(packageName, className));
            intent.putExtra("package_name", context.getPackageName());
            startActivityCompat(context, intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
            toAppSetting(context);
        }
    }

    /** From an Activity with a request code the result comes back; otherwise a new task is started. */
    protected void startActivityCompat(Context context, Intent intent, int requestCode) {
        // A requestCode of 0 or less never asks for a result, even when the context is an
        // Activity.
        if (context instanceof Activity && requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                // Starting an Activity from a non-Activity context without NEW_TASK throws, so the
                // flag is added only in that case; an Activity keeps the new screen in its own
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
