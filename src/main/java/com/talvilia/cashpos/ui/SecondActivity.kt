/*
 * Shows a full-screen Flutter screen whose Dart code starts at the orderMain entrypoint, and
 * connects it to native code through a FlutterBridge method channel. initView reuses or creates
 * the cached engine, attaches the channel handler, then either keeps the fragment that the
 * FragmentManager restored or adds a new one bound to that engine. onDestroy drops the engine only
 * when the activity is finishing. A configuration change therefore keeps the engine and its Dart
 * state for the recreated activity.
 */
package com.talvilia.cashpos.ui

import android.os.Bundle
import android.view.WindowManager

import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.databinding.ActivitySecondBinding
import com.talvilia.cashpos.flutter.base.FSMethodCallHandler
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class SecondActivity : BaseActivity<BaseViewModel, ActivitySecondBinding>() {
    override fun layoutId() = R.layout.activity_second

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val fm = supportFragmentManager
        // Reuses the cached engine if present, otherwise starts a new engine running the
        // "orderMain" Dart entrypoint instead of the default main.
        val cachedEngine = FlutterEngineCache.getInstance().get("orderMain")
        val flutterEngine = cachedEngine ?: FlutterEngine(this)
        if (cachedEngine == null) {
            flutterEngine.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint(
                    FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                    "orderMain"
                )
            )
            // The fragment below looks the engine up by this id, so the engine must be cached
            // before withCachedEngine is built.
            FlutterEngineCache.getInstance().put("orderMain", flutterEngine)
        }
        // This runs on every initView. A new MethodChannel with the same name on the same
        // messenger replaces the handler set by the previous activity instance.
        createMethodChannel(flutterEngine, MineMethodCallHandler())

        // After recreation the FragmentManager restores the fragment under this tag. Adding
        // another would put a second Flutter fragment in the same frame.
        val restoredFragment = fm.findFragmentByTag("flutter_fragment") as FlutterFragment?
        if (restoredFragment != null) {
            flutterFragmentLogin = restoredFragment
        } else {
            // A fragment built with withCachedEngine does not own or destroy the engine, which is
            // why onDestroy does that itself.
            flutterFragmentLogin = FlutterFragment.withCachedEngine("orderMain").build<FlutterFragment>()
            fm.beginTransaction()
                .add(R.id.flutterframe, flutterFragmentLogin, "flutter_fragment")
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is only being recreated, so the cached engine
        // survives a rotation.
        if (isFinishing) {
            val engine = FlutterEngineCache.getInstance().get("orderMain")
            // The engine is removed from the cache before it is destroyed, so no later lookup of
            // orderMain can return a destroyed engine.
            FlutterEngineCache.getInstance().remove("orderMain")
            engine?.destroy()
        }
    }

    private var methodChannel: MethodChannel? = null
    /**
     * Assigned on both branches of initView, so it is set once initView has returned.
     */
    lateinit var flutterFragmentLogin: FlutterFragment

    private fun createMethodChannel(
        flutterEngine: FlutterEngine,
        methodCallHandler: FSMethodCallHandler
    ) {
        methodChannel = MethodChannel(flutterEngine.dartExecutor, "FlutterBridge")
        methodChannel?.setMethodCallHandler(methodCallHandler)
    }

}
