/*
 * Lazily created, synchronized singletons, one per service interface. Each reads its Config base
 * URL only once, at first access, so switchEnvironment must run before that.
 */
@file:JvmName("NetWorkApiKt")

package com.talvilia.cashpos.app.network

val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, Config.URL_SASS_BASE)
}

val pushService: PushService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(PushService::class.java, Config.URL_PUSH_BASE)
}

/**
 * Shares the push base URL with pushService.
 */
val printTaskService: PrintTaskService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(PrintTaskService::class.java, Config.URL_PUSH_BASE)
}

val orderService: OrderService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(OrderService::class.java, Config.URL_FS_SAAS_BASE)
}
