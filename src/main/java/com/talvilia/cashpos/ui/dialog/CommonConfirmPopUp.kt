/*
 * Shows a centered, masked confirmation popup with a title, optional content and one confirm
 * button, using the layout given by layoutId. Texts passed to the constructor are kept in fields
 * and copied into the views once onViewCreated binds them. The setters update both the field and
 * the view, so they need onViewCreated to have run first. Clicking confirm calls the listener, if
 * one is set, and then dismisses.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.talvilia.cashpos.R
import razerdp.basepopup.BasePopupWindow

class CommonConfirmPopUp(
    context: Context,
    private var textTitle: String = "",
    private var textContent: String = "",
    private var btnConfirmText: String = "",
    private var layoutId: Int = R.layout.popup_common_confirm,
    private var listener: CommonConfirmListener? = null
) : BasePopupWindow(context) {
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var btnConfirm: TextView

    init {
        setContentView(layoutId)
    }

    fun setTitle(title: String): CommonConfirmPopUp {
        textTitle = title
        tvTitle.text = textTitle
        return this
    }

    /**
     * highLightText must occur in title, because indexOf returns -1 when it does not. For the
     * title "Pay 12 now" and the highlight "12", the span runs from 4 to 6 and colors only those
     * two characters.
     */
    fun setTitle(title: String, highLightText: String, highLightColor: Int = R.color.main_color): CommonConfirmPopUp {
        val string = SpannableString(title)
        val indexOfSplitNumber = title.indexOf(highLightText)
        string.setSpan(
            ForegroundColorSpan(context.getColor(highLightColor)),
            indexOfSplitNumber,
            indexOfSplitNumber + highLightText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only the plain text is stored, so if onViewCreated later rewrites tvTitle from this
        // field, the color is lost.
        textTitle = string.toString()
        tvTitle.text = string
        return this
    }

    fun setContent(content: String): CommonConfirmPopUp {
        textContent = content
        tvContent.text = textContent
        // Empty content sets the view to GONE, so it takes up no space in the layout.
        tvContent.visibility = if (TextUtils.isEmpty(textContent)) View.GONE else View.VISIBLE
        return this
    }

    interface CommonConfirmListener {
        fun onConfirmClick()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        setOverlayMask(true)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        btnConfirm = findViewById(R.id.btnConfirm)
        tvContent.text = textContent
        tvTitle.text = textTitle
        // When btnConfirmText is empty, the button keeps the label it has in the layout.
        if (!TextUtils.isEmpty(btnConfirmText)) {
            btnConfirm.text = btnConfirmText
        }
        tvContent.visibility = if (TextUtils.isEmpty(textContent)) View.GONE else View.VISIBLE
        btnConfirm.setOnClickListener {
            listener?.onConfirmClick()
            dismiss()
        }
    }

    fun setListener(listener: CommonConfirmListener?) {
        this.listener = listener
    }
}
