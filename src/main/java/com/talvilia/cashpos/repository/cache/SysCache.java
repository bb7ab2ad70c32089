/*
 * Stores app-wide settings and objects in one encrypted MMKV store opened in multi-process mode
 * under the system prefix, with no user part in its ID. Every typed put, commit and get method
 * reaches the store through getSysPref, which opens it on first use, so no setup call is needed.
 * Objects are written as Gson JSON under their class's canonical name and read back by the same
 * key, so one object per class is kept. The put methods end with apply and the commit methods with
 * commit, the two SharedPreferences editor calls.
 */
package com.talvilia.cashpos.repository.cache;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mmkv.MMKV;
import com.ixdevo.fushi.network.AppException;

/**
 * Class Name  :   SysCache
 * <p>
 * Function    : 系统缓存
 */
public class SysCache extends Cache {

    private static String SECRET_SEY = "YOUR_SECRET_KEY";

    /**
     * Opened once and then kept; volatile so the double-checked check in getSysPref sees the
     * instance another thread created inside the lock.
     */
    private static volatile MMKV mSysPref;
    private static volatile SPUtils sp;

    private static MMKV getSysPref() {
        if (mSysPref == null) {
            synchronized (SysCache.class) {
                if (mSysPref == null) {
                    // The ID has no user part, so all users share this store; the third argument
                    // is the encryption key.
                    mSysPref = MMKV.mmkvWithID(PrefKey.SYST_KEY, MMKV.MULTI_PROCESS_MODE, "YOUR_SYS_CACHE_CRYPT_KEY");
                }
            }
        }
        return mSysPref;
    }

    public static void putBool(String key, boolean value) {
        if (key != null) {
            getSysPref().edit().putBoolean(key, value).apply();
        }
    }

    /**
     * A null value is ignored rather than stored, so it cannot clear a key; remove does that.
     */
    public static void putStr(String key, String value) {
        if (key != null && value != null) {
            getSysPref().edit().putString(key, value).apply();
        }
    }

    public static void putInt(String key, int value) {
        if (key != null) {
            getSysPref().edit().putInt(key, value).apply();
        }
    }

    public static void putLong(String key, long value) {
        if (key != null) {
            getSysPref().edit().putLong(key, value).apply();
        }
    }

    public static void putFloat(String key, float value) {
        if (key != null) {
            getSysPref().edit().putFloat(key, value).apply();
        }
    }

    /**
     * The key is the runtime class's canonical name, so a later object of the same class replaces
     * the earlier one. Anonymous and local classes have no canonical name, so putStr receives a
     * null key and nothing is saved.
     */
    public static void putObj(Object object) {
        if (object != null) {
            putStr(object.getClass().getCanonicalName(), getGson().toJson(object));
        }
    }

    public static void commitBool(String key, boolean value) {
        if (key != null) {
            getSysPref().edit().putBoolean(key, value).commit();
        }
    }

    /**
     * Synchronized on SysCache.class, as are getStr and the object getters, so commitObj cannot
     * interleave with getObj.
     */
    public static synchronized void commitStr(String key, String value) {
        if (key != null && value != null) {
            getSysPref().edit().putString(key, value).commit();
        }
    }

    public static void commitInt(String key, int value) {
        if (key != null) {
            getSysPref().edit().putInt(key, value).commit();
        }
    }

    public static void commitLong(String key, long value) {
        if (key != null) {
            getSysPref().edit().putLong(key, value).commit();
        }
    }

    public static void commitFloat(String key, float value) {
        if (key != null) {
            getSysPref().edit().putFloat(key, value).commit();
        }
    }

    public static void commitObj(Object object) {
        if (object != null) {
            commitStr(object.getClass().getCanonicalName(), getGson().toJson(object));
        }
    }

    /**
     * A null key returns defValue without opening the store.
     */
    public static boolean getBool(String key, boolean defValue) {
        if (key != null) {
            return getSysPref().getBoolean(key, defValue);
        }
        return defValue;
    }

    synchronized public static String getStr(String key, String defValue) {
        if (key != null) {
            return getSysPref().getString(key, defValue);
        }
        return defValue;
    }

    public static int getInt(String key, int defValue) {
        if (key != null) {
            return getSysPref().getInt(key, defValue);
        }
        return defValue;
    }

    public static long getLong(String key, long defValue) {
        if (key != null) {
            return getSysPref().getLong(key, defValue);
        }
        return defValue;
    }

    public static float getFloat(String key, float defValue) {
        if (key != null) {
            return getSysPref().getFloat(key, defValue);
        }
        return defValue;
    }

    /**
     * Reads what putObj or commitObj saved; when nothing is stored the "" default makes Gson
     * return null, so a missing entry gives null rather than an error.
     */
    synchronized public static <T> T getObj(Class<T> clazz) throws AppException {
        String json = SysCache.getStr(clazz.getCanonicalName(), "");
        return getGson().fromJson(json, clazz);
    }

    /**
     * When nothing is cached, builds a fresh instance with the no-argument constructor; if that
     * fails too, the error is printed and null is returned.
     */
    synchronized public static <T> T getObjNotNull(Class<T> clazz) {
        T t = null;
        try {
            t = SysCache.getObj(clazz);
        } catch (AppException e) {
            e.printStackTrace();
        }
        if (t == null && clazz != null) {
            try {
                t = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * Null and empty keys are skipped; the removal is committed right away.
     */
    public static void remove(String key) {
        if (!TextUtils.isEmpty(key)) {
            getSysPref().remove(key).commit();
        }
    }

    public static <T> void remove(Class<T> clss) {
        if (clss != null) {
            getSysPref().remove(clss.getCanonicalName()).commit();
        }
    }

    /**
     * Erases every entry in the shared store, so it affects all users, unlike UserCache.deepClear.
     */
    public static void deepClear() {
        getSysPref().clearAll();
    }

    /**
     * Drops only MMKV's in-memory copy; the stored data stays and is read again on next access.
     */
    public static void clearMemoryCache() {
        getSysPref().clearMemoryCache();
    }
}
