/*
 * Screen for adding or editing a kitchen output stall. It collects a name, three pairs of mutually
 * exclusive print options, a set of ticket types, and the tables and dishes the stall prints for,
 * then passes them to StallCookAddViewModel. The stall id given to start picks the mode. Without
 * an id, defaults are selected and the table and dish lists are requested here. With an id, the id
 * goes to the view model and the stallDetailLiveData observer fills the form. Option choices live
 * only in each view's isSelected flag and are read back when Save is pressed, while ticket types,
 * tables and dishes sit in view-model sets that the popups and the ticket grid change.
 */
package com.talvilia.cashpos.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.model.bean.print.TicketType
import com.talvilia.cashpos.databinding.ActivityStallCookAddBinding
import com.talvilia.cashpos.ui.dialog.PrinterAreaPopup
import com.talvilia.cashpos.ui.dialog.PrinterDishPopup
import com.talvilia.cashpos.ui.dialog.PrinterWaimaiDishPopup
import com.talvilia.cashpos.viewmodel.StallCookAddViewModel
import com.talvilia.cashpos.widget.CenterCheckBox
import com.talvilia.cashpos.widget.MarginItemDivider
import com.ixdevo.fushi.ext.view.clickNoRepeat

class StallCookAddActivity : BaseActivity<StallCookAddViewModel, ActivityStallCookAddBinding>() {

    override fun layoutId() = R.layout.activity_stall_cook_add

    companion object {
        /**
         * Intent extra key for the stall id; a missing or null value is what puts the screen in
         * add mode.
         */
        private const val STALL_ID = "STALL_ID"

        /**
         * stallId may be null, so callers use the same entry point for both adding and editing.
         */
        fun start(context: Context, stallId: String?){
            val intent = Intent(context, StallCookAddActivity::class.java)
            intent.putExtra(STALL_ID, stallId)
            context.startActivity(intent)
        }
    }

