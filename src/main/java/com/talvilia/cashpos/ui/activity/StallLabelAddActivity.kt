/*
 * Builds the screen for creating or editing a label-printing stall: its name, print areas
 * (tables), included dishes, delivery-platform dishes and ticket types. The chosen items live in
 * the view model, in its hash-id sets and in ticketTypeSet. Each popup is given the current set,
 * and its confirm callback hands a set to a confirm* method whose return value becomes that
 * field's summary text. The STALL_ID extra picks the mode: without it, tables and dishes are
 * requested and every table is preselected when the list arrives; with it, the id goes to the view
 * model and delete is shown. Observers refresh the summaries whenever the view model's live data
 * emits.
 */
package com.talvilia.cashpos.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.model.bean.print.TicketType
import com.talvilia.cashpos.databinding.ActivityStallLabelAddBinding
import com.talvilia.cashpos.ui.dialog.PrinterAreaPopup
import com.talvilia.cashpos.ui.dialog.PrinterDishPopup
import com.talvilia.cashpos.ui.dialog.PrinterWaimaiDishPopup
import com.talvilia.cashpos.viewmodel.StallLabelAddViewModel
import com.talvilia.cashpos.widget.CenterCheckBox
import com.talvilia.cashpos.widget.MarginItemDivider
import com.ixdevo.fushi.ext.view.clickNoRepeat

