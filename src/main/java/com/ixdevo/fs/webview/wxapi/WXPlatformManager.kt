/*
 * Answers the pages' WeChat calls: registration only writes a debug log line, isWeChatInstalled
 * always answers false, and every share or mini-program call returns false without using its
 * arguments, so callers always take their failure path.
 */
package com.ixdevo.fs.webview.wxapi

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.LogUtils

/**
 * Stand-in for the WeChat open SDK (sign-in/share service, not part of this build): WeChat is
 * reported as not installed, so the pages are told to install it, and every share or mini-program
 * jump reports failure.
 */
object WXPlatformManager {

    fun regToWx(context: Context) {
        LogUtils.d("WeChat SDK not available: no registration")
    }

    fun isWeChatInstalled(): Boolean = false

    fun goWxMiniProgram(userName: String?, path: String?, miniprogramType: Int): Boolean = false

    fun wxShareText(text: String, scene: Int): Boolean = false

    fun wxSharePicture(bitmap: Bitmap, scene: Int): Boolean = false

    fun wxShareProgram(userName: String?, path: String?, title: String?, desc: String?, bitmap: Bitmap?): Boolean = false
}
