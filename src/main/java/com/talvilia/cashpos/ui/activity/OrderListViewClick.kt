package com.talvilia.cashpos.ui.activity

import android.view.View

/**
 * Click handler for the order list that does nothing.
 */
object OrderListViewClick : (View) -> Unit {

    // No action on click
    override fun invoke(it: View) {
    }
}