    /**
     * Kept as a field so the detail observer can rebind every row after a stall's settings arrive.
     */
    var mAdapter: BaseQuickAdapter<TicketType, BaseViewHolder>?= null
    override fun initView(savedInstanceState: Bundle?) {
        //隐藏状态栏
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        mDatabind.stallCookAddCancel.clickNoRepeat {
            finish()
        }

        // The form has no separate state object, so Save rebuilds every value from the views at
        // click time.
        mDatabind.stallCookAddSave.clickNoRepeat {
            val stallName = mDatabind.printerNameEdt.text.toString().trim()
            // Each pair maps to 1 or 2 by which view is selected, or stays null when neither is.
            // For example, a loaded kitchenPrintType of 4 clears both views, so Save then sends
            // null.
            var kitchenPrintType: Int? = null
            if (mDatabind.allOrderPrint.isSelected) {
                kitchenPrintType = 1
            } else if (mDatabind.seperateOrderPrint.isSelected) {
                kitchenPrintType = 2
            }
            var kitchenSeparateType: Int? = null
            if (mDatabind.dishCutUpPrint.isSelected) {
                kitchenSeparateType = 1
            } else if (mDatabind.typeCutUpPrint.isSelected) {
                kitchenSeparateType = 2
            }
            var mealSetPrintType: Int? = null
            if (mDatabind.packageMergePrint.isSelected) {
                mealSetPrintType = 1
            } else if (mDatabind.packageSeperatePrint.isSelected) {
                mealSetPrintType = 2
            }
            mViewModel.editCookStall(this,
                stallName,
                kitchenPrintType,
                kitchenSeparateType,
                mealSetPrintType)
        }

        // The popup gets the full table list and the view model's id set; on confirm, the view
        // model turns the chosen ids into the label shown on this row.
        mDatabind.stallCookAddPrintArea.clickNoRepeat {
            val printerAreaPopup =
                PrinterAreaPopup(this, mViewModel.getTableList(), mViewModel.getTableHashIds())
            printerAreaPopup.setListener(object : PrinterAreaPopup.OnPrintAreaListener {
                override fun confirm(tableHashIds: HashSet<String>) {
                    mDatabind.stallCookAddPrintArea.text =
                        mViewModel.confirmPrintArea(tableHashIds)
                }
            })
            printerAreaPopup.showPopupWindow()
        }

        // Same flow as the area row, but for in-store dishes and their own id set.
        mDatabind.stallCookAddPrintDish.clickNoRepeat {
            val printerDishPopup =
                PrinterDishPopup(this, mViewModel.getOrderDishList(), mViewModel.getDishHashIds())
            printerDishPopup.setListener(object : PrinterDishPopup.OnPrintDishListener {
                override fun confirm(hashIds: HashSet<String>) {
                    mDatabind.stallCookAddPrintDish.text = mViewModel.confirmPrintDish(hashIds)
                }
            })
            printerDishPopup.showPopupWindow()
        }

        // The Meituan and Eleme rows share PrinterWaimaiDishPopup and differ only in which list,
        // id set and confirm method they use.
        mDatabind.stallCookAddMeituanPrintDish.clickNoRepeat {
            val printerDishPopup =
                PrinterWaimaiDishPopup(this, mViewModel.getMeituanDishList(), mViewModel.getMeituanDishHashIds())
            printerDishPopup.setListener(object : PrinterWaimaiDishPopup.OnPrintDishListener {
                override fun confirm(hashIds: HashSet<String>) {
                    mDatabind.stallCookAddMeituanPrintDish.text = mViewModel.confirmMeituanPrintDish(hashIds)
                }
            })
            printerDishPopup.showPopupWindow()
        }

        mDatabind.stallCookAddElemePrintDish.clickNoRepeat {
            val printerDishPopup =
                PrinterWaimaiDishPopup(this, mViewModel.getElemeDishList(), mViewModel.getElemeDishHashIds())
            printerDishPopup.setListener(object : PrinterWaimaiDishPopup.OnPrintDishListener {
                override fun confirm(hashIds: HashSet<String>) {
                    mDatabind.stallCookAddElemePrintDish.text = mViewModel.confirmElemePrintDish(hashIds)
                }
            })
            printerDishPopup.showPopupWindow()
        }

        // The layout is passed to the adapter and starts with no data; rows are supplied later by
        // setList.
        mAdapter = object : BaseQuickAdapter<TicketType, BaseViewHolder>(R.layout.print_ticket_type_item, null){
            override fun convert(holder: BaseViewHolder, item: TicketType) {
                holder.setText(R.id.print_ticket_type_item_name, item.typeName)
                val cb = holder.getView<CenterCheckBox>(R.id.print_ticket_type_item_cb)
                // Rows are recycled, so the old listener is removed first. Otherwise, setting
                // isChecked below would fire the listener left by a previous item and change
                // ticketTypeSet for the wrong type.
                cb.setOnCheckedChangeListener(null)
                // The checkbox reflects the view model's set, which stays the single record of
                // which ticket types are chosen.
                cb.isChecked = mViewModel.ticketTypeSet.contains(item.typeValue)
                cb.setOnCheckedChangeListener { button, checked ->
                    if(checked){
                        mViewModel.ticketTypeSet.add(item.typeValue)
                    } else {
                        mViewModel.ticketTypeSet.remove(item.typeValue)
                    }
                }
            }
        }
        // Two-column grid; the divider gets 0, 50 and 2, the last matching the column count.
        mDatabind.stallManageTicketList.layoutManager = GridLayoutManager(this, 2)
        mDatabind.stallManageTicketList.addItemDecoration(MarginItemDivider(0,50,2))
        mDatabind.stallManageTicketList.adapter = mAdapter
        // Only ticket types flagged show are listed, but ticketTypeSet can still hold values for
        // types that are not shown.
        mAdapter?.setList(mViewModel.printTicketTypeList.filter { it.show })

        // The mode is read again from the intent in tableListLiveData's observer, so both places
        // must agree on using null for add mode.
        val stallId = intent.getStringExtra(STALL_ID)
        if (stallId == null) {
            mDatabind.topBar.setTitle("新增后厨出品档口")
            mDatabind.stallCookAddDelete.visibility = View.GONE
            // Add-mode defaults: separate order print, merged set-meal print and dish-based
            // cutting. cutWayUiVisible is not called here, so the cut-way layouts keep their
            // layout-file visibility.
            setSelect(mDatabind.allOrderPrint, false)
            setSelect(mDatabind.seperateOrderPrint, true)
            setSelect(mDatabind.packageMergePrint, true)
            setSelect(mDatabind.packageSeperatePrint, false)
            setSelect(mDatabind.dishCutUpPrint, true)
            setSelect(mDatabind.typeCutUpPrint, false)

            // In add mode the lists are fetched directly; in edit mode only setStallId is called,
            // and the views are filled from the observers.
            mViewModel.getRestaurantTableList()
            mViewModel.getDishList()
            mViewModel.getWaimaiDishList()
        } else {
            mDatabind.topBar.setTitle("编辑后厨出品档口")
            mDatabind.stallCookAddDelete.visibility = View.VISIBLE
            // The delete handler is attached only in edit mode, where the button is visible.
            mDatabind.stallCookAddDelete.clickNoRepeat {
                mViewModel.delStall(this)
            }
            mViewModel.setStallId(stallId)
        }

        // Each pair behaves like a radio group: clicking the option that is already selected does
        // nothing, and choosing one clears the other.
        mDatabind.allOrderPrint.clickNoRepeat {
            if (!mDatabind.allOrderPrint.isSelected) {
                setSelect(mDatabind.allOrderPrint, true)
                setSelect(mDatabind.seperateOrderPrint, false)
                // Whole-order printing hides the cut-way layouts; choosing separate printing shows
                // them again.
                cutWayUiVisible(false)
            }
        }
        mDatabind.seperateOrderPrint.clickNoRepeat {
            if (!mDatabind.seperateOrderPrint.isSelected) {
                setSelect(mDatabind.seperateOrderPrint, true)
                setSelect(mDatabind.allOrderPrint, false)
                cutWayUiVisible(true)
            }
        }
        mDatabind.packageMergePrint.clickNoRepeat {
            if (!mDatabind.packageMergePrint.isSelected) {
                setSelect(mDatabind.packageMergePrint, true)
                setSelect(mDatabind.packageSeperatePrint, false)
            }

        }
        mDatabind.packageSeperatePrint.clickNoRepeat {
            if (!mDatabind.packageSeperatePrint.isSelected) {
                setSelect(mDatabind.packageSeperatePrint, true)
                setSelect(mDatabind.packageMergePrint, false)
            }
        }
        mDatabind.dishCutUpPrint.clickNoRepeat {
            if (!mDatabind.dishCutUpPrint.isSelected) {
                setSelect(mDatabind.dishCutUpPrint, true)
                setSelect(mDatabind.typeCutUpPrint, false)
            }
        }
        // The two setSelect calls here come in the other order, which leaves the same end state.
        mDatabind.typeCutUpPrint.clickNoRepeat {
            if (!mDatabind.typeCutUpPrint.isSelected) {
                setSelect(mDatabind.dishCutUpPrint, false)
                setSelect(mDatabind.typeCutUpPrint, true)
            }
        }
    }

