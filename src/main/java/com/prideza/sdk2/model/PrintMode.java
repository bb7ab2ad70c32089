/*
 * Two print modes, direct thermal and thermal transfer, as plain constants.
 */
package com.prideza.sdk2.model;

public enum PrintMode {
    DIRECT_THERMAL, THERMAL_TRANSFER;
}
