/*
 * FlutterView that attaches itself to a given engine and forwards a host lifecycle to the engine's
 * lifecycle channel: resume and pause map to appIsResumed and appIsPaused, destroy to
 * appIsDetached. On destroy it also detaches from the engine and stops observing, so each view
 * serves one lifecycle. createEngine builds and runs an engine for a Dart entry point and binds a
 * MineMethodCallHandler on the bridge channel.
 */
package com.talvilia.cashpos.flutter.base

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.app.App
import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class FlutterLifecycleView(context: Context, engine: FlutterEngine, lifecycle: Lifecycle) : FlutterView(context),
    LifecycleObserver {

    var mLifecycle: Lifecycle? = null
    var mEngine: FlutterEngine? = null

    init {

        lifecycle.addObserver(this)
        attachToFlutterEngine(engine)

        mLifecycle = lifecycle
        mEngine = engine

        // Reports the engine inactive until a later ON_RESUME marks it resumed.
        engine.lifecycleChannel?.appIsInactive()

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mEngine?.lifecycleChannel?.appIsResumed()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mEngine?.lifecycleChannel?.appIsPaused()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mEngine?.lifecycleChannel?.appIsDetached()
        // Detaching leaves the engine running; its creator still owns and must destroy it.
        detachFromFlutterEngine()
        mLifecycle?.removeObserver(this)
    }


    companion object {

        fun createEngine(context: Context, dartEntrypointFunctionName: String = ""): FlutterEngine {

            return DartExecutor.DartEntrypoint(FlutterInjector.instance().flutterLoader().findAppBundlePath(), dartEntrypointFunctionName).let {
                // 创建 engine
                val engine = App.engine.createAndRunEngine(context, it)

                // The channel name is written literally here and matches
                // FSFlutterManager.FLUTTER_BRIDGE.
                engine.dartExecutor.binaryMessenger.let { message ->
                    MethodChannel(message, "FlutterBridge").setMethodCallHandler(MineMethodCallHandler())
                }
                engine
            }
        }
    }

}
