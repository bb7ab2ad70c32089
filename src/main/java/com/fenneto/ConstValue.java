/*
 * Shared integer result codes: zero means success and each parameter failure has its own negative
 * value, so callers can test the sign.
 */
package com.fenneto;

/** Return codes of the printer SDK: 0 success, negative values parameter errors. */
public class ConstValue {
    public static final int SUCCESS = 0;
    /** A parameter is out of range or missing. */
    public static final int PARA_ERR_ITEM_ILLEGAL = -1;
    /** A parameter has the wrong format. */
    public static final int PARA_ERR_FORMAT = -2;
    /** The caller's array is too small for the result. */
    public static final int PARA_ERR_ARRAY_TOO_SMALL = -3;
}
