/*
 * The self-launch and power-manager jumps target two Activities in com.iqoo.secure.
 * toVendorSetting opens the app details page if either cannot be started.
 */
package com.talvilia.cashpos.push.set.rom;

import android.content.Context;

public class RomVivo extends AndroidRom {

    @Override
    public void toSelfLaunchSetting(Context context) {
        toVendorSetting(context, "com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
    }

    @Override
    public void toPowerManagerSetting(Context context) {
        toVendorSetting(context, "com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
    }
}
