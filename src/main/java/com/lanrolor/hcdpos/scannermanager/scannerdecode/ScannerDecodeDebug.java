/*
 * Turns debug logging on or off through a system property that is read once when the class loads;
 * LOGD prints only when its value is exactly "true", so a change takes effect only after the class
 * is loaded again.
 */
package com.lanrolor.hcdpos.scannermanager.scannerdecode;

import android.util.Log;

import com.lanrolor.hcdpos.utils.SystemProperties;

public class ScannerDecodeDebug {
    private static boolean DEBUG_ENABLE;

    private static final String SCANDECODE_DEBUG = "persist.sys.keruyun.scandebug";

    static {
        String state = SystemProperties.get(SCANDECODE_DEBUG);
        if("true".equals(state)) {
            DEBUG_ENABLE = true;
        }else{
            DEBUG_ENABLE = false;
        }
    }

    public static void LOGD(String tag, String message){
        if(DEBUG_ENABLE){
            Log.d(tag, message);
        }
    }
}
