/*
 * The screen is built in code as a vertical LinearLayout holding the Wi-Fi name, an edit box
 * preset to the stored address, and a save button. Saving trims the text and checks it with
 * isIpAddress before writing it to SysCache.
 */
package com.talvilia.cashpos.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.repository.cache.SysCache
import com.ixdevo.fushi.ext.util.isIpAddress

/**
 * Edits the address of the network printer that PrintManageActivity connects to. Shows the Wi-Fi
 * name passed as "wifiname"; a valid IPv4 address is stored under [KEY_PRINTER_IP] and the screen
 * closes without a result, so the caller reads the address when it connects.
 */
class IpEditActivity : Activity() {

    companion object {
        const val KEY_PRINTER_IP = "print_manage_printer_ip"
        const val DEFAULT_PRINTER_IP = "192.168.1.101"

        /**
         * DEFAULT_PRINTER_IP is passed to SysCache.getStr as the default argument for when nothing
         * has been saved under the key.
         */
        fun getPrinterIp(): String = SysCache.getStr(KEY_PRINTER_IP, DEFAULT_PRINTER_IP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra shows an empty line, not the text null.
        val wifiName = TextView(this).apply { text = intent.getStringExtra("wifiname") ?: "" }
        val ipEdit = EditText(this).apply { setText(getPrinterIp()) }
        val save = Button(this).apply { text = "保存" }
        save.setOnClickListener {
            val ip = ipEdit.text.toString().trim()
            if (!ip.isIpAddress()) {
                Tip.toast("请输入正确的IP地址")
                // An invalid entry stores nothing and keeps the screen open for correction.
                return@setOnClickListener
            }
            SysCache.putStr(KEY_PRINTER_IP, ip)
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(wifiName)
            addView(ipEdit)
            addView(save)
        })
    }
}
