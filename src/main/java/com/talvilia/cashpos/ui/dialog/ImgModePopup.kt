/*
 * A centered popup that lets the user pick single or double image mode. Tapping an option calls
 * switchMode, which moves the check icon and at once saves the choice to Repository as 1 or 2.
 * onBeforeShow reads the stored value back, so the popup opens on the last saved choice. Confirm
 * hands currentMode to the listener and then dismisses. Close and cancel only dismiss, but any
 * choice made through switchMode has already been saved by then.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.enum_.ImageMode
import com.talvilia.cashpos.databinding.PopupImgModeBinding
import com.talvilia.cashpos.repository.Repository
import razerdp.basepopup.BasePopupWindow

class ImgModePopup(context: Context) : BasePopupWindow(context) {

    interface ImageModeClickListener {
        fun onConfirmClick(mode: ImageMode)
    }

    /**
     * Set either directly or through setClickListener. When it is null, confirm just dismisses.
     */
    var mListener: ImageModeClickListener? = null

    private lateinit var mBinding: PopupImgModeBinding

    /**
     * Starts as SingleImg and is replaced by the stored mode in onBeforeShow.
     */
    private var currentMode: ImageMode = ImageMode.SingleImg

    init {
        setContentView(R.layout.popup_img_mode)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupImgModeBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }

        mBinding.btnConfirm.setOnClickListener {
            mListener?.onConfirmClick(currentMode)
            dismiss()
        }

        mBinding.layoutSingle.setOnClickListener {
            switchMode(ImageMode.SingleImg)
        }
        mBinding.layoutDouble.setOnClickListener {
            switchMode(ImageMode.DoubleImg)
        }
    }

    /**
     * Touches mBinding, so it is only usable after onViewCreated has bound the layout. The two
     * check icons are always set as opposites.
     */
    fun switchMode(mode: ImageMode){
        currentMode = mode
        when(mode){
            ImageMode.SingleImg ->{
                mBinding.ivSingleCheck.setImageResource(R.drawable.check_circle_selected)

                mBinding.ivDoubleCheck.setImageResource(R.drawable.check_circle_unselected)
            }
            ImageMode.DoubleImg ->{
                mBinding.ivSingleCheck.setImageResource(R.drawable.check_circle_unselected)

                mBinding.ivDoubleCheck.setImageResource(R.drawable.check_circle_selected)
            }
        }
        // Single is stored as 1 and double as 2.
        Repository.getInstance().savaScreenAdsMode(
            if(mode==ImageMode.SingleImg)1 else 2
        )
    }

    fun setClickListener(listener: ImageModeClickListener) {
        mListener = listener
    }

    override fun onBeforeShow(): Boolean {
        // Any stored value other than 1 maps to DoubleImg. For example, 0 opens the popup on
        // double.
        val mode = Repository.getInstance().screenAdsMode
        switchMode(
            if(mode==1) ImageMode.SingleImg else ImageMode.DoubleImg
        )
        return super.onBeforeShow()
    }

    override fun setOnBeforeShowCallback(mOnBeforeShowCallback: OnBeforeShowCallback?): BasePopupWindow {

        return super.setOnBeforeShowCallback(mOnBeforeShowCallback)
    }

}
