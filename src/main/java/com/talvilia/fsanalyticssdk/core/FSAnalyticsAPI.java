package com.talvilia.fsanalyticssdk.core;

import android.content.Context;

import com.talvilia.fsanalyticssdk.data.DbAdapter;
import com.talvilia.fsanalyticssdk.util.FSAnalyticsLog;
import com.talvilia.fsanalyticssdk.util.FSContextManager;
import com.talvilia.fsanalyticssdk.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Analytics entry point: {@link #startWithConfigOptions} once at application start, then
 * {@link #sharedInstance()} everywhere. Each tracked event is stored (Room) as one JSON object:
 * event, time, distinct_id, login_id and properties (preset + super + the event's own).
 * Before the start call the shared instance drops events.
 */
public class FSAnalyticsAPI {
    private static final String TAG = "FSAnalyticsAPI";
    static final String VERSION = "1.0.0";

    private static volatile FSAnalyticsAPI sInstance;
    private static FSConfigOptions sConfigOptions = new FSConfigOptions();

    private final FSContextManager mContextManager;
    private final UserIdentityAPI mUserIdentityAPI;

    private FSAnalyticsAPI(Context context, FSConfigOptions options) {
        if (context != null) {
            SPUtils.init(context);
            DbAdapter.getInstance(context, context.getPackageName());
            mContextManager = new FSContextManager(context);
            mUserIdentityAPI = new UserIdentityAPI(mContextManager, options);
        } else {
            mContextManager = null;
            mUserIdentityAPI = null;
        }
    }

    public static FSAnalyticsAPI startWithConfigOptions(Context context, FSConfigOptions options) {
        synchronized (FSAnalyticsAPI.class) {
            sConfigOptions = options != null ? options : new FSConfigOptions();
            sInstance = new FSAnalyticsAPI(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context, sConfigOptions);
            return sInstance;
        }
    }

    public static FSAnalyticsAPI sharedInstance() {
        if (sInstance == null) {
            synchronized (FSAnalyticsAPI.class) {
                if (sInstance == null) {
                    FSAnalyticsLog.i(TAG, "sharedInstance() before startWithConfigOptions(): events are dropped");
                    sInstance = new FSAnalyticsAPI(null, sConfigOptions);
                }
            }
        }
        return sInstance;
    }

    public static FSConfigOptions getConfigOptions() {
        return sConfigOptions;
    }

    public String getSDKVersion() {
        return VERSION;
    }

    private boolean isDisabled() {
        return mUserIdentityAPI == null || !sConfigOptions.isDataCollect();
    }

    public void login(String loginId) {
        if (mUserIdentityAPI != null) {
            mUserIdentityAPI.login(loginId);
        }
    }

    public void logout() {
        if (mUserIdentityAPI != null) {
            mUserIdentityAPI.logout();
        }
    }

    /** Merges the properties into the super properties every later event carries. */
    public void registerSuperProperties(JSONObject properties) {
        if (mUserIdentityAPI == null || properties == null) {
            return;
        }
        try {
            JSONObject merged = getSuperProperties();
            merge(properties, merged);
            DbAdapter.getInstance().commitSuperProperties(merged.toString());
        } catch (JSONException e) {
            FSAnalyticsLog.printStackTrace(e);
        }
    }

    public JSONObject getSuperProperties() {
        try {
            String stored = DbAdapter.getInstance().getSuperProperties();
            return stored == null || stored.isEmpty() ? new JSONObject() : new JSONObject(stored);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public void track(String eventName, JSONObject properties) {
        if (isDisabled() || eventName == null || eventName.isEmpty()) {
            return;
        }
        try {
            JSONObject allProperties = mContextManager.getPresetProperties();
            merge(getSuperProperties(), allProperties);
            if (properties != null) {
                merge(properties, allProperties);
            }
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("time", System.currentTimeMillis());
            event.put("distinct_id", mUserIdentityAPI.getDeviceId());
            event.put("login_id", mUserIdentityAPI.getLoginId());
            event.put("properties", allProperties);
            DbAdapter.getInstance().addJSON(event);
        } catch (Exception e) {
            FSAnalyticsLog.printStackTrace(e);
        }
    }

    private static void merge(JSONObject source, JSONObject dest) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            dest.put(key, source.get(key));
        }
    }
}
