/*
 * Holds one Activity through a weak reference, set and read under the same lock from any thread,
 * so the stored Activity can still be garbage collected; the companion exposes one shared
 * instance.
 */
package com.talvilia.cashpos.app.util

import android.app.Activity

import java.lang.ref.WeakReference

class ActivityManager private constructor() {
    private var sCurrentActivityWeakRef: WeakReference<Activity>? = null
    private val activityUpdateLock = Any()
    fun setCurrentActivity(currentActivity: Activity?) {
        synchronized(activityUpdateLock) { sCurrentActivityWeakRef = currentActivity?.let { WeakReference(it) } }
    }

    /**
     * Returns null when nothing is set or once the Activity has been collected.
     */
    val currentActivity: Activity?
        get() = synchronized(activityUpdateLock) { sCurrentActivityWeakRef?.get() }

    fun setCurrentActivity1(activity: Activity) {
        synchronized(activityUpdateLock) { sCurrentActivityWeakRef = WeakReference(activity) }
    }

    companion object {
        val instance = ActivityManager()
    }

}
