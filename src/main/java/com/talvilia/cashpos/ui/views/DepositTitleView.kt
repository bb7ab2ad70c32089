/*
 * A top-bar view holding three tab texts, of which exactly one is selected at a time, starting
 * with the first. Each click moves the selection before calling its listener method. Clicks before
 * setListener only change the selection.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.talvilia.cashpos.databinding.DepositTitleViewBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat

/**
 * The tabs of the deposit (储值) screen in the top bar: 录入, 储值管理, 储值记录. The chosen tab is
 * marked selected and reported to the listener.
 */
class DepositTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface TabChangeListener {
        fun changeDepositAdd()

        fun changeDepositManage()

        fun changeDepositHistory()
    }

    private val mBinding = DepositTitleViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mListener: TabChangeListener? = null

    init {
        // Marks the first tab only; no listener is set yet, so nothing is reported.
        select(mBinding.tvAddDeposit)
        mBinding.tvAddDeposit.clickNoRepeat {
            select(mBinding.tvAddDeposit)
            mListener?.changeDepositAdd()
        }
        mBinding.tvDepositManage.clickNoRepeat {
            select(mBinding.tvDepositManage)
            mListener?.changeDepositManage()
        }
        mBinding.tvDepositHistory.clickNoRepeat {
            select(mBinding.tvDepositHistory)
            mListener?.changeDepositHistory()
        }
    }

    fun setListener(listener: TabChangeListener) {
        mListener = listener
    }

    private fun select(tab: TextView) {
        for (view in listOf(mBinding.tvAddDeposit, mBinding.tvDepositManage, mBinding.tvDepositHistory)) {
            // Selection goes by identity of the view: the given tab becomes true, the other two
            // false.
            view.isSelected = view == tab
        }
    }
}
