/*
 * Shows the screen-lock layout through the shared base activity with the generic BaseViewModel;
 * initView adds no behaviour, so everything on screen comes from the layout.
 */
package com.talvilia.cashpos.ui.activity

import android.os.Bundle
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.databinding.ActivityScreenLockBinding
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

class ScreenLockActivity : BaseActivity<BaseViewModel, ActivityScreenLockBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_screen_lock
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
