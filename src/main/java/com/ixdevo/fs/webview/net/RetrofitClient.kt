/*
 * Creates Retrofit service proxies and caches them on one shared OkHttpClient. initHttpBuilder
 * adds header, logger and cookie handling, body logging outside product release builds, and the
 * TLS setup from MySSLSocketFactory. createRetrofitService builds a ServiceWrapper key from the
 * interface, base URL, converter factory, interceptor and timeout. It returns the cached proxy for
 * an equal key, or builds one and stores it. The cache is a plain HashMap with no locking.
 */
package com.ixdevo.fs.webview.net

import com.ixdevo.fs.webview.view.WebViewLib
import com.ixdevo.fushi.network.interceptor.logging.LoggerPrintInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClient private constructor(){
    private val DEFAULT_TIME_OUT = 30
    /**
     * Entries are never removed, so every distinct key keeps its proxy for the life of the
     * instance.
     */
    private var serviceMap=HashMap<ServiceWrapper, Any>()

    companion object {
        val instance by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED){
            RetrofitClient()
        }
    }

    /**
     * Kotlin runs property initialisers in declaration order. DEFAULT_TIME_OUT is declared above
     * this line and is therefore already 30 here; moving this line above it would build the client
     * with 0.
     */
    private var httpClient: OkHttpClient = initHttpBuilder(DEFAULT_TIME_OUT.toLong()).build()

    private  fun initHttpBuilder(timeout: Long):OkHttpClient.Builder{
        val mLoggingInterceptor = HttpLoggingInterceptor()
        mLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(LoggerPrintInterceptor().openMock(object: LoggerPrintInterceptor.BufferListener{
                // Returns false for every request; the path-segment expression above the return
                // has no effect on the result.
                override fun useMock(request: Request?): Boolean {
                    request?.url()?.pathSegments()?.last()
                    return false
                }

                override fun getJsonResponse(request: Request?): String {
                    return ""
                }
            }))
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .cookieJar(CookieJarManage.instance)
        // OkHttp runs application interceptors in the order they were added, so body logging runs
        // after the header and logger interceptors.
        if(!WebViewLib.INSTANCE.productRelease) {
            builder.addInterceptor(mLoggingInterceptor);
        }
        val sslSocketFactory = MySSLSocketFactory.passAnySSLSocketFactory;
        // When the factory is null, the builder keeps OkHttp's default TLS configuration.
        if(sslSocketFactory != null){
            // OkHttp takes the trust manager alongside the socket factory. Both are separate
            // TrustAllManager instances that wrap the same platform default.
            builder.sslSocketFactory(
                sslSocketFactory,
                MySSLSocketFactory.trustAllManager
            )
                .hostnameVerifier(MySSLSocketFactory.passAnyHostnameVerifier)
        }
        return builder
    }
    fun <T> createRetrofitService(clazz: Class<T>,baseUrl: String): T? {
        // Calls without a converter or interceptor all use the shared httpClient, and the
        // 30-second timeout only becomes part of the key.
        return createRetrofitService(clazz,baseUrl,null,null,DEFAULT_TIME_OUT.toLong());
    }

    private fun <T> createRetrofitService(clazz: Class<T>, baseUrl: String,factory: Converter.Factory?,interceptor:Interceptor?,tiemout:Long): T? {
        val key = ServiceWrapper(clazz,baseUrl,factory,interceptor,tiemout)
        val cached = serviceMap[key]
        if(cached != null){
            // The unchecked cast relies on the key including clazz, so a hit always holds a proxy
            // for that same interface.
            return cached as T
        }
        val builder:Retrofit.Builder =  Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.provideGson()))
            .client(httpClient)
        factory?.run {
            builder.addConverterFactory(this)
        }
        interceptor?.run {
            // Only when an interceptor is given does the timeout take effect: a new client is
            // built with it and replaces the shared one for this service.
            val clientBuilder = initHttpBuilder(tiemout)
            clientBuilder.addInterceptor(this)
            builder.client(clientBuilder.build())
        }
        val retrofit: Retrofit = builder.build()
        val result = retrofit.create(clazz)
        serviceMap.put(key,(result as Any))
        return result
    }

    /**
     * Cache key for service proxies. Equality covers all five fields, and factory and interceptor
     * are compared with their own equals.
     */
    class ServiceWrapper {
        var clazz:Class<*>? = null
        var url:String? = null
        var factory: Converter.Factory? = null
        var interceptor: Interceptor? = null
        var timeOut:Long = 0

        /**
         * This constructor leaves factory and interceptor null and timeOut 0, so its key never
         * equals one built by createRetrofitService with timeout 30.
         */
        constructor(clazz:Class<*>?, url:String?){
            this.clazz = clazz
            this.url = url
        }
        constructor(clazz:Class<*>?, url:String?, factory: Converter.Factory? , interceptor: Interceptor? ,timeOut:Long ){
            this.clazz = clazz
            this.url = url
            this.factory = factory
            this.interceptor = interceptor
            this.timeOut = timeOut
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Comparing javaClass rejects subclasses, which keeps equals symmetric.
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            other as ServiceWrapper

            if (timeOut != other.timeOut) {
                return false
            }
            if (clazz != other.clazz) {
                return false
            }
            if (url != other.url) {
                return false
            }
            if (factory != other.factory) {
                return false
            }
            if (interceptor != other.interceptor) {
                return false
            }
                return true
        }

        override fun hashCode(): Int {
            // Each field is folded in with a multiplier of 31, and null fields count as 0,
            // matching the null-tolerant checks in equals.
            var result = if(clazz != null) clazz!!.hashCode() else 0
            result = 31 * result + (if(url != null) url!!.hashCode() else 0)
            result = 31 * result + if(factory != null) factory!!.hashCode() else 0
            result = 31 * result + if(interceptor != null) interceptor!!.hashCode() else 0
            // This folds the high and low 32 bits of the Long together. For example, 30 gives 30
            // xor 0 = 30.
            result = 31 * result + (timeOut xor timeOut.ushr(32)).toInt()
            return result
        }

    }

}
