/*
 * Callback interface whose single onFinish method signals that a timer has finished.
 */
package com.talvilia.cashpos.util

interface TimerFinishedListener {
    fun onFinish()
}
