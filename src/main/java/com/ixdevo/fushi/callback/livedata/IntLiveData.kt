/*
 * getValue never returns null, so callers read a plain Int without null checks.
 */
package com.ixdevo.fushi.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * An Int LiveData that reads 0 until a value is set.
 */
class IntLiveData : MutableLiveData<Int>() {

    override fun getValue(): Int {
        return super.getValue() ?: 0
    }
}
