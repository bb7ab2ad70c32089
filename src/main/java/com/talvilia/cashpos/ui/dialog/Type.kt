/*
 * A sealed Type with two singleton cases, IN_TIME and END_TIME, for exhaustive when checks.
 */
package com.talvilia.cashpos.ui.dialog

sealed class Type {
    object IN_TIME : Type()
    object END_TIME : Type()
}
