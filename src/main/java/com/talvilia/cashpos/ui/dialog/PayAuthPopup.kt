package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.data.model.bean.AuthPassState
import com.talvilia.cashpos.data.model.bean.PayAuthState
import com.talvilia.cashpos.databinding.PopupPayAuthBinding
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

import razerdp.basepopup.BasePopupWindow

class PayAuthPopup(
    context: Context,
    private var payAuthState: PayAuthState? = null
) : BasePopupWindow(context) {

    /**
     * Bound in onViewCreated; initUI reads it on every call, so initUI must not run before that
     * binding.
     */
    private lateinit var mBinding: PopupPayAuthBinding
    /**
     * Optional; while it is null, taps on the guide links do nothing.
     */
    private var mListener: PayAuthClickListener? = null

    init {
        setContentView(R.layout.popup_pay_auth)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupPayAuthBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        initUI()

        // The Alipay guide reports false and the WeChat guide reports true.
        mBinding.tvAlipayGuide.setOnClickListener {
            mListener?.onGuideBtnClick(false)
        }
        mBinding.tvWechatGuide.setOnClickListener {
            mListener?.onGuideBtnClick(true)
        }
    }

    private fun initUI() {
        // With no state the views are left as the layout or an earlier call set them.
        if (payAuthState == null) return

        // Only an exact match with PASS.value counts as finished; any other value, null included,
        // takes the pending branch.
        if (payAuthState?.wxAuthState == AuthPassState.PASS.value) {
            mBinding.layoutWechat.gone()
            mBinding.ivWechatSuccess.visible()
            mBinding.tvWechatGuide.gone()
            mBinding.vCircleWechat.background =
                AppCompatResources.getDrawable(context, R.drawable.shape_circle_main)
            mBinding.tvWechatState.setTextColor(context.getColor(R.color.main_color))
            mBinding.tvWechatState.text = context.getText(R.string.auth_finish)
        } else {
            mBinding.layoutWechat.visible()
            mBinding.ivWechatSuccess.gone()
            mBinding.tvWechatGuide.visible()
            mBinding.vCircleWechat.background =
                AppCompatResources.getDrawable(context, R.drawable.shape_circle_grey)
            mBinding.tvWechatState.setTextColor(context.getColor(R.color.second_text_color))
            mBinding.tvWechatState.text = context.getText(R.string.auth_not_finish)

            // A non-empty QR URL shows the code; a null or empty URL shows wxErrorMsg with a
            // warning icon instead.
            if (!TextUtils.isEmpty(payAuthState?.wxQrCodeUrl)) {
                // Glide loads asynchronously, so the visibility switch below happens at once and
                // the bitmap appears later in onResourceReady.
                Glide.with(context)
                    .asBitmap()
                    .load(payAuthState?.wxQrCodeUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            mBinding.ivWechatQrcode.setImageBitmap(resource)
                        }
                    })
                mBinding.layoutWechatError.gone()
                mBinding.ivWechatQrcode.visible()
            } else {
                mBinding.layoutWechatError.visible()
                mBinding.ivWechatQrcode.gone()

                mBinding.tvWechatError.text = payAuthState?.wxErrorMsg

                // The warning icon is a local drawable, decoded to a bitmap through Glide like the
                // QR codes.
                Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_warning)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            mBinding.ivWarning.setImageBitmap(resource)
                        }
                    })
            }
        }

        if (payAuthState?.alipayAuthState == AuthPassState.PASS.value) {
            mBinding.layoutAlipay.gone()
            mBinding.ivAlipaySuccess.visible()
            mBinding.tvAlipayGuide.gone()
            mBinding.vCircleAlipay.background =
                AppCompatResources.getDrawable(context, R.drawable.shape_circle_main)
            mBinding.tvAlipayState.setTextColor(context.getColor(R.color.main_color))
            mBinding.tvAlipayState.text = context.getText(R.string.auth_finish)
        } else {
            mBinding.layoutAlipay.visible()
            mBinding.ivAlipaySuccess.gone()
            mBinding.tvAlipayGuide.visible()
            mBinding.vCircleAlipay.background =
                AppCompatResources.getDrawable(context, R.drawable.shape_circle_grey)
            mBinding.tvAlipayState.setTextColor(context.getColor(R.color.second_text_color))
            mBinding.tvAlipayState.text = context.getText(R.string.auth_not_finish)

            // The Alipay branch has no empty-URL check or error layout, so alipayQrCodeUrl is
            // passed to Glide as it is.
            Glide.with(context)
                .asBitmap()
                .load(payAuthState?.alipayQrCodeUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        mBinding.ivAlipayQrcode.setImageBitmap(resource)
                    }
                })
        }

        // The connecting line uses the main color when at least one channel has passed, and grey
        // only when neither has.
        if (payAuthState?.alipayAuthState == AuthPassState.PASS.value || payAuthState?.wxAuthState == AuthPassState.PASS.value) {
            mBinding.vGradientLine.background =
                AppCompatResources.getDrawable(context, R.drawable.shape_gradient_line_main)
        } else {
            mBinding.vGradientLine.background =
                AppCompatResources.getDrawable(context, R.drawable.shape_gradient_line_grey)
        }
    }

    /**
     * Clicks read mListener when they happen, so a listener set after the popup is shown still
     * receives them.
     */
    fun setPayAuthClickListener(listener: PayAuthClickListener) {
        mListener = listener
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        payAuthState = appViewModel.todoTask.value
        initUI()
    }

    /**
     * Receives guide-link taps; isWechat tells which channel's guide was tapped.
     */
    interface PayAuthClickListener {
        fun onGuideBtnClick(isWechat: Boolean)
    }

}
