/*
 * Records an error as a row in the app's log database. Each row is stamped with the time, package
 * name, version, device serial, the merchant and shop ids from the login info, and an offline
 * flag. storeErrorLog is the entry point: it moves the database write off the main thread, then
 * storeErrorLogByDb builds and inserts the row. After each insert the table is trimmed once it
 * holds more than 10000 rows.
 */
package com.talvilia.cashpos.error.log;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.db.AppLogDatabase;
import com.talvilia.cashpos.db.entity.ErrorLogEntity;
import com.talvilia.cashpos.repository.Repository;

public class ErrorLogManager {
    public void storeErrorLog(int errorLevel, String errorTitle, String errorMsg) {
        // A call from the main thread starts a new thread for each error, so the database write
        // does not run on the UI thread; calls from any other thread write synchronously.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            //主线程,放到子线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    storeErrorLogByDb(errorLevel, errorTitle, errorMsg);
                }
            }).start();
        } else {
            storeErrorLogByDb(errorLevel, errorTitle, errorMsg);
        }
    }


    private void storeErrorLogByDb(int errorLevel, String errorTitle, String errorMsg) {
        ErrorLogEntity errorLogEntity = new ErrorLogEntity();
        errorLogEntity.setErrorLevel(errorLevel);
        errorLogEntity.setErrorTitle(errorTitle);
        errorLogEntity.setErrorMsg(errorMsg);
        errorLogEntity.setErrorTime(System.currentTimeMillis());
        //APP 包名
        String appPackageName = App.instance.getPackageName();
        errorLogEntity.setAppPackageName(appPackageName);
        PackageInfo packageInfo = null;
        //APP 版本号
        try {
            // If the package lookup fails, the exception is swallowed and the version stays an
            // empty string.
            packageInfo = App.instance.getPackageManager().getPackageInfo(appPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String appVersion = "";
        if (packageInfo != null) {
            appVersion = packageInfo.versionName;
        }
        errorLogEntity.setAppVersion(appVersion);
        //设备序列号
        String deviceSN = Build.SERIAL;
        errorLogEntity.setDeviceSN(deviceSN);
        //商户编号
        String merchantId = Repository.getInstance().getLoginInfo().getMerchantId();
        errorLogEntity.setMerchantId(merchantId);
        //门店编号
        String shopId = Repository.getInstance().getLoginInfo().getShopId();
        errorLogEntity.setShopId(shopId);
        //离线标识
        boolean offlineFlag = true;
        // Every row written here is marked with true.
        errorLogEntity.setOfflineFlag(offlineFlag);
        // Only the database steps are guarded; a Throwable from them is printed, and that error
        // entry is dropped without being rethrown.
        try {
            AppLogDatabase appLogDatabase = AppLogDatabase.Companion.getInstance(App.instance);
            //存入error log表
            appLogDatabase.errorLogDao().insertErrorEntity(errorLogEntity);
            long size = appLogDatabase.errorLogDao().getSizeOfLog();
            // Trimming starts only past 10000 rows, so a table of exactly 10000 is left as is; the
            // id returned by getEndIndexId is passed to deleteErrorByMaxId.
            if (size > 10000) {
                long maxId = appLogDatabase.errorLogDao().getEndIndexId();
                appLogDatabase.errorLogDao().deleteErrorByMaxId(maxId);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
