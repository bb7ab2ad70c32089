/*
 * Three paper kinds, continuous, interval and black line, as plain constants.
 */
package com.prideza.sdk2.model;

public enum PaperType {
    PAPER_TYPE_CONTINUOUS, PAPER_TYPE_INTERVAL, PAPER_TYPE_BLACK_LINE;
}
