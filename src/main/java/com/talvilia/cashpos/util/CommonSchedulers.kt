/*
 * Supplies a reusable transformer that runs upstream subscription on the IO scheduler and delivers
 * results on the Android main thread.
 */
package com.talvilia.cashpos.util

import com.blankj.utilcode.util.LogUtils
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object CommonSchedulers {
    fun <T> io2main(): ObservableTransformer<T, T> {
        // The lambda, including its log call, runs once each time compose applies the transformer,
        // not once per item.
        return ObservableTransformer { upstream ->
            LogUtils.e("io2main")
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
