/*
 * Shows a centered, non-cancelable popup that lists printers found by a search, read from a
 * printer list shared on the app view model. When the view is created it clears that list, wires
 * the close and manual-add buttons, and, if the context is a LifecycleOwner, observes the list so
 * each change rebuilds the header state and the grid through reFreshUi. Choosing a row hands its
 * Printer to the registered listener. On destroy it calls searchPrinter with a null first argument
 * for three search types, drops the listener and adapter, removes the list observers and cancels
 * its coroutine scope.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.databinding.PopupPrinterSearchBinding
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.widget.MarginItemDivider
import com.ixdevo.fushi.ext.view.clickNoRepeat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import razerdp.basepopup.BasePopupWindow

class PrinterSearchPopup(context: Context) : BasePopupWindow(context), CoroutineScope by MainScope() {

    init {
        setContentView(R.layout.popup_printer_search)
    }

    private lateinit var mBinding: PopupPrinterSearchBinding

    private var mAdapter: PrinterSearchListAdapter? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupPrinterSearchBinding.bind(contentView)
        // Taps outside do not close the popup, so it closes through its own close button, a row
        // choice or a manual-add choice.
        setOutSideDismiss(false)

        // 每次打印机查询之前都需要把缓存的打印机列表设置为空
        appViewModel.clearNewPrinterList()

        mBinding.printerSearchTopClose.clickNoRepeat {
            dismiss()
        }

        // Dismiss is requested before the listener runs, so the listener's follow-up screen opens
        // while this popup is closing.
        mBinding.printerSearchManualAddNet.clickNoRepeat {
            dismiss()
            mListener?.addNetManual()
        }

        mBinding.printerSearchManualAddUsb.clickNoRepeat {
            dismiss()
            mListener?.addUsbManual()
        }

        mBinding.printerSearchList.layoutManager = GridLayoutManager(context, 2)

        mAdapter = PrinterSearchListAdapter().also { adapter ->
            // 每个item的局部控件响应事件
            adapter.addChildClickViewIds(R.id.printer_search_list_item_btn)
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.printer_search_list_item_btn) {
                    // An empty data list means position cannot be indexed, and get would throw, so
                    // the click is ignored.
                    if (mAdapter?.data?.isEmpty() == true) return@setOnItemChildClickListener
                    val printer = mAdapter?.data?.get(position)
                    printer?.let { mListener?.useDevice(it) }
                    dismiss()
                }
            }
        }

        mBinding.printerSearchList.addItemDecoration(MarginItemDivider(10, 10, 2))

        mBinding.printerSearchList.adapter = mAdapter

        // 监听打印机列表的值变化
        if (context is LifecycleOwner) {
            appViewModel.newPrinterList?.observe(context as LifecycleOwner) {
                reFreshUi()
            }
        }
    }

    private fun reFreshUi() {
        // Only a non-null, empty list counts as empty; a null list or null value gives false, so
        // it shows the top loading view and hides the center one, the same as a list with
        // printers.
        val isEmpty = appViewModel.newPrinterList?.value?.isEmpty() == true
        if (!isEmpty) {
            mBinding.printerSearchTopTipIv.visibility = View.GONE
            mBinding.printerSearchTopLoading.visibility = View.VISIBLE
            mBinding.printerSearchCenterLoading.visibility = View.GONE
        } else {
            mBinding.printerSearchTopTipIv.visibility = View.VISIBLE
            mBinding.printerSearchTopLoading.visibility = View.GONE
            mBinding.printerSearchCenterLoading.visibility = View.VISIBLE
        }
        mAdapter?.setList(appViewModel.newPrinterList?.value)
    }

    /**
     * Set after construction and cleared in onDestroy, so row and manual-add clicks after destroy
     * call nothing.
     */
    private var mListener: OnUseDeviceListener? = null

    fun setOnUseDeviceListener(listener: OnUseDeviceListener) {
        mListener = listener
    }

    override fun onDestroy() {
        PrinterCenter.instance.searchPrinter(null) {}
        PrinterCenter.instance.searchPrinter(null, PrinterCenter.SearchType.NETWORK) {}
        PrinterCenter.instance.searchPrinter(null, PrinterCenter.SearchType.USB) {}
        mListener = null
        mAdapter = null
        // removeObservers drops every observer tied to this owner on the shared list, including
        // any the owner registered itself.
        if (context is LifecycleOwner) {
            appViewModel.newPrinterList?.removeObservers(context as LifecycleOwner)
        }
        // Cancels the scope from MainScope so coroutines launched in it stop with the popup.
        cancel()
        super.onDestroy()
    }

    /**
     * USB rows show fixed name, interface and brand strings, while network rows show the printer's
     * own brandName; a printer that is neither gets no values set.
     */
    class PrinterSearchListAdapter : BaseQuickAdapter<Printer, BaseViewHolder>(R.layout.printer_search_list_item) {
        override fun convert(holder: BaseViewHolder, item: Printer) {
            when {
                item.isUsbPrinter() -> {
                    holder.setText(R.id.printer_search_list_item_name, context.resources.getString(R.string.usb_printer))
                    holder.setText(R.id.printer_search_list_item_interface, context.resources.getString(R.string.usb))
                    holder.setText(R.id.printer_search_list_item_brand, context.resources.getString(R.string.usual))
                    holder.setImageResource(R.id.printer_search_list_item_iv, R.drawable.usb_printer)
                }
                item.isNetPrinter() -> {
                    holder.setText(R.id.printer_search_list_item_name, context.resources.getString(R.string.net_printer))
                    holder.setText(R.id.printer_search_list_item_interface, context.resources.getString(R.string.net))
                    holder.setText(R.id.printer_search_list_item_brand, item.brandName)
                    holder.setImageResource(R.id.printer_search_list_item_iv, R.drawable.net_printer)
                }
            }
        }
    }

    /**
     * Each callback is invoked only after the popup has requested its own dismissal.
     */
    interface OnUseDeviceListener {
        fun useDevice(device: Printer)
        fun addNetManual()
        fun addUsbManual()
    }
}
