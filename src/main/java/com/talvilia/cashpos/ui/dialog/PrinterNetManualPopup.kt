/*
 * Popup where the user types a network printer's IPv4 address into four fields and, once it passes
 * the checks, receives a new disconnected printer record through a listener. onViewCreated binds
 * the layout and wires the buttons. The next-step handler builds the address with getManualIp,
 * validates it, rejects one already in appViewModel.printerList, then dismisses and calls next.
 * The back button dismisses and calls goBack, and the video button opens PrinterNetVideoPopup.
 * Callbacks fire only after setOnManualIpDeviceListener is called; with no listener set, the
 * buttons just close the popup.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.databinding.PopupNetPrinterManualBinding
import com.talvilia.cashpos.db.entity.Printer
import com.printer.sdk.easyconfig.EasyConfig
import com.ixdevo.fushi.ext.util.isIpAddress
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class PrinterNetManualPopup(context:Context):BasePopupWindow(context) {

    var easyConfig: EasyConfig?=null

    private lateinit var mBinding: PopupNetPrinterManualBinding






    /**
     * While true, the next-step button returns without doing anything; searchEnd resets it to
     * false.
     */
    private var autoSearchFinish=false
    private var ipAddressStr:String?=null
    private var mListener: OnManualIpDeviceListener?=null
    interface OnManualIpDeviceListener{
        fun next(printer:Printer)
        fun goBack()
    }

    init {
        setContentView(R.layout.popup_net_printer_manual)

    }

    /**
     * Placeholder id made of "UN_KNOW_" plus the current milliseconds, so two calls in the same
     * millisecond give the same id.
     */
    fun getDefaultDeviceId(): String {
        return "UN_KNOW_" + System.currentTimeMillis()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupNetPrinterManualBinding.bind(contentView)
        // Taps outside the popup do not close it, so it closes only through its buttons.
        setOutSideDismiss(false)

        mBinding.printerGuideTopClose.clickNoRepeat {
            dismiss()
        }

        mBinding.printerGuideStepIv.clickNoRepeat {
            dismiss()
            mListener?.goBack()
        }

        mBinding.connectedNextStep.clickNoRepeat {
                if(autoSearchFinish){
                    return@clickNoRepeat
                }
                ipAddressStr=getManualIp()

                // The null-safe comparison also treats a null address as invalid.
                if(ipAddressStr?.isIpAddress() != true){
                    Tip.toast("请输入合法的IP地址")
                    return@clickNoRepeat
                }
                val printerList = appViewModel.printerList
                // Duplicates are found by comparing productName with the typed address, and the
                // safe call skips null list entries.
                val printer =printerList.find {
                    it?.productName == ipAddressStr
                }
                if (printer != null) {
                    Tip.toast("IP地址已存在列表中！")
                    return@clickNoRepeat
                }
                // The popup closes before next runs, so the listener acts after it is gone.
                dismiss()
                // The record gets a generated id, the typed IP, the small-ticket type, 80 mm paper
                // width, disconnected status and the network interface type, with the other fields
                // null or empty.
                mListener?.next(Printer(
                    null,
                    getDefaultDeviceId(),
                    "",
                    ipAddressStr,
                    PrinterType.SMALL_TICKET.key,
                    null,
                    PaperWidth.W80.getKey(),
                    null,
                    PrinterStatus.DISCONNECT.key,
                    PrinterInterfaceType.NET.value
                ))
        }

        mBinding.printerGuideVideoBtn.clickNoRepeat {
            PrinterNetVideoPopup(context).showPopupWindow()
        }
    }

    fun setOnManualIpDeviceListener(listener: OnManualIpDeviceListener) {
        mListener = listener
    }


    /**
     * Restores the button's next-step label and clears the flag. mBinding must already be set by
     * onViewCreated, or the lateinit access throws.
     */
    fun searchEnd(){
        mBinding.connectedNextStep.text=context.resources.getString(R.string.next_step)
        autoSearchFinish=false
    }



    fun getManualIp():String{
        val sb=StringBuilder()
        sb.append(mBinding.IP1.text.toString().trim()).append(".")
        sb.append(mBinding.IP2.text.toString().trim()).append(".")
        sb.append(mBinding.IP3.text.toString().trim()).append(".")
        sb.append(mBinding.IP4.text.toString().trim())
        return sb.toString()
    }

}
