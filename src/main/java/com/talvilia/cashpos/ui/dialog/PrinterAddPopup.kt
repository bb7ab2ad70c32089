/*
 * Shows a centered popup for adding or editing one Printer: its name, its type (small ticket or
 * label), its brand, its paper width and, for network printers, its IP address. onViewCreated
 * copies the bean's typeCode, brandName and paperWidth into the mutable fields. Each option click
 * changes one of those fields and repaints through the refresh methods, which all go through
 * setOptionUi. Nothing is written back to printerBean until the next/confirm button passes every
 * check. The popup then dismisses and passes the bean to the listener from setOnAddDeviceListener.
 * A null printerBean.id selects add mode, and any other id selects edit mode.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.databinding.PopupPrinterAddBinding
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.util.PrinterUtil
import com.ixdevo.fushi.ext.util.isIpAddress
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

/**
 * @param source 来源，是从哪个页面点击的打印机
 */
class PrinterAddPopup(context: Context, var printerBean: Printer, var source: Int) :
    BasePopupWindow(context) {
    /**
     * Assigned in onViewCreated, so the refresh methods and click handlers must not run before the
     * view is created.
     */
    private lateinit var mBinding: PopupPrinterAddBinding

    /**
     * Values the caller may pass as source; the popup only hands the value back unchanged through
     * goBack.
     */
    companion object {
        /**
         * 扫描弹出
         */
        const val SEARCH_IN = 1000

        /**
         * 打印机设置页点击
         */
        const val SETUP_IN = 1001

        /**
         * IP手动输入
         */
        const val NET_MANUAL_IN = 1002
    }

    //打印机类型
    var typeCode: Int? = null

    //打印机品牌
    var brandName: String? = null

    //纸张宽度
    var paperWidth: String? = null

    /**
     * Stays null until setOnAddDeviceListener is called; every callback uses a safe call, so
     * without a listener the popup just closes and no one is notified.
     */
    private var mListener: OnAddDeviceListener? = null

    init {
        // The layout set here is the contentView that onViewCreated receives and binds.
        setContentView(R.layout.popup_printer_add)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Logs the full bean at error level each time the view is created.
        LogUtils.e("打印机示例详细信息:$printerBean")
        setPopupGravity(Gravity.CENTER)

        mBinding = PopupPrinterAddBinding.bind(contentView)

        // Touches outside do not close the popup, so it closes only through the close or back
        // buttons or a successful submit.
        setOutSideDismiss(false)
        mBinding.printerAddTopClose.clickNoRepeat {
            dismiss()
        }
        // Back dismisses first and then reports the bean and the unchanged source, so the caller
        // can return to the page it came from; edited choices are not written to the bean on this
        // path.
        mBinding.printerAddBackIv.clickNoRepeat {
            dismiss()
            mListener?.goBack(printerBean, source)
        }
        // The device ID line is shown only when deviceId is non-empty; otherwise the label is
        // cleared.
        if (!TextUtils.isEmpty(printerBean.deviceId)) {
            mBinding.printerAddUsbDeviceId.text = "设备号：" + printerBean.deviceId
        } else {
            mBinding.printerAddUsbDeviceId.text = ""
        }
        mBinding.printerNameEdt.setText(printerBean.deviceName)
        // Working copies of the bean's values; they stay local until submit, so closing the popup
        // leaves type, brand and width unchanged on the bean.
        typeCode = printerBean.typeCode
        brandName = printerBean.brandName
        paperWidth = printerBean.paperWidth

        //打印机类型设置
        refreshPrintTypeUI()
        mBinding.printerTypeSmallTicket.clickNoRepeat {
            // Clicking the type that is already selected does nothing, so a width chosen earlier
            // is not reset. Switching to small ticket clears the width, so the user must pick 58
            // or 80 before the null-width check passes.
            if (PrinterType.SMALL_TICKET.key != typeCode) {
                //切换为小票打印机类型
                typeCode = PrinterType.SMALL_TICKET.key
                paperWidth = null
                refreshPrintTypeUI()
                refreshPaperWidth()
            }
        }
        mBinding.printerTypeLabel.clickNoRepeat {
            // Switching to label preselects 40x30, the only width shown for label printers.
            if (PrinterType.LABEL.key != typeCode) {
                //切换为标签打印机类型
                typeCode = PrinterType.LABEL.key
                paperWidth = PaperWidth.W40_30.getKey()
                refreshPrintTypeUI()
                refreshPaperWidth()
            }
        }

        //打印机品牌设置
        refreshBrandUI()
        mBinding.printerSprtBrandTv.clickNoRepeat {
            // A brand button assigns its key only when PrinterUtil does not already recognize
            // brandName as that brand; refreshBrandUI then repaints every brand option so only the
            // match stays highlighted.
            if (!PrinterUtil.isSprtPrinter(brandName)) {
                brandName = PrinterBrand.SPRT.key
                refreshBrandUI()
            }
        }
        mBinding.printerMhtBrandTv.clickNoRepeat {
            if (!PrinterUtil.isMhtPrinter(brandName)) {
                brandName = PrinterBrand.MHT.key
                refreshBrandUI()
            }
        }
        mBinding.printerXyBrandTv.clickNoRepeat {
            if (!PrinterUtil.isXyPrinter(brandName)) {
                brandName = PrinterBrand.XY.key
                refreshBrandUI()
            }
        }
        mBinding.printerRdBrandTv.clickNoRepeat {
            if (!PrinterUtil.isRdPrinter(brandName)) {
                brandName = PrinterBrand.RD.key
                refreshBrandUI()
            }
        }
        mBinding.printerGbBrandTv.clickNoRepeat {
            if (!PrinterUtil.isGbPrinter(brandName)) {
                brandName = PrinterBrand.GB.key
                refreshBrandUI()
            }
        }
        mBinding.printerXbyBrandTv.clickNoRepeat {
            if (!PrinterUtil.isXbyPrinter(brandName)) {
                brandName = PrinterBrand.XBY.key
                refreshBrandUI()
            }
        }
        mBinding.printerAibaoBrandTv.clickNoRepeat {
            if (!PrinterUtil.isAibaoPrinter(brandName)) {
                brandName = PrinterBrand.AIBAO.key
                refreshBrandUI()
            }
        }
        mBinding.printerZjBrandTv.clickNoRepeat {
            if (!PrinterUtil.isZjPrinter(brandName)) {
                brandName = PrinterBrand.ZJ.key
                refreshBrandUI()
            }
        }
        mBinding.printerHsBrandTv.clickNoRepeat {
            if (!PrinterUtil.isHsPrinter(brandName)) {
                brandName = PrinterBrand.HS.key
                refreshBrandUI()
            }
        }
        mBinding.printerAojiaBrandTv.clickNoRepeat {
            if (!PrinterUtil.isAoJiaPrinter(brandName)) {
                brandName = PrinterBrand.AoJia.key
                refreshBrandUI()
            }
        }
        mBinding.printerHyBrandTv.clickNoRepeat {
            if (!PrinterUtil.isHyPrinter(brandName)) {
                brandName = PrinterBrand.HY.key
                refreshBrandUI()
            }
        }
        mBinding.printerDeliBrandTv.clickNoRepeat {
            if (!PrinterUtil.isDeLiPrinter(brandName)) {
                brandName = PrinterBrand.DeLi.key
                refreshBrandUI()
            }
        }
        mBinding.printerZqBrandTv.clickNoRepeat {
            if (!PrinterUtil.isZqPrinter(brandName)) {
                brandName = PrinterBrand.ZQ.key
                refreshBrandUI()
            }
        }

        //打印机纸张宽度设置
        refreshPaperWidth()
        mBinding.printerPaperWidth4030.clickNoRepeat {
            // Width buttons reject clicks that do not match the chosen type. While typeCode is
            // null all three widths are visible, but any click only shows the toast because a null
            // type never equals a key.
            if (PrinterType.LABEL.key != typeCode) {
                Tip.toast("请先选择打印机类型")
                return@clickNoRepeat
            }
            paperWidth = PaperWidth.W40_30.getKey()
            refreshPaperWidth()
        }
        mBinding.printerPaperWidth58.clickNoRepeat {
            if (PrinterType.SMALL_TICKET.key != typeCode) {
                Tip.toast("请先选择打印机类型")
                return@clickNoRepeat
            }
            paperWidth = PaperWidth.W58.getKey()
            refreshPaperWidth()
        }
        mBinding.printerPaperWidth80.clickNoRepeat {
            if (PrinterType.SMALL_TICKET.key != typeCode) {
                Tip.toast("请先选择打印机类型")
                return@clickNoRepeat
            }
            paperWidth = PaperWidth.W80.getKey()
            refreshPaperWidth()
        }

        // A null id means the printer is not stored yet, so the popup runs in add mode with a
        // "next step" button and no test button.
        if (printerBean.id == null) {
            mBinding.printerAddNextBtn.text = context.resources.getString(R.string.next_step)
            if (printerBean.isUsbPrinter()) {
                mBinding.printerAddUsbTitle.text =
                    context.resources.getString(R.string.add_usb_printer)
                mBinding.printerIpInputLayout.visibility = View.GONE
            } else if (printerBean.isNetPrinter()) {
                mBinding.printerAddUsbTitle.text =
                    context.resources.getString(R.string.add_net_printer)
                mBinding.printerIpInputLayout.visibility = View.VISIBLE
                //将IP地址填写进去
                if (!TextUtils.isEmpty(printerBean.productName)) {
                    val list = printerBean.productName?.split(".")
                    if (list != null && list.size == 4) {
                        mBinding.IP1.setText(list[0])
                        mBinding.IP2.setText(list[1])
                        mBinding.IP3.setText(list[2])
                        mBinding.IP4.setText(list[3])
                    }
                }
                // The IP fields are read-only in both modes, so the address submitted is the one
                // already held in productName.
                mBinding.IP1.isEnabled = false
                mBinding.IP2.isEnabled = false
                mBinding.IP3.isEnabled = false
                mBinding.IP4.isEnabled = false
            }
            mBinding.printerAddTestBtn.visibility = View.GONE
            mBinding.printerAddNextBtn.clickNoRepeat {
                val name = mBinding.printerNameEdt.text.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    Tip.toast("请输入打印机名称")
                    return@clickNoRepeat
                }

                // The trimmed name must not match the deviceName of any entry in
                // appViewModel.printerList; in add mode any exact match is rejected.
                if (appViewModel.printerList.firstOrNull { it?.deviceName == name } != null) {
                    Tip.toast("打印机名称重复，请更换")
                    return@clickNoRepeat
                }
                // The checks run in a fixed order (name, duplicate, type, brand, width), and only
                // the first failure shows its toast.
                if (typeCode == null) {
                    Tip.toast("请选择打印机类型")
                    return@clickNoRepeat
                }
                if (brandName == null) {
                    Tip.toast("请选择打印机品牌")
                    return@clickNoRepeat
                }
                if (paperWidth == null) {
                    Tip.toast("请选择纸张宽度")
                    return@clickNoRepeat
                }

                if (printerBean.isNetPrinter()) {
                    val ip1 = mBinding.IP1.text.toString().trim()
                    val ip2 = mBinding.IP2.text.toString().trim()
                    val ip3 = mBinding.IP3.text.toString().trim()
                    val ip4 = mBinding.IP4.text.toString().trim()
                    val ipAddr = "$ip1.$ip2.$ip3.$ip4"
                    if (!ipAddr.isIpAddress()) {
                        Tip.toast("请输入合法的IP地址")
                        return@clickNoRepeat
                    }
                    printerBean.productName = ipAddr
                }
                // All chosen values are copied onto the bean before the dismiss, so addDevice
                // receives a fully filled printer.
                printerBean.deviceName = name
                printerBean.typeCode = typeCode
                printerBean.brandName = brandName
                printerBean.paperWidth = paperWidth
                dismiss()
                mListener?.addDevice(printerBean)
            }
        } else {
            // Edit mode: the button confirms changes and the test-print button is shown.
            mBinding.printerAddNextBtn.text = context.resources.getString(R.string.confirm)
            if (printerBean.isUsbPrinter()) {
                mBinding.printerAddUsbTitle.text =
                    context.resources.getString(R.string.edit_usb_printer)
                mBinding.printerIpInputLayout.visibility = View.GONE
            } else if (printerBean.isNetPrinter()) {
                mBinding.printerAddUsbTitle.text =
                    context.resources.getString(R.string.edit_net_printer)
                mBinding.printerIpInputLayout.visibility = View.VISIBLE
                //将IP地址填写进去
                if (!TextUtils.isEmpty(printerBean.productName)) {
                    val list = printerBean.productName?.split(".")
                    if (list != null && list.size == 4) {
                        mBinding.IP1.setText(list[0])
                        mBinding.IP2.setText(list[1])
                        mBinding.IP3.setText(list[2])
                        mBinding.IP4.setText(list[3])
                    }
                }
                mBinding.IP1.isEnabled = false
                mBinding.IP2.isEnabled = false
                mBinding.IP3.isEnabled = false
                mBinding.IP4.isEnabled = false
            }
            mBinding.printerAddTestBtn.visibility = View.VISIBLE
            mBinding.printerAddTestBtn.clickNoRepeat {
                // Test printing is refused when statusCode equals the DISABLE key. Otherwise it
                // prints with the bean as stored, because edited type, brand or width are not
                // applied until confirm.
                if (PrinterStatus.DISABLE.key == printerBean.statusCode) {
                    Tip.toast("打印机已停用")
                    return@clickNoRepeat
                }
                PrinterUtil.printTest(printerBean)
            }
            mBinding.printerAddNextBtn.clickNoRepeat {
                val name = mBinding.printerNameEdt.text.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    Tip.toast("请输入打印机名称")
                    return@clickNoRepeat
                }

                // The duplicate check is skipped when the name is unchanged, so keeping the
                // printer's own name does not collide with its own list entry.
                if (printerBean.deviceName != name && appViewModel.printerList.firstOrNull { it?.deviceName == name } != null) {
                    Tip.toast("打印机名称重复，请更换")
                    return@clickNoRepeat
                }
                if (typeCode == null) {
                    Tip.toast("请选择打印机类型")
                    return@clickNoRepeat
                }
                if (brandName == null) {
                    Tip.toast("请选择打印机品牌")
                    return@clickNoRepeat
                }
                if (paperWidth == null) {
                    Tip.toast("请选择纸张宽度")
                    return@clickNoRepeat
                }

                // In edit mode the name is not written to the bean but passed separately to
                // confirmDevice, which receives both the old name on the bean and the new one.
                // productName is also left as it was.
                printerBean.typeCode = typeCode
                printerBean.brandName = brandName
                printerBean.paperWidth = paperWidth
                dismiss()

                mListener?.confirmDevice(printerBean, name)
            }
        }
    }

    /**
     * Highlights the type option that matches typeCode; a null typeCode highlights neither. Both
     * options are always shown and enabled.
     */
    private fun refreshPrintTypeUI() {
        setOptionUi(
            mBinding.printerTypeSmallTicket,
            null != typeCode && PrinterType.SMALL_TICKET.key == typeCode,
            true,
            true
        )
        setOptionUi(
            mBinding.printerTypeLabel,
            null != typeCode && PrinterType.LABEL.key == typeCode,
            true,
            true
        )
    }

    /**
     * Marks each brand option selected when PrinterUtil matches brandName to that brand; all
     * options stay visible and enabled.
     */
    private fun refreshBrandUI() {
        setOptionUi(mBinding.printerSprtBrandTv, PrinterUtil.isSprtPrinter(brandName), true, true)
        setOptionUi(mBinding.printerMhtBrandTv, PrinterUtil.isMhtPrinter(brandName), true, true)
        setOptionUi(mBinding.printerXyBrandTv, PrinterUtil.isXyPrinter(brandName), true, true)
        setOptionUi(mBinding.printerRdBrandTv, PrinterUtil.isRdPrinter(brandName), true, true)
        setOptionUi(mBinding.printerGbBrandTv, PrinterUtil.isGbPrinter(brandName), true, true)
        setOptionUi(mBinding.printerXbyBrandTv, PrinterUtil.isXbyPrinter(brandName), true, true)
        setOptionUi(mBinding.printerZjBrandTv, PrinterUtil.isZjPrinter(brandName), true, true)
        setOptionUi(mBinding.printerHsBrandTv, PrinterUtil.isHsPrinter(brandName), true, true)
        setOptionUi(mBinding.printerAibaoBrandTv, PrinterUtil.isAibaoPrinter(brandName), true, true)
        setOptionUi(mBinding.printerAojiaBrandTv, PrinterUtil.isAoJiaPrinter(brandName), true, true)
        setOptionUi(mBinding.printerHyBrandTv, PrinterUtil.isHyPrinter(brandName), true, true)
        setOptionUi(mBinding.printerDeliBrandTv, PrinterUtil.isDeLiPrinter(brandName), true, true)
        setOptionUi(mBinding.printerZqBrandTv, PrinterUtil.isZqPrinter(brandName), true, true)
    }

    /**
     * Marks the width whose key equals paperWidth. 40x30 is shown only for label or no type, and
     * 58 and 80 only for small ticket or no type, so a chosen type hides the widths it cannot use.
     */
    private fun refreshPaperWidth() {
        setOptionUi(
            mBinding.printerPaperWidth4030,
            paperWidth == PaperWidth.W40_30.getKey(),
            true,
            (null != typeCode && PrinterType.LABEL.key == typeCode) || typeCode == null
        )
        setOptionUi(
            mBinding.printerPaperWidth58,
            paperWidth == PaperWidth.W58.getKey(),
            true,
            (null != typeCode && PrinterType.SMALL_TICKET.key == typeCode) || typeCode == null
        )
        setOptionUi(
            mBinding.printerPaperWidth80,
            paperWidth == PaperWidth.W80.getKey(),
            true,
            (null != typeCode && PrinterType.SMALL_TICKET.key == typeCode) || typeCode == null
        )
    }

    /**
     * Applies selected, enabled and visible state to one option. Text color follows a priority:
     * selected gives the main color, else enabled gives normal text, else secondary text. Hidden
     * options use GONE, so they take no layout space.
     */
    private fun setOptionUi(textView: TextView, isSelected: Boolean, isEnable: Boolean, isShow: Boolean) {
        textView.isSelected = isSelected
        textView.isEnabled = isEnable
        if (isSelected) {
            textView.setTextColor(context.resources.getColor(R.color.main_color))
        } else {
            if (isEnable) {
                textView.setTextColor(context.resources.getColor(R.color.main_text_color))
            } else {
                textView.setTextColor(context.resources.getColor(R.color.second_text_color))
            }
        }
        textView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Callbacks through which the caller receives the result. Each one is invoked only after the
     * popup has already dismissed.
     */
    interface OnAddDeviceListener {
        //添加打印机
        fun addDevice(printer: Printer)

        //修改打印机
        fun confirmDevice(printer: Printer, newPrinterName: String)

        //返回上一页
        fun goBack(printer: Printer, source: Int)
    }

    /**
     * Replaces any earlier listener; it should be set before the user can click, since the
     * callbacks are skipped while it is null.
     */
    fun setOnAddDeviceListener(listener: OnAddDeviceListener) {
        mListener = listener
    }
}
