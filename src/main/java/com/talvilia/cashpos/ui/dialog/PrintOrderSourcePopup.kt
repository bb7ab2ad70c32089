/*
 * Shows a centred popup that lists ticket types, each with a checkbox, plus an "all" checkbox, and
 * reports the chosen type values to a listener. The popup edits its own working set, which is
 * filled from orderSourceSet when the view is created, so the caller's set stays as it is.
 * Toggling a row updates that set and then resyncs the "all" box through toggleAllCheck. The "all"
 * box rewrites the whole set and rebinds every row. Only the OK button calls the listener.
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
import com.talvilia.cashpos.data.model.bean.print.TicketType
import com.talvilia.cashpos.databinding.PopupPrintOrderSourceBinding
import com.talvilia.cashpos.widget.CenterCheckBox
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class PrintOrderSourcePopup(
        context: Context,
        var list: List<TicketType>,
        var orderSourceSet: HashSet<Int>
): BasePopupWindow(context) {
    private lateinit var mBinding: PopupPrintOrderSourceBinding
    private var mListener:OnOrderSourceListener? = null
    /**
     * Working selection of typeValue entries. The rows and the "all" box read and write only this
     * set, and confirm hands out this same instance.
     */
    private var orderSourceSetIds: HashSet<Int> = HashSet()
    var mSubAdapter: BaseQuickAdapter<TicketType, BaseViewHolder>? = null

    /**
     * toggleAllCheck attaches this listener again after it sets the box in code; it behaves the
     * same as the listener installed in onViewCreated.
     */
    private val allSelectListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        if (checked) {
            for (item in list) {
                orderSourceSetIds.add(item.typeValue)
            }
        } else {
            // Clearing empties the whole set, so seeded values that match no list item are dropped
            // as well.
            orderSourceSetIds.clear()
        }

        mSubAdapter?.notifyDataSetChanged()
    }

    init {
        setContentView(R.layout.popup_print_order_source)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupPrintOrderSourceBinding.bind(contentView)
        mBinding.printerOrderSourceTopClose.clickNoRepeat {
            dismiss()
        }

        // Taps outside do not dismiss, so the popup closes only through the close or OK button.
        setOutSideDismiss(false)

        // Filled before the list is bound, because convert and ifSelectAll read this set.
        orderSourceSetIds.addAll(orderSourceSet)

        mSubAdapter =
                object :
                        BaseQuickAdapter<TicketType, BaseViewHolder>(
                                R.layout.print_area_list_item,
                                null
                        ) {
                    override fun convert(
                            holder: BaseViewHolder,
                            item: TicketType
                    ) {
                        holder.setText(
                                R.id.print_area_list_item_name,
                                item.typeName
                        )

                        val cb = holder.getView<CenterCheckBox>(
                                R.id.print_area_list_item_cb
                        )

                        // A recycled holder still carries the previous row's listener. Without
                        // clearing it, setting isChecked would add or remove the old item's value.
                        cb.setOnCheckedChangeListener(null)
                        cb.isChecked =
                                orderSourceSetIds.contains(
                                        item.typeValue
                                )
                        cb.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                orderSourceSetIds.add(item.typeValue)
                            } else {
                                orderSourceSetIds.remove(
                                        item.typeValue
                                )
                            }

                            toggleAllCheck()
                        }
                    }
                }

        mBinding.printOrderSourceList.layoutManager =
            LinearLayoutManager(context)
        mBinding.printOrderSourceList.adapter = mSubAdapter

        mSubAdapter?.setList(list)

        mBinding.printOrderSourcePopupOk.clickNoRepeat {
            // The close button dismisses without this call, so edits reach the caller only here.
            dismiss()
            mListener?.confirm(orderSourceSetIds)
        }

        // Set before the listener is attached, so the initial state does not rewrite the
        // selection.
        mBinding.printOrderSourceAllCb.isChecked = ifSelectAll()
        mBinding.printOrderSourceAllCb.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                for (item in list) {
                    orderSourceSetIds.add(item.typeValue)
                }
            } else {
                orderSourceSetIds.clear()
            }

            mSubAdapter?.notifyDataSetChanged()

        }

    }

    /**
     * True when every list value is in the set, and true for an empty list. With values 1, 2, 3
     * and the set {1, 2} it returns false; adding 3 makes it true.
     */
    fun ifSelectAll(): Boolean {
        for (item in list) {
            if (!orderSourceSetIds.contains(item.typeValue)) {
                return false
            }
        }

        return true
    }

    private fun toggleAllCheck() {
        val checked = ifSelectAll()
        // Returning early when the state already matches avoids swapping listeners for nothing.
        if (mBinding.printOrderSourceAllCb.isChecked == checked) {
            return
        }

        // Detach the listener so updating the "all" box does not change the selection
        mBinding.printOrderSourceAllCb.setOnCheckedChangeListener(null)
        mBinding.printOrderSourceAllCb.isChecked = checked
        mBinding.printOrderSourceAllCb.setOnCheckedChangeListener(allSelectListener)
    }

    fun setListener(listener: OnOrderSourceListener) {
        mListener = listener
    }

    /**
     * Receives the popup's working set when OK is pressed.
     */
    interface OnOrderSourceListener {
        fun confirm(orderSourceSet: HashSet<Int>)
    }
}
