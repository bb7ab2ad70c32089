/*
 * Shows the receipt logo print option: a checkbox for whether the logo is printed, and an image
 * loaded from a shop logo string. setData stores the setting, sets the checkbox from it, locks the
 * checkbox unless editing is allowed, and loads the logo. getData writes the checkbox state back
 * into the stored object as a print code. The view stays hidden until a non-null setting arrives.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.databinding.PrintItemLogoSettingViewBinding

/**
 *
 * desc: 服务商商户-打印设置-小票打印-logo设置  view
 *
 */
class PrintItemLogoSettingView : FrameLayout {

    private lateinit var mBinding: PrintItemLogoSettingViewBinding
    private var printItemSetting: PrintItemSetting? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(attrs)
    }


    private fun initAttrs(attrs: AttributeSet) {

    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.print_item_logo_setting_view,
            this,
            true
        )
        // printItemSetting is still null here, so this call hides the view until setData receives
        // a non-null setting.
        setData(printItemSetting,null)
    }


    fun setData(printItemSetting: PrintItemSetting?,shopLogo:String?){
        this.printItemSetting = printItemSetting
        if(printItemSetting == null) visibility = View.GONE

        this.printItemSetting?.let {
            visibility = View.VISIBLE
            // Removing the listener before assigning isChecked keeps a previously set listener
            // from firing on this programmatic change.
            mBinding.printItemSettingCk.setOnCheckedChangeListener(null)
            //设置组件的打印状态，checkbox的是否勾选取决于此处
            mBinding.printItemSettingCk.isChecked = it.isPrint
            // Only editFlag == true allows toggling; false or null makes the checkbox not
            // clickable.
            mBinding.printItemSettingCk.isClickable = it.editFlag == true
            // The disabled drawable is set only for an explicit false; a null editFlag keeps the
            // layout's drawable.
            if (it.editFlag == false){
                mBinding.printItemSettingCk.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_check_unenable,
                    0,
                    0,
                    0
                )
            }
        }

        // A null logo skips loading and leaves the ImageView showing whatever image it already
        // had.
        shopLogo?.let {
            Glide.with(context)
                .load(shopLogo)
                .into(mBinding.printItemSettingLogo)
        }
    }




    fun getData(): PrintItemSetting?{
        printItemSetting?.let {
            // A checked box becomes print 0 and an unchecked one becomes 1. The value is written
            // into the stored instance itself.
            it.print = if(mBinding.printItemSettingCk.isChecked) 0 else 1
        }
        return printItemSetting

    }


}
