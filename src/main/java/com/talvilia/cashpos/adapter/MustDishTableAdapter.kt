/*
 * Shows, for each table's record, two five-column grids of dishes: one where each guest must pick
 * a dish and one where the table picks a single dish. It also shows text on how many have been
 * picked. convert builds new MustMenuDishAdapter instances for every row and passes them the VIP
 * price flag. Taps on a dish go to the registered listener together with that table's qrCodeNo.
 * addDishPointNumber and clearDishPointNumber change the dish pointNumber values and selection
 * counts inside the shared data list and then rebind every row, so the counts on screen always
 * come from that changed data.
 */
package com.talvilia.cashpos.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.orderMeal.MustDishListRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.databinding.ViewMustMenuBinding
import com.talvilia.cashpos.ui.views.MustMenuView.OnMustDishClickListener
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

class MustDishTableAdapter : BaseQuickAdapter<MustDishListRsp, BaseDataBindingHolder<ViewMustMenuBinding>>(R.layout.view_must_menu) {

    private var mMustDishClickListener: OnMustDishClickListener? = null
    private var mVipPriceFlag = false

    override fun convert(holder: BaseDataBindingHolder<ViewMustMenuBinding>, item: MustDishListRsp) {
        // If both lists are null or empty, the row returns before binding, so a recycled view
        // keeps whatever its previous binding showed.
        if (item.cashierDishsByEveryOne.isNullOrEmpty()
            && item.cashierDishsByTableOnlyOne.isNullOrEmpty()) return

        val binding = holder.dataBinding ?: return
        val personDishs = item.cashierDishsByEveryOne
        val tableDishs = item.cashierDishsByTableOnlyOne
        val personAdapter = MustMenuDishAdapter()
        // The lambda captures personDishs from this bind, so position indexes the same list the
        // grid is showing.
        personAdapter.setOnItemClickListener { adapter, view, position ->
            val tablePoint = personDishs[position]
            mMustDishClickListener?.onMustDishClick(tablePoint, item.qrCodeNo)
        }
        val tableAdapter = MustMenuDishAdapter()
        tableAdapter.setOnItemClickListener { adapter, view, position ->
            val tablePoint = tableDishs[position]
            mMustDishClickListener?.onMustDishClick(tablePoint, item.qrCodeNo)
        }

        // Every bind sets a new child adapter, which replaces the one an earlier bind put on the
        // recycled holder.
        binding.rvPersonMenuList.init(GridLayoutManager(context, 5), personAdapter)
        binding.rvTableMenuList.init(GridLayoutManager(context, 5), tableAdapter)
        personAdapter.data = personDishs
        tableAdapter.data = tableDishs
        // The flag is copied when the row binds; a later setVipPriceFlag reaches the child
        // adapters only through the full rebind it triggers.
        personAdapter.setVipPriceFlag(mVipPriceFlag)
        tableAdapter.setVipPriceFlag(mVipPriceFlag)
        personAdapter.notifyDataSetChanged()
        tableAdapter.notifyDataSetChanged()

        if (personDishs.isEmpty()) {
            binding.layoutByPersonTip.gone()
            binding.rvPersonMenuList.gone()
        } else {
            binding.layoutByPersonTip.visible()
            binding.rvPersonMenuList.visible()
        }

        if (tableDishs.isEmpty()) {
            binding.layoutByTableTip.gone()
            binding.rvTableMenuList.gone()
        } else {
            binding.layoutByTableTip.visible()
            binding.rvTableMenuList.visible()
        }

        // For example, table A1 with actualHumanCount 3 shows "A1: 3 位顾客需选择 3 份", one portion per
        // guest.
        binding.tvCustomerNum.text =
            "${item.tableNo}: " + "${item.actualHumanCount} 位顾客需选择 ${item.actualHumanCount} 份"
        binding.tvTableNum.text = "${item.tableNo}: " + "需选择1份"

        // With actualHumanCount 3 and selectPersonNum 1, the finish tip is hidden and 2 is shown
        // as still missing; at 3 or more, the tip shows and no remainder is given.
        if (item.selectPersonNum >= item.actualHumanCount) {
            binding.tvPersonFinishTip.visible()
            binding.tvPersonDishNum.text = "已选择 ${item.selectPersonNum} 份"
        } else {
            binding.tvPersonFinishTip.gone()
            binding.tvPersonDishNum.text =
                "已选择 ${item.selectPersonNum} 份，还差 ${item.actualHumanCount - item.selectPersonNum} 份"
        }
        //桌位餐
        if (item.selectTableNum >= 1) {
            binding.tvTableFinishTip.visible()
            binding.tvTableDishNum.text = "已选择 ${item.selectTableNum} 份"
        } else {
            // The table side needs exactly one portion, so zero picks always shows one missing.
            binding.tvTableFinishTip.gone()
            binding.tvTableDishNum.text = "已选择 0 份，还差 1 份"
        }
    }


    /**
     * Sets every dish tally and both selection counters back to zero in place, then rebinds all
     * rows.
     */
    fun clearDishPointNumber() {
        data.forEach {
            it.cashierDishsByEveryOne.forEach { dish ->
                dish.pointNumber = 0
            }
            it.cashierDishsByTableOnlyOne.forEach { dish ->
                dish.pointNumber = 0
            }
            it.selectPersonNum = 0
            it.selectTableNum = 0
        }
        notifyDataSetChanged()
    }

    /**
     * Each countList entry pairs a qrCodeNo with a count. The code finds that table, adds count to
     * the dish with the same sizeId in each list, and raises the matching counter. Entries with no
     * matching table are skipped. If a sizeId appears in both lists, both counters go up. For
     * example, count 2 for a per-person dish adds 2 to its pointNumber and to selectPersonNum.
     */
    fun addDishPointNumber(addDish: OrderDishDetail) {
        val dishQrcodeList = addDish.countList
        if (dishQrcodeList.isNullOrEmpty()) return
        dishQrcodeList.forEach { dishQrCode ->
            //找到需要点餐的桌位数据
            val tablePoint = data.find { table ->
                table.qrCodeNo == dishQrCode.qrCodeNo
            }
            tablePoint?.let { table ->
                //找到需要添加的餐品
                val cashierPersonDishs = table.cashierDishsByEveryOne.find { dish ->
                    dish.sizeId == addDish.sizeId
                }
                cashierPersonDishs?.let {
                    cashierPersonDishs.pointNumber = it.pointNumber + dishQrCode.count
                    table.selectPersonNum += dishQrCode.count
                }
                val cashierTableDishs = table.cashierDishsByTableOnlyOne.find { dish ->
                    dish.sizeId == addDish.sizeId
                }
                cashierTableDishs?.let {
                    cashierTableDishs.pointNumber = it.pointNumber + dishQrCode.count
                    table.selectTableNum += dishQrCode.count
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The rebind recreates every child adapter with the new flag.
     */
    fun setVipPriceFlag(flag: Boolean) {
        mVipPriceFlag = flag
        notifyDataSetChanged()
    }

    /**
     * Only one listener is kept; setting a new one replaces the old one.
     */
    fun setOnMustDishClickListener(listener: OnMustDishClickListener) {
        this.mMustDishClickListener = listener
    }
}
