/*
 * Shows a full-screen guide picture. initView hides the action bar and makes the window full
 * screen. It then has Glide decode a drawable as a bitmap and deliver it to a custom target. The
 * target puts the bitmap into the bgGuide view once it is ready.
 */
package com.talvilia.cashpos.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.databinding.ActivityLeshuaPayAuthGuideBinding
import com.talvilia.cashpos.viewmodel.StallLabelAddViewModel

// 乐刷支付授权教程页面
class LeshuaPayAuthGuideActivity : BaseActivity<StallLabelAddViewModel, ActivityLeshuaPayAuthGuideBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_leshua_pay_auth_guide
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        // FLAG_FULLSCREEN hides the status bar for this window while the screen is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.bg_leshua_pay_auth_guide)
                .into(object : SimpleTarget<Bitmap>() {
                    // Called only after the bitmap has loaded, so bgGuide stays empty until then.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        mDatabind.bgGuide.setImageBitmap(resource)
                    }
                })
    }

}
