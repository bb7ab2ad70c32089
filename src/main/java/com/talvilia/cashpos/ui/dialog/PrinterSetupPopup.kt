/*
 * Shows one printer's details and the stalls bound to it in a centred popup, with buttons to
 * close, delete, enable or disable, edit, and print a test page. The init block sets the layout.
 * onViewCreated binds the views, wires the buttons and calls setUI once. setUI can be called again
 * later to refresh the popup with another printer and, optionally, a new stall list. The delete
 * and edit buttons close the popup first and then pass printerBean to the listener set through
 * setOnSetupDeviceListener, while the enable button and the test print go straight to appViewModel
 * and PrinterUtil.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.Stall
import com.talvilia.cashpos.data.model.bean.print.StallListRsp
import com.talvilia.cashpos.databinding.PopupPrinterSetupBinding
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.db.entity.PrinterExt
import com.talvilia.cashpos.util.PrinterUtil
import com.talvilia.cashpos.widget.MarginItemDivider
import com.talvilia.cashpos.widget.dialog.BaseDialog
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.visibleOrGone
import razerdp.basepopup.BasePopupWindow

/**
 * printerBean and mStallList are vars because setUI replaces them, and every button handler reads
 * printerBean at click time, so a refreshed printer is the one acted on.
 */
class PrinterSetupPopup(context: Context, var printerBean: Printer, var mStallList: StallListRsp) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupPrinterSetupBinding
    private var mListener: OnSetupDeviceListener? = null
    var mCookAdapter: BaseQuickAdapter<Stall, BaseViewHolder>? = null
    /**
     * The cash and label adapters are created lazily the first time setUI meets a printer of that
     * kind, then reused; the null check keeps the layout manager and divider from being attached
     * again on each refresh.
     */
    var mCashAdapter: BaseQuickAdapter<Stall, BaseViewHolder>? = null
    var mLabelAdapter: BaseQuickAdapter<Stall, BaseViewHolder>? = null

    init {
        setContentView(R.layout.popup_printer_setup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupPrinterSetupBinding.bind(contentView)
        // Tapping outside does not close the popup; only the close button or one of the dismissing
        // actions does.
        setOutSideDismiss(false)

        mBinding.printerAddUseClose.clickNoRepeat {
            dismiss()
        }

        // Passing null keeps the stall list given to the constructor.
        setUI(printerBean, null)

        mBinding.printerSetupDelete.clickNoRepeat {
            // The popup is dismissed before the listener runs, and the listener still receives the
            // current printerBean after dismissal.
            dismiss()
            mListener?.deleteDevice(printerBean)
        }

        mBinding.printerSetupEnable.clickNoRepeat {
            // Nothing here refreshes the popup, so the button text and status badge change only
            // when setUI is called again with the updated printer.
            appViewModel.enableSwitchPrinter(context, printerBean)

        }

        mBinding.setupBasePrinterEdit.clickNoRepeat {
            dismiss()
            mListener?.editBaseDevice(printerBean)
        }

        mBinding.setupStallPrinterEdit.clickNoRepeat {
            dismiss()
            mListener?.editStallDevice(printerBean)
        }

        mBinding.printerSetupPrintTest.clickNoRepeat {
            // 打印机已停用，不打印测试页
            if (printerBean.statusCode != null && printerBean.statusCode == PrinterStatus.DISABLE.key) {
                Tip.toast("打印机已停用")
                return@clickNoRepeat
            }
            PrinterUtil.printTest(printerBean)
        }

    }

    fun setUI(printer: Printer, mStallList : StallListRsp?) {
        // Replaces the shown printer; the stall list is replaced only when a non-null one is
        // passed.
        printerBean = printer
        if (mStallList != null) {
            this.mStallList = mStallList
        }
        mBinding.setupBasePrinterName.text = printer.deviceName
        when {
            printer.isUsbPrinter() -> {
                mBinding.setupBasePrinterInfo.setText("USB打印机｜${printer.brandName}｜${printer.paperWidth}")
                mBinding.setupBasePrinterIv.setImageResource(R.drawable.usb_printer)
            }
            printer.isNetPrinter() -> {
                mBinding.setupBasePrinterInfo.setText("网口打印机｜${printer.brandName}｜${printer.paperWidth}")
                mBinding.setupBasePrinterIv.setImageResource(R.drawable.net_printer)
            }
        }
        // stallId holds comma-separated ids, e.g. "3,7" becomes ["3","7"]. Ids are compared as
        // exact strings, so "3, 7" would yield " 7" and match nothing for stall 7. A null stallId
        // gives an empty list and no rows.
        var stallIds = printerBean.stallId?.split(",")?:ArrayList<String>()
        // Small-ticket printers show the cash list and label printers show the label list; a
        // printer that is neither leaves both lists' visibility and contents unchanged.
        if (printerBean.isSmallTicket()) {
            mBinding.printerSetupStallCashList.visibility = View.VISIBLE
            mBinding.printerSetupStallLabelList.visibility = View.GONE
            if (mCashAdapter == null) {
                mCashAdapter = object : BaseQuickAdapter<Stall, BaseViewHolder>(R.layout.printer_use_stall) {
                    override fun convert(holder: BaseViewHolder, item: Stall) {
                        // The title row shows for the first cash stall and the first kitchen stall
                        // in the list. A stall that is neither has no title.
                        if (item.cashTicketStall()) {
                            // The title is decided by identity on the current data, so only the
                            // first cash stall row shows the cash heading. For example, with
                            // [cookA, cookB, cashC], cashC gets the cash title.
                            if (data.firstOrNull { it.cashTicketStall() } === item) {
                                holder.setGone(R.id.printer_use_stall_name, false)
                                holder.setText(R.id.printer_use_stall_name, context.resources.getString(R.string.cash))
                            } else {
                                holder.setGone(R.id.printer_use_stall_name, true)
                            }

                        } else if (item.cookStall()) {
                            // A stall that is both cash and cook is handled as cash above, so it
                            // is excluded when finding the first cook row. In [cookA, cookB,
                            // cashC], only cookA gets the cook title.
                            if (data.firstOrNull { !it.cashTicketStall() && it.cookStall() } === item) {
                                holder.setGone(R.id.printer_use_stall_name, false)
                                holder.setText(R.id.printer_use_stall_name, context.resources.getString(R.string.cook))
                            } else {
                                holder.setGone(R.id.printer_use_stall_name, true)
                            }
                        } else {
                            holder.setGone(R.id.printer_use_stall_name, true)
                        }
                        holder.setText(R.id.use_stall_name, item.stallName)
                        holder.setText(R.id.use_stall_print_area, "打印区域：${item.regions}")
                        holder.setText(R.id.use_stall_print_ticket, "打印票据：${item.ticketType}")
                        holder.setVisible(R.id.use_stall_cb, false)
                    }
                }
                mBinding.printerSetupStallCashList.layoutManager = LinearLayoutManager(context)
                mBinding.printerSetupStallCashList.addItemDecoration(MarginItemDivider(10f))
                mBinding.printerSetupStallCashList.adapter = mCashAdapter
            }
            var tempStallList = ArrayList<Stall>()
            // Rows from stallList come first, followed by matching rows from ktStallList; a null
            // list adds nothing.
            val cookList = this.mStallList.stallList?.filter {
                stallIds.contains(it.id.toString())
            }
            val cashList = this.mStallList.ktStallList?.filter {
                stallIds.contains(it.id.toString())
            }
            if (cookList != null) {
                tempStallList.addAll(cookList)
            }
            if (cashList != null) {
                tempStallList.addAll(cashList)
            }
            // setNewInstance replaces the adapter data with the freshly filtered list on every
            // setUI call.
            mCashAdapter?.setNewInstance(tempStallList)
        } else if (printerBean.isLabel()) {
            mBinding.printerSetupStallCashList.visibility = View.GONE
            mBinding.printerSetupStallLabelList.visibility = View.VISIBLE
            if (mLabelAdapter == null) {
                mLabelAdapter = object : BaseQuickAdapter<Stall, BaseViewHolder>(R.layout.printer_use_stall) {
                    override fun convert(holder: BaseViewHolder, item: Stall) {
                        // Only the first row carries the label heading; later rows hide it.
                        if (data.firstOrNull() === item) {
                            holder.setGone(R.id.printer_use_stall_name, false)
                            holder.setText(R.id.printer_use_stall_name, context.resources.getString(R.string.label))
                        } else {
                            holder.setGone(R.id.printer_use_stall_name, true)
                        }
                        holder.setText(R.id.use_stall_name, item.stallName)
                        holder.setText(R.id.use_stall_print_area, "打印区域：${item.regions}")
                        holder.setText(R.id.use_stall_print_ticket, "打印票据：${item.ticketType}")
                        holder.setVisible(R.id.use_stall_cb, false)
                    }
                }
                mBinding.printerSetupStallLabelList.layoutManager = LinearLayoutManager(context)
                mBinding.printerSetupStallLabelList.addItemDecoration(MarginItemDivider(10f))
                mBinding.printerSetupStallLabelList.adapter = mLabelAdapter
            }
            val labelList = this.mStallList.tagStallList?.filter {
                stallIds.contains(it.id.toString())
            }
            // Only tagStallList is searched for label printers.
            mLabelAdapter?.setNewInstance(labelList?.toMutableList())
        }
        // The badge background and text both come from the printer's current status.
        mBinding.setupBasePrinterStatus.setBackgroundResource(PrinterExt.getBgByStatus(printerBean))
        mBinding.setupBasePrinterStatus.text = printerBean.getStatusStr()

        /**
         * 设置启用/停用按钮的内容
         */
        if (printerBean.statusCode == null || printerBean.statusCode != PrinterStatus.DISABLE.key) {
            // Any status other than DISABLE, including null, offers disabling; only DISABLE offers
            // enabling.
            mBinding.printerSetupEnable.text = context.resources.getString(R.string.disable_printer)
        } else {
            mBinding.printerSetupEnable.text = context.resources.getString(R.string.enable_printer)
        }

        // Inner USB printers hide both the base edit button and the delete button, while stall
        // editing and the other actions stay available.
        mBinding.setupBasePrinterEdit.visibleOrGone(!printer.isInnerUsbPrinter())
        mBinding.printerSetupDelete.visibleOrGone(!printer.isInnerUsbPrinter())
    }

    /**
     * Without a listener, the delete and edit buttons still close the popup but do nothing else.
     */
    fun setOnSetupDeviceListener(listener: OnSetupDeviceListener) {
        mListener = listener
    }

    fun showConfirmDg() {
        BaseDialog.Builder(context)
            .title("清除打印任务")
            .content("打印任务正在发送中，中断后仍有可能出票。")
            .cancelText("取消")
            .confirmText("确定")
            .onActionListener(object : BaseDialog.OnActionListener {
                override fun onConfirm(msg: String): Boolean {
                    return false
                }

                override fun onCancel(msg: String): Boolean {
                    return false
                }
            })
            .build()
            .show()

    }


    /**
     * Each callback receives the printer shown at the time of the click, after the popup has been
     * dismissed.
     */
    interface OnSetupDeviceListener {
        fun editBaseDevice(printer: Printer)
        fun editStallDevice(printer: Printer)
        fun deleteDevice(printer: Printer)

    }

}
