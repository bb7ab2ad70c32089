/*
 * Reads and writes push-related strings in their own SPUtils preference file. The synchronized
 * methods keep access to it serialized.
 */
package com.talvilia.cashpos.push;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public class PushSp {
    private static final String PUSH_SP_FILE_NAME = "HSY_PUSH_SP_FILE_NAME";

    /**
     * 同步提交
     */
    public synchronized static void commitStr(String key, String value) {
        // Null or empty values are dropped, so an existing stored value is never overwritten with
        // an empty one.
        if (TextUtils.isEmpty(value)) return;

        SPUtils.getInstance(PUSH_SP_FILE_NAME).put(key, value, true);
    }

    public synchronized static String getStr(String key) {
        // A missing key yields "", not null.
        return SPUtils.getInstance(PUSH_SP_FILE_NAME).getString(key, "");
    }

}
