/*
 * A top-level constant that the interceptor sends as the syj-version header.
 */
@file:JvmName("FSCashPosHeadInterceptorKt")

package com.talvilia.cashpos.app.network

val SYJ_VERSION = "29"
