/*
 * A top-level mutable app type id, exposed to Java as ConfigKt.
 */
@file:JvmName("ConfigKt")

package com.talvilia.cashpos.app.network

var APP_TYPE_ANDRIOD_LEPOS = 10010
