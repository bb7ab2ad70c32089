/*
 * Shows a centered popup for picking table numbers grouped by region, with regions in the left
 * list and the chosen region's tables, each with a checkbox, in the right list. All selection
 * state lives in tableHashIds, which is filled from tableSet when the view is created. Single
 * checkboxes, the global all checkbox and the per-region all-select view all write into that one
 * set. After each change the other two controls are re-synced through ifSelectAll and
 * ifSelectAllCurrent. OK dismisses the popup and hands the set to the listener, if setListener
 * registered one.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.CustomTableInfo
import com.talvilia.cashpos.data.model.bean.print.CustomTableInfoDetail
import com.talvilia.cashpos.databinding.PopupPrinterAreaBinding
import com.talvilia.cashpos.ui.views.PrintAllSelectView
import com.talvilia.cashpos.widget.CenterCheckBox
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class PrinterAreaPopup(
    context: Context,
    var customTableInfos: ArrayList<CustomTableInfo>,
    var tableSet: HashSet<String>
) : BasePopupWindow(context) {


    /**
     * Working selection, separate from tableSet, so checking and unchecking only change this set
     * until confirm passes it on.
     */
    private var tableHashIds: HashSet<String> = HashSet()

    private lateinit var mBinding: PopupPrinterAreaBinding

    private var mListener: OnPrintAreaListener? = null

    var mSubAdapter: BaseQuickAdapter<CustomTableInfoDetail, BaseViewHolder>? = null

    var mAdapter: BaseQuickAdapter<CustomTableInfo, BaseViewHolder>? = null

    /**
     * Position in customTableInfos of the region shown on the right; it drives the left-list
     * highlight, the right-list contents and the all-select view.
     */
    var selectIndex = 0

    /**
     * Replaces the global checkbox listener once toggleAllCheck has run, so it must keep the same
     * behaviour as the listener set in onViewCreated; clearing also drops preset table numbers
     * that belong to no region.
     */
    private val allSelectListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            for (customTableInfo in customTableInfos) {
                for (customTableInfoDetail in customTableInfo.customTableInfoDetails) {
                    tableHashIds.add(customTableInfoDetail.tableNo)
                }
            }
        } else {
            tableHashIds.clear()
        }
        mSubAdapter?.notifyDataSetChanged()


        // The current region's all-select state may have flipped, for example to true after
        // checking everything.
        mBinding.printAreaRightAllSelect.setCheck(ifSelectAllCurrent(), true)

    }


    init {
        setContentView(R.layout.popup_printer_area)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupPrinterAreaBinding.bind(contentView)
        mBinding.printerAreaTopClose.clickNoRepeat { dismiss() }
        setOutSideDismiss(false)

        // Filled before the adapters bind, so the first checkbox states reflect the preset
        // selection.
        tableHashIds.addAll(tableSet)


        mAdapter = object :
            BaseQuickAdapter<CustomTableInfo, BaseViewHolder>(R.layout.simple_text_list_item) {
            override fun convert(holder: BaseViewHolder, item: CustomTableInfo) {
                holder.setText(R.id.simple_text_tv, item.regionalName)
                // The selected region is drawn white and every other region gets the main
                // background colour.
                if (getItemPosition(item) == selectIndex) {
                    holder.setBackgroundColor(
                        R.id.simple_text_tv,
                        context.resources.getColor(R.color.white)
                    )

                } else {
                    holder.setBackgroundColor(
                        R.id.simple_text_tv,
                        context.resources.getColor(R.color.main_background_color)
                    )
                }
            }
        }

        mAdapter?.setOnItemClickListener { _, _, position -> setSelect(position) }

        mBinding.printAreaLeftList.layoutManager = LinearLayoutManager(context)

        mBinding.printAreaLeftList.adapter = mAdapter

        mAdapter?.setNewInstance(customTableInfos)


        mSubAdapter = object :
            BaseQuickAdapter<CustomTableInfoDetail, BaseViewHolder>(R.layout.print_area_list_item) {
            override fun convert(holder: BaseViewHolder, item: CustomTableInfoDetail) {
                holder.setText(R.id.print_area_list_item_name, item.tableNo)
                val cb = holder.getView<CenterCheckBox>(R.id.print_area_list_item_cb)
                // Recycled holders still carry the previous item's listener; setting isChecked
                // with it attached would add or remove the wrong table number.
                cb.setOnCheckedChangeListener(null)
                cb.isChecked = tableHashIds.contains(item.tableNo)
                cb.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        tableHashIds.add(item.tableNo)
                    } else {
                        tableHashIds.remove(item.tableNo)
                    }
                    // Updates the global checkbox silently; firing its listener would add or clear
                    // every table.
                    toggleAllCheck()
                    mBinding.printAreaRightAllSelect.setCheck(ifSelectAllCurrent(), true)

                }
            }
        }


        mBinding.printAreaRightList.layoutManager = LinearLayoutManager(context)

        mBinding.printAreaRightList.adapter = mSubAdapter

        setSubListData(selectIndex)


        // Set before the listener is attached, so the initial state does not trigger a bulk
        // change.
        mBinding.printAreaAllCb.isChecked = ifSelectAll()
        mBinding.printAreaAllCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                for (customTableInfo in customTableInfos) {
                    for (customTableInfoDetail in customTableInfo.customTableInfoDetails) {
                        tableHashIds.add(customTableInfoDetail.tableNo)
                    }
                }
            } else {
                tableHashIds.clear()
            }
            mSubAdapter?.notifyDataSetChanged()

            mBinding.printAreaRightAllSelect.setCheck(ifSelectAllCurrent(), true)
        }


        mBinding.printAreaPopupOk.clickNoRepeat {
            // The listener receives the popup's live internal set, not a copy.
            dismiss()
            mListener?.confirm(tableHashIds)
        }

        mBinding.printAreaRightAllSelect.setListener(object : PrintAllSelectView.AllSelectListener {
            override fun allSelect(isChecked: Boolean) {
                // Guards against an empty region list, where index 0 has no entry.
                if (selectIndex in customTableInfos.indices) {
                    if (isChecked) {
                        for (customTableInfoDetail in customTableInfos[selectIndex].customTableInfoDetails) {
                            tableHashIds.add(customTableInfoDetail.tableNo)
                        }
                    } else {
                        for (customTableInfoDetail in customTableInfos[selectIndex].customTableInfoDetails) {
                            tableHashIds.remove(customTableInfoDetail.tableNo)
                        }
                    }
                    mSubAdapter?.notifyDataSetChanged()
                    toggleAllCheck()

                }
            }
        })

        mBinding.printAreaRightAllSelect.setCheck(ifSelectAllCurrent(), false)
    }


    /**
     * Returns true only if every table of every region is selected, and also when there are no
     * tables at all; with A and B selected out of A, B and C it returns false.
     */
    fun ifSelectAll(): Boolean {
        var allHave = true
        for (categoryItemsBean in customTableInfos) {
            for (itemsInternalBean in categoryItemsBean.customTableInfoDetails) {
                allHave = allHave and tableHashIds.contains(itemsInternalBean.tableNo)
            }
        }
        return allHave
    }

    /**
     * Returns false when selectIndex has no region, such as an empty list, but true for a region
     * with zero tables.
     */
    fun ifSelectAllCurrent(): Boolean {
        if (selectIndex in customTableInfos.indices) {
            var allHave = true
            for (categoryItemsBean in customTableInfos[selectIndex].customTableInfoDetails) {
                allHave = allHave and tableHashIds.contains(categoryItemsBean.tableNo)
            }
            return allHave
        }

        return false
    }

    private fun toggleAllCheck() {
        val ifAll = ifSelectAll()
        // Skips the update when the checkbox already matches, avoiding a redundant listener swap.
        if (mBinding.printAreaAllCb.isChecked == ifAll) {
            return
        }
        mBinding.printAreaAllCb.setOnCheckedChangeListener(null)
        mBinding.printAreaAllCb.isChecked = ifAll
        mBinding.printAreaAllCb.setOnCheckedChangeListener(allSelectListener)
    }


    fun setSelect(select: Int) {
        // Clicking the region that is already selected changes nothing.
        if (selectIndex != select) {
            selectIndex = select
            mAdapter?.notifyDataSetChanged()
            setSubListData(selectIndex)

            mBinding.printAreaRightAllSelect.setCheck(ifSelectAllCurrent(), true)
        }
    }


    private fun setSubListData(index: Int) {
        // An out-of-range index leaves the right list showing its previous data.
        if (index in customTableInfos.indices) {
            mSubAdapter?.setNewInstance(customTableInfos[index].customTableInfoDetails)
        }


    }


    fun setListener(listener: OnPrintAreaListener) {
        this.mListener = listener
    }

    /**
     * Receives the final selected table numbers when OK is pressed.
     */
    interface OnPrintAreaListener {
        fun confirm(tableHashIds: HashSet<String>)
    }
}
