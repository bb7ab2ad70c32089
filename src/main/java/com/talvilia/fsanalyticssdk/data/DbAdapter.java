/*
 * Single entry point for SDK persistence. Event rows go to the Room database through EventDao, and
 * identity and session values are stored as SPUtils key/value pairs. Each commitX/getX pair shares
 * one key. Each getter passes a typed default (0, 0L or "") for a missing key and casts the Object
 * it gets back. Callers must initialise with getInstance(Context, String), because the no-argument
 * getInstance throws until then.
 */
package com.talvilia.fsanalyticssdk.data;

import android.content.Context;

import com.talvilia.fsanalyticssdk.util.FSAnalyticsLog;
import com.talvilia.fsanalyticssdk.util.SPUtils;

import java.util.List;

import org.json.JSONObject;

public class DbAdapter {

    /**
     * Created lazily without synchronization, and the first caller's context and package name are
     * the ones kept.
     */
    private static DbAdapter instance;

    private final DbParams mDbParams;
    private FSAnalyticsDatabase mDatabase;

    private DbAdapter(Context context, String packageName) {
        this.mDbParams = DbParams.getInstance(packageName);
        mDatabase = FSAnalyticsDatabase.getInstance(context);
    }

    /**
     * Arguments are ignored once an instance exists.
     */
    public static DbAdapter getInstance(Context context, String packageName) {
        if (instance == null) {
            instance = new DbAdapter(context, packageName);
        }
        return instance;
    }

    public static DbAdapter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The static method getInstance(Context context, String " +
                    "packageName) should be called before calling getInstance()");
        }
        return instance;
    }

    /**
     * The JSON text is stored with the current time in milliseconds. _id stays 0, so the database
     * assigns one, and that new row id is returned.
     */
    public long addJSON(JSONObject j) {
        Event event = new Event();
        event.data = j.toString();
        event.created_at = System.currentTimeMillis();
        return mDatabase.eventDao().insertEvent(event);
    }

    public int cleanupEvents(String last_id) {
        return 0;
    }

    public void deleteAllEvents() {
        mDatabase.eventDao().deleteAll();
    }

    /**
     * On failure this logs and returns null, so callers must handle null as well as an empty list.
     */
    public List<Event> generateDataString() {
        try {
            return mDatabase.eventDao().getAllEvents();
        } catch (Exception e) {
            FSAnalyticsLog.printStackTrace(e);
        }
        return null;
    }

    /**
     * No catch here, so database errors reach the caller.
     */
    public int getAllCount() {
        return mDatabase.eventDao().getAllCount();
    }

    public void commitActivityCount(int activityCount) {
        SPUtils.getInstance().saveParam("activity_count", activityCount);
    }

    public int getActivityCount() {
        // The (int) cast unboxes the stored Integer, and the result is 0 when the key was never
        // saved.
        return (int) SPUtils.getInstance().getParam("activity_count", 0);
    }

    public void commitAppStartTime(long appStartTime) {
        SPUtils.getInstance().saveParam("app_start_time", appStartTime);
    }

    public long getAppStartTime() {
        // The cast to Long assumes the stored value was saved as a long; the default is a long 0L
        // so it boxes as Long.
        return (Long) SPUtils.getInstance().getParam("app_start_time", 0L);
    }

    public void commitAppEndData(String data) {
        SPUtils.getInstance().saveParam("app_end_data", data);
    }

    public String getAppEndData() {
        return (String) SPUtils.getInstance().getParam("app_end_data", "");
    }

    public void commitLoginId(String loginId) {
        SPUtils.getInstance().saveParam("login_id", loginId);
    }

    /**
     * Returns "" when nothing is stored, which UserIdentityAPI reads as no login.
     */
    public String getLoginId() {
        return (String) SPUtils.getInstance().getParam("login_id", "");
    }

    public void commitSessionIntervalTime(int sessionIntervalTime) {
        SPUtils.getInstance().saveParam("session_interval_time", sessionIntervalTime);
    }

    public int getSessionIntervalTime() {
        return (int) SPUtils.getInstance().getParam("session_interval_time", 0);
    }

    public void commitDeviceId(String deviceId) {
        SPUtils.getInstance().saveParam("device_id", deviceId);
    }

    /**
     * "" here means no device id yet, which makes getDeviceId create one.
     */
    public String getDeviceId() {
        return (String) SPUtils.getInstance().getParam("device_id", "");
    }

    public void commitSuperProperties(String superPropertiesString) {
        SPUtils.getInstance().saveParam("super_properties", superPropertiesString);
    }

    public String getSuperProperties() {
        return (String) SPUtils.getInstance().getParam("super_properties", "");
    }
}
