/*
 * Lets the user pick one of four scale barcode layouts. A click on each row sends that layout's
 * type code to the view model, and the view model's barcodeTypeData decides which of the four
 * check images is marked selected. The screen runs full-screen with no action bar. initView also
 * calls getBarcodeType, and whatever barcodeTypeData then emits is what the observer from
 * createObserver paints as the selection.
 */
package com.talvilia.cashpos.ui.activity

import android.os.Bundle
import android.view.WindowManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.enum_.ScaleBarcodeEnum
import com.talvilia.cashpos.databinding.ActivityScaleBarCodeSettingBinding
import com.talvilia.cashpos.viewmodel.ScaleBarCodeSettingViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat

class ScaleBarCodeSettingActivity : BaseActivity<ScaleBarCodeSettingViewModel, ActivityScaleBarCodeSettingBinding>() {


    override fun layoutId(): Int {
        return R.layout.activity_scale_bar_code_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Rows 1 to 4 map, in order, to the same four enum types the observer checks below, so
        // reordering them here must be mirrored there; clickNoRepeat wraps each handler.
        mDatabind.layoutBarcodeType1.clickNoRepeat {
            mViewModel.editBarcodeType(ScaleBarcodeEnum.FF_WWWWW_EEEEE_C.type)
        }
        mDatabind.layoutBarcodeType2.clickNoRepeat {
            mViewModel.editBarcodeType(ScaleBarcodeEnum.FF_WWWWW_NNNNN_C.type)
        }
        mDatabind.layoutBarcodeType3.clickNoRepeat {
            mViewModel.editBarcodeType(ScaleBarcodeEnum.FF_WWWWW_EEEEE_NNNNN_C.type)
        }
        mDatabind.layoutBarcodeType4.clickNoRepeat {
            mViewModel.editBarcodeType(ScaleBarcodeEnum.FF_WWWWW_NNNNN_EEEEE_C.type)
        }
        // Called after the click handlers are wired, so the current type is requested once when
        // the screen opens.
        mViewModel.getBarcodeType()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.barcodeTypeData.observe(this) {
            // All four images are cleared first, so a matching value leaves exactly one selected,
            // and a value matching none of the four leaves all cleared.
            mDatabind.ivBarcodeType1.isSelected = false
            mDatabind.ivBarcodeType2.isSelected = false
            mDatabind.ivBarcodeType3.isSelected = false
            mDatabind.ivBarcodeType4.isSelected = false
            when (it) {
                ScaleBarcodeEnum.FF_WWWWW_EEEEE_C.type -> {
                    mDatabind.ivBarcodeType1.isSelected = true
                }

                ScaleBarcodeEnum.FF_WWWWW_NNNNN_C.type -> {
                    mDatabind.ivBarcodeType2.isSelected = true
                }

                ScaleBarcodeEnum.FF_WWWWW_EEEEE_NNNNN_C.type -> {
                    mDatabind.ivBarcodeType3.isSelected = true
                }

                ScaleBarcodeEnum.FF_WWWWW_NNNNN_EEEEE_C.type -> {
                    mDatabind.ivBarcodeType4.isSelected = true
                }
            }
        }
    }
}
