package com.ixdevo.fushi.base

import android.app.Application

/**
 * Application 全局对象
 * @return Application
 */
val appContext: Application by lazy { Ktx.app }
