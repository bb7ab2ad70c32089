/*
 * Shows the current deposit ticket as a list of dish rows. The constructor inflates the layout and
 * connects a CurrentTicketAdapter to its RecyclerView, and callers then supply rows through
 * initData.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.CurrentTicketAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.deposit.DishInfo
import com.talvilia.cashpos.databinding.LayoutCurrentDepositTicketBinding

//当前押金小票
class CurrentDepositTicketView: FrameLayout {

    private lateinit var mBinding: LayoutCurrentDepositTicketBinding

    constructor(
        context: Context?
    ): this(context, null)

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ): this(context, attrs, 0)

    /**
     * Both shorter constructors end here. A null context fails at the !! before the layout is
     * inflated.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): super(context!!, attrs, defStyleAttr) {
        init(context!!)
    }

    private lateinit var adapter: CurrentTicketAdapter

    private fun init(context: Context) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_current_deposit_ticket,
            this,
            true,
        )

        adapter = CurrentTicketAdapter()
        mBinding.currentRecyclerView.init(LinearLayoutManager(context), adapter)
    }

    /**
     * Replaces the adapter's list with the given one and redraws every row, so each call shows
     * only the latest data.
     */
    fun initData(data: ArrayList<DishInfo> ){
        adapter.data = data
        adapter.notifyDataSetChanged()
    }
}
