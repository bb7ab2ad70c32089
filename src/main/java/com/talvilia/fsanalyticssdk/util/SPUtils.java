/*
 * Process-wide wrapper over one private preferences file: init builds the single instance, and
 * getInstance hands it out but throws until init has run. saveParam picks the typed setter from
 * the value's runtime class and writes asynchronously. getParam picks the typed getter from the
 * default's class, so a key must be read with a default of the same type it was saved with.
 */
package com.talvilia.fsanalyticssdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The analytics SDK's SharedPreferences ("fs_analytics"). {@link #init} once; getParam returns a
 * value of the default's type (Integer, Long, Boolean, Float or String).
 */
public class SPUtils {
    private static final String FILE_NAME = "fs_analytics";
    private static SPUtils instance;
    private final SharedPreferences preferences;

    private SPUtils(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // Prefers the application context so the singleton holds no Activity; later init calls
            // are ignored, even with another context.
            instance = new SPUtils(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SPUtils.init(context) must be called first");
        }
        return instance;
    }

    public void saveParam(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything other than Integer, Long, Boolean or Float is stored as its toString text,
            // e.g. a Double 1.5 as "1.5". A null value passes a null string, which
            // SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply returns at once and writes in the background, so a failed write is not reported to
        // the caller.
        editor.apply();
    }

    public Object getParam(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            // A key saved with another type makes the typed getter throw ClassCastException, e.g.
            // a key saved as a Long and read with the Integer default 0.
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // A default of any other type is turned into a string, so a Double default 2.0 reads a
        // string key with fallback "2.0" and returns a String.
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
