/*
 * Keeps the current user's device id and login id, caching each in a field and persisting it
 * through DbAdapter's commit/get pairs. Reads fall back to storage when the cached value is empty,
 * and getDeviceId creates and stores a new id when storage is empty too. resetDeviceId, login and
 * logout notify each listener in the context manager's list, catching each listener's exception
 * separately so one failure doesn't stop the rest. getDeviceId and resetDeviceId serialize on
 * mDeviceIdLock, and logout on mLoginIdLock. DbAdapter.getInstance(Context, String) has to run
 * before construction; otherwise initIdentities catches the IllegalStateException and mLoginId
 * stays null.
 */
package com.talvilia.fsanalyticssdk.core;

import android.text.TextUtils;

import com.talvilia.fsanalyticssdk.data.DbAdapter;
import com.talvilia.fsanalyticssdk.listener.FSEventListener;
import com.talvilia.fsanalyticssdk.util.FSAnalyticsDataUtils;
import com.talvilia.fsanalyticssdk.util.FSAnalyticsLog;
import com.talvilia.fsanalyticssdk.util.FSContextManager;

import java.util.UUID;

import org.json.JSONObject;

public final class UserIdentityAPI implements IUserIdentityAPI {

    private final static String TAG = "UserIdentityAPI";

    private FSContextManager mSAContextManager;

    /**
     * Loads a stored login id right away, while the device id stays null until getDeviceId loads
     * it.
     */
    public UserIdentityAPI(FSContextManager contextManager, FSConfigOptions saConfigOptions) {
        mSAContextManager = contextManager;
        initIdentities();
    }

    @Override
    public String getDeviceId() {
        try {
            synchronized (mDeviceIdLock) {
                // With data collection off, this returns "" without reading storage or filling the
                // cache.
                if (!FSAnalyticsAPI.getConfigOptions().isDataCollect()) {
                    return "";
                }
                // On a cache miss the id is read from storage, and if storage is also empty,
                // resetDeviceId makes one. That nested call takes mDeviceIdLock again, which works
                // because Java monitors are reentrant.
                if (TextUtils.isEmpty(mDeviceId)) {
                    mDeviceId = DbAdapter.getInstance().getDeviceId();
                    if (TextUtils.isEmpty(mDeviceId)) {
                        resetDeviceId();
                        // Read back from storage, where resetDeviceId has just committed the new
                        // id.
                        mDeviceId = DbAdapter.getInstance().getDeviceId();
                    }
                }
                return mDeviceId;
            }
        } catch (Exception e) {
            FSAnalyticsLog.printStackTrace(e);
            return null;
        }
    }

