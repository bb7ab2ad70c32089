/*
 * OPPO overrides that send auto-start straight to the inherited app settings screen. The power
 * screens are tried through the inherited startActivityCompat with request code 0, and a failure
 * falls back without logging: the whitelist falls back to the power manager, and the power manager
 * falls back to app settings. A static helper also stops the runtime's finalizer watchdog through
 * reflection on a few models.
 */
package com.talvilia.cashpos.push.set.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RomOppo extends AndroidRom {

    @Override
    public void toSelfLaunchSetting(Context context) {
        toAppSetting(context);
    }

    @Override
    public void toPowerManagerSetting(Context context) {
        try {       // 获取应用电池管理界面的intent
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.iqoo.powersaving",
                    "com.iqoo.powersaving.PowerSavingManagerActivity"));
            intent.putExtra("package_name", context.getPackageName());
            startActivityCompat(context, intent, 0);
        } catch (Exception e) {
            // No stack trace is printed here; the only sign of failure is that the app settings
            // screen opens instead.
            toAppSetting(context);
        }
    }

    @Override
    public void toPowerWhitelistSetting(Context context) {
        try {       // 获取应用电池白名单界面的intent
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.coloros.oppoguardelf",
                    "com.coloros.powermanager.fuelgaue.PowerAppsBgSetting"));
            intent.putExtra("package_name", context.getPackageName());
            startActivityCompat(context, intent, 0);
        } catch (Exception e) {
            toPowerManagerSetting(context);
        }
    }


    // 在部分OPPO机型上停止FinalizerWatchdogDaemon
    public static void fixOppoAssetManager() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            return;
        }
        model = model.toUpperCase();
        // Matches substrings of the upper-cased model, so "OPPO A57" matches through "OPPO A5" and
        // "oppo r9s" matches through "OPPO R9".
        if (model.contains("OPPO R9")
                || model.contains("OPPO A5")
                || model.contains("OPPO A3")) {
            try {
                Class cls = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                // stop is looked up on the superclass because getDeclaredMethod does not search
                // inherited members; it is then invoked on the static INSTANCE object.
                Method method = cls.getSuperclass().getDeclaredMethod("stop");
                method.setAccessible(true);
                Field field = cls.getDeclaredField("INSTANCE");
                field.setAccessible(true);
                method.invoke(field.get(null));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
