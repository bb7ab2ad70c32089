/*
 * Lets the user add or edit one cash-register print configuration for a stall. The screen builds
 * four lists from collections held by StallCashAddViewModel: ticket types, report types, print
 * order and merge behaviour. The view model is also asked to fetch data and to save or delete the
 * configuration. Whether a stall id arrives in the launching Intent decides the mode: without one
 * it is a new configuration, with one it is an existing stall loaded by the view model. The
 * observers in createObserver redraw all four lists once the view model publishes stall details,
 * and fill the print-area text once the table list arrives. Row clicks change the view model's
 * objects in place, and saving reads their check flags back out.
 */
package com.talvilia.cashpos.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.model.bean.print.CashDishPrintOrder
import com.talvilia.cashpos.data.model.bean.print.TicketType
import com.talvilia.cashpos.databinding.ActivityStallCashAddBinding
import com.talvilia.cashpos.ui.dialog.PrintOrderSourcePopup
import com.talvilia.cashpos.ui.dialog.PrinterAreaPopup
import com.talvilia.cashpos.ui.views.PrintCountView
import com.talvilia.cashpos.viewmodel.StallCashAddViewModel
import com.talvilia.cashpos.widget.CenterCheckBox
import com.talvilia.cashpos.widget.MarginItemDivider
import com.ixdevo.fushi.ext.view.clickNoRepeat
import java.util.HashSet

class StallCashAddActivity : BaseActivity<StallCashAddViewModel, ActivityStallCashAddBinding>() {

    companion object {
        /**
         * Intent extra key shared by start and by the two reads in initView and createObserver, so
         * all three must use this one constant.
         */
        private const val STALL_ID: String = "STALL_ID"

        /**
         * A null stallId leaves the extra unset, so getStringExtra returns null and the screen
         * opens in add mode.
         */
        fun start(context: Context, stallId: String?) {
            val intent = Intent(context, StallCashAddActivity::class.java)
            intent.putExtra(STALL_ID, stallId)
            context.startActivity(intent)
        }
    }

    var mAdapter: BaseQuickAdapter<TicketType, BaseViewHolder>? = null

    var mReportAdapter: BaseQuickAdapter<TicketType, BaseViewHolder>? = null

    var cashDishPrintOrderAdapter: BaseQuickAdapter<CashDishPrintOrder, BaseViewHolder>? = null

    var cashMergeDishBehaviorAdapter: BaseQuickAdapter<CashDishPrintOrder, BaseViewHolder>? = null


    override fun layoutId(): Int {
        return R.layout.activity_stall_cash_add
    }

    override fun initView(savedInstanceState: Bundle?) {


        // Hides the action bar and sets FLAG_FULLSCREEN on the window, so topBar in the layout
        // serves as the only title bar.
        supportActionBar?.hide()
        val window = window
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        mDatabind.stallCashAddCancel.clickNoRepeat {
            finish()
        }

        // Saving sends the trimmed name and the checked positions of both selection lists. A list
        // with nothing checked is sent as position 0, the same as checking its first entry.
        mDatabind.stallCashAddSave.clickNoRepeat {
            val name = mDatabind.printerNameEdt.text.toString().trim()
            val cashDishPrintOrderIndex = getIndexForList(mViewModel.cashDishPrintOrderList)
            val cashDishMergeDishIndex = getIndexForList(mViewModel.cashMergeDishBehaviorList)
            mViewModel.editCashStall(this, name, cashDishPrintOrderIndex, cashDishMergeDishIndex)
        }

        mDatabind.stallCashAddPrintArea.clickNoRepeat {
            // The popup is given the view model's own tableHashIds set, and its confirm result is
            // turned into display text by confirmPrintArea.
            val tableList = mViewModel.tableList
            val tableHashIds = mViewModel.tableHashIds
            val mPrinterAreaPopup = PrinterAreaPopup(this, tableList, tableHashIds)
            mPrinterAreaPopup.setListener(object : PrinterAreaPopup.OnPrintAreaListener {
                override fun confirm(checkedIds: HashSet<String>) {
                    mDatabind.stallCashAddPrintArea.setText(mViewModel.confirmPrintArea(checkedIds))
                }

            })
            mPrinterAreaPopup.showPopupWindow()
        }

        mDatabind.stallCashOrderSource.clickNoRepeat {
            // Only entries whose show flag is set are offered. The chosen ids come back as Ints,
            // unlike the String table numbers used for print areas.
            val list = mViewModel.orderSourceList.filter { it.show }
            val orderSourceHashIds = mViewModel.orderSourceHashIds
            val orderSourcePopup = PrintOrderSourcePopup(this, list, orderSourceHashIds)
            orderSourcePopup.setListener(object : PrintOrderSourcePopup.OnOrderSourceListener {
                override fun confirm(checkedIds: HashSet<Int>) {
                    mDatabind.stallCashOrderSource.setText(
                        mViewModel.confirmOrderSource(
                            checkedIds
                        )
                    )
                }

            })
            orderSourcePopup.showPopupWindow()
        }

        mAdapter = object : BaseQuickAdapter<TicketType, BaseViewHolder>(R.layout.stall_ticket_type_item) {
            override fun convert(holder: BaseViewHolder, item: TicketType) {
                holder.setText(R.id.stall_ticket_type_name, item.typeName)

                // A typeValue of 0 shows the no-print label. Any other value is shown as a copy
                // count, so typeValue 2 renders as the print label followed by 2 and the copies
                // suffix.
                if (item.typeValue == 0) {
                    holder.setText(R.id.stall_ticket_type_value, "不打印")
                } else {
                    holder.setText(R.id.stall_ticket_type_value, "打印" + item.typeValue + "份")
                }
            }
        }
        mAdapter?.addChildClickViewIds(R.id.stall_ticket_type_value)
        // Only taps on the value cell open PrintCountView, anchored to that cell for the tapped
        // item. When it reports a selection, the whole grid is redrawn so the changed count label
        // shows.
        mAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (view?.getId() == R.id.stall_ticket_type_value) {
                val printCountView = PrintCountView(this)
                printCountView.setListener(object : PrintCountView.OnSelectListener {
                    override fun select() {
                        mAdapter?.notifyDataSetChanged()
                    }

                })
                printCountView.showPopup(view, mAdapter!!.getItem(position)!!)
            }
        }
        val gridLayoutManager = GridLayoutManager(this, 2)
        mDatabind.stallManageTicketList.layoutManager = gridLayoutManager
        mDatabind.stallManageTicketList.addItemDecoration(MarginItemDivider(20, 50, 2))
        mDatabind.stallManageTicketList.adapter = mAdapter
        // The grid gets a filtered copy holding only entries with show set, so adapter positions
        // need not match indexes in printTicketTypeList.
        val array = mViewModel.printTicketTypeList.filter {
            it.show
        }
        mAdapter?.setList(array)