    /**
     * Selection is stored only in the view's isSelected flag, which the layout can style and Save
     * reads.
     */
    fun setSelect(textView: TextView, value: Boolean) {
        textView.isSelected = value
    }

    /**
     * Both cut-related layouts are always shown or hidden together.
     */
    fun cutWayUiVisible(isVisible: Boolean) {
        mDatabind.stallCookCutUpLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        mDatabind.stallCookCutWayLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun createObserver() {
        super.createObserver()
        // Fills the form from a loaded stall. Each when only acts on the values it lists, and
        // anything else leaves the current selection.
        mViewModel.stallDetailLiveData.observe(this) {
            mDatabind.printerNameEdt.setText(it.stallName)
            when (it.kitchenPrintType) {
                1 -> {
                    setSelect(mDatabind.allOrderPrint, true)
                    setSelect(mDatabind.seperateOrderPrint, false)
                    cutWayUiVisible(false)
                }
                2 -> {
                    setSelect(mDatabind.seperateOrderPrint, true)
                    setSelect(mDatabind.allOrderPrint, false)
                    cutWayUiVisible(true)
                }
                // Value 4 clears both order-print options and hides the cut-way layouts, so
                // neither option appears chosen.
                4 -> {
                    setSelect(mDatabind.seperateOrderPrint, false)
                    setSelect(mDatabind.allOrderPrint, false)
                    cutWayUiVisible(false)
                }
            }
            when (it.mealSetPrintType) {
                1 -> {
                    setSelect(mDatabind.packageMergePrint, true)
                    setSelect(mDatabind.packageSeperatePrint, false)
                }
                2 -> {
                    setSelect(mDatabind.packageMergePrint, false)
                    setSelect(mDatabind.packageSeperatePrint, true)
                }
            }
            when (it.kitchenSeparateType) {
                1 -> {
                    setSelect(mDatabind.dishCutUpPrint, true)
                    setSelect(mDatabind.typeCutUpPrint, false)
                }
                2 -> {
                    setSelect(mDatabind.dishCutUpPrint, false)
                    setSelect(mDatabind.typeCutUpPrint, true)
                }
                else -> {
                    setSelect(mDatabind.dishCutUpPrint, true)
                    setSelect(mDatabind.typeCutUpPrint, false)
                }
            }
            // The grid binds each checkbox from ticketTypeSet, so rebinding all rows picks up any
            // change to that set made by the load.
            mAdapter?.notifyDataSetChanged()

        }
        mViewModel.dishListLiveData.observe(this){
            // Passing null instead of a chosen set asks the view model for the label based on its
            // current state once the dish list has loaded.
            mDatabind.stallCookAddPrintDish.text = mViewModel.confirmPrintDish(null)
        }
        mViewModel.tableListLiveData.observe(this){
            if(intent.getStringExtra(STALL_ID) == null){
                // In add mode every tableNo of every group's customTableInfoDetails goes into the
                // view model's set, so a new stall starts with all tables chosen.
                for(item in it){
                    for(item2 in item.customTableInfoDetails){
                        mViewModel.getTableHashIds().add(item2.tableNo)
                    }
                }
                mDatabind.stallCookAddPrintArea.text = mViewModel.confirmPrintArea(mViewModel.getTableHashIds())
            } else {
                // In edit mode the set is left as is and the label comes from confirmPrintArea
                // with null.
                mDatabind.stallCookAddPrintArea.text = mViewModel.confirmPrintArea(null)
            }
        }
        mViewModel.meituanDishListLiveData.observe(this){
            // The Meituan and Eleme labels are refreshed the same way as the in-store dish label
            // when their lists arrive.
            mDatabind.stallCookAddMeituanPrintDish.text = mViewModel.confirmMeituanPrintDish(null)
        }
        mViewModel.elemeDishListLiveData.observe(this){
            mDatabind.stallCookAddElemePrintDish.text = mViewModel.confirmElemePrintDish(null)
        }


    }


}
