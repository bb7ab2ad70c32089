/*
 * Closed set of four singleton statuses that StatusSelectPopup offers for selection.
 */
package com.talvilia.cashpos.ui.dialog

sealed class Status {
    object ALL:Status()
    object IN_TIME:Status()
    object FINISH:Status()
    object OUT_TIME:Status()
}
