/*
 * Unchecked, so it travels out of service methods without throws clauses.
 */
package com.talvilia.cashpos.exception;

/**
 * A business error of the local (on-device) ordering services; its message is shown to the cashier
 * as it is. The optional code is one of LocalErrorCodeConst.
 */
public class LocalDishException extends RuntimeException {

    /**
     * getCode returns 0 after the message-only constructor, since the field is then never
     * assigned.
     */
    private int code;

    public LocalDishException(String message) {
        super(message);
    }

    public LocalDishException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
