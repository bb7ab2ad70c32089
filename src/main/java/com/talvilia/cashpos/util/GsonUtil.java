/*
 * Thin wrappers that create a fresh Gson instance on each call to parse JSON into a bean or list,
 * and to serialize objects back to JSON.
 */
package com.talvilia.cashpos.util;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class GsonUtil {

    public static <T> List<T> jsonStringConvertToList(String jsonStr, Class<T[]> clazz) {
        // Arrays.asList returns a fixed-size list backed by the parsed array, so add or remove
        // throws.
        return Arrays.asList(new Gson().fromJson(jsonStr, clazz));
    }

    public static <T> T jsonStrConvertToBean(String jsonStr, Class<T> clazz) {
        return new Gson().fromJson(jsonStr, clazz);
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
