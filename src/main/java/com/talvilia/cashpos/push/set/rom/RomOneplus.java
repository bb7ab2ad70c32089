/*
 * Self-launch goes to an Activity in com.oneplus.security and the power-manager jump to a
 * component in com.android.settings. A missing component falls back to the app details page
 * through toVendorSetting.
 */
package com.talvilia.cashpos.push.set.rom;

import android.content.Context;

public class RomOneplus extends AndroidRom {

    @Override
    public void toSelfLaunchSetting(Context context) {
        toVendorSetting(context, "com.oneplus.security",
                "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
    }

    @Override
    public void toPowerManagerSetting(Context context) {
        toVendorSetting(context, "com.android.settings",
                "com.android.settings.Settings$HighPowerApplicationsActivity");
    }
}
