/*
 * Lets the user set up a receipt printer over USB or over the network, and shows the connection
 * state on screen. Tapping the scan view starts a USB device choice through UsbOperation. The
 * connect view opens IpEditActivity with the current Wi-Fi name. An OK activity result carrying a
 * UsbDevice builds a PrinterInstance for it and publishes it in App.printerInstance. The
 * custom-print view opens a network PrinterInstance on a worker thread. UsbOperation and both
 * printer paths are handed mHandler, whose codes 101, 102 and 103 update isConnected and the
 * status text.
 */
package com.talvilia.cashpos.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.util.Log
import android.widget.Toast

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.ActivityPrintManageBinding
import com.talvilia.cashpos.print.IPrinterOpertion
import com.talvilia.cashpos.print.UsbOperation
import com.printer.sdk.PrinterInstance
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintManageActivity : BaseActivity<BaseViewModel, ActivityPrintManageBinding>() {
    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * message handling may touch views; on a thread without a looper the !! would throw.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.myLooper()!!) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                // devicesAddress is lateinit, so it must already be set by onActivityResult or by
                // the custom-print thread when this code arrives.
                101 -> {
                    isConnected = true
                    Tip.toast("connect success")
                    mDatabind.tvScan.text = "连接成功-> $devicesAddress"
                }

                // 连接失败
                102 -> {
                    isConnected = false
                    Tip.toast("connect failed...")
                    mDatabind.tvScan.text = "连接失败"
                }

                // 断开连接
                103 -> {
                    isConnected = false
                    Tip.toast("connect close...")
                    mDatabind.tvScan.text = "连接关闭"
                }
            }
        }
    }
    private lateinit var myOpertion: IPrinterOpertion
    private lateinit var myPrinter: PrinterInstance
    private var mdevice: UsbDevice? = null
    private var mUSBDevice: UsbDevice? = null
    private lateinit var devicesName: String
    private lateinit var devicesAddress: String
    /**
     * Follows the last status message: true after 101, false after 102 or 103.
     */
    private var isConnected = false


    override fun layoutId(): Int = R.layout.activity_print_manage

    override fun initView(savedInstanceState: Bundle?) {
        val filter = IntentFilter()
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        // The receiver only shows toasts; it does not select or connect a device.
        registerReceiver(mUsbAttachReceiver, filter)

        mDatabind.tvScan.clickNoRepeat {
            // Every tap builds a new UsbOperation that replaces myOpertion.
            myOpertion = UsbOperation(this@PrintManageActivity, mHandler)
            myOpertion.chooseDevice()
        }
        mDatabind.tvConnect.clickNoRepeat {
            val intent = Intent(this@PrintManageActivity, IpEditActivity::class.java)
            // getWiFiName may switch Wi-Fi on as a side effect.
            val wifiName: String = getWiFiName()
            intent.putExtra("wifiname", wifiName)
            startActivityForResult(intent, 1)
        }

        mDatabind.tvPrintCustom.clickNoRepeat {
            // The address-and-port connection is opened on a worker thread instead of the UI
            // thread, and status text changes are left to mHandler.
            Thread {
                devicesAddress = IpEditActivity.getPrinterIp()
                myPrinter = PrinterInstance(devicesAddress, 9100, mHandler)
                myPrinter.openConnection()
                LogUtils.e("currentStatus -> ${myPrinter.currentStatus}")
            }.start()
        }

        mDatabind.tvPrintRefund.clickNoRepeat {

        }
        mDatabind.tvPrintCheck.clickNoRepeat {

        }
        mDatabind.tvPrintPreCheck.clickNoRepeat {

        }
    }

    private fun getWiFiName(): String {
        val wfm = this@PrintManageActivity.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        var strSSID: String
        if (!wfm.isWifiEnabled) {
            wfm.isWifiEnabled = true
        }
        // WifiInfo returns a UTF-8 SSID wrapped in double quotes, so "Shop" becomes Shop after the
        // replace below.
        strSSID = wfm.connectionInfo.ssid
        Log.i("yxz", "wifiName$strSSID")
        strSSID = strSSID.replace("\"", "")
        return strSSID
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK result is read as carrying a "device" UsbDevice extra, because requestCode
        // is not checked.
        if (resultCode == Activity.RESULT_OK) {
            mUSBDevice = data!!.getParcelableExtra<Parcelable>("device") as UsbDevice?
            myPrinter = PrinterInstance(this@PrintManageActivity, mUSBDevice, mHandler)
            devicesName = mUSBDevice!!.deviceName
            // Shown in place of a network address; for example, vendor 1155 and product 22304 give
            // "vid: 1155  pid: 22304".
            devicesAddress = "vid: ${mUSBDevice?.vendorId}  pid: ${mUSBDevice?.productId}"
            mDatabind.tvPrintCheck.text = mUSBDevice?.productName
            LogUtils.e("devicesName"+devicesName)
            mDatabind.tvScan.text = devicesAddress
            // Stored in the app-wide field so code outside this activity can reach the USB
            // printer; the network printer from the custom-print button is not stored there.
            App.printerInstance = myPrinter
        }
    }
    private val mUsbAttachReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Log.w("fdh", "receiver action: $action")
            when (action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> Toast.makeText(App.instance, "USB设备已接入", Toast.LENGTH_LONG).show()
                UsbManager.ACTION_USB_DEVICE_DETACHED -> Toast.makeText(App.instance, "USB设备已拔出", Toast.LENGTH_LONG).show()
            }
        }
    }

}
