/*
 * LoadSir callback that shows layout_error as the error view.
 */
package com.talvilia.cashpos.callback.loadCallBack

import com.talvilia.cashpos.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {

    override fun onCreateView(): Int {
       return R.layout.layout_error
    }
}
