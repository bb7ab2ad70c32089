/*
 * Shows, for each table in the shopping cart, its own list of must-order dishes in a RecyclerView.
 * The constructor inflates the layout and attaches a MustDishTableAdapter.
 * setMenuDishesAndTableList either hides the view or builds one MustDishListRsp per table and
 * passes the whole list to the adapter. The remaining public methods forward to that same adapter:
 * point counts, the dish-click listener and the VIP price flag.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.MustDishTableAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.orderMeal.MustDishListRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.ShopCarTable
import com.talvilia.cashpos.data.model.bean.sellout.SellOutDishSize
import com.talvilia.cashpos.databinding.ViewMustDishListBinding

class MustMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mBinding: ViewMustDishListBinding
    private lateinit var mustDishTableAdapter: MustDishTableAdapter
    /**
     * Rebuilt on every setMenuDishesAndTableList call with one entry per table, in the same order
     * as mTableList.
     */
    private val mustDishTableList = ArrayList<MustDishListRsp>()
    private var mustDishData: MustDishListRsp? = null
    private val mTableList = ArrayList<ShopCarTable>()

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_must_dish_list,
            this,
            true
        )
        mustDishTableAdapter = MustDishTableAdapter()
        mBinding.rvTableMustDishList.init(LinearLayoutManager(context), mustDishTableAdapter)
    }

    /**
     * The view is hidden if data is null, if both dish lists are empty, or if there are no tables.
     * Otherwise it becomes visible, and every entry is rebuilt.
     */
    fun setMenuDishesAndTableList(data: MustDishListRsp?, tableList: ArrayList<ShopCarTable>?) {
        if (data == null) {
            this.visibility = GONE
            return
        }
        // Only one of the two dish lists needs to be non-empty for the view to show.
        if (data.cashierDishsByEveryOne.isNullOrEmpty() && data.cashierDishsByTableOnlyOne.isNullOrEmpty()) {
            this.visibility = GONE
            return
        }
        if (tableList.isNullOrEmpty()) {
            this.visibility = GONE
            return
        } else {
            this.visibility = VISIBLE
        }
        mustDishData = data
        // Both lists are cleared before they are refilled, so repeated calls replace the old
        // entries instead of appending to them.
        mTableList.clear()
        mTableList.addAll(tableList)
        mustDishTableList.clear()

        // each table gets its own copy of the must-order dishes
        mTableList.forEach {
            val rsp = MustDishListRsp()
            mustDishData!!.cashierDishsByEveryOne.forEach {
                // copy() makes a separate dish object per table with a blank size, so the entries
                // do not share dish objects with mustDishData.
                rsp.cashierDishsByEveryOne.add(it.copy(size = SellOutDishSize("", "", false, "")))
            }
            mustDishData!!.cashierDishsByTableOnlyOne.forEach {
                rsp.cashierDishsByTableOnlyOne.add(it.copy(size = SellOutDishSize("", "", false, "")))
            }
            rsp.qrCodeNo = it.qrCodeNo
            rsp.tableNo = it.tableNo
            rsp.actualHumanCount = it.actualHumanCount
            mustDishTableList.add(rsp)
        }

        mustDishTableAdapter.setList(mustDishTableList)
        mustDishTableAdapter.notifyDataSetChanged()
    }

    fun clearDishPointNumber() {
        mustDishTableAdapter.clearDishPointNumber()
    }

    fun addDishPointNumber(dish: OrderDishDetail) {
        mustDishTableAdapter.addDishPointNumber(dish)
    }

    interface OnMustDishClickListener {
        /**
         * qrCodeNo identifies which table's entry the clicked dish belongs to.
         */
        fun onMustDishClick(dish: MenuDish, qrCodeNo: String)
    }

    fun setOnMustDishClickListener(listener: OnMustDishClickListener) {
        mustDishTableAdapter.setOnMustDishClickListener(listener)
    }

    fun setVipPriceFlag(flag : Boolean){
        mustDishTableAdapter.setVipPriceFlag(flag)
    }
}
