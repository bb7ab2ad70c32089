/*
 * Shows and hides one progress dialog shared by activities, Flutter activities and fragments. A
 * show call reuses the held dialog or builds one and ties it to a lifecycle observer. That
 * observer dismisses the dialog and clears the shared reference. A dismiss call from any receiver
 * closes whichever dialog is held, even one shown by another screen.
 */
package com.talvilia.cashpos.app.ext

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.talvilia.cashpos.widget.dialog.LoadingDialog
import io.flutter.embedding.android.FlutterActivity

/**
 * One dialog is shared by every caller. It is reused until dismissLoadingExt or its owner's lifecycle clears it.
 */
private var loadingDialog: Dialog? = null
/**
 * Returns the same dialog so it can be chained. With no owner, the dialog's own context must be a
 * LifecycleOwner, or this throws.
 */
fun Dialog.lifecycleOwner(owner: LifecycleOwner? = null): Dialog {
    val mObserver = DialogLifecycleObserver {
        this.dismiss()
        // Clears the shared reference only if it still points at this dialog, so a newer dialog
        // held there is kept.
        if (loadingDialog === this) loadingDialog = null
    }
    when (owner) {
        null -> when (val context = context) {
            is LifecycleOwner -> context.lifecycle.addObserver(mObserver)
            else -> {
                throw IllegalStateException("$context is not a LifecycleOwner.")
            }
        }
        else -> owner.lifecycle.addObserver(mObserver)
    }

    return this
}
fun AppCompatActivity.showLoadingExt(message: String = "请求网络中") {
    if (!isFinishing) {
        // Only a newly built dialog gets an observer. A reused one keeps the lifecycle it was
        // first tied to.
        loadingDialog = loadingDialog ?: LoadingDialog(this).lifecycleOwner(this)
        loadingDialog?.show()
    }
}

fun FlutterActivity.showLoadingExt(message: String = "请求网络中") {
    if (!isFinishing) {
        loadingDialog = loadingDialog ?: LoadingDialog(this).lifecycleOwner(this)
        loadingDialog?.show()
    }
}

fun Fragment.showLoadingExt(message: String = "请求网络中") {
    activity?.apply {
        if (!isFinishing) {
            // The dialog is built on the host activity but is dismissed by the fragment's
            // lifecycle.
            loadingDialog = loadingDialog ?: LoadingDialog(this).lifecycleOwner(this@showLoadingExt)
            loadingDialog?.show()
        }
    }
}

/**
 * Clearing the reference makes the next show call build a fresh dialog.
 */
fun Activity.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

fun Fragment.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
