/*
 * Retrofit endpoint that sends a GET to any caller-given URL and emits the raw response body as an
 * RxJava 2 Observable.
 */
package com.ixdevo.fs.webview.api

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface CommonService {
    @GET
    @Headers("Content-Type:application/x-www-form-urlencoded")
    fun downloadAgreementAttach(@Url url: String?): Observable<ResponseBody>

}
