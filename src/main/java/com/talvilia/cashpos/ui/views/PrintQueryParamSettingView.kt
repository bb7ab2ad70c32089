/*
 * Shows a collapsible panel for editing a PrintQueryParamSetting's payType and businessType
 * through two child views. setData stores the object and pushes both fields into the children.
 * getData copies the children's current values back into that same object and returns it. Clicking
 * the title toggles the body and its arrow icon.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintQueryParamSetting
import com.talvilia.cashpos.databinding.PrintQueryParamSettingViewBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintQueryParamSettingView : FrameLayout {

    /**
     * Assigned in initView, which every constructor runs first.
     */
    private lateinit var mBinding: PrintQueryParamSettingViewBinding

    var printQueryParamSetting: PrintQueryParamSetting? = null

    /**
     * Starts true, so the first title click collapses the body.
     */
    var expand: Boolean = true

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(attrs)
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.print_query_param_setting_view,
            this,
            true
        )
        mBinding.printQueryParamTitle.clickNoRepeat {
            expand = !expand;
            if (expand) {
                mBinding.printQueryParamLl.visibility = View.VISIBLE
                mBinding.printQueryParamTitleIv.setImageResource(R.drawable.ic_arrow_up)
            } else {
                mBinding.printQueryParamLl.visibility = View.GONE
                mBinding.printQueryParamTitleIv.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    /**
     * showMiddle is passed unchanged to both child views. A null setting hides the whole view, and
     * a later non-null one shows it again.
     */
    fun setData(printQueryParamSetting: PrintQueryParamSetting?, showMiddle: Boolean = false) {
        this.printQueryParamSetting = printQueryParamSetting
        if (printQueryParamSetting == null) {
            visibility = View.GONE
        }
        printQueryParamSetting?.let {
            visibility = View.VISIBLE
            mBinding.payType.setData(it.payType, showMiddle);
            mBinding.businessType.setData(it.businessType, showMiddle);
        }

    }

    /**
     * Updates the object kept by setData instead of building a new one, so existing references to
     * it see the edits. Returns null when no object was set.
     */
    fun getData(): PrintQueryParamSetting? {
        printQueryParamSetting?.let {
            it.payType = mBinding.payType.getData()
            it.businessType = mBinding.businessType.getData();
        }
        return printQueryParamSetting;
    }

    private fun initAttrs(attr: AttributeSet) {


    }


}
