/*
 * Marker type for handlers that FlutterHostEngine binds to its bridge channel.
 */
package com.talvilia.cashpos.flutter.base

import io.flutter.plugin.common.MethodChannel

interface FSMethodCallHandler : MethodChannel.MethodCallHandler
