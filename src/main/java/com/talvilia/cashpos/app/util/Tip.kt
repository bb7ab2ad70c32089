/*
 * Shows toasts with the application context, posting each one through ThreadUtils.runOnUiThread so
 * callers may call from any thread. The plain variants differ in duration and take either text or
 * a string resource id; the dark variants inflate layout_toast_dark, fill its tvContent, and place
 * it at the top end or the centre. OnTipBtnListener declares ok and cancel callbacks for callers
 * to implement.
 */
package com.talvilia.cashpos.app.util

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.ThreadUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App

object Tip {
    fun toast(content: String) {
        ThreadUtils.runOnUiThread(Runnable {
            val toast: Toast =
                Toast.makeText(App.instance, content, Toast.LENGTH_SHORT)
            // Only this plain variant centres the toast; the others keep the system default
            // position.
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        })
    }

    fun toast(redId: Int) {
        ThreadUtils.runOnUiThread(Runnable {
            Toast.makeText(App.instance, redId, Toast.LENGTH_SHORT)
                .show()
        })
    }

    fun toastLong(content: String) {
        ThreadUtils.runOnUiThread(Runnable {
            Toast.makeText(App.instance, content, Toast.LENGTH_LONG)
                .show()
        })
    }

    fun toastLong(redId: Int) {
        ThreadUtils.runOnUiThread(Runnable {
            Toast.makeText(App.instance, redId, Toast.LENGTH_LONG)
                .show()
        })
    }

    fun toastDarkRight(content: String, offsetEnd: Int, offsetTop: Int) {
        ThreadUtils.runOnUiThread(Runnable {
            val inflater = LayoutInflater.from(App.instance)
            // Inflated without a parent, so layout attributes on the layout's root element are not
            // applied.
            val layout: View = inflater.inflate(R.layout.layout_toast_dark, null)
            // The !! throws if the layout has no tvContent view.
            val tvContent: TextView = layout.findViewById<TextView>(R.id.tvContent)!!
            tvContent.setText(content)
            val toast = Toast(App.instance)
            toast.setView(layout)
            // Offsets count in from the end and top edges, e.g. (16, 80) puts the toast 16 px in
            // from the end and 80 px down.
            toast.setGravity(Gravity.END or Gravity.TOP, offsetEnd, offsetTop)
            toast.setDuration(Toast.LENGTH_SHORT)
            toast.show()
        })
    }

    fun toastDarkCenter(content: String) {
        ThreadUtils.runOnUiThread(Runnable {
            val inflater = LayoutInflater.from(App.instance)
            val layout: View = inflater.inflate(R.layout.layout_toast_dark, null)
            val tvContent: TextView = layout.findViewById<TextView>(R.id.tvContent)!!
            tvContent.setText(content)
            val toast = Toast(App.instance)
            toast.setView(layout)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.setDuration(Toast.LENGTH_LONG)
            toast.show()
        })
    }

    interface OnTipBtnListener {
        fun onOk()
        fun onCancel()
    }
}
