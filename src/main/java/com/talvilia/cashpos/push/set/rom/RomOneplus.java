package com.talvilia.cashpos.push.set.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class RomOneplus extends AndroidRom {

    @Override
    public void toSelfLaunchSetting(Context context) {
        // Vendor auto-start screen; falls back to the app details page if it cannot be started.
        try {       // 获取应用自启动界面的intent
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.oneplus.security",
                    "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));
            intent.putExtra("package_name", context.getPackageName());
            startActivityCompat(context, intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
            toAppSetting(context);
        }
    }

    @Override
    public void toPowerManagerSetting(Context context) {
        // Vendor battery screen; falls back to the app details page if it cannot be started.
        try {       // 获取应用电池管理界面的intent
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.Settings$HighPowerApplicationsActivity"));
            intent.putExtra("package_name", context.getPackageName());
            startActivityCompat(context, intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
            toAppSetting(context);
        }
    }
}
