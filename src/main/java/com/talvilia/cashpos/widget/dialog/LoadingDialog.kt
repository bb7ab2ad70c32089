package com.talvilia.cashpos.widget.dialog

import android.app.Dialog
import android.content.Context
import com.talvilia.cashpos.R

/**
 * The loading dialog shown while a request runs; it cannot be cancelled by the user, the
 * request's end dismisses it.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
