/*
 * Checks whether a view is showing by using View.isShown, which also requires visible ancestors.
 */
package com.talvilia.cashpos.util

import android.view.View

object ViewUtils {

    /*判断一个View是否位于前台*/
    fun isViewForeground(view: View): Boolean {
        return view.isShown
    }

}
