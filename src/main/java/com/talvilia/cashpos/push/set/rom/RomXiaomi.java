/*
 * Self-launch opens an Activity in com.miui.securitycenter and the power-manager jump one in
 * com.miui.powerkeeper. Each falls back to the app details page through toVendorSetting.
 */
package com.talvilia.cashpos.push.set.rom;

import android.content.Context;

public class RomXiaomi extends AndroidRom {

    @Override
    public void toSelfLaunchSetting(Context context) {
        toVendorSetting(context, "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }

    @Override
    public void toPowerManagerSetting(Context context) {
        toVendorSetting(context, "com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity");
    }
}
