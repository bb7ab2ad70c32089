/*
 * A FrameLayout that inflates a layout holding a vertically laid-out list and shows DishDetail
 * rows in it through a RecordTicketAdapter. The list and adapter are wired once at construction.
 * After that, initData replaces the rows.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.RecordTicketAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.deposit.DishDetail
import com.talvilia.cashpos.databinding.LayoutRecordDepositTicketBinding

class RecordDepositTicketView : FrameLayout {

    private lateinit var mBinding: LayoutRecordDepositTicketBinding

    private lateinit var adapter: RecordTicketAdapter


    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * All constructors end here. A null context fails on the non-null assertion before the
     * superclass is built.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_record_deposit_ticket, this, true)
        adapter = RecordTicketAdapter()
        mBinding.recordRecyclerView.init(LinearLayoutManager(context), adapter)
    }

    /**
     * Each call sets this list as the adapter's data in place of the previous rows and redraws
     * every row.
     */
    fun initData(data: ArrayList<DishDetail>) {
        adapter.data = data
        adapter.notifyDataSetChanged()
    }

}
