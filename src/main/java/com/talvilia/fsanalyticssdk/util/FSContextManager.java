/*
 * Keeps per-context analytics state: a lazily read Android ID, a list of event listeners, an
 * app-start flag and a cached map of app and device details. getPresetProperties builds a new JSON
 * object on each call by copying seven keys from that map, which setupDeviceInfo fills on first
 * use and reuses afterward. The listener methods catch and log exceptions instead of throwing
 * them.
 */
package com.talvilia.fsanalyticssdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.talvilia.fsanalyticssdk.core.FSAnalyticsAPI;
import com.talvilia.fsanalyticssdk.listener.FSEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * context obtain
 */
public class FSContextManager {

    private final Context mContext;
    private String mAndroidId;
    private boolean isAppStartSuccess;
    /**
     * Stays null until the first addEventListener call, so getEventListenerList can return null.
     */
    private List<FSEventListener> mEventListenerList;

    /**
     * Filled once by setupDeviceInfo, under the same keys that getPresetProperties copies out.
     */
    private Map<String, Object> mDeviceInfo;

    public FSContextManager(Context context) {
        mContext = context;
    }

    public List<FSEventListener> getEventListenerList() {
        return mEventListenerList;
    }

    /**
     * 增加事件监听接口
     */
    public void addEventListener(FSEventListener eventListener) {
        try {
            if (mEventListenerList == null) {
                mEventListenerList = new ArrayList<>();
            }
            mEventListenerList.add(eventListener);
        } catch (Exception e) {
            FSAnalyticsLog.printStackTrace(e);
        }
    }

    /**
     * 移除Item
     */
    public void removeEventListener(FSEventListener eventListener) {
        try {
            // remove drops only the first matching entry, so a listener added twice is still
            // registered after one removal.
            if (mEventListenerList != null && mEventListenerList.contains(eventListener)) {
                mEventListenerList.remove(eventListener);
            }
        } catch (Exception e) {
            FSAnalyticsLog.printStackTrace(e);
        }
    }

    public String getAndroidId() {
        // While the ID is empty and collection is enabled, the lookup is retried on every call;
        // with collection disabled, the cached value is returned as is, possibly null.
        if (TextUtils.isEmpty(mAndroidId) && FSAnalyticsAPI.getConfigOptions().isDataCollectEnable()) {
            mAndroidId = FSAnalyticsDataUtils.getAndroidID(mContext);
        }
        return mAndroidId;
    }

    /**
     * 获取预置属性
     */
    public JSONObject getPresetProperties() {
        JSONObject properties = new JSONObject();
        try {
            // If anything throws, the keys already put stay in the object and that partial object
            // is returned.
            setupDeviceInfo();

            properties.put("app_id", mDeviceInfo.get("app_id"));
            properties.put("app_name", mDeviceInfo.get("app_name"));
            properties.put("app_version", mDeviceInfo.get("app_version"));
            properties.put("lib", mDeviceInfo.get("lib"));
            properties.put("lib_version", mDeviceInfo.get("lib_version"));
            properties.put("os_version", mDeviceInfo.get("os_version"));
            properties.put("device_model", mDeviceInfo.get("device_model"));

        } catch (Exception ex) {
            FSAnalyticsLog.printStackTrace(ex);
        }

        return properties;
    }

    /**
     * 设置设备信息
     */
    private void setupDeviceInfo() {
        // A non-empty map counts as already built, so the details are read once per instance.
        if (mDeviceInfo != null && !mDeviceInfo.isEmpty()) {
            return;
        }

        mDeviceInfo = new HashMap<>();

        mDeviceInfo.put("app_id", AppInfoUtils.getProcessName(mContext));
        mDeviceInfo.put("app_name", AppInfoUtils.getAppName(mContext));
        mDeviceInfo.put("app_version",
                AppInfoUtils.getAppVersionName(mContext));
        mDeviceInfo.put("lib", "Android");
        mDeviceInfo.put("lib_version",
                FSAnalyticsAPI.sharedInstance().getSDKVersion());

        mDeviceInfo.put("os_version", DeviceUtils.getOS());
        mDeviceInfo.put("device_model", DeviceUtils.getModel());
    }

    public boolean isAppStartSuccess() {
        return isAppStartSuccess;
    }

    /**
     * 设置应用启动成功
     */
    public void setAppStartSuccess(boolean isSuccess) {
        isAppStartSuccess = isSuccess;
    }

}
