/*
 * Glide target that, once the shop logo bitmap has loaded, stores a scaled-down copy on the
 * AppViewModel and logs it.
 */
package com.talvilia.cashpos.app

import android.graphics.Bitmap
import android.graphics.Matrix

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ShopLogoTarget(private val viewModel: AppViewModel) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val matrix = Matrix()
        matrix.setScale(0.3F, 0.3F) //长宽缩放比例
        // Example: a 400x200 source becomes about 120x60, with filtering enabled for the
        // downscale.
        viewModel.shopLogoBitmap = Bitmap.createBitmap(resource, 0, 0, resource.width, resource.height, matrix, true)
        LogUtils.e("shopLogoBitmap->${viewModel.shopLogoBitmap}")
    }
}
