/*
 * Meizu overrides for the auto-start, power-manager and battery-whitelist screens, each launching
 * an explicit component in a Meizu system app with this app's package name as the "package_name"
 * extra. If a launch fails, control falls back down a chain: the auto-start and power-manager
 * screens fall back to the inherited toAppSetting, and the whitelist screen falls back to
 * toPowerManagerSetting.
 */
package com.talvilia.cashpos.push.set.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class RomMeizu extends AndroidRom {

    @Override
    public void toSelfLaunchSetting(Context context) {
        try {       // 获取应用自启动界面的intent
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.meizu.safe",
                    "com.meizu.safe.permission.SmartBGActivity"));
            intent.putExtra("package_name", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            toAppSetting(context);
        }
    }

    @Override
    public void toPowerManagerSetting(Context context) {
        try {       // 获取应用电池管理界面的intent
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.meizu.battery",
                    "com.meizu.battery.BatteryMainActivity"));
            intent.putExtra("package_name", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            toAppSetting(context);
        }
    }

    @Override
    public void toPowerWhitelistSetting(Context context) {
        try {       // 获取应用电池白名单界面的intent
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.meizu.battery",
                    "com.meizu.battery.BatteryMainActivity"));
            intent.putExtra("package_name", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The power-manager screen launches the same BatteryMainActivity, so when this launch
            // fails that call usually fails too and ends in toAppSetting.
            toPowerManagerSetting(context);
        }
    }
}
