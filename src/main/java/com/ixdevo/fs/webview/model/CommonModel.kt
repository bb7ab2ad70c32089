/*
 * Wraps a Retrofit CommonService behind a lazily built, process-wide instance and exposes the
 * agreement download as an Observable.
 */
package com.ixdevo.fs.webview.model

import com.ixdevo.fs.webview.api.CommonService
import com.ixdevo.fs.webview.net.RetrofitClient
import com.ixdevo.fs.webview.rxjava.CommonSchedulers
import io.reactivex.Observable
import okhttp3.ResponseBody

class CommonModel {

    private lateinit var commonService: CommonService

    companion object {
        val instance: CommonModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CommonModel()
        }
    }

    init {
        // The !! throws if createRetrofitService returns null, so the first read of instance fails
        // instead of leaving commonService unset.
        this.commonService = RetrofitClient.instance
            .createRetrofitService(
                CommonService::class.java,
                "https://api.example/"
            )!!
    }


    /**
     * Passes the token straight to the service and applies the CommonSchedulers.io2main
     * transformer to the result.
     */
    fun downloadAgreementAttach(token: String): Observable<ResponseBody> {
        return commonService.downloadAgreementAttach(token)
            .compose(CommonSchedulers.io2main<ResponseBody?>())
    }

}
