/*
 * Top-level lazy accessors that expose App's shared view model instances.
 */
@file:JvmName("AppKt")

package com.talvilia.cashpos.app

val appViewModel: AppViewModel by lazy { App.getAppViewModelInstance() }

val globalEventViewModel: GlobalEventViewModel by lazy { App.getGlobalEventViewModelInstance() }
