/*
 * Shows the saved printers in a three-column grid and drives a chain of popups to search, add,
 * configure, bind stalls to, edit and delete printers. initView builds three shared listener
 * objects and the long-lived popups; each popup callback either opens the next popup or reopens an
 * earlier one. A numeric source (1000, 1001, 1002) passed to PrinterAddPopup and PrinterUsePopup
 * at construction is handed back in goBack and picks which popup to return to. Printer list
 * changes from PrinterCenter and stall list results from the view model both flow into the
 * adapter, and printer changes also refresh an open setup popup.
 */
package com.talvilia.cashpos.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.PrinterCenterListAdapter
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseFragment
import com.talvilia.cashpos.databinding.FragmentPrinterManageBinding
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.printer.facade.ext.observePrinterList
import com.talvilia.cashpos.printer.facade.ext.removePrinterListObserver
import com.talvilia.cashpos.ui.activity.PrintCenterActivity
import com.talvilia.cashpos.ui.dialog.PrinterAddPopup
import com.talvilia.cashpos.ui.dialog.PrinterNetGuidePopup
import com.talvilia.cashpos.ui.dialog.PrinterNetManualPopup
import com.talvilia.cashpos.ui.dialog.PrinterSearchPopup
import com.talvilia.cashpos.ui.dialog.PrinterSetupPopup
import com.talvilia.cashpos.ui.dialog.PrinterUsbGuidePopup
import com.talvilia.cashpos.ui.dialog.PrinterUsePopup
import com.talvilia.cashpos.viewmodel.PrintCenterViewModel
import com.talvilia.cashpos.widget.MarginItemDivider

/**
 * 打印中心页面
 */
