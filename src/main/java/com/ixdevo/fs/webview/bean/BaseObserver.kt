/*
 * RxJava 2 observer base. Subclasses only handle onNext, which receives a non-null value. Errors
 * are logged through LogUtils, and subscribe and complete events are ignored.
 */
package com.ixdevo.fs.webview.bean

import com.blankj.utilcode.util.LogUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T>: Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    abstract override fun onNext(t: T & Any)

    override fun onError(e: Throwable) {
        LogUtils.e(e)
    }

    override fun onComplete() {}
}
