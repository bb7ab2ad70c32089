/*
 * A centered modal popup collects a reason before a free order is confirmed. The user either picks
 * one of four preset reasons from a two-column grid or types a reason into a text field. The two
 * inputs exclude each other: typing clears the preset selection, and picking a preset clears the
 * text. Confirm sends the typed text, or the preset if no text was typed, to the listener and then
 * dismisses. showPopupWindow and dismiss use the lateinit views, so they rely on onViewCreated
 * having run first.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.ext.util.dp2px
import razerdp.basepopup.BasePopupWindow

class FreeOrderConfirmPopUp(
    context: Context,
    private var listener: FreeOrderConfirmListener? = null
) : BasePopupWindow(context) {
    private lateinit var btnCancel: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var rvReasons: RecyclerView
    private lateinit var reasonAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var etReason: EditText
    private lateinit var btnClose: ImageView

    /**
     * Holds the text of the selected preset, not an id, and is empty when nothing is selected.
     * convert compares each item with it to choose the highlighted or plain styling.
     */
    private var mSelectedId = ""
    private var mReasonsData = arrayListOf<String>()

    init {
        setContentView(R.layout.popup_free_order_confirm)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // Clears any selection left over from an earlier showing. The typed text is cleared in
        // dismiss instead.
        mSelectedId = ""
        reasonAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        setOverlayMask(true)
        setKeyboardAdaptive(true)
        // Taps outside the popup do not close it, so the close, cancel and confirm buttons are the
        // ways this code dismisses it.
        setOutSideDismiss(false)

        btnCancel = findViewById(R.id.btnCancel)
        btnConfirm = findViewById(R.id.btnConfirm)
        rvReasons = findViewById(R.id.rvReason)
        etReason = findViewById(R.id.etReason)
        setKeyboardAdaptionMode(
            R.id.etReason,
            1048576
        )
        btnClose = findViewById(R.id.ivClose)
        btnClose.setOnClickListener {
            listener?.onCancelClick()
            dismiss()
        }

        etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only non-empty text clears the selection. When a preset is tapped,
                // etReason.setText("") fires this watcher with empty text, so the preset that was
                // just chosen is kept.
                if (!TextUtils.isEmpty(s.toString())) {
                    mSelectedId = ""
                    reasonAdapter.notifyDataSetChanged()
                }
            }

        })
        btnConfirm.setOnClickListener {
            // 既没有选择原因也没有输入原因的情况
            if (TextUtils.isEmpty(etReason.text) && TextUtils.isEmpty(mSelectedId)) {
                Tip.toast("请选择一个原因")
                return@setOnClickListener
            }

            // Reaching this point means at least one of the typed text or the preset is non-empty.
            listener?.onConfirmClick(getFinalReason())
            etReason.setText("")
            dismiss()
        }
        btnCancel.setOnClickListener {
            listener?.onCancelClick()
            dismiss()
        }
        reasonAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_free_reason) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tvContent, item)
                if (item == mSelectedId) {
                    holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_selected_bg)
                    holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_color))
                } else {
                    holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_bg)
                    holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_text_color))
                }

            }
        }
        val layoutManager = GridLayoutManager(context, 2)
        reasonAdapter.setOnItemClickListener { adapter, view, position ->
            val content = reasonAdapter.data[position]
            // Tapping the selected preset again deselects it, and tapping a different one replaces
            // the selection. For example, with "A" selected, tapping "A" gives "", and tapping "B"
            // gives "B".
            if (TextUtils.equals(content, mSelectedId))
                mSelectedId = ""
            else mSelectedId = content

            if (!TextUtils.isEmpty(mSelectedId))
                etReason.setText("")

            adapter.notifyDataSetChanged()
        }
        rvReasons.layoutManager = layoutManager
        rvReasons.adapter = reasonAdapter
        // Adds the spacing decoration only when none is present, so the gaps are not stacked if
        // the view setup runs again.
        if (rvReasons.itemDecorationCount <= 0) {
            rvReasons.addItemDecoration(
                DivideEquallyItemDecoration(
                    2,
                    context.dp2px(13),
                    context.dp2px(13),
                    0
                )
            )
        }
        initFixReasonData()
        reasonAdapter.setList(mReasonsData)
    }

    /**
     * Appends to the list rather than replacing it, so each call adds four more entries from
     * string resources.
     */
    private fun initFixReasonData() {
        mReasonsData.add(context.getString(R.string.free_reason_complaints))
        mReasonsData.add(context.getString(R.string.free_reason_entertain))
        mReasonsData.add(context.getString(R.string.free_reason_staff_meal))
        mReasonsData.add(context.getString(R.string.free_reason_temporary_activity))
    }

    fun setListener(listener: FreeOrderConfirmListener?) {
        this.listener = listener
    }

    /**
     * Typed text takes priority over the preset. For example, typed "late" with a preset selected
     * returns "late", and empty text with "A" selected returns "A".
     */
    private fun getFinalReason(): String {
        if (!TextUtils.isEmpty(etReason.text.toString()))
            return etReason.text.toString()
        return mSelectedId
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the field after closing so the next showing starts empty. Because the text is
        // empty, the watcher leaves mSelectedId unchanged.
        etReason.setText("")
        hideKeyboardOnShow(true)
    }

    interface FreeOrderConfirmListener {
        fun onConfirmClick(reason: String)

        /**
         * Has an empty default body, so implementers only need to handle confirmation.
         */
        fun onCancelClick() {}
    }

}