class PrinterManageFragment : BaseFragment<PrintCenterViewModel, FragmentPrinterManageBinding>(),
    PrinterCenterListAdapter.PrinterItemOperateListener {

    /**
     * 链接设备确认弹窗
     */
    private var printerSetupPopup: PrinterSetupPopup? = null

    /**
     * 正式添加成功数据保存事件
     */
    private var saveDeviceListener: PrinterUsePopup.OnSelectDeviceUseListener? = null

    /**
     * 添加打印机弹窗
     */
    private var printerAddPopup: PrinterAddPopup? = null

    /**
     * 添加设备事件
     */
    private var addDeviceListener: PrinterAddPopup.OnAddDeviceListener? = null

    /**
     * 设备配置事件
     */
    private var setupDeviceListener: PrinterSetupPopup.OnSetupDeviceListener? = null

    /**
     * 添加设备搜索弹窗
     */
    private var searchPopup: PrinterSearchPopup? = null

    /**
     * usb手动设备链接弹窗
     */
    private var usbGuidePopup: PrinterUsbGuidePopup? = null

    /**
     * 网络手动输入ip配置弹窗
     */
    private var netManualIpPopup: PrinterNetManualPopup? = null

    /**
     * 网络手动输入设备配置弹窗
     */
    private var netGuidePopup: PrinterNetGuidePopup? = null

    /**
     * 布局adapter
     */
    private val printerCenterListAdapter by lazy {
        // Built on first access in initView, so the fragment must already be attached to an
        // activity.
        PrinterCenterListAdapter(requireActivity())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter calls back into editPrinter, addPrinter and hasData on this fragment.
        printerCenterListAdapter.listener = this
        printerCenterListAdapter.stallListRsp = mViewModel.stallList
        mDatabind.printCenterList.layoutManager = GridLayoutManager(requireActivity(), 3)
        mDatabind.printCenterList.addItemDecoration(
            MarginItemDivider(10, 10, 3)
        )
        mDatabind.printCenterList.adapter = printerCenterListAdapter
        // Seeds the grid from the app-wide list; later updates arrive through the PrinterCenter
        // observer in createObserver.
        printerCenterListAdapter.setData(appViewModel.printerList)
        // One listener instance is shared by every PrinterUsePopup, whether opened from addDevice
        // (source 1000) or editStallDevice (source 1001).
        saveDeviceListener = object : PrinterUsePopup.OnSelectDeviceUseListener {
            override fun finish(printer: Printer, stallCheckedIds: HashSet<Int>) {
                // The setup popup is reopened only for a printer that already has an id; stall
                // binding runs in both cases.
                if (printer.id != null) {
                    printerSetupPopup?.showPopupWindow()
                }
                mViewModel.bindPrinterStall(requireActivity(), stallCheckedIds, printer)
            }

            override fun stallManage() {
                // Navigation happens only when hosted by PrintCenterActivity; under any other host
                // this does nothing.
                if (activity is PrintCenterActivity) {
                    (activity as PrintCenterActivity).goStallManage() //跳转档口中心
                }
            }

            override fun goBack(printer: Printer, source: Int) {
                // For 1000 and 1002 this reopens whatever PrinterAddPopup is currently in the
                // field, which is the one most recently created.
                when (source) {
                    1000 -> { //返回添加设备
                        printerAddPopup?.showPopupWindow()
                    }
                    1001 -> { //返回配置
                        printerSetupPopup?.showPopupWindow()
                        printerSetupPopup?.setUI(printer, mViewModel.stallList)
                    }
                    1002 -> { //返回手动输入ip设备添加
                        printerAddPopup?.showPopupWindow()
                    }
                    else -> {}
                }
            }
        }
        // Shared by every PrinterAddPopup; the three creation sites pass 1000 (from search), 1001
        // (edit from setup) or 1002 (manual IP).
        addDeviceListener = object : PrinterAddPopup.OnAddDeviceListener {
            override fun addDevice(printer: Printer) {
                // A new PrinterUsePopup is built on each call with source 1000 and is not kept in
                // a field.
                PrinterUsePopup(
                    requireActivity(),
                    printer,
                    mViewModel.stallList,
                    1000
                ).apply {
                    saveDeviceListener?.let {
                        setOnSelectDeviceUseListener(it)
                    }
                }.showPopupWindow()
            }

            override fun confirmDevice(printer: Printer, newPrinterName: String) { //确认编辑更新设备
                // The setup popup is shown before the rename is sent to the view model.
                printerSetupPopup?.showPopupWindow()
                mViewModel.updateSyjPrinter(printer, newPrinterName)
            }

            override fun goBack(printer: Printer, source: Int) {
                when (source) {
                    1000 -> { //返回搜索设备
                        searchPopup?.showPopupWindow()
                        // Going back to search also restarts general discovery so the list is
                        // repopulated.
                        appViewModel.doDiscovery()
                    }
                    1001 -> { //返回配置
                        printerSetupPopup?.showPopupWindow()
                        printerSetupPopup?.setUI(printer, mViewModel.stallList)
                    }
                    1002 -> { //返回网络手动ip配置
                        netManualIpPopup?.showPopupWindow()
                    }
                    else -> {}
                }
            }
        }
        //设备配置事件
        setupDeviceListener = object : PrinterSetupPopup.OnSetupDeviceListener {
            override fun deleteDevice(printer: Printer) { //删除设备列表
                mViewModel.delPrinter(requireActivity(), printer)
            }

            // Replaces the printerAddPopup field with a popup using source 1001, so its confirm
            // and back actions return to the setup popup.
            override fun editBaseDevice(printer: Printer) {
                // 编辑打印机
                printerAddPopup = PrinterAddPopup(
                    requireActivity(),
                    printer,
                    1001
                ).apply {
                    addDeviceListener?.let { setOnAddDeviceListener(it) }
                }.also {
                    it.showPopupWindow()
                }
            }

            override fun editStallDevice(printer: Printer) {
                //编辑档口
                PrinterUsePopup(
                    requireActivity(),
                    printer,
                    mViewModel.stallList,
                    1001
                ).apply {
                    saveDeviceListener?.let { setOnSelectDeviceUseListener(it) }
                }.showPopupWindow()
            }
        }
        // Created once; picking a found device opens an add popup with source 1000, and the manual
        // options open the USB or network guide.
        searchPopup = PrinterSearchPopup(requireActivity()).apply {
            setOnUseDeviceListener(object : PrinterSearchPopup.OnUseDeviceListener {
                override fun useDevice(printer: Printer) {
                    printerAddPopup = PrinterAddPopup(
                        requireActivity(),
                        printer,
                        1000
                    ).apply {
                        addDeviceListener?.let { setOnAddDeviceListener(it) }
                    }.also {
                        it.showPopupWindow()
                    }
                }

                override fun addUsbManual() {
                    usbGuidePopup?.showPopupWindow()
                }

                override fun addNetManual() {
                    netGuidePopup?.showPopupWindow()
                }

            })
        }
        // Manual IP entry leads to an add popup with source 1002, which later returns here through
        // addDeviceListener.goBack.
        netManualIpPopup = PrinterNetManualPopup(
            requireActivity()
        ).apply {
            setOnManualIpDeviceListener(object : PrinterNetManualPopup.OnManualIpDeviceListener {
                override fun next(printer: Printer) {
                    //添加网路打印
                    printerAddPopup = PrinterAddPopup(
                        requireActivity(),
                        printer,
                        1002
                    ).apply {
                        addDeviceListener?.let { setOnAddDeviceListener(it) }
                    }.also {
                        it.showPopupWindow()
                    }
                }

                override fun goBack() {
                    netGuidePopup?.showPopupWindow()
                }
            })
        }
        // Both USB guide buttons reopen search: continuing runs USB discovery, going back runs
        // general discovery.
        usbGuidePopup =
            PrinterUsbGuidePopup(
                requireActivity()
            ).apply {
                setOnGuideDeviceListener(object : PrinterUsbGuidePopup.OnGuideDeviceListener {
                    override fun readyNext() {
                        searchPopup?.showPopupWindow()
                        appViewModel.doDiscoveryUsb()
                    }

                    override fun goBack() {
                        searchPopup?.showPopupWindow()
                        appViewModel.doDiscovery()
                    }
                })
            }
        // Continuing moves to manual IP entry while network discovery runs; going back returns to
        // search with general discovery.
        netGuidePopup =
            PrinterNetGuidePopup(requireActivity()).apply {
                setOnGuideDeviceListener(object : PrinterNetGuidePopup.OnGuideDeviceListener {
                    override fun readyNext() {
                        netManualIpPopup?.showPopupWindow()
                        appViewModel.doDiscoveryNet()
                    }

                    override fun goBack() {
                        searchPopup?.showPopupWindow()
                        appViewModel.doDiscovery()
                    }
                })
            }

    }

    companion object {
        /**
         * Arguments are an empty Bundle; nothing is read from them here.
         */
        fun newInstance(): PrinterManageFragment {
            val args = Bundle()
            val fragment = PrinterManageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads stalls on every resume; the result reaches the adapter through stallListLiveData
        // in createObserver.
        mViewModel.stallList()
    }

    override fun createObserver() {
        super.createObserver()
        //监听打印机变化
        PrinterCenter.instance.observePrinterList(this) { notifyList(it.filterNotNull()) }
        // Each emission reruns USB discovery, but only while the search popup is visible;
        // otherwise it is ignored.
        appViewModel.lastUsbAction.observe(this) {
            if (searchPopup?.isShowing == true) {
                appViewModel.doDiscoveryUsb()
            }
        }
        mViewModel.stallListLiveData.observe(this) {
            printerCenterListAdapter.notifyStallInfo(it)
        }
    }

    /**
     * Replaces the grid data and, if the setup popup is open, refreshes it from the new list.
     */
    private fun notifyList(usbPrinterList: List<Printer>) {
        printerCenterListAdapter.setData(usbPrinterList)
        printerSetupPopup?.takeIf { it.isShowing }?.let {
            // Matching is by productName, not id, so when several printers share a productName the
            // first in list order is used, and with no match the popup keeps its old data.
            val findPrint = usbPrinterList.find { printer ->
                null != printer && (printer.productName == it.printerBean.productName)
            }
            findPrint?.let { printer ->
                it.setUI(printer, mViewModel.stallList)
            }
        }
    }

    /**
     * The setup popup is created lazily on the first edit, with that printer passed to its
     * constructor, so it needs no setUI call. Later edits reuse it and push the chosen printer
     * through setUI.
     */
    override fun editPrinter(printer: Printer) {
        if (printerSetupPopup == null) {
            printerSetupPopup =
                PrinterSetupPopup(requireActivity(), printer, mViewModel.stallList)
                    .apply {
                        setupDeviceListener?.let { setOnSetupDeviceListener(it) }
                    }
            printerSetupPopup?.showPopupWindow()
        } else {
            printerSetupPopup?.showPopupWindow()
            printerSetupPopup?.setUI(printer, mViewModel.stallList)
        }
    }

    /**
     * Entry point for adding: opens search and starts general discovery.
     */
    override fun addPrinter() {
        searchPopup?.showPopupWindow()
        appViewModel.doDiscovery()
    }

    override fun hasData(hasData: Boolean) {
        if (hasData) {
            // INVISIBLE hides the empty view but keeps its layout space.
            mDatabind.printDevicesEmpty.visibility = View.INVISIBLE
        } else {
            mDatabind.printDevicesEmpty.visibility = View.VISIBLE
        }
    }

    override fun initVMShared(shared: Boolean): Boolean {
        // Returns true for any argument.
        return true
    }

    override fun layoutId(): Int = R.layout.fragment_printer_manage

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the popups held in fields; PrinterUsePopup instances are not stored and are not
        // listed here.
        searchPopup?.onDestroy()
        usbGuidePopup?.onDestroy()
        netManualIpPopup?.onDestroy()
        netGuidePopup?.onDestroy()
        printerSetupPopup?.onDestroy()
        printerAddPopup?.onDestroy()
        addDeviceListener = null
        saveDeviceListener = null
        setupDeviceListener = null
        // Removes the observers registered in createObserver.
        PrinterCenter.instance.removePrinterListObserver(this)
        appViewModel.lastUsbAction.removeObservers(this)
    }

}
