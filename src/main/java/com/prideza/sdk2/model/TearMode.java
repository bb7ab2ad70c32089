/*
 * Four constants, TEAR, CUT, PEEL and CUT_END, with no attached data.
 */
package com.prideza.sdk2.model;

public enum TearMode {
    TEAR, CUT, PEEL, CUT_END;
}
