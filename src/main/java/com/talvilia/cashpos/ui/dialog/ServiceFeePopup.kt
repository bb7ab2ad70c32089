/*
 * Shows a transparent popup anchored beside a view. It lists service fee entries with their
 * amounts and offers one button that switches the fee on or off. The caller fills the list through
 * setServiceFeeData and sets the button's mode through setUseServiceFeeFlag. When the button is
 * pressed, the stored flag goes to the registered listener and the popup closes. Both setters use
 * lateinit fields that are assigned in onViewCreated, so calling them before that throws
 * UninitializedPropertyAccessException.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.data.model.bean.orderMeal.ServerFeeInfo
import com.talvilia.cashpos.databinding.PopupServieFeeBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class ServiceFeePopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupServieFeeBinding
    private lateinit var mServiceFeeAdapter: BaseQuickAdapter<ServerFeeInfo, BaseViewHolder>

    private var mListener: OnServiceFeeListener? = null

    /**
     * 操作启用，撤销服务费的标志
     */
    private var mUseServiceFeeFlag = true

    init {
        setContentView(R.layout.popup_servie_fee)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The popup is positioned against the anchor view passed when it is shown, aligned to the
        // anchor's top and right sides.
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR, GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.TOP or Gravity.RIGHT)

        setBackgroundColor(Color.TRANSPARENT)

        mBinding = PopupServieFeeBinding.bind(contentView)
        mBinding.ivClose.clickNoRepeat {
            dismiss()
        }
        mBinding.tvOpt.clickNoRepeat {
            // If no listener has been set, pressing the button only dismisses the popup.
            mListener?.onServiceFeeOpt(mUseServiceFeeFlag)
            dismiss()
        }
        mServiceFeeAdapter =
            object : BaseQuickAdapter<ServerFeeInfo, BaseViewHolder>(R.layout.item_service_fee_opt) {
                override fun convert(holder: BaseViewHolder, item: ServerFeeInfo) {
                    holder.setText(R.id.tvName, "服务费 " + item.typeStr)
                    // The raw amount is formatted by AmountUtil.changeF2Y and then prefixed with
                    // ¥.
                    holder.setText(R.id.tvAmount, "¥" + AmountUtil.changeF2Y(item.amount))
                }
            }
        mBinding.rvServiceFee.init(
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }, mServiceFeeAdapter
        )
    }

    fun setServiceFeeData(data: List<ServerFeeInfo>) {
        mServiceFeeAdapter.setList(data)
    }

    /**
     * @param useServiceFeeFlag 操作启用，撤销服务费的标志
     */
    fun setUseServiceFeeFlag(useServiceFeeFlag: Boolean) {
        // The stored flag is the inverse of the argument. For example, passing true stores false,
        // labels the button "撤销" in red, and a click then reports false. Passing false stores
        // true, shows "启用" in the main colour, and reports true.
        mUseServiceFeeFlag = !useServiceFeeFlag
        mBinding.tvOpt.text = if (mUseServiceFeeFlag) "启用" else "撤销"
        mBinding.tvOpt.setTextColor(if (mUseServiceFeeFlag) ResUtils.getColor(R.color.main_color) else ResUtils.getColor(R.color.red))
    }

    fun setOnServiceFeeListener(listener: OnServiceFeeListener) {
        mListener = listener
    }

    interface OnServiceFeeListener {
        fun onServiceFeeOpt(useServiceFeeFlag: Boolean)
    }

}
