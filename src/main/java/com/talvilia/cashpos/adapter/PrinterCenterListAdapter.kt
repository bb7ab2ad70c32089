/*
 * Shows a list of printers followed by one extra "add printer" row, and keeps each printer row's
 * stall text in step with the latest stall response. setData copies the printers, appends a null
 * placeholder for the add row and reports through the listener whether any printers exist.
 * getItemViewType treats the last position as the add row. A full bind fills in name, status, type
 * info, stall text and the edit click. notifyStallInfo stores a stall response and sends it as a
 * payload so only the stall views of printer rows are redrawn. Stall text comes from getStallStr,
 * which resolves comma-separated ids through getStallById.
 */
package com.talvilia.cashpos.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.Stall
import com.talvilia.cashpos.data.model.bean.print.StallListRsp
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.db.entity.PrinterExt
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrinterCenterListAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The trailing null entry is the "add printer" item
    private val mData = ArrayList<Printer?>()
    /**
     * Read only when a callback fires, so a listener set after binding still gets clicks; hasData
     * reaches it only if it is set before setData.
     */
    var listener: PrinterItemOperateListener? = null
    /**
     * Until this is set, getStallById returns null for every id, so every printer row shows the
     * no-stall view.
     */
    var stallListRsp: StallListRsp? = null

    /**
     * The item count becomes list.size + 1. With an empty list only the add row is shown, and
     * hasData(false) is reported.
     */
    fun setData(list: List<Printer>) {
        mData.clear()
        mData.addAll(list)
        mData.add(null)
        listener?.hasData(list.isNotEmpty())
        notifyDataSetChanged()
    }

    /**
     * The range leaves out the trailing add row. For example, 3 printers give mData size 4, so
     * positions 0..2 get the payload. With no printers, or before setData, nothing is notified,
     * but the response is still kept for later full binds.
     */
    fun notifyStallInfo(stallListRsp: StallListRsp) {
        this.stallListRsp = stallListRsp
        if (mData.size > 1) {
            notifyItemRangeChanged(0, mData.size - 1, stallListRsp)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_PRINTER) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.printer_center_list_item, parent, false)
            ItemHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.printer_center_list_item_add, parent, false)
            AddPrinterItemHolder(itemView)
        }
    }

    /**
     * An empty payload list falls back to the full bind. Each StallListRsp payload rebuilds only
     * the stall views, and other payload types are ignored.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.size < 1) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                val data = mData[position]
                if (payload is StallListRsp && holder is ItemHolder && data != null) {
                    val stallStrBuilder = getStallStr(data.stallId)
                    if (stallStrBuilder.isEmpty()) {
                        holder.printerStallTv.visibility = View.GONE
                        holder.printerNoStallTv.visibility = View.VISIBLE
                    } else {
                        holder.printerStallTv.visibility = View.VISIBLE
                        holder.printerNoStallTv.visibility = View.GONE
                        holder.printerStallTv.text = stallStrBuilder.toString()
                    }
                }
            }
        }
    }

    /**
     * Groups resolved stalls into cash-ticket, cook and label sections, each with its own prefix
     * and names joined by "/". For example, ids "1,2,5", where 1 and 2 are cook stalls A and B and
     * 5 is a label stall C, give "后厨：A/B 标签：C". A null input returns an empty builder.
     */
    private fun getStallStr(stallIdStr: String?): StringBuilder {
        // Splitting an empty string yields one empty element, not an empty list, so that input
        // reaches toIntOrNull below.
        val stallIdList = stallIdStr?.split(",") ?: ArrayList()
        val stallNameStr = StringBuilder()
        if (stallIdList.isEmpty()) {
            return stallNameStr
        }
        val recvStallNameStr = StringBuilder()
        val cookStallNameStr = StringBuilder()
        val labelStallNameStr = StringBuilder()
        for (stallIdItem in stallIdList) {
            // Non-numeric pieces, such as spaces or an empty segment, are skipped, as are ids not
            // found in stallListRsp, or seen before it is set.
            getStallById(stallIdItem.toIntOrNull())?.let {
                // The first matching predicate wins, so a stall that fits several kinds lands only
                // in the earliest section. A stall that fits none is dropped.
                when {
                    it.cashTicketStall() -> {
                        if (recvStallNameStr.isEmpty()) {
                            recvStallNameStr.append("收银：${it.stallName}")
                        } else {
                            recvStallNameStr.append("/${it.stallName}")
                        }
                    }
                    it.cookStall() -> {
                        if (cookStallNameStr.isEmpty()) {
                            cookStallNameStr.append("后厨：${it.stallName}")
                        } else {
                            cookStallNameStr.append("/${it.stallName}")
                        }
                    }
                    it.labelStall() -> {
                        if (labelStallNameStr.isEmpty()) {
                            labelStallNameStr.append("标签：${it.stallName}")
                        } else {
                            labelStallNameStr.append("/${it.stallName}")
                        }
                    }
                }
            }
        }
        // Sections are separated by a trailing space, so a result without a label section ends
        // with a space but is still non-empty.
        if (recvStallNameStr.isNotEmpty()) {
            stallNameStr.append(recvStallNameStr.toString()).append(" ")
        }
        if (cookStallNameStr.isNotEmpty()) {
            stallNameStr.append(cookStallNameStr.toString()).append(" ")
        }
        if (labelStallNameStr.isNotEmpty()) {
            stallNameStr.append(labelStallNameStr.toString())
        }
        return stallNameStr
    }

    /**
     * Printer rows need a non-null entry. The null placeholder only ever reaches the add-row
     * branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mData[position]
        if (holder is ItemHolder && data != null) {

            holder.printerNameTv.text = data.deviceName
            holder.printerStatusTv.setBackgroundResource(PrinterExt.getBgByStatus(data))
            holder.printerStatusTv.text = data.getStatusStr()
            // The info text, IP visibility and icon are set only in the USB and network branches.
            if (data.isUsbPrinter()) {
                holder.printerInfoTv.text = "USB打印机" + "｜" + data.brandName.plus("｜") + data.paperWidth
                holder.printerIpTv.visibility = View.GONE
                holder.printerIv.setImageResource(R.drawable.usb_printer)
            } else if (data.isNetPrinter()) {
                holder.printerInfoTv.text = "网口打印机" + "｜" + data.brandName.plus("｜") + data.paperWidth
                holder.printerIpTv.visibility = View.VISIBLE
                // The IP line is filled from productName.
                holder.printerIpTv.text = ("IP：" + data.productName)
                holder.printerIv.setImageResource(R.drawable.net_printer)
            }

            // This is the same stall rendering as the payload path, so a change to one should be
            // made to both.
            val stallNameStr = getStallStr(data.stallId)

            if (stallNameStr.isEmpty()) {
                holder.printerStallTv.visibility = View.GONE
                holder.printerNoStallTv.visibility = View.VISIBLE
            } else {
                holder.printerStallTv.visibility = View.VISIBLE
                holder.printerNoStallTv.visibility = View.GONE
                holder.printerStallTv.text = stallNameStr.toString()
            }

            // The click handler is reattached on every bind so that it captures the printer now at
            // this position.
            holder.printerEdtBtn.clickNoRepeat {
                listener?.editPrinter(data)
            }

        } else if (holder is AddPrinterItemHolder) {
            holder.addPrinterTv.clickNoRepeat {
                listener?.addPrinter()
            }
        }
    }

    /**
     * Searches stallList, then ktStallList, then tagStallList, and returns the first match. An id
     * present in several lists resolves to the earliest one. A null id, a missing response or a
     * missing list gives no match from that source.
     */
    fun getStallById(id: Int?): Stall? {
        if (id == null) {
            return null
        }
        val stallData = stallListRsp ?: return null

        return stallData.stallList?.find { eachStall: Stall -> eachStall.id == id }
            ?: stallData.ktStallList?.find { eachStall: Stall -> eachStall.id == id }
            ?: stallData.tagStallList?.find { eachStall: Stall -> eachStall.id == id }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * This relies on setData having appended the placeholder last; any other position is treated
     * as a printer row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != mData.size - 1) {
            ITEM_TYPE_PRINTER
        } else {
            ITEM_TYPE_ADD
        }
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var printerIv: ImageView = itemView.findViewById<ImageView>(R.id.printer_center_list_item_iv)
        var printerNameTv: TextView = itemView.findViewById<TextView>(R.id.printer_center_list_item_name)
        var printerStatusTv: TextView = itemView.findViewById<TextView>(R.id.printer_center_list_item_status)
        var printerInfoTv: TextView = itemView.findViewById<TextView>(R.id.printer_center_list_item_info)
        var printerStallTv: TextView = itemView.findViewById<TextView>(R.id.printer_center_list_item_stall)
        var printerNoStallTv: TextView = itemView.findViewById<TextView>(R.id.printer_center_list_item_stall_none)
        var printerEdtBtn: TextView = itemView.findViewById<TextView>(R.id.printer_center_list_item_btn)
        var printerIpTv: TextView = itemView.findViewById<TextView>(R.id.printer_center_list_item_ip)
    }

    class AddPrinterItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addPrinterTv: TextView = itemView.findViewById<TextView>(R.id.printer_center_list_add)
    }

    interface PrinterItemOperateListener {
        fun editPrinter(printer: Printer)
        fun addPrinter()
        fun hasData(hasData: Boolean)
    }

    /**
     * These are the view types shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val ITEM_TYPE_PRINTER = 0
        private const val ITEM_TYPE_ADD = 1
    }
}
