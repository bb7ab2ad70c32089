/*
 * LoadSir callback that shows layout_loading while content loads.
 */
package com.talvilia.cashpos.callback.loadCallBack

import android.content.Context
import android.view.View

import com.talvilia.cashpos.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {

    override fun onCreateView(): Int {
       return R.layout.layout_loading
    }


    /**
     * So a reload listener registered with LoadSir is not called from taps on the loading view.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        //返回true表示拦截事件传递，false不拦截
        return true
    }
}
