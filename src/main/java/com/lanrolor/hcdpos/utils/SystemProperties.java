/*
 * Reads and writes Android system properties by reflection on android.os.SystemProperties. The
 * class is looked up once by name into a static field. Each accessor then looks up the matching
 * static method by name and parameter types on every call and invokes it with a null receiver. Any
 * exception makes the getters return the caller's default (null for the one-argument get) and
 * makes set do nothing.
 */
package com.lanrolor.hcdpos.utils;

import java.lang.reflect.Method;

public class SystemProperties {

    /**
     * Null when the class is absent; every getMethod call on it then throws NullPointerException,
     * which the catch blocks turn into the fallback result.
     */
    private static final Class<?> SP = getSystemPropertiesClass();

    public static String get(String key) {
        try {
            Method get = SP.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String get(String key, String defaultValue) {
        try {
            Method get = SP.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            Method getBoolean = SP.getMethod("getBoolean", String.class, boolean.class);
            // invoke returns the primitive result boxed, so the cast unboxes it; getInt and
            // getLong do the same.
            return (Boolean) getBoolean.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt(String key, int defaultValue) {
        try {
            Method getInt = SP.getMethod("getInt", String.class, int.class);
            return (Integer) getInt.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long getLong(String key, long defaultValue) {
        try {
            Method getLong = SP.getMethod("getLong", String.class, long.class);
            return (Long) getLong.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void set(String key, String value) {
        try {
            Method set = SP.getMethod("set", String.class, String.class);
            set.invoke(null, key, value);
        } catch (Exception e) {
            // failures are ignored
        }
    }

    private static Class<?> getSystemPropertiesClass() {
        try {
            return Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Do not attempt to instantiate this utility class
     */
    private SystemProperties() {
        // Throwing here also stops creation through reflection, which can bypass the private
        // modifier.
        throw new AssertionError();
    }
}
