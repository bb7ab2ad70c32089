/*
 * Three horizontal alignments with lowercase names, which Enum.valueOf matches case-sensitively.
 */
package com.talvilia.cashpos.print

enum class Align {
    left,
    center,
    right
}
