/*
 * Serves as a factory function that yields a fresh mutable String-to-String map.
 */
package com.talvilia.cashpos.app

/**
 * Returns a new empty map on each call, so callers never share one instance.
 */
private object AppViewModelUserIdentityVerifyNewHashMap : () -> HashMap<String, String> {
  override fun invoke(): HashMap<String, String> = hashMapOf()

}
