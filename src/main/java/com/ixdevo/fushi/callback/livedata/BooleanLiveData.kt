/*
 * Overriding getValue makes the Kotlin type non-null, so callers read a Boolean without null
 * checks.
 */
package com.ixdevo.fushi.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A Boolean LiveData that reads false until a value is set.
 */
class BooleanLiveData : MutableLiveData<Boolean>() {

    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}
