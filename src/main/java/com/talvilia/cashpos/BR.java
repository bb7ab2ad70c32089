/*
 * Data binding passes _all, zero, to refresh every bound property.
 */
package com.talvilia.cashpos;

/**
 * Ids of the bindable properties and layout variables; the app's layouts declare none, so only
 * _all (every property) is there.
 */
public class BR {
  public static final int _all = 0;
}
