/*
 * Two resolution constants, DPI_203 and DPI_300, carrying no extra data.
 */
package com.prideza.sdk2.model;

public enum Dpi {
    DPI_203, DPI_300;
}
