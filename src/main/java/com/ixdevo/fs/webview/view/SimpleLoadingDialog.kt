/*
 * Loading dialog that shows a message, or hides the message view when the text is empty. The
 * constructor text is stored and applied in onCreate once the view exists. Back-key dismissal can
 * be turned off with setCanBack.
 */
package com.ixdevo.fs.webview.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ixdevo.fs.webview.R

class SimpleLoadingDialog(context: Context, strContent: String) : Dialog(context, R.style.loadingDialog) {
    private var strContent: String
    private var textViewContent: TextView? = null
    /**
     * Before onCreate the view is null, so this call does nothing and the text is not stored.
     * onCreate shows only the constructor text.
     */
    fun setDialogContent(content: String) {
        if (!TextUtils.isEmpty(content)) {
            if (null != textViewContent) {
                textViewContent!!.text = content
            }
            if (null != textViewContent) {
                textViewContent!!.visibility = View.VISIBLE
            }
        } else {
            if (null != textViewContent) {
                textViewContent!!.visibility = View.GONE
            }
        }
    }

    private var canBack = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.simple_loading_dialog)
        textViewContent = findViewById(R.id.loading_dg_content)
        setDialogContent(strContent)
    }

    fun setCanBack(canBack: Boolean) {
        this.canBack = canBack
    }

    /**
     * With canBack false the back key is ignored, so only code can dismiss the dialog.
     */
    override fun onBackPressed() {
        if (canBack) {
            dismiss()
        }
    }

    init {
        this.strContent = strContent
    }
}
