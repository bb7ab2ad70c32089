package com.ixdevo.fs.webview.bean

import com.blankj.utilcode.util.LogUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * This is the RxJava 3 counterpart of BaseObserver, whose values are never null.
 */
abstract class BaseObserver3<T : Any>: Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    abstract override fun onNext(t: T)

    override fun onError(e: Throwable) {
        LogUtils.e(e)
    }

    override fun onComplete() {}
}
