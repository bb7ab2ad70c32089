// Stand-in for Tencent TPNS's XGPushConfig (com.tencent.android.tpush; push service not served here): the push
// settings; the stand-in keeps the debug switch.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    private static volatile boolean debug = false;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static boolean isDebug() {
        return debug;
    }
}
