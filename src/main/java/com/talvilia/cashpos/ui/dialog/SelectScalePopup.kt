/*
 * Centered popup for choosing an electronic scale from a two-column grid and asking the listener
 * to connect to it. Each time it shows, the list is rebuilt from two fixed scale types, and the
 * one matching the scale stored in Repository is pre-checked. Tapping a tile makes it the only
 * selected one and enables the connect button. Pressing connect reports the selection and locks
 * the button in a connecting state until the next showing resets it.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.ElectricScale
import com.talvilia.cashpos.data.model.bean.electricScale.ElecScaleType
import com.talvilia.cashpos.databinding.PopupSelectScaleBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.widget.MarginItemDivider
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class SelectScalePopup(context: Context): BasePopupWindow(context) {

    /**
     * Holds the stored scale after onShowing and the tapped scale after an item click; connect
     * reports this value.
     */
    private var mSelectedScale: ElectricScale? = null

    private lateinit var mBinding: PopupSelectScaleBinding

    private lateinit var mScaleAdapter: BaseQuickAdapter<ElectricScale, BaseViewHolder>

    /**
     * Reused across showings: onShowing clears and refills it, and item clicks index into it by
     * position.
     */
    private var mScaleList = ArrayList<ElectricScale>()

    private var mListener: OnScaleSelectedListener? = null

    init {
        setContentView(R.layout.popup_select_scale)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER

        mBinding = PopupSelectScaleBinding.bind(contentView)

        // The listener gets the selection before the button is disabled, and the button stays
        // disabled until onShowing runs again.
        mBinding.tvConnect.clickNoRepeat {
            mListener?.onScaleSelected(mSelectedScale)
            mBinding.tvConnect.text = "连接中..."
            mBinding.tvConnect.isEnabled = false
        }

        mBinding.ivClose.clickNoRepeat {
            dismiss()
        }

        mScaleAdapter = object: BaseQuickAdapter<ElectricScale, BaseViewHolder>(R.layout.item_scale_popup, null) {
            override fun convert(holder: BaseViewHolder, item: ElectricScale) {
                holder.setText(R.id.tvScaleName, item.scaleName)
                holder.setText(R.id.tvScaleModel, item.scaleModel)
                holder.getView<ImageView>(R.id.ivCheck).isSelected = item.isSelected
            }
        }

        mScaleAdapter.setOnItemClickListener { adapter, view, position ->
            for (scale in mScaleList) {
                scale.isSelected = false
            }
            mScaleList[position].isSelected = true
            mSelectedScale = mScaleList[position]
            mScaleAdapter.notifyDataSetChanged()
            mBinding.tvConnect.isEnabled = true
        }



        val gridLayoutManager = GridLayoutManager(this@SelectScalePopup.context, 2)

        mBinding.rvScaleList.init(gridLayoutManager, mScaleAdapter)

        mBinding.rvScaleList.addItemDecoration(MarginItemDivider(20, 20, 2))

    }

    override fun onShowing() {
        super.onShowing()
        mSelectedScale = Repository.getInstance().electricScale
        val selectedScaleId = mSelectedScale?.scaleId ?: ""
        mBinding.tvConnect.text = "连接"
        // Connect starts enabled only when Repository already has a scale.
        mBinding.tvConnect.isEnabled = mSelectedScale != null
        mScaleList.clear()
        // Each entry is marked selected when its scaleId equals the stored scale's id.
        mScaleList.add(ElectricScale(ElecScaleType.DAHUA_ACS_15AB.scaleName,  ElecScaleType.DAHUA_ACS_15AB.scaleModel, ElecScaleType.DAHUA_ACS_15AB.scaleId, ElecScaleType.DAHUA_ACS_15AB.scaleId == selectedScaleId))
        mScaleList.add(ElectricScale(ElecScaleType.DINGJIAN_ACS_PBX_OS2.scaleName,  ElecScaleType.DINGJIAN_ACS_PBX_OS2.scaleModel, ElecScaleType.DINGJIAN_ACS_PBX_OS2.scaleId, ElecScaleType.DINGJIAN_ACS_PBX_OS2.scaleId == selectedScaleId))
        mScaleAdapter.setList(mScaleList)

    }

    fun setOnScaleSelectedListener(listener: OnScaleSelectedListener) {
        mListener = listener
    }

    interface OnScaleSelectedListener {
        fun onScaleSelected(electricScale: ElectricScale?)
    }

}
