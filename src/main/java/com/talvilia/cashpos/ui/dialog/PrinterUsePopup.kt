/*
 * Shows a centered, non-cancelable popup where the user picks which stalls a printer serves. The
 * stall list depends on the printer type. onViewCreated binds the layout, wires the buttons, then
 * fills one of two lists: small-ticket printers get the cash list and label printers get the label
 * list. The chosen ids live in stallCheckedIds. That set is first filled from the printer's saved
 * stallId string, then kept current by each row's checkbox, and finishing hands it to the
 * listener. Each button dismisses the popup before calling the listener.
 */
package com.talvilia.cashpos.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.Stall
import com.talvilia.cashpos.data.model.bean.print.StallListRsp
import com.talvilia.cashpos.databinding.PopupPrinterUseBinding
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.widget.CenterCheckBox
import com.talvilia.cashpos.widget.MarginItemDivider
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

/**
 * printerBean supplies the type, paper width and saved stalls, and mStallList supplies the three
 * candidate lists. source is never read here and goes back unchanged through goBack.
 */
class PrinterUsePopup(
    context: Context,
    val printerBean: Printer,
    val mStallList: StallListRsp,
    val source: Int
) :
    BasePopupWindow(context) {
    /**
     * Stays null until setOnSelectDeviceUseListener is called. With no listener, every button
     * still dismisses the popup but reports nothing.
     */
    private var mListener: OnSelectDeviceUseListener? = null

    /**
     * Only one of these adapters is created per popup, depending on the printer type. For 80 mm
     * small-ticket printers this cash adapter also holds the cook rows.
     */
    var mCashAdapter: BaseQuickAdapter<Stall, BaseViewHolder>? = null
    var mCookAdapter: BaseQuickAdapter<Stall, BaseViewHolder>? = null
    var mLabelAdapter: BaseQuickAdapter<Stall, BaseViewHolder>? = null

    private lateinit var mBinding: PopupPrinterUseBinding
    /**
     * A set, so seeding and a rebind can add the same id twice without harm. Ids from both cook
     * and cash rows share it.
     */
    private val stallCheckedIds = HashSet<Int>()

    init {
        // The library later passes the view inflated from this layout to onViewCreated, which
        // binds it.
        setContentView(R.layout.popup_printer_use)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupPrinterUseBinding.bind(contentView)
        // Taps outside are ignored, so the popup closes only through its own buttons.
        setOutSideDismiss(false)

        mBinding.run {
            printerAddUseClose.clickNoRepeat {
                // Closing this way calls no listener method, so any choice made is dropped.
                dismiss()
            }
//          返回
            printerUseStepIv.clickNoRepeat {
                dismiss()
                mListener?.goBack(printerBean, source)
            }
//            完成
            printerUseFinishBtn.clickNoRepeat {
                // An empty set blocks finishing: the toast shows and the popup stays open. This
                // also happens when the printer is neither type, because then no list is filled.
                if (this@PrinterUsePopup.stallCheckedIds.size <= 0) {
                    ToastUtils.showShort(context.resources.getString(R.string.print_stall_select_tips))
                    return@clickNoRepeat
                }
                dismiss()
                // The live set is passed, not a copy.
                mListener?.finish(printerBean, stallCheckedIds)
            }
//            档口管理
            printerUseStallManageBtn.clickNoRepeat {
                dismiss()
                mListener?.stallManage()
            }

            // Stall ids already bound to this printer, comma separated
            val selectedStalls = printerBean.stallId?.split(",") ?: ArrayList()
            // The small-ticket check comes before the label check, so a printer matching both is
            // shown as small-ticket.
            if (printerBean.isSmallTicket()) {
                printerUseStallCashList.visibility = View.VISIBLE
                printerUseStallLabelList.visibility = View.GONE
                mCashAdapter = object :
                    BaseQuickAdapter<Stall, BaseViewHolder>(R.layout.printer_use_stall, null) {
                    @SuppressLint("SetTextI18n")
                    override fun convert(holder: BaseViewHolder, item: Stall) {
                        if (item.cashTicketStall()) {
                            // The header shows on the first cash row in the list, however often
                            // rows are recycled and rebound.
                            if (data.firstOrNull { it.cashTicketStall() } === item) {
                                holder.setGone(R.id.printer_use_stall_name, false)
                                holder.setText(
                                    R.id.printer_use_stall_name,
                                    context.resources.getString(R.string.cash)
                                )
                            } else {
                                holder.setGone(R.id.printer_use_stall_name, true)
                            }
                        } else if (item.cookStall()) {
                            // Same rule as the cash header: the first cook row in the list gets
                            // the title.
                            if (data.firstOrNull { !it.cashTicketStall() && it.cookStall() } === item) {
                                holder.setGone(R.id.printer_use_stall_name, false)
                                holder.setText(
                                    R.id.printer_use_stall_name,
                                    context.resources.getString(R.string.cook)
                                )
                            } else {
                                holder.setGone(R.id.printer_use_stall_name, true)
                            }
                        }
                        holder.setText(R.id.use_stall_name, item.stallName)
                        holder.setText(R.id.use_stall_print_area, "打印区域：" + item.regions)
                        holder.setText(R.id.use_stall_print_ticket, "打印票据：" + item.ticketType)
                        val checkBox = holder.getView<CenterCheckBox>(R.id.use_stall_cb)
                        // The listener is replaced on every bind, so a recycled checkbox never
                        // updates the id of the row it showed before.
                        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (isChecked) {
                                this@PrinterUsePopup.stallCheckedIds.add(item.id)
                            } else {
                                this@PrinterUsePopup.stallCheckedIds.remove(item.id)
                            }
                        }
                        // The listener is attached before isChecked is set, and the state is read
                        // from stallCheckedIds (seeded with the saved stalls once the list is
                        // filled), so a printer with saved stalls can finish without further taps
                        // and a rebound row keeps the current choice. The listener is replaced
                        // before the assignment, so it only touches the new item's id.
                        checkBox.isChecked = this@PrinterUsePopup.stallCheckedIds.contains(item.id)
                    }
                }

                // Only this list is made visible above, so the label list stays unconfigured for
                // small-ticket printers.
                printerUseStallCashList.layoutManager = LinearLayoutManager(context)
                printerUseStallCashList.addItemDecoration(MarginItemDivider(10f))
                printerUseStallCashList.adapter = mCashAdapter

                //            cash：现金
                val cashStallList: MutableList<Stall>? = mStallList.stallList
                // A 58 mm printer lists only cash stalls. An 80 mm printer lists cook stalls
                // first, then cash stalls: ktStallList [A, B] and stallList [C] give rows A, B, C,
                // with the cook title on A and the cash title on C. A printer with neither width
                // gets an empty list.
                if (printerBean.isPaperWidth58() && cashStallList != null) {
                    mCashAdapter?.addData(cashStallList)
                }
                if (printerBean.isPaperWidth80()) {
                    val cookStallList: MutableList<Stall>? = mStallList.ktStallList
                    if (cookStallList != null) {
                        mCashAdapter?.addData(cookStallList)
                    }
                    if (cashStallList != null) {
                        mCashAdapter?.addData(cashStallList)
                    }
                }
                // Saved ids are compared as strings. stallId "3,7" splits to ["3", "7"], so the
                // stalls with ids 3 and 7 are seeded. Saved ids with no row in the list are not
                // added, so finish never returns them. This runs in the same call as addData,
                // before any row is bound, so the first bind already reads the seeded state.
                mCashAdapter?.data?.forEach { if (selectedStalls.contains(it.id.toString())) this@PrinterUsePopup.stallCheckedIds.add(it.id) }
            } else if (printerBean.isLabel()) {
                printerUseStallCashList.visibility = View.GONE
                printerUseStallLabelList.visibility = View.VISIBLE

                // Binds rows the same way as the cash adapter, but with a single label title
                // instead of grouping by stall kind.
                mLabelAdapter = object :
                    BaseQuickAdapter<Stall, BaseViewHolder>(R.layout.printer_use_stall, null) {
                    @SuppressLint("SetTextI18n")
                    override fun convert(holder: BaseViewHolder, item: Stall) {
                        // Only the first label row in the list shows the label header.
                        if (data.firstOrNull() === item) {
                            holder.setGone(R.id.printer_use_stall_name, false)
                            holder.setText(
                                R.id.printer_use_stall_name,
                                context.resources.getString(R.string.label)
                            )
                        } else {
                            holder.setGone(R.id.printer_use_stall_name, true)
                        }

                        holder.setText(R.id.use_stall_name, item.stallName)
                        holder.setText(R.id.use_stall_print_area, "打印区域：" + item.regions)
                        holder.setText(R.id.use_stall_print_ticket, "打印票据：" + item.ticketType)
                        val checkBox = holder.getView<CenterCheckBox>(R.id.use_stall_cb)
                        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (isChecked) {
                                this@PrinterUsePopup.stallCheckedIds.add(item.id)
                            } else {
                                this@PrinterUsePopup.stallCheckedIds.remove(item.id)
                            }
                        }
                        checkBox.isChecked = this@PrinterUsePopup.stallCheckedIds.contains(item.id)
                    }
                }
                printerUseStallLabelList.layoutManager = LinearLayoutManager(context)
                printerUseStallLabelList.addItemDecoration(MarginItemDivider(10f))
                printerUseStallLabelList.adapter = mLabelAdapter

                // A null tag list leaves the label list empty, which means finishing is always
                // blocked.
                val tags: MutableList<Stall>? = mStallList.tagStallList
                if (tags != null) {
                    mLabelAdapter?.addData(tags)
                }
                // Seeds saved ids the same way as the cash list does.
                mLabelAdapter?.data?.forEach { if (selectedStalls.contains(it.id.toString())) this@PrinterUsePopup.stallCheckedIds.add(it.id) }
            }
        }
    }

    /**
     * Replaces any earlier listener. Set this before the popup is shown so the button taps are
     * reported.
     */
    fun setOnSelectDeviceUseListener(listener: OnSelectDeviceUseListener) {
        this.mListener = listener
    }

    /**
     * Each method runs after the popup has dismissed. goBack gets the printer and the source it
     * was built with, finish gets the non-empty set of checked stall ids, and stallManage gets no
     * data.
     */
    interface OnSelectDeviceUseListener {
        fun goBack(printer: Printer, source: Int)
        fun finish(printer: Printer, stallCheckedIds: HashSet<Int>)
        fun stallManage()
    }
}