class StallLabelAddActivity :
    BaseActivity<StallLabelAddViewModel, ActivityStallLabelAddBinding>() {

    companion object {
        private const val STALL_ID = "STALL_ID"

        /**
         * Passing a null stallId opens the screen in create mode; a non-null id opens edit mode
         * for that stall.
         */
        fun start(context: Context, stallId: String?) {
            val intent = Intent(context, StallLabelAddActivity::class.java)
            intent.putExtra(STALL_ID, stallId)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int = R.layout.activity_stall_label_add


    /**
     * Stays null until initView builds it, which is why the observers reach it through a safe
     * call.
     */
    var mAdapter: BaseQuickAdapter<TicketType, BaseViewHolder>? = null

    override fun initView(savedInstanceState: Bundle?) {

        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        mDatabind.stallLabelAddCancel.clickNoRepeat {
            finish()
        }

        mDatabind.stallLabelAddSave.clickNoRepeat {
            val stallName = mDatabind.printerNameEdt.text.toString().trim()
            // The name is trimmed first, so "  Grill " is sent as "Grill"; an empty name is not
            // blocked here.
            mViewModel.editTagStall(this, stallName)
        }

        // 出品打印区域
        mDatabind.stallLabelAddPrintArea.clickNoRepeat {
            // The popup receives the view model's current table id set so it can show the existing
            // selection; the confirmed set goes back through confirmPrintArea, which returns the
            // label text.
            val printAreaPopup = PrinterAreaPopup(
                this@StallLabelAddActivity,
                mViewModel.getTableList(),
                mViewModel.tableHashIds
            )
            printAreaPopup.setListener(object : PrinterAreaPopup.OnPrintAreaListener {
                override fun confirm(hashIds: HashSet<String>) {
                    mDatabind.stallLabelAddPrintArea.text = mViewModel.confirmPrintArea(hashIds)
                }
            })
            printAreaPopup.showPopupWindow()
        }

        // 出品包含商品
        mDatabind.stallLabelAddPrintDish.clickNoRepeat {
            val printDishPopup = PrinterDishPopup(
                this@StallLabelAddActivity,
                mViewModel.getOrderDishList(),
                mViewModel.dishHashIds
            )
            printDishPopup.setListener(object : PrinterDishPopup.OnPrintDishListener {
                override fun confirm(hashIds: HashSet<String>) {
                    mDatabind.stallLabelAddPrintDish.text = mViewModel.confirmPrintDish(hashIds)
                }
            })
            printDishPopup.showPopupWindow()
        }


        //打印小票类型
        mAdapter = object :
            BaseQuickAdapter<TicketType, BaseViewHolder>(R.layout.print_area_list_item) {
            override fun convert(holder: BaseViewHolder, item: TicketType) {
                holder.setText(R.id.print_area_list_item_name, item.typeName)
                val view = holder.getView<CenterCheckBox>(R.id.print_area_list_item_cb)
                holder.setVisible(R.id.print_area_list_item_line, false)
                // Recycled holders still carry the listener from the row they showed before, so it
                // is removed before setChecked; otherwise restoring the state would add or remove
                // the previous item's typeValue.
                view.setOnCheckedChangeListener(null)
                view.setChecked(mViewModel.ticketTypeSet.contains(item.typeValue))
                // Each toggle updates ticketTypeSet immediately, so the set always matches the
                // visible checkboxes and nothing needs collecting on save.
                view.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        mViewModel.ticketTypeSet.add(item.typeValue)
                        LogUtils.d("check 添加：" + mViewModel.ticketTypeSet.toString())
                    } else {
                        mViewModel.ticketTypeSet.remove(item.typeValue)
                        LogUtils.d("check：删除" + mViewModel.ticketTypeSet.toString())
                    }
                }
            }
        }

        // 出品美团打印出品菜
        mDatabind.stallCookAddMeituanPrintDish.clickNoRepeat {
            val printWaimaiDishPopup = PrinterWaimaiDishPopup(
                this@StallLabelAddActivity,
                mViewModel.getMeituanDishList(),
                mViewModel.meituanDishHashIds
            )
            printWaimaiDishPopup.setListener(object :
                PrinterWaimaiDishPopup.OnPrintDishListener {
                override fun confirm(hashIds: HashSet<String>) {
                    mDatabind.stallCookAddMeituanPrintDish.text =
                        mViewModel.confirmMeituanPrintDish(hashIds)
                }
            })
            printWaimaiDishPopup.showPopupWindow()
        }

        // 出品饿了么打印出品菜
        mDatabind.stallCookAddElemePrintDish.clickNoRepeat {
            val printWaimaiDishPopup = PrinterWaimaiDishPopup(
                this@StallLabelAddActivity,
                mViewModel.getElemeDishList(),
                mViewModel.elemeDishHashIds
            )
            printWaimaiDishPopup.setListener(object :
                PrinterWaimaiDishPopup.OnPrintDishListener {
                override fun confirm(hashIds: HashSet<String>) {
                    mDatabind.stallCookAddElemePrintDish.text =
                        mViewModel.confirmElemePrintDish(hashIds)
                }
            })
            printWaimaiDishPopup.showPopupWindow()
        }


        // Ticket types are laid out in a two-column grid.
        mDatabind.stallManageTicketList.layoutManager = GridLayoutManager(this, 2)
        mDatabind.stallManageTicketList.addItemDecoration(MarginItemDivider(20, 50, 2))
        mDatabind.stallManageTicketList.adapter = mAdapter
        mAdapter?.run {
            // Only entries with show set to true appear, and the list is copied once here; later
            // detail loads only rebind these rows and do not filter again.
            this.setList(mViewModel.printTicketTypeList.filter {
                it.show
            })
        }

        // The extra is read again in the table observer instead of being stored, so both places
        // rely on the same intent.
        val id = intent.getStringExtra(STALL_ID)
        if (id == null) {
            mDatabind.topBar.setTitle("新增标签出品档口")
            mDatabind.stallLabelAddDelete.visibility = View.GONE
            // In create mode the table and dish lists are requested here, and their results reach
            // the field summaries through the observers in createObserver.
            mViewModel.getRestaurantTableList()
            mViewModel.getDishList()
        } else {
            mDatabind.topBar.setTitle("编辑标签出品档口")
            mDatabind.stallLabelAddDelete.visibility = View.VISIBLE
            mDatabind.stallLabelAddDelete.clickNoRepeat {
                mViewModel.delStall(this)
            }
            // Edit mode only stores the id; this method does not call the table or dish loaders.
            mViewModel.stallId = id
        }

    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.stallDetailLiveData.observe(this) {
            mDatabind.printerNameEdt.setText(it.stallName)
            // Rebinding every row lets the checkboxes pick up the ticket types held in
            // ticketTypeSet once the stall detail has arrived.
            mAdapter?.notifyDataSetChanged()
        }

        mViewModel.tableListLiveData.observe(this) {
            //新增时默认选中全部桌台
            val id = intent.getStringExtra(STALL_ID)
            if (id == null) {
                // Every table number in every area is added, so two areas with 3 and 4 tables
                // select 7 numbers, provided they are all distinct.
                it.forEach { area ->
                    area.customTableInfoDetails.forEach { table ->
                        mViewModel.tableHashIds.add(table.tableNo)
                    }
                }
                mDatabind.stallLabelAddPrintArea.text =
                    mViewModel.confirmPrintArea(mViewModel.tableHashIds)
            } else {
                // Edit mode passes null instead of a new selection, so the text is recomputed
                // without changing the stored table ids.
                mDatabind.stallLabelAddPrintArea.text =
                    mViewModel.confirmPrintArea(null)
            }

        }

        mViewModel.dishListLiveData.observe(this) {
            // As with the tables, null asks only for the summary to be recomputed now that the
            // dish list has arrived.
            mDatabind.stallLabelAddPrintDish.text = mViewModel.confirmPrintDish(null)
        }

        mViewModel.meituanDishListLiveData.observe(this) {
            mDatabind.stallCookAddMeituanPrintDish.text = mViewModel.confirmMeituanPrintDish(null)
        }
        // The Eleme list is handled the same way as the Meituan list above, each with its own id
        // set and confirm method.
        mViewModel.elemeDishListLiveData.observe(this) {
            mDatabind.stallCookAddElemePrintDish.text = mViewModel.confirmElemePrintDish(null)
        }


    }

}
