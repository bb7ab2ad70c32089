/*
 * Supplies an RxJava transformer, applied with compose, that subscribes upstream on the IO pool
 * and delivers every emission on the main thread.
 */
package com.ixdevo.fs.webview.rxjava

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object CommonSchedulers {
    /**
     * Work runs on the IO pool and results come back on the Android main thread.
     */
    fun <T> io2main(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
