/*
 * Holds the Gson instance and the store-ID prefixes shared by the system and user caches; the Gson
 * instance is built on first request and reused by both caches.
 */
package com.talvilia.cashpos.repository.cache;

import com.google.gson.Gson;

/**
 * Class Name  :   Cache
 * <p>
 * Function    : 缓存类
 */
class Cache {

    public static final String TAG = "CacheLog";
    private static volatile Gson mGson;

    static Gson getGson() {
        // Double-checked locking: the volatile field lets other threads see the instance set
        // inside the lock.
        if (mGson == null) {
            synchronized (Cache.class) {
                if (mGson == null) {
                    mGson = new Gson();
                }
            }
        }
        return mGson;
    }


    interface PrefKey {

        String USER_KEY = "USER_CACHE_DATA_";
        String SYST_KEY = "SYST_CACHE_DATA_";
        String IXDEVO_HSY_PUBLIC_SP = "IXDEVO_HSY_PUBLIC_SP";
    }
}
