package com.talvilia.cashpos.printer.common.thread

import android.util.Log
import com.talvilia.cashpos.printer.common.exception.PrinterManageException
import com.talvilia.cashpos.printer.common.exception.PrinterOutputException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 捕获未处理异常的处理器
 * Handler for catching unhandled exceptions
 */
val printerExceptionHandler: CoroutineExceptionHandler by lazy {
    object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        @Suppress("SwallowedException")
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            dispatchException(context, exception)
        }
    }
}

/**
 * 使用父级捕获异常的协程的作用域
 * Scope for coroutines using parent-level exception catching
 */
val printerScope: CoroutineScope by lazy {
    // SupervisorJob keeps one failed launch from cancelling the scope or its siblings, and
    // uncaught failures reach printerExceptionHandler instead of crashing the app.
    CoroutineScope(SupervisorJob() + printerExceptionHandler)
}

/**
 * This is shared by every runInMainThreadSync call in the process.
 */
val mutex = Mutex()

/**
 * 在主线程中执行
 * Execute in main thread
 * @param block implementation to be executed
 */
fun runInMainThread(block: () -> Unit) {
    printerScope.launch(Dispatchers.Main) {
        block()
    }
}

/**
 * 在子线程中依次执行（持有互斥锁）
 * Execute in worker thread, one block at a time under the mutex
 * @param block implementation to be executed
 */
fun runInMainThreadSync(block: () -> Unit) {
    // The launch starts on Main, but the lock is held while block runs on Dispatchers.Default, so
    // queued blocks run one after another off the main thread, in the order they acquire the
    // mutex.
    printerScope.launch(Dispatchers.Main) {
        mutex.withLock {
            withContext(Dispatchers.Default) {
                block()
            }
        }
    }
}

/**
 * 在子线程中执行
 * Execute in Worker thread
 * @param block implementation to be executed
 */
fun runOnThread(block: () -> Unit) {
    printerScope.launch(Dispatchers.Main) {
        // block blocks this worker thread, not Main.
        withContext(Dispatchers.Default) {
            block()
        }
    }
}

/**
 * 分发异常，过滤内部异常
 * Distribute exceptions and filter internal exceptions
 */
private fun dispatchException(context: CoroutineContext, exception: Throwable) {
    // PrinterManageException and PrinterOutputException are dropped silently here, so a caller
    // that needs them must catch them inside its block.
    when (exception) {
        is PrinterManageException,
        is PrinterOutputException -> {
            // 内部异常，不处理
            // Internal exceptions, not handled
        }

        else -> {
            Log.e("Janedoe", "出现未捕获的异常: ${exception.message}")
            exception.printStackTrace()
        }
    }
}