        // Renders one option button: checked items use the main-colour background with white text,
        // unchecked ones a grey outline with the main text colour.
        cashDishPrintOrderAdapter =
            object : BaseQuickAdapter<CashDishPrintOrder, BaseViewHolder>(R.layout.stall_cash_dish_print_order_item) {
                override fun convert(holder: BaseViewHolder, item: CashDishPrintOrder) {
                    holder.setText(R.id.stall_cash_dish_print_order_name, item.title)
                    if (item.isCheck) {
                        holder.setBackgroundResource(
                            R.id.stall_cash_dish_print_order_name, R.drawable.shape_main_color_5
                        )
                        holder.setTextColor(
                            R.id.stall_cash_dish_print_order_name, resources.getColor(R.color.white)
                        )
                    } else {
                        holder.setBackgroundResource(
                            R.id.stall_cash_dish_print_order_name, R.drawable.shape_grey_stroke_5
                        )
                        holder.setTextColor(
                            R.id.stall_cash_dish_print_order_name, resources.getColor(R.color.main_text_color)
                        )
                    }
                }
            }

        cashDishPrintOrderAdapter?.addChildClickViewIds(R.id.stall_cash_dish_print_order_name)
        // Single choice: every entry is unchecked, then the tapped position is checked. This
        // relies on adapter positions equalling indexes in cashDishPrintOrderList, which holds
        // because that list is handed to the adapter unfiltered.
        cashDishPrintOrderAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val count = mViewModel.cashDishPrintOrderList.size
            for (i in 0 until count) {
                mViewModel.cashDishPrintOrderList[i]?.isCheck = false
            }
            mViewModel.cashDishPrintOrderList[position]?.isCheck = true

