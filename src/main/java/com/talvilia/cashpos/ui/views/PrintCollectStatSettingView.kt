/*
 * A collapsible settings panel that edits a PrintCollectStatSetting through four child views, one
 * for each of its collect fields. setData keeps a reference to the passed object and fills the
 * children. getData copies the children's current values back into that same object and returns
 * it, so the caller's instance is updated in place. Tapping the title shows or hides the body.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintCollectStatSetting
import com.talvilia.cashpos.databinding.PrintCollectStatSettingViewBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintCollectStatSettingView : FrameLayout {
    private lateinit var mBinding: PrintCollectStatSettingViewBinding
    var printCollectStatSetting: PrintCollectStatSetting? = null
    /**
     * Starts true, so the first tap on the title collapses the body and turns the arrow down.
     */
    var expand = true

    constructor(context: Context) : super(context) { initView() }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initAttrs(attrs)
    }

    /**
     * Delegates with defStyleAttr 0, so a view inflated from XML also goes through initView.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private fun initView() {
        // Passing this with true attaches the inflated layout as a child of the FrameLayout.
        // mBinding must be set here before setData or getData touch the children.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.print_collect_stat_setting_view, this, true
        )

        // Each tap flips expand and sets the body visibility and the arrow icon together: the
        // arrow points up while shown and down while collapsed. GONE also frees the body's space.
        mBinding.printCollectStatTitle.clickNoRepeat {
            expand = !expand
            if (expand) {
                mBinding.printCollectStatLl.visibility = View.VISIBLE
                mBinding.printCollectStatTitleIv.setImageResource(R.drawable.ic_arrow_up)
            } else {
                mBinding.printCollectStatLl.visibility = View.GONE
                mBinding.printCollectStatTitleIv.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    fun setData(printCollectStatSetting: PrintCollectStatSetting?, showMiddle: Boolean = false) {
        this.printCollectStatSetting = printCollectStatSetting

        // A null setting hides the whole panel but leaves the children showing their previous
        // values. A later non-null call makes the panel visible again.
        if (printCollectStatSetting == null) {
            this.visibility = View.GONE
        }

        printCollectStatSetting?.let {
            this.visibility = View.VISIBLE
            // showMiddle is passed unchanged to all four children.
            mBinding.collectStat.setData(it.collectStat, showMiddle)
            mBinding.collectType.setData(it.collectType, showMiddle)
            mBinding.collectComponent.setData(it.collectComponent, showMiddle)
            mBinding.collectMethod.setData(it.collectMethod, showMiddle)
        }
    }

    /**
     * Returns null when no non-null setting was ever given. Otherwise it writes into and returns
     * the object from the last setData.
     */
    fun getData(): PrintCollectStatSetting? {
        printCollectStatSetting?.let {
            it.collectStat = mBinding.collectStat.getData()
            it.collectType = mBinding.collectType.getData()
            it.collectComponent = mBinding.collectComponent.getData()
            it.collectMethod = mBinding.collectMethod.getData()
        }
        return printCollectStatSetting
    }

    private fun initAttrs(attrs: AttributeSet) {

    }
}
