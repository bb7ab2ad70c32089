/*
 * Full-screen Flutter activity that shows the newest engine held by FSFlutterManager instead of
 * creating its own. The entry point from the intent is kept for getEntryPoint, and when the
 * activity closes for good it pops that engine, keeping the stack in step with open pages.
 */
package com.talvilia.cashpos.flutter.base

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class FlutterHostActivity : FlutterActivity() {

    private var mEntryPoint: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 隐藏 通知栏
        this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        mEntryPoint = intent.getStringExtra(FSFlutterManager.FLUTTER_PAGE_ENTRY_POINT)


    }


    /**
     * Runs while the activity is being created, so openFlutter must have pushed an engine before
     * the intent is started.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return FSFlutterManager.instance().getEngine()
    }

    /**
     * flutter页面入口方法
     */
    fun getEntryPoint(): String {
        // A missing intent extra yields an empty string.
        return mEntryPoint ?: ""
    }

    override fun onDestroy() {
        // Captured before super.onDestroy tears down this activity's link to the engine.
        val engine = flutterEngine
        super.onDestroy()

        // Pops the newest engine only when it belongs to this page and the page is really closing.
        if (!isChangingConfigurations && engine != null && engine === FSFlutterManager.instance().getEngine()) {
            FSFlutterManager.instance().detachEngine()
        }

    }

}
