/*
 * Keeps a stack of Flutter engines, each built with its own Dart entry point and method-call
 * handler, and launches the host activity to show the newest one. openFlutter pushes an engine and
 * starts the activity; the activity then takes the top engine through getEngine, and detachEngine
 * pops it when the page closes. methodChannel, getEngine and detachEngine all read the last
 * element, so openFlutter must have run first or they throw. A single manager, created on first
 * use by instance(), owns the stack.
 */
package com.talvilia.cashpos.flutter.base

import android.content.Context
import android.content.Intent
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class FSFlutterManager {

    /**
     * Ordered oldest to newest; the last element is the engine of the page currently opening or
     * showing.
     */
    private val hostEngineArray = ArrayList<FlutterHostEngine>()

    private lateinit var hostActivity: FlutterHostActivity


    fun openFlutter(context: Context, entryPoint: String, methodCallHandler: FSMethodCallHandler) {

        FlutterHostEngine(entryPoint, context, methodCallHandler).also {
            hostEngineArray.add(it)
            // Only the class of this object is used to build the intent; Android creates the
            // activity that is actually shown.
            hostActivity = FlutterHostActivity()
            val intent = Intent(context, hostActivity.javaClass)
            intent.putExtra(FLUTTER_PAGE_ENTRY_POINT, entryPoint)

            context.startActivity(intent)

        }
    }

    val methodChannel: MethodChannel get() {
        // last() throws NoSuchElementException when the stack is empty.
        val entity = hostEngineArray.last()
        return entity.channel
    }

    fun getEngine(): FlutterEngine {
        val entity = hostEngineArray.last()
        return entity.engine
    }

    private fun getHostEngine(): FlutterHostEngine {
        return hostEngineArray.last()
    }

    fun detachEngine() {
        val entity = getHostEngine()
        // Destroys the engine before it leaves the stack, so a popped entry is never still
        // running.
        entity.detach()
        val index = hostEngineArray.indexOf(entity)
        if (index < hostEngineArray.size) {
            hostEngineArray.removeAt(index)
        }
    }


    companion object {

        const val FLUTTER_PAGE_ENTRY_POINT = "FlutterPageEntryPoint"
        const val FLUTTER_BRIDGE = "FlutterBridge"

        internal var singleton: FSFlutterManager? = null

        internal var FLUTTER_ENGINE = "com.ixdevo.ms.flutter_engine"

        const val FLUTTER_ROOT_ROUTER = "/"


        @JvmStatic
        fun instance(): FSFlutterManager {
            // Double-checked: the lock is taken only while no manager exists yet.
            if (singleton == null) {
                synchronized(this) {
                    if (singleton == null) {
                        singleton = FSFlutterManager()
                    }
                }
            }
            // 只要是对象, 这里务必使用 "!!" 解包
            return singleton!!
        }
    }
}
