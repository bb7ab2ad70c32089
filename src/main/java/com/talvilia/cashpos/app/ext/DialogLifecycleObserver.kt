/*
 * Calls the given dismiss callback when the observed lifecycle pauses and again on destroy, so it
 * may run twice.
 */
package com.talvilia.cashpos.app.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DialogLifecycleObserver(private val dismiss: () -> Unit) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismiss.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        dismiss.invoke()
    }
}