    @Override
    public void resetDeviceId() {
        try {
            synchronized (mDeviceIdLock) {
                FSAnalyticsLog.i(TAG, "resetDeviceId is called");
                String androidId = mSAContextManager.getAndroidId();
                // If the android id already is the device id, nothing is stored and no listener
                // hears of it. A null android id fails here and lands in the outer catch.
                if (androidId.equals(mDeviceId)) {
                    FSAnalyticsLog.i(TAG, "mDeviceId not change");
                    return;
                }
                // The flag is set before the data-collect check, so even a reset requested while
                // collection is off lets a later enableDataCollect replace the device id. Nothing
                // in this class clears it.
                isResetDeviceId = true;
                if (!FSAnalyticsAPI.getConfigOptions().isDataCollect()) {
                    return;
                }
                String uuid;
                // A valid android id becomes the device id, and otherwise a random 36-character
                // UUID string is used.
                if (!FSAnalyticsDataUtils.isValidAndroidId(androidId)) {
                    uuid = UUID.randomUUID().toString();
                } else {
                    uuid = androidId;
                }
                // Storage is written before the field, which is what lets getDeviceId re-read the
                // new id right after calling this.
                DbAdapter.getInstance().commitDeviceId(uuid);
                mDeviceId = uuid;
                if (mSAContextManager.getEventListenerList() != null) {
                    for (FSEventListener eventListener : mSAContextManager.getEventListenerList()) {
                        try {
                            eventListener.resetDeviceId();
                        } catch (Exception e) {
                            FSAnalyticsLog.printStackTrace(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            FSAnalyticsLog.printStackTrace(e);
        }
    }

    @Override
    public String getLoginId() {
        // There is no lock here. After logout the field is null, so this reads the stored "" and
        // then caches and returns "".
        if (TextUtils.isEmpty(mLoginId)) {
            mLoginId = DbAdapter.getInstance().getLoginId();
        }

        return mLoginId;
    }

    @Override
    public void login(String loginId) {
        login(loginId, null);
    }

    @Override
    public void login(String loginId, JSONObject properties) {
        // The field changes before the commit, so if the commit throws, the cache holds the new id
        // while storage keeps the old one. Listeners are notified on every call, even when loginId
        // equals the current id.
        try {
            mLoginId = loginId;
            DbAdapter.getInstance().commitLoginId(loginId);
            if (mSAContextManager.getEventListenerList() != null) {
                for (FSEventListener eventListener : mSAContextManager.getEventListenerList()) {
                    try {
                        eventListener.login();
                    } catch (Exception e) {
                        FSAnalyticsLog.printStackTrace(e);
                    }
                }
            }
        } catch (Exception e) {
            FSAnalyticsLog.printStackTrace(e);
        }
    }

    @Override
    public void logout() {
        try {
            synchronized (mLoginIdLock) {
                FSAnalyticsLog.i(TAG, "logout is called");

                // Logout only acts when a login id exists, and getLoginId may refresh the cache
                // from storage first. With no login id, no listener is called.
                if (!TextUtils.isEmpty(getLoginId())) {
                    // If the commit throws, the field keeps the old id, but listeners are still
                    // notified.
                    try {
                        DbAdapter.getInstance().commitLoginId("");
                        mLoginId = null;
                    } catch (Exception e) {
                        FSAnalyticsLog.printStackTrace(e);
                    }
                    if (mSAContextManager.getEventListenerList() != null) {
                        for (FSEventListener eventListener : mSAContextManager.getEventListenerList()) {
                            try {
                                eventListener.logout();
                            } catch (Exception e) {
                                FSAnalyticsLog.printStackTrace(e);
                            }
                        }
                    }
                    FSAnalyticsLog.i(TAG, "Clean loginId");
                }
            }
        } catch (Exception e) {
            FSAnalyticsLog.printStackTrace(e);
        }
    }

    /**
     * Cached login id, null until loaded and again after logout.
     */
    private String mLoginId;

    /**
     * Taken only by logout.
     */
    private final Object mLoginIdLock = new Object();

    private String mDeviceId;

    /**
     * Set once resetDeviceId passes its no-change check. It lets enableDataCollect overwrite an
     * existing device id.
     */
    private boolean isResetDeviceId = false;
    private final Object mDeviceIdLock = new Object();

    /**
     * Only the cache changes, not storage, so the next construction restores the stored id through
     * initIdentities.
     */
    public void updateLoginId(String newId) {
        mLoginId = newId;
    }

    /**
     * The device id is replaced only when none is cached or a reset was requested. A valid android
     * id is preferred, and otherwise a fresh UUID is used.
     */
    public void enableDataCollect(String androidId) {
        try {
            if (FSAnalyticsDataUtils.isValidAndroidId(androidId)) {
                if (TextUtils.isEmpty(mDeviceId) || isResetDeviceId) {
                    DbAdapter.getInstance().commitDeviceId(androidId);
                    mDeviceId = androidId;
                }
            } else {
                String uuid = UUID.randomUUID().toString();
                if (TextUtils.isEmpty(mDeviceId) || isResetDeviceId) {
                    DbAdapter.getInstance().commitDeviceId(uuid);
                    mDeviceId = uuid;
                }
            }
        } catch (Exception e) {
            FSAnalyticsLog.printStackTrace(e);
        }
    }

    /**
     * LoginId 是否合法
     *
     * @param newId String 新的 LoginId
     * @return true 合法
     */
    public boolean isLoginIdValid(String newId) {
        // newId must be non-null. It is checked against the stored login id, not the cache, and
        // against the device id. For example, with device id "abc", isLoginIdValid("abc") is
        // false. When collection is off, the device id is "", so only "" matches it.
        String deviceId = getDeviceId();
        return !newId.equals(DbAdapter.getInstance().getLoginId()) && !newId.equals(deviceId);
    }

    private void initIdentities() {
        try {
            // An empty stored id leaves mLoginId null rather than "".
            String loginId = DbAdapter.getInstance().getLoginId();
            if (!TextUtils.isEmpty(loginId)) {
                mLoginId = loginId;
            }
        } catch (Exception e) {
            FSAnalyticsLog.printStackTrace(e);
        }
    }
}
