/*
 * Keeps a static handle to the running Application and starts copying this process's logcat output
 * to files as soon as the app is created.
 */
package com.printer.sdk.easyconfig.application;

import android.app.Application;
import android.util.Log;

import com.printer.sdk.easyconfig.utils.loghelper.LogcatHelper;

public class EasyConfigApplication extends Application {
	
	private static EasyConfigApplication mApplication;
	
	@Override
	public void onCreate() {
		super.onCreate();
		mApplication = this;
		LogcatHelper.getInstance(this).start();
        Log.d("yxz", ">>>>>>>>>>>>>>>>>>>>>EasyConfigPrinterSdk onCreate()");

	}
	
	public static EasyConfigApplication getApplication() {
		return mApplication;
	}
}
