/*
 * Holds shared constants: currency symbols, punctuation for building display text, a default size
 * name, and a few fixed identifiers and prefixes.
 */
package com.talvilia.cashpos.db.service;

/**
 * @Description 符号常量
 */
public class SymbolConstant {
    public static final String US = "$";

    public static final String RMB = "￥";

    public static final String LEFT_PARENTHES = "(";

    public static final String RIGHT_PARENTHES = ")";

    public static final String LEFT_BRACKET = "[";

    public static final String RIGHT_BRACKET = "]";

    public static final String SPACE = " ";

    public static final String COMMA = ",";

    /**
     * The multiplication sign here is the letter X.
     */
    public static final String MULTIPLE_SIGN = "X";

    public static final String COLON = ":";

    public static final String PLUS_SIGN = "+";

    public static final String DEFAULT_SIZE_NAME = "常规规格";

    public static final Integer ZZG_TOP_AGENT_ID = 5835387;

    public static final String TEMP_ID_SALT = "SALT";

    public static final String PROFIT_WITHDRAW_BILL_ID_PREFIX = "profitWithdraw";

}
