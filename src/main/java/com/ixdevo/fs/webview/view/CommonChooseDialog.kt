/*
 * Centred confirm/cancel dialog with an optional title and message. Constructor values are kept in
 * fields, and onCreate binds the views, applies those values and hides any part whose text is
 * empty. An empty cancel text leaves a single-button dialog. Button taps dismiss the dialog and
 * call the listener. The public setters use the lateinit views, so they must be called only after
 * onCreate has run, that is after show().
 */
package com.ixdevo.fs.webview.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixdevo.fs.webview.R

class CommonChooseDialog(
        context: Context, strTitle: String, strContent: String?, buttonOkText: String, buttonCancelText: String, listener: DialogClickListener
) : Dialog(context, R.style.commonDialog) {
    private var listener: DialogClickListener?
    private var strTitle: String?
    lateinit var textViewTitle: TextView
    private var strContent: String?
    lateinit var textViewContent: TextView
    private var buttonOkText: String?
    lateinit var buttonOk: TextView
    private var buttonCancelText: String?
    lateinit var buttonCancel: TextView
    /**
     * When false, the back key leaves the dialog open; see onBackPressed.
     */
    private var canBack = true

    interface DialogClickListener {
        fun clickOk()
        fun clickCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_choose_dialog)
        buttonOk = findViewById<TextView>(R.id.dialog_title_ok_btn)!!
        buttonCancel = findViewById<TextView>(R.id.dialog_title_cancel_btn)!!
        textViewTitle = findViewById<TextView>(R.id.dialog_title_tv)!!
        textViewContent = findViewById<TextView>(R.id.dialog_title_content)!!
        val window = window
        // Stretches the window to full screen width, while height follows the content.
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        // An empty OK text leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(buttonOkText)) {
            buttonOk.text = buttonOkText
        }
        // Dismisses before notifying, while cancel notifies first and then dismisses.
        buttonOk.setOnClickListener { v: View? ->
            dismiss()
            listener?.clickOk()
        }
        // With no cancel text, both the button and its divider are hidden, so OK stands alone.
        if (!TextUtils.isEmpty(buttonCancelText)) {
            buttonCancel.text = buttonCancelText
        } else {
            buttonCancel.visibility = View.GONE
            findViewById<VerticalDivideLine>(R.id.dialog_title_cancel_right_line)?.visibility = View.GONE
        }
        buttonCancel.setOnClickListener { v: View? ->
            listener?.clickCancel()
            dismiss()
        }

        if (TextUtils.isEmpty(strTitle)) {
            textViewTitle.visibility = View.GONE
        } else {
            textViewTitle.visibility = View.VISIBLE
            textViewTitle.text = strTitle
        }
        if (!TextUtils.isEmpty(strContent)) {
            textViewContent.text = strContent
            textViewContent.visibility = View.VISIBLE
        } else {
            textViewContent.visibility = View.GONE
        }
    }

    fun setListener(listener: DialogClickListener?) {
        this.listener = listener
    }

    /**
     * Empty input is ignored, so these setters cannot clear or hide existing text; visibility is
     * decided only in onCreate.
     */
    fun setDialogTitle(title: String) {
        if (!TextUtils.isEmpty(title)) {
            textViewTitle.text = title
        }
    }

    fun setDialogContent(content: String) {
        if (!TextUtils.isEmpty(content)) {
            textViewContent.text = content
        }
    }

    /**
     * Has an effect only if non-empty content was given at construction, since otherwise onCreate
     * made the view GONE.
     */
    fun setDialogContentColor(color: Int) {
        if (textViewContent.visibility == View.VISIBLE) {
            textViewContent.setTextColor(color)
        }
    }

    fun setButtonOkText(text: String) {
        if (!TextUtils.isEmpty(text)) {
            buttonOk.text = text
        }
    }

    fun setButtonCancelTextColor(color: Int) {
        buttonCancel.setTextColor(color)
    }

    /**
     * Affects only the back key as handled in onBackPressed below.
     */
    fun setCanBack(canBack: Boolean) {
        this.canBack = canBack
    }

    override fun onBackPressed() {
        if (canBack) {
            dismiss()
        }
    }

    /**
     * Runs at construction, before onCreate, so the values are ready when the views are bound.
     */
    init {
        this.strTitle = strTitle
        this.strContent = strContent
        this.buttonOkText = buttonOkText
        this.buttonCancelText = buttonCancelText
        this.listener = listener
    }
}
