/*
 * Forwards each call straight to fastjson's JSON class with no options or error handling, so
 * whatever fastjson returns or throws reaches the caller unchanged.
 */
package com.talvilia.cashpos.db.service;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON helpers of the local services (fastjson). Stored JSON columns are parsed back with these.
 */
public class Json {

    public static <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parseJsonArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
