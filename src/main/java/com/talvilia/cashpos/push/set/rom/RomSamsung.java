/*
 * The self-launch and power-manager jumps both open the same com.samsung.android.lool Activity.
 * When it cannot be started, toVendorSetting falls back to the app details page.
 */
package com.talvilia.cashpos.push.set.rom;

import android.content.Context;

public class RomSamsung extends AndroidRom {

    @Override
    public void toSelfLaunchSetting(Context context) {
        toVendorSetting(context, "com.samsung.android.lool",
                "com.samsung.android.sm.ui.battery.BatteryActivity");
    }

    @Override
    public void toPowerManagerSetting(Context context) {
        toVendorSetting(context, "com.samsung.android.lool",
                "com.samsung.android.sm.ui.battery.BatteryActivity");
    }
}
