/*
 * Names three font sizes; declaration order puts middle after large.
 */
package com.talvilia.cashpos.print

enum class Fontsize {
    normal,
    large,
    middle
}
