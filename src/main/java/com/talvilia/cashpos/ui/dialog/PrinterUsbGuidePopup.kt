/*
 * Popup that guides the user to connect a USB printer. Showing it starts a USB printer search and
 * subscribes to appViewModel.lastUsbAction so that the search repeats. The next-step button is
 * enabled only once the search has filled usbDeviceList. Dismissing it unsubscribes, and closing
 * cancels its coroutine scope.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.hardware.usb.UsbManager
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupPrinterGuideBinding
import com.talvilia.cashpos.db.entity.Printer
import com.galmedex.print.sdk.usb.USBPort
import com.ixdevo.fushi.ext.view.clickNoRepeat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import razerdp.basepopup.BasePopupWindow

class PrinterUsbGuidePopup (context: Context) : BasePopupWindow(context), CoroutineScope by MainScope() {
    private lateinit var mBinding: PopupPrinterGuideBinding

    /**
     * Filled by doDiscoveryNew from the search callback. Whether it is empty decides both the
     * button state and what a next-step click does.
     */
    internal val usbDeviceList by lazy { arrayListOf<Printer>() }
    /**
     * Assigned only in onViewCreated, so discovery must not run before the view exists or this
     * lateinit throws.
     */
    internal lateinit var nextStepButton : TextView

    init {
        setContentView(R.layout.popup_printer_guide)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)

        mBinding = PopupPrinterGuideBinding.bind(contentView)

        setOutSideDismiss(false)

        mBinding.printerGuideTopClose.clickNoRepeat {
            dismiss()
        }

        nextStepButton = mBinding.connectedNextStep
        mBinding.connectedNextStep.clickNoRepeat {
            // Checks the list again on click. With devices, it dismisses and then calls readyNext;
            // with none, it only shows a toast.
            if (usbDeviceList.isNotEmpty()) {
                dismiss()
                mListener?.readyNext()
            } else {
                Tip.toast("未识别到USB打印机")
            }
        }
        mBinding.printerGuideStepIv.clickNoRepeat {
            dismiss()
            mListener?.goBack()
        }
    }

    override fun showPopupWindow() {
        super.showPopupWindow()

        doDiscoveryNew()
        listenUsbConnectUpdate()


    }
    override fun dismiss() {
        super.dismiss()
        // The observer is shared file-level state, so skipping this would leave it registered and
        // bound to this popup.
        unListenUsbConnectUpdate()

    }

    private fun doDiscovery() {
        //获取到所有的连接USB设备列表
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceHashMap = usbManager.deviceList
        val deviceList = deviceHashMap.values

        // 是否存在尚未添加的USB打印机
        val hasNewDevice = deviceList.any {
            // A device counts as new only if USBPort reports it as a printer, it has a product
            // name, and no printerList entry has that same productName.
            USBPort.isUsbPrinter(it) && it.productName != null && appViewModel.printerList.find { p ->
                it.productName == p?.productName
            } == null
        }
        if (hasNewDevice) {
            dismiss()
            mListener?.readyNext()
        } else {
            Tip.toast("未识别到USB打印机")
        }
    }

    interface OnGuideDeviceListener {
        fun goBack()
        fun readyNext()
    }

    /**
     * There is at most one listener, and setting another replaces it.
     */
    private var mListener : OnGuideDeviceListener? = null
    fun setOnGuideDeviceListener (listener: OnGuideDeviceListener) {
        mListener = listener
    }

    override fun onDismiss() {
        //取消协程
        cancel()
        super.onDismiss()
    }
}
