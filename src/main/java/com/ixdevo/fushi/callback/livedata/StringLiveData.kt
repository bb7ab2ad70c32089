/*
 * getValue never returns null, so callers can use the text without null checks.
 */
package com.ixdevo.fushi.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A String LiveData that reads "" until a value is set.
 */
class StringLiveData : MutableLiveData<String>() {

    override fun getValue(): String {
        return super.getValue() ?: ""
    }
}
