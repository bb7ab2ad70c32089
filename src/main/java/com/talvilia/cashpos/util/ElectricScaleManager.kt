/*
 * Keeps one connection to an electronic scale and relays its reports to at most one status
 * listener and one data listener. startGetScaleData creates the device and registers a callback
 * that records the connection status and forwards weights. stopGetScaleData resets the status and
 * drops both listeners and the device, so listeners must be set again after a stop.
 */
package com.talvilia.cashpos.util

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.repository.Repository
import com.lanrolor.hcdpos.elecscale.ElecScale

object ElectricScaleManager {

    /**
     * Reflects the stored scale configuration only, not whether a connection is live.
     */
    val isAddElectricScale: Boolean
        get() = Repository.getInstance().electricScale != null

    private var mScaleStatus: Int = ElecScale.CONNECT_STATUS_DISCONNECT
    private var mScaleStatusListener: ScaleStatusListener? = null

    private var mScaleDataListener: ScaleDataListener? = null

    private var mElectricScale: ElecScale? = null


    /**
     * Reuses an existing device object but registers a new callback on each call; the return value
     * is that of startGetElecScaleDataInterface.
     */
    fun startGetScaleData(): Boolean {
        if (mElectricScale == null) {
            mElectricScale = ElecScale(App.instance)
        }
        val listener: ElecScale.ElecScaleListener = object : ElecScale.ElecScaleListener {
            override fun onDeviceConnect(status: Int) {
                mScaleStatus = status
                mScaleStatusListener?.onStatus(status)
            }

            override fun onDataReport(value: String) {
                // Reports whose stable status reads "F" are dropped, so only the other reports
                // reach the data listener.
                if ("F" == mElectricScale?.getStableStatusFromReportString(value)) {
                    return
                }
                mScaleDataListener?.onDataReport(mElectricScale?.getWeightFromReportString(value))
            }

            override fun onDeviceElecScaleType(type: String) {
            }
        }
        return mElectricScale != null && mElectricScale!!.startGetElecScaleDataInterface(listener, 0)
    }

    fun stopGetScaleData() {
        mScaleStatus = ElecScale.CONNECT_STATUS_DISCONNECT
        mScaleDataListener = null
        mScaleStatusListener = null
        mElectricScale?.stopGetElecScaleData()
        mElectricScale = null
    }

    fun getScaleStatus(): Int {
        // Only logs the current value; the status itself changes only in onDeviceConnect and
        // stopGetScaleData.
        if (ElecScale.CONNECT_STATUS_CONNECT == mScaleStatus) {
            LogUtils.i("电子秤已连接")
        } else if (ElecScale.CONNECT_STATUS_DISCONNECT == mScaleStatus
        ) {
            LogUtils.e("电子秤断开连接")
        } else if (ElecScale.CONNECT_STATUS_CONNECT_NO_DATA == mScaleStatus
        ) {
            LogUtils.e("电子秤无数据")
        } else {
            LogUtils.e("电子秤未知状态")
        }
        return mScaleStatus
    }

    fun setScaleDataListener(listener: ScaleDataListener) {
        mScaleDataListener = listener
    }

    fun setScaleStatusListener(listener: ScaleStatusListener) {
        mScaleStatusListener = listener
    }

    fun cancelScaleDataListener() {
        mScaleDataListener = null
    }

    fun cancelScaleStatusListener() {
        mScaleStatusListener = null
    }


    interface ScaleDataListener {
        fun onDataReport(data: String?)
    }

    interface ScaleStatusListener {
        fun onStatus(data: Int)
    }

}
