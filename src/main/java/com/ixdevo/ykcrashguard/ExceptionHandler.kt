/*
 * Wraps two abstract hooks so that any Throwable a subclass handler throws is printed instead of
 * reaching the caller.
 */
package com.ixdevo.ykcrashguard

/**
 * The internal constructor means only code in this module can subclass it.
 */
abstract class ExceptionHandler internal constructor() {

    fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            onUncaughtException(thread, throwable)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Only the throwable is passed on to onLifeCycleException.
     */
    fun unLifeCycleException(thread: Thread, throwable: Throwable) {
        try {
            onLifeCycleException(throwable)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    protected abstract fun onUncaughtException(thread: Thread, throwable: Throwable)
    protected abstract fun onLifeCycleException(e: Throwable)
}
