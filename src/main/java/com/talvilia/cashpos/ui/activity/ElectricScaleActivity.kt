/*
 * Settings screen for an electronic scale that toggles continuous weighing, lets the user pick a
 * scale and shows the scale's connection status. The chosen scale and the continuation flag are
 * stored in Repository. ElectricScaleManager polls the scale from initView until onDestroy and
 * pushes status codes to refreshStatusUI through a listener. refreshUI reads the stored scale and
 * the current status, and it runs at start and after each selection.
 */
package com.talvilia.cashpos.ui.activity

import android.os.Bundle
import android.view.WindowManager

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.model.bean.ElectricScale
import com.talvilia.cashpos.databinding.ActivityElecScaleBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.ScaleConnectFailPopup
import com.talvilia.cashpos.ui.dialog.SelectScalePopup
import com.talvilia.cashpos.util.ElectricScaleManager
import com.talvilia.cashpos.viewmodel.ElectricScaleViewModel
import com.lanrolor.hcdpos.elecscale.ElecScale
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

class ElectricScaleActivity : BaseActivity<ElectricScaleViewModel, ActivityElecScaleBinding>() {

    /**
     * Built on first use, which happens only when a chosen scale is found not connected.
     */
    private val mFailPopup by lazy { ScaleConnectFailPopup(this) }

    /**
     * 选择称重的弹框
     */
    private lateinit var mSelectScalePopup: SelectScalePopup

    override fun layoutId(): Int = R.layout.activity_elec_scale

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //续秤
        mDatabind.switchState.isChecked = Repository.getInstance().getContinuationWeighState()
        //续秤设置
        mDatabind.switchState.setOnCheckedChangeListener { _, b ->
            Repository.getInstance().setContinuationWeighState(b)
        }
        //切换称重
        mSelectScalePopup = SelectScalePopup(this)
        // The switch and add buttons both open the same selection popup. clickNoRepeat filters out
        // repeated taps.
        mDatabind.tvSwitchScale.clickNoRepeat {
            mSelectScalePopup.showPopupWindow()
        }
        //添加称重
        mDatabind.tvAddSwitch.clickNoRepeat {
            mSelectScalePopup.showPopupWindow()
        }
        // On selection the scale is stored (it may be null), its connection is checked, the popup
        // closes and the screen redraws. The check reads whatever status the manager holds at that
        // moment.
        mSelectScalePopup.setOnScaleSelectedListener(object : SelectScalePopup.OnScaleSelectedListener {
            override fun onScaleSelected(electricScale: ElectricScale?) {
                Repository.getInstance().setElectricScale(electricScale)
                checkElectricScaleStatus()
                mSelectScalePopup.dismiss()
                refreshUI()
            }
        })

        //设置秤的通讯状态
        ElectricScaleManager.startGetScaleData()
        // Each status code the manager reports goes straight to the status label.
        ElectricScaleManager.setScaleStatusListener(object : ElectricScaleManager.ScaleStatusListener {
            override fun onStatus(status:Int) {
                refreshStatusUI(status)
            }
        })
        refreshUI()
    }

    /**
     * With no stored scale only the add button is shown, and the name and model labels keep their
     * earlier text. The status label is refreshed from the manager either way.
     */
    private fun refreshUI(){
        val electricScale = Repository.getInstance().getElectricScale()
        if (electricScale == null) {
            mDatabind.tvAddSwitch.visible()
        } else {
            mDatabind.tvAddSwitch.gone()
            mDatabind.tvScaleName.text = electricScale.scaleName
            mDatabind.tvScaleModel.text = electricScale.scaleModel
        }
        refreshStatusUI(ElectricScaleManager.getScaleStatus())
    }

    /**
     * Maps manager status codes to label text and colour. Connected-without-data uses the same
     * green as connected, and any code not listed shows the unknown-state text in red.
     */
    private fun refreshStatusUI(status:Int){
        if (status == ElecScale.CONNECT_STATUS_CONNECT){
            mDatabind.tvScaleStatus.text = "已连接"
            mDatabind.tvScaleStatus.setBackgroundResource(R.drawable.shape_green_5)
        } else if (status == ElecScale.CONNECT_STATUS_DISCONNECT){
            mDatabind.tvScaleStatus.text = "未连接"
            mDatabind.tvScaleStatus.setBackgroundResource(R.drawable.shape_red_5)
        } else if (status == ElecScale.CONNECT_STATUS_CONNECT_NO_DATA){
            mDatabind.tvScaleStatus.text = "无数据"
            mDatabind.tvScaleStatus.setBackgroundResource(R.drawable.shape_green_5)
        } else {
            mDatabind.tvScaleStatus.text = "未知状态"
            mDatabind.tvScaleStatus.setBackgroundResource(R.drawable.shape_red_5)
        }
    }

    /**
     * Any status other than fully connected, including connected-without-data, shows the failure
     * popup.
     */
    private fun checkElectricScaleStatus() {
        if (ElectricScaleManager.getScaleStatus() != ElecScale.CONNECT_STATUS_CONNECT) {
            mFailPopup.showPopupWindow()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling started in initView.
        ElectricScaleManager.stopGetScaleData()
    }
}
