/*
 * Runs once per process before any activity: it starts the libraries in a fixed order, then builds
 * the app-wide view models in a ViewModelStore that the application itself owns, so they outlive
 * every activity. Static fields hand the instance, both view models, the Flutter engine group and
 * the printer to code without a Context. A lifecycle callback records whichever activity is
 * resumed.
 */
package com.talvilia.cashpos.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.work.Configuration;

import com.blankj.utilcode.util.Utils;
import com.ixdevo.fs.webview.view.WebViewLib;
import com.printer.sdk.PrinterInstance;
import com.talvilia.cashpos.app.network.Config;
import com.talvilia.cashpos.app.network.ConfigKt;
import com.talvilia.cashpos.app.util.ActivityManager;
import com.talvilia.cashpos.app.util.AppEnvironment;
import com.talvilia.cashpos.performance.CountTaskManager;
import com.talvilia.cashpos.printer.vendor.xby.output.XbyInitializer;
import com.talvilia.cashpos.printer.vendor.xy.XyInitializer;
import com.talvilia.cashpos.push.PushRegister;
import com.talvilia.fsanalyticssdk.core.FSAnalyticsAPI;
import com.talvilia.fsanalyticssdk.core.FSConfigOptions;
import com.tencent.mmkv.MMKV;

import io.flutter.embedding.engine.FlutterEngineGroup;

/**
 * The application: opens the key-value store, sets the server environment stored by
 * EnvironmentActivity, and holds the app-wide view models and the Flutter engine group.
 */
public class App extends Application implements ViewModelStoreOwner, Configuration.Provider {

    /**
     * Static and null until onCreate assigns it.
     */
    public static App instance;

    public static AppViewModel appViewModelInstance;

    public static GlobalEventViewModel globalEventViewModelInstance;

    /** Creates the engines of the Flutter modules (FlutterHostEngine, FlutterLifecycleView). */
    public static FlutterEngineGroup engine;

    /** The printer last connected from PrintManageActivity. */
    public static PrinterInstance printerInstance;

    private ViewModelStore appViewModelStore;

    public static App getInstance() {
        return instance;
    }

    public static AppViewModel getAppViewModelInstance() {
        return appViewModelInstance;
    }

    public static GlobalEventViewModel getGlobalEventViewModelInstance() {
        return globalEventViewModelInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the view models are built below, because AppViewModel reads
        // App.getInstance() while it is constructed; moving this later would crash that
        // constructor.
        instance = this;
        Utils.init(this);
        // MMKV must be initialized before any MMKV instance is opened, so it runs ahead of the
        // initializers that follow.
        MMKV.initialize(this);
        FSAnalyticsAPI.startWithConfigOptions(this, new FSConfigOptions());
        XyInitializer.INSTANCE.init(this);
        XbyInitializer.INSTANCE.init(this);
        // Runs before WebViewLib gets its base parameters and before AppViewModel is built, so
        // anything created after it reads the chosen environment from Config.
        Config.INSTANCE.switchEnvironment(AppEnvironment.INSTANCE.getEnv());
        WebViewLib.Companion.getINSTANCE().initBaseParams(this, String.valueOf(ConfigKt.getAPP_TYPE_ANDRIOD_LEPOS()),
                AppEnvironment.INSTANCE.getAppVersionCodeStr(), "", AppEnvironment.INSTANCE.isProductRelease());
        // The store must exist before the provider is created, because ViewModelProvider takes
        // this owner's store at construction and would fail on null.
        appViewModelStore = new ViewModelStore();
        ViewModelProvider provider = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this));
        // Both view models live in the application's own store, so every screen reading these
        // static fields shares one instance.
        appViewModelInstance = provider.get(AppViewModel.class);
        globalEventViewModelInstance = provider.get(GlobalEventViewModel.class);
        // Engines spawned from one group share resources, which makes every engine after the first
        // cheaper to start.
        engine = new FlutterEngineGroup(this);
        PushRegister.initPush(this);
        // the hourly device-usage task (CountTask); push message 1001 stops or restarts it
        new CountTaskManager(this).start();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Only this callback does work: it makes the resumed activity ActivityManager's
                // current one, so that value follows whichever activity is in front. The other
                // callbacks are required by the interface and left empty.
                ActivityManager.Companion.getInstance().setCurrentActivity1(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Valid only after onCreate has created the store.
        return appViewModelStore;
    }

    /** WorkManager starts on first use with the default configuration (the manifest has no initializer). */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
