/*
 * Sends the self-launch and power-manager jumps to two Activities in com.huawei.systemmanager.
 * toVendorSetting opens the app details page when either is missing, and everything else is
 * inherited.
 */
package com.talvilia.cashpos.push.set.rom;

import android.content.Context;

public class RomHuawei extends AndroidRom {

    @Override
    public void toSelfLaunchSetting(Context context) {
        toVendorSetting(context, "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
    }

    @Override
    public void toPowerManagerSetting(Context context) {
        toVendorSetting(context, "com.huawei.systemmanager",
                "com.huawei.systemmanager.power.ui.HwPowerManagerActivity");
    }
}
