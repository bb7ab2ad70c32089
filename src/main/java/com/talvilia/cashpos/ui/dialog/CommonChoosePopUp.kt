/*
 * Shows a centered confirm/cancel dialog with a title, optional content text and two buttons,
 * using a layout id that must provide tvTitle, tvContent, btnCancel and btnConfirm. Constructor
 * values are kept in fields and copied onto the views in onViewCreated. After that, each setter
 * updates both the field and the view and returns this for chaining. Either button tells the
 * listener and then dismisses the popup.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.talvilia.cashpos.R
import razerdp.basepopup.BasePopupWindow

class CommonChoosePopUp(
    context: Context,
    textTitle: String = "",
    textContent: String = "",
    cancelText: String = "",
    confirmText: String = "",
    layoutId: Int = R.layout.popup_common_choose,
    listener: CommonChooseListener? = null
) : BasePopupWindow(context) {
    private var textTitle = textTitle
    private var textContent = textContent
    private val btnCancelText: String = cancelText
    private val btnConfirmText: String = confirmText
    private var listener: CommonChooseListener? = listener
    private val layoutId: Int = layoutId
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var btnCancel: TextView
    private lateinit var btnConfirm: TextView
    fun setTitle(title: String): CommonChoosePopUp {
        textTitle = title
        tvTitle.text = textTitle
        return this
    }

    /**
     * 给定标题，高亮字符串，高亮字符串颜色
     */
    fun setTitle(title: String, highLightText: String, highLightColor: Int = R.color.main_color): CommonChoosePopUp {
        // Colors only the first occurrence of highLightText, and highLightColor is a color
        // resource id. For the title "Delete order 12?" with highlight "12", indexOf gives 13 and
        // the span covers indices 13 and 14. textTitle keeps only the plain text, without the
        // color.
        val spanHeight = SpannableString(title)
        val highStart = title.indexOf(highLightText)
        spanHeight.setSpan(
            ForegroundColorSpan(context.getColor(highLightColor)),
            highStart,
            highStart + highLightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textTitle = spanHeight.toString()
        tvTitle.text = spanHeight
        return this
    }

    fun setContent(content: String): CommonChoosePopUp {
        textContent = content
        tvContent.text = textContent
        tvContent.visibility = if (TextUtils.isEmpty(textContent)) View.GONE else View.VISIBLE
        return this
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        setOverlayMask(true)
        tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvContent = findViewById<TextView>(R.id.tvContent)
        btnCancel = findViewById<TextView>(R.id.btnCancel)
        btnConfirm = findViewById<TextView>(R.id.btnConfirm)
        tvContent.text = textContent
        tvTitle.text = textTitle
        // An empty button text keeps whatever text the layout defines for that button.
        if (!TextUtils.isEmpty(btnCancelText)) {
            btnCancel.text = btnCancelText
        }
        if (!TextUtils.isEmpty(btnConfirmText)) {
            btnConfirm.text = btnConfirmText
        }

        // Content hides when empty; setContent updates this visibility as well.
        tvContent.visibility = if (TextUtils.isEmpty(textContent)) View.GONE else View.VISIBLE
        // 确定
        btnConfirm.setOnClickListener { v: View? ->
            listener?.onConfirmClick()
            dismiss()
        }
        // 取消
        btnCancel.setOnClickListener { v: View? ->
            listener?.onCancelClick()
            dismiss()
        }
    }

    interface CommonChooseListener {
        fun onConfirmClick()
        /**
         * The default body is empty, so implementers only need to override onConfirmClick.
         */
        fun onCancelClick() {}
    }

    fun setListener(listener: CommonChooseListener?) {
        // The click handlers read the listener when tapped, so replacing or clearing it applies
        // from the next tap.
        this.listener = listener
    }

    /**
     * Comes after the property initializers, so the title, content and button texts already hold
     * their constructor values when the views are filled.
     */
    init {
        setContentView(layoutId)
    }
}
