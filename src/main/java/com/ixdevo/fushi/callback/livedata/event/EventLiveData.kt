/*
 * Wraps every observer so that it only passes on values whose version is newer than the one seen
 * at registration; version counts setValue calls, and postValue reaches it through setValue on the
 * main thread. The map from the caller's observer to its wrapper lets removeObserver work with
 * either one.
 */
package com.ixdevo.fushi.callback.livedata.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: an observer only receives values set after it was registered,
 * so a screen that subscribes later is not handed an old event again.
 */
open class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    override fun setValue(value: T?) {
        // Raised before super.setValue so that the wrappers notified inside it already see the new
        // version.
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            // Called by LiveData itself with the wrapper when the owner is destroyed.
            wrappers.entries.removeAll { it.value === observer }
            super.removeObserver(observer)
        }
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        // Example: observing while version is 3, the replay of the current value on start is
        // dropped because 3 > 3 fails; the next setValue makes it 4 and is delivered.
        val startVersion = version
        val wrapper = Observer<T> { t ->
            if (version > startVersion) observer.onChanged(t)
        }
        wrappers[observer] = wrapper
        return wrapper
    }
}