            cashDishPrintOrderAdapter?.notifyDataSetChanged()
        }


        mDatabind.stallCashDishPrintOrderRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDatabind.stallCashDishPrintOrderRv.adapter = cashDishPrintOrderAdapter
        cashDishPrintOrderAdapter?.setList(mViewModel.cashDishPrintOrderList)


        // Same appearance and single-choice behaviour as the print order list, but bound to
        // cashMergeDishBehaviorList.
        cashMergeDishBehaviorAdapter =
            object : BaseQuickAdapter<CashDishPrintOrder, BaseViewHolder>(R.layout.stall_cash_dish_print_order_item) {
                override fun convert(holder: BaseViewHolder, item: CashDishPrintOrder) {
                    holder.setText(R.id.stall_cash_dish_print_order_name, item.title)
                    if (item.isCheck) {
                        holder.setBackgroundResource(
                            R.id.stall_cash_dish_print_order_name, R.drawable.shape_main_color_5
                        )
                        holder.setTextColor(
                            R.id.stall_cash_dish_print_order_name, resources.getColor(R.color.white)
                        )
                    } else {
                        holder.setBackgroundResource(
                            R.id.stall_cash_dish_print_order_name, R.drawable.shape_grey_stroke_5
                        )
                        holder.setTextColor(
                            R.id.stall_cash_dish_print_order_name, resources.getColor(R.color.main_text_color)
                        )
                    }
                }
            }

        cashMergeDishBehaviorAdapter?.addChildClickViewIds(R.id.stall_cash_dish_print_order_name)
        cashMergeDishBehaviorAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val count = mViewModel.cashMergeDishBehaviorList.size
            for (i in 0 until count) {
                mViewModel.cashMergeDishBehaviorList[i].isCheck = false
            }
            mViewModel.cashMergeDishBehaviorList[position].isCheck = true

            cashMergeDishBehaviorAdapter?.notifyDataSetChanged()
        }


        mDatabind.stallCashDishMergeDishRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDatabind.stallCashDishMergeDishRv.adapter = cashMergeDishBehaviorAdapter
        cashMergeDishBehaviorAdapter?.setList(mViewModel.cashMergeDishBehaviorList)


        // No stall id means a new configuration is being added
        val stallId = intent.getStringExtra(STALL_ID)
        if (stallId == null) {
            // Add mode hides delete, requests the restaurant tables and applies the default order
            // sources before showing their text. The print-area text is filled later, when
            // tableListLiveData fires.
            mDatabind.topBar.setTitle("新增收银机打印配置")
            mDatabind.stallCashAddDelete.visibility = View.GONE
            mViewModel.getRestaurantTableList()
            mViewModel.setDefaultOrderSource()
            mDatabind.stallCashOrderSource.setText(mViewModel.confirmOrderSource(null))
        } else {
            mDatabind.topBar.setTitle("编辑收银机打印配置")
            mDatabind.stallCashAddDelete.visibility = View.VISIBLE
            // Delete is only wired up in edit mode, after the stall id is known.
            mDatabind.stallCashAddDelete.clickNoRepeat {
                mViewModel.delStall(this)
            }
            mViewModel.stallId = stallId
        }

        mReportAdapter = object : BaseQuickAdapter<TicketType, BaseViewHolder>(R.layout.print_ticket_type_item) {
            override fun convert(holder: BaseViewHolder, item: TicketType) {
                holder.setText(R.id.print_ticket_type_item_name, item.typeName)
                val cb = holder.getView<CenterCheckBox>(R.id.print_ticket_type_item_cb)
                // Views are recycled. Clearing the old listener first stops setChecked from firing
                // the previous row's listener, which would add or remove the previous item's
                // typeValue in reportTicketSet.
                cb.setOnCheckedChangeListener(null)
                // The check state is always read from reportTicketSet rather than kept in the
                // view, so the set is the single record of which report types are chosen.
                cb.setChecked(mViewModel.reportTicketSet.contains(item.typeValue))
                cb.setOnCheckedChangeListener { view, isCheck ->
                    if (isCheck) {
                        mViewModel.reportTicketSet.add(item.typeValue)
                    } else {
                        mViewModel.reportTicketSet.remove(item.typeValue)
                    }
                }
            }
        }
        mDatabind.stallManageReportList.setLayoutManager(GridLayoutManager(this, 2))
        mDatabind.stallManageReportList.addItemDecoration(MarginItemDivider(0, 50, 2))
        mDatabind.stallManageReportList.setAdapter(mReportAdapter)
        // As with the ticket grid, only entries with show set are listed.
        val data = mViewModel.reportTicketTypeList.filter {
            it.show
        }
        mReportAdapter?.setList(data)

    }

    // Index of the last checked entry, 0 if none is checked
    fun getIndexForList(cashDishPrintOrder: List<CashDishPrintOrder>): Int {
        // Every checked entry overwrites the result, so for check flags [false, true, true] the
        // result is 2, and for all unchecked it stays 0.
        var cashDishPrintOrderIndex = 0
        cashDishPrintOrder.forEachIndexed() { index, order ->
            if (order.isCheck) {
                cashDishPrintOrderIndex = index
            }
        }
        return cashDishPrintOrderIndex
    }

    override fun createObserver() {
        super.createObserver()
        // Fills in the stall name and order-source text. All four adapters are then redrawn so
        // that ticket counts, report checks and both single-choice lists show the state the view
        // model now holds.
        mViewModel.stallDetailLiveData.observe(this, { requestRsp ->
            mDatabind.printerNameEdt.setText(requestRsp.stallName)

            mDatabind.stallCashOrderSource.setText(mViewModel.confirmOrderSource(null))

            mAdapter?.notifyDataSetChanged()
            mReportAdapter?.notifyDataSetChanged()
            cashDishPrintOrderAdapter?.notifyDataSetChanged()
            cashMergeDishBehaviorAdapter?.notifyDataSetChanged()
        })
        mViewModel.tableListLiveData.observe(this) {
            // In add mode every table number from every group is added to tableHashIds, so a new
            // configuration starts with all areas selected. Editing passes null to
            // confirmPrintArea, as the order-source text does.
            if (intent.getStringExtra(STALL_ID) == null) {
                for (table in it) {
                    for (tableInfo in table.customTableInfoDetails) {
                        mViewModel.tableHashIds.add(tableInfo.tableNo)
                    }
                }
                mDatabind.stallCashAddPrintArea.setText(mViewModel.confirmPrintArea(mViewModel.tableHashIds))
            } else {
                mDatabind.stallCashAddPrintArea.setText(mViewModel.confirmPrintArea(null))
            }
        }
    }

}
