/*
 * Builds one Flutter engine that runs the given Dart entry point from the app bundle, opens the
 * FlutterBridge channel on it and binds the caller's handler, all in the constructor. detach
 * reverses this by destroying the engine and unbinding the handler.
 */
package com.talvilia.cashpos.flutter.base

import android.content.Context
import com.talvilia.cashpos.app.App
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class FlutterHostEngine(entrypoint: String, context: Context, methodCallHandler: FSMethodCallHandler) {


    val engine: FlutterEngine

    val channel: MethodChannel

    val method: FSMethodCallHandler


    init {
        // The entry point pairs the app bundle path with the Dart function name to run.
        engine = FlutterInjector.instance().flutterLoader().findAppBundlePath().let { path ->
            DartExecutor.DartEntrypoint(path, entrypoint)
        }.let { App.engine.createAndRunEngine(context, it) }

        channel = MethodChannel(engine.dartExecutor.binaryMessenger, FSFlutterManager.FLUTTER_BRIDGE)

        method = methodCallHandler

        // Runs last, after channel and method are both assigned, since attach reads them.
        attach()
    }


    /**
     *  Registers [method] as the handler of [channel]
     */
    private fun attach() {
        channel.setMethodCallHandler(method)
    }

    /**
     *  Destroys [engine] and clears the handler of [channel]
     */
    fun detach() {

        engine.destroy()

        channel.setMethodCallHandler(null)
    }
}
