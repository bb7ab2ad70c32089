/*
 * Shows a popup on the end side that reports Wi-Fi status as an icon, a status text, the local IP
 * address and whether the rotating view animates. When the content view is created, it binds the
 * layout and renders one immediate reading from NetworkUtil.getWifiStrength. It then registers a
 * NetworkStrengthReceive whose callback sends each later strength state into the same
 * updateWifiState renderer. Its lifecycle is borrowed from the current activity, and the owner
 * must call unRegisterWifiUpdate to detach the receiver.
 */
package com.talvilia.cashpos.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.ActivityManager
import com.talvilia.cashpos.databinding.PopupWifiStateBinding
import com.ixdevo.fushi.network.NetworkUtil
import com.ixdevo.fushi.network.manager.NetWifiStrengthEnum
import com.ixdevo.fushi.network.manager.NetWifiStrengthState
import com.ixdevo.fushi.network.manager.NetworkStrengthReceive
import io.flutter.embedding.android.FlutterActivity
import razerdp.basepopup.BasePopupWindow

class WifiStatePopup(
    context: Context
) : BasePopupWindow(context), LifecycleOwner {
    /**
     * Assigned in onViewCreated, and updateWifiState writes into it, so no render may run before
     * binding.
     */
    private lateinit var mBinding: PopupWifiStateBinding
    private lateinit var registerReceiver: NetworkStrengthReceive

    init {
        setContentView(R.layout.popup_wifi_state)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.END)
        // Binding must come before initWifiState, which renders straight into the bound views.
        mBinding = PopupWifiStateBinding.bind(contentView)
        initWifiState()
        mBinding.btnGoSystemNetwork.setOnClickListener {
            ActivityUtils.startActivity(Intent("android.settings.WIFI_SETTINGS"))
        }
        // Created here and kept in a field so unRegisterWifiUpdate can unregister this exact
        // instance.
        registerReceiver = NetworkStrengthReceive()
        registerReceiver.listener = object : NetworkStrengthReceive.WifiStrengthCallBack {
            override fun onStrengthChanged(state: NetWifiStrengthState) {
                updateWifiState(state)
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.wifi.STATE_CHANGE")
        // Registered on the popup's context for the Wi-Fi state-change broadcast, and it stays
        // registered until unRegisterWifiUpdate runs.
        context.registerReceiver(registerReceiver, intentFilter)
    }

    @SuppressLint("SetTextI18n")
    private fun updateWifiState(wifiState: NetWifiStrengthState) {
        if (context == null) {
            return
        }
        // Formatted once per render and shown only in the connected branches; every disconnected
        // branch clears the IP text instead.
        val localIP = context.resources.getString(
            R.string.local_id_format,
            NetworkUtil.getLocalIpAddress()
        )
        // The app-wide availability flag takes priority over the signal reading: when it is false,
        // the popup shows disconnected and stops, whatever strength was passed.
        val isConnected = App.appViewModelInstance.netWorkAvailable;
        if (!isConnected) {
            mBinding.ivWifi.setImageResource(R.drawable.ic_wifi_disconnect)
            mBinding.tvState.text = context.getText(R.string.network_state_disconnect)
            mBinding.tvIp.text = ""
            mBinding.vRotate.setRotateEnable(false)
            return
        }
        // Each strength maps to its own icon. MAX shows the normal text, the two lower levels
        // share the weak text, and every connected state enables rotation.
        if (wifiState.strength == NetWifiStrengthEnum.MAX) {
            mBinding.ivWifi.setImageResource(R.drawable.ic_wifi_normal)
            mBinding.tvState.text = context.getText(R.string.network_state_normal)
            mBinding.tvIp.text = localIP
            mBinding.vRotate.setRotateEnable(true)
        } else if (wifiState.strength == NetWifiStrengthEnum.STRENGTH_TWO) {
            mBinding.ivWifi.setImageResource(R.drawable.ic_wifi_weak_state2)
            mBinding.tvState.text = context.getText(R.string.network_state_weak)
            mBinding.tvIp.text = localIP
            mBinding.vRotate.setRotateEnable(true)
        } else if (wifiState.strength == NetWifiStrengthEnum.STRENGTH_ONE) {
            mBinding.ivWifi.setImageResource(R.drawable.ic_wifi_weak_state1)
            mBinding.tvState.text = context.getText(R.string.network_state_weak)
            mBinding.tvIp.text = localIP
            mBinding.vRotate.setRotateEnable(true)
        } else if (wifiState.strength == NetWifiStrengthEnum.DISABLE) {
            // A DISABLE reading, which initWifiState produces for an out-of-range value, falls
            // back on appViewModel's availability flag to choose between normal and disconnected.
            if (appViewModel.netWorkAvailable) {
                mBinding.ivWifi.setImageResource(R.drawable.ic_wifi_normal)
                mBinding.tvState.text = context.getText(R.string.network_state_normal)
                mBinding.tvIp.text = localIP
                mBinding.vRotate.setRotateEnable(true)
            } else {
                mBinding.ivWifi.setImageResource(R.drawable.ic_wifi_disconnect)
                mBinding.tvState.text = context.getText(R.string.network_state_disconnect)
                mBinding.tvIp.text = ""
                mBinding.vRotate.setRotateEnable(false)
            }
        }
    }

    private fun initWifiState() {
        // The reading is bucketed into half-open ranges: 50 gives MAX, 70 gives STRENGTH_TWO, 95
        // gives STRENGTH_ONE, and anything negative or 101 and above gives DISABLE.
        val strength: Int = NetworkUtil.getWifiStrength(context)
        // lower values mean a stronger signal
        if (0 <= strength && strength < 66) {
            updateWifiState(NetWifiStrengthState(NetWifiStrengthEnum.MAX))
        } else if (66 <= strength && strength < 88) {
            updateWifiState(NetWifiStrengthState(NetWifiStrengthEnum.STRENGTH_TWO))
        } else if (88 <= strength && strength < 101) {
            updateWifiState(NetWifiStrengthState(NetWifiStrengthEnum.STRENGTH_ONE))
        } else {
            updateWifiState(NetWifiStrengthState(NetWifiStrengthEnum.DISABLE))
        }
    }

    override fun getLifecycle(): Lifecycle {
        // Uses whichever activity ActivityManager reports as current; if that activity is neither
        // a BaseActivity nor a FlutterActivity, the cast throws.
        val mActivity = ActivityManager.instance.currentActivity
        return if (mActivity is BaseActivity<*, *>) {
            mActivity.lifecycle
        } else {
            (mActivity as FlutterActivity).lifecycle
        }
    }

    fun unRegisterWifiUpdate() {
        // Requires onViewCreated to have run, since the lateinit receiver is otherwise unset.
        // Android's unregisterReceiver also throws if the receiver is no longer registered, so
        // call this only once.
        if (context != null) {
            context.unregisterReceiver(registerReceiver)
        }
    }
}
