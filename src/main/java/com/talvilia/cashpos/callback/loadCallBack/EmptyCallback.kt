/*
 * LoadSir empty-state callback whose layout defaults to layout_empty and can be replaced through
 * emptyLayoutId.
 */
package com.talvilia.cashpos.callback.loadCallBack

import com.talvilia.cashpos.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback @JvmOverloads constructor(var emptyLayoutId: Int = R.layout.layout_empty) : Callback() {

    override fun onCreateView(): Int = emptyLayoutId

}
