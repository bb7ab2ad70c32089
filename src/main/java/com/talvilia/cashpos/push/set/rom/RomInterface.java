/*
 * Declares the device-specific actions: opening the notification, app, auto-start, power-manager
 * and battery-whitelist settings screens, checking notification permission, and checking or
 * raising the music volume.
 */
package com.talvilia.cashpos.push.set.rom;

import android.content.Context;

public interface RomInterface {
    void toNotificationSetting(Context context, int requestCode);

    boolean isNotificationEnabled(Context context);

    void toAppSetting(Context context);

    void toSelfLaunchSetting(Context context);

    void toPowerManagerSetting(Context context);

    void toPowerWhitelistSetting(Context context);
    void openMusicVolume(Context context);
    boolean isMusicVolumeEnabled(Context context);
}
