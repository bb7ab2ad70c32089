/*
 * Keeps per-user settings and objects in an encrypted multi-process MMKV store whose ID is the
 * user prefix plus the key Repository gives for the current user. getUserPref opens the store on
 * first use and holds it in a static field; clearCache drops that field, so the next access opens
 * the store for whatever user key is current then. Objects are saved as Gson JSON keyed by their
 * class's canonical name, optionally prefixed by a caller key, and lists are saved as JSON arrays
 * under the caller's key alone.
 */
package com.talvilia.cashpos.repository.cache;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.db.service.Json;
import com.talvilia.cashpos.repository.Repository;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Class Name  :   UserCache
 * <p>
 * Function    : 用户缓存类
 */
public class UserCache extends Cache {

    /**
     * Declared as SharedPreferences though it holds an MMKV; null means the store is opened again
     * on next use.
     */
    private static volatile SharedPreferences mUserPref;

    private static SharedPreferences getUserPref() {
        if (mUserPref == null) {
            synchronized (UserCache.class) {
                if (mUserPref == null) {
                    // For example, a user cache key of 42 gives the ID USER_CACHE_DATA_42, so each
                    // user has a separate store.
                    String key = PrefKey.USER_KEY + Repository.getInstance().getUserCacheKey();
                    //MMKV多进程模式
                    mUserPref = MMKV.mmkvWithID(key, MMKV.MULTI_PROCESS_MODE, "YOUR_USER_CACHE_CRYPT_KEY");
                    LogUtils.d(TAG, "mUserPref is null, creating user pref by the Key [" + key + "]");
                }
            }
        }
        return mUserPref;
    }

    /**
     * Only forgets the open store; the stored data stays and is reached again when the same user
     * key comes back.
     */
    private static void clearPrefCache() {
        mUserPref = null;
    }

    /**
     * Synchronized on UserCache.class, the same lock getUserPref uses when it opens the store.
     */
    synchronized public static void clearCache() {
        clearPrefCache();
    }

    /**
     * 参数为基本类型时，可以使用
     *
     * @param key
     * @param value
     */
    public static void putBool(String key, boolean value) {
        if (key != null) {
            getUserPref().edit().putBoolean(key, value).apply();
        }
    }

    public static void putStr(String key, String value) {
        if (key != null && value != null) {
            getUserPref().edit().putString(key, value).apply();
        }
    }

    public static void putInt(String key, int value) {
        if (key != null) {
            getUserPref().edit().putInt(key, value).apply();
        }
    }

    /**
     * 参数为基本类型时，可以使用
     *
     * @param key
     * @param value
     */
    public static void commitBool(String key, boolean value) {
        if (key != null) {
            getUserPref().edit().putBoolean(key, value).commit();
        }
    }

    public static void commitStr(String key, String value) {
        if (key != null && value != null) {
            getUserPref().edit().putString(key, value).commit();
        }
    }

    public static void commitInt(String key, int value) {
        if (key != null) {
            getUserPref().edit().putInt(key, value).commit();
        }
    }

    /**
     * 以json字符串形式存储对象,不适用与对象是collection的情况
     *
     * @param object
     */
    synchronized public static void putObj(Object object) {
        // The key is the runtime class's canonical name, so saving another object of the same
        // class replaces this one.
        if (object != null) {
            putStr(object.getClass().getCanonicalName(), getGson().toJson(object));
        }
    }

    synchronized public static void commitObj(Object object) {
        if (object != null) {
            commitStr(object.getClass().getCanonicalName(), getGson().toJson(object));
        }
    }

    /**
     * The caller key is joined to the class name with no separator; for example, "shop1" and an
     * Order give "shop1" followed by Order's full name, so one class can have several entries.
     */
    synchronized public static void putObj(String key, Object object) {
        if (key != null && object != null) {
            putStr(key + object.getClass().getCanonicalName(), getGson().toJson(object));
        }
    }

    synchronized public static void commitObj(String key, Object object) {
        if (key != null && object != null) {
            commitStr(key + object.getClass().getCanonicalName(), getGson().toJson(object));
        }
    }

    public static boolean getBool(String key, boolean defValue) {
        if (key != null) {
            return getUserPref().getBoolean(key, defValue);
        }
        return defValue;
    }

    public static String getStr(String key, String defValue) {
        if (key != null) {
            return getUserPref().getString(key, defValue);
        }
        return defValue;
    }

    public static int getInt(String key, int defValue) {
        if (key != null) {
            return getUserPref().getInt(key, defValue);
        }
        return defValue;
    }

    /**
     * An absent entry reads as "", which Gson turns into null; any parse exception is printed and
     * null is returned.
     */
    synchronized public static <T> T getObj(Class<T> clss) {
        if (clss == null) {
            return null;
        }
        T obj = null;
        try {
            String key = clss.getCanonicalName();
            obj = getGson().fromJson(getStr(key, ""), clss);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * When nothing is cached, returns a new instance from the no-argument constructor, or null if
     * that constructor fails.
     */
    synchronized public static <T> T getObjNotNull(Class<T> clss) {
        T t = UserCache.getObj(clss);
        if (t == null && clss != null) {
            try {
                t = clss.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    synchronized public static <T> T getObj(String key, Class<T> clss) {
        if (key == null || clss == null) {
            return null;
        }
        T obj = null;
        try {
            // Must rebuild the exact key written by putObj(String, Object); because it uses clss,
            // an object saved as a subclass is found only when asked for with that same subclass.
            key = key + clss.getCanonicalName();
            obj = getGson().fromJson(getStr(key, ""), clss);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    synchronized public static <T> T getObjNotNull(String key, Class<T> clss) {
        T t = UserCache.getObj(key, clss);
        if (t == null && clss != null) {
            try {
                t = clss.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * 将list进行存储,目前能够进行序列化存储的list为List<对象>类型
     */
    synchronized public static void commitList(String key, List list) {
        if (key != null && list != null) {
            commitStr(key,getGson().toJson(list));
        }
    }

    /**
     * 获取list<对象>类型
     */
    synchronized public static <T> List<T> getList(String key, Class<T> clazz) {
        // Reads the JSON array that commitList saved under the same key and parses it into
        // elements of clazz with Json.parseJsonArray.
        String json = getStr(key,"");
        List<T> list = Json.parseJsonArray(json,clazz);
        // Logs the key and the raw JSON on every read.
        LogUtils.d("key", key, "json", json);
        return list;
    }

    /**
     * Private; outside callers remove by object, which maps to the class-name key that
     * putObj(Object) writes.
     */
    private static void remove(String key) {
        if (key != null) {
            getUserPref().edit().remove(key).apply();
        }
    }

    /**
     * Removes by the object's runtime class, so any instance works; for example, a new Order
     * removes the saved Order.
     */
    public static void remove(Object obj) {
        if (obj != null) {
            remove(obj.getClass().getCanonicalName());
        }
    }

    /**
     * Clears every key for the current user before dropping the open store, so the clear runs on
     * this user's store and the next call opens the store for the user key current then.
     */
    public static void deepClear() {
        getUserPref().edit().clear().apply();
        clearCache();
    }
}
