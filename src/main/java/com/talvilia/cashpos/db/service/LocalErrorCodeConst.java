/*
 * Holds integer result codes: 1 for success and 2 for a general business error.
 */
package com.talvilia.cashpos.db.service;

public class LocalErrorCodeConst {





    /**
     * 请求成功
     */
    public static final int SUCCESS1 = 1;

    /**
     * 通用的业务异常
     */
    public static final int BUSINESS = 2;



}
