/*
 * Shows a popup where the user ticks preset remark labels and types free text, then passes the
 * chosen RemarkInfo items and the text to a listener. mType selects the source: single-dish mode
 * uses the dish's remarkConfList held in mRemarkList, and whole-order mode uses the global list
 * from Repository cached in mOrderRemarkList. The data setters use mBinding, so they must run
 * after onViewCreated. Call setType before setData, and call setData before setOrderDishData. On
 * confirm, the label view's selected indexes are turned back into RemarkInfo items from whichever
 * list mType points at.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.LabelViewData
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.databinding.PopupRemarkBinding
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.ext.view.afterTextChange
import razerdp.basepopup.BasePopupWindow

class RemarkOptPopup(context: Context) : BasePopupWindow(context) {

    companion object {
        // 单品备注
        const val REMARK_TYPE_SINGLE = 0

        // 整单备注
        const val REMARK_TYPE_WHOLE = 1

    }

    private lateinit var mBinding: PopupRemarkBinding

    private var mType: Int = REMARK_TYPE_SINGLE
    private var mRemarkList: MutableList<RemarkInfo> = mutableListOf()
    private var mListener: OnRemarkConfirmListener? = null

    // 单品备注取菜品配置的备注列表
    // 整单备注取全局的整单备注列表
    private var mOrderRemarkList: MutableList<RemarkInfo> = mutableListOf()

    init {
        setContentView(R.layout.popup_remark)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravityMode(
            GravityMode.RELATIVE_TO_ANCHOR,
            GravityMode.ALIGN_TO_ANCHOR_SIDE
        )
        setPopupGravity(Gravity.TOP or Gravity.RIGHT)
        setBackgroundColor(0)
        mBinding = PopupRemarkBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener { dismiss() }
        // Labels are built from the list in the same order, so a label index is also a list index.
        // For example, selected indexes [0, 2] give list items 0 and 2. Whole-order indexes
        // resolve against mOrderRemarkList only when mType is REMARK_TYPE_WHOLE.
        mBinding.tvConfirm.setOnClickListener {
            val data = arrayListOf<RemarkInfo>()
            if (mType == REMARK_TYPE_SINGLE) {
                mBinding.remarkListLabelView.getSelectedIndexList().forEach {
                    data.add(mRemarkList[it])
                }
            } else {
                mBinding.remarkListLabelView.getSelectedIndexList().forEach {
                    data.add(mOrderRemarkList[it])
                }
            }
            val remark = mBinding.etRemark.text.toString()
            mListener?.onRemarkConfirm(data, remark)
            dismiss()
        }
        // The counter shows the current length of the typed remark.
        mBinding.etRemark.afterTextChange {
            mBinding.tvEditCount.text = (it.length).toString()
        }
        mBinding.remarkListLabelView.setSelectedType(2)
    }


    fun setType(type: Int) {
        mType = type
    }


    /**
     * With no previous remarks, this clears the text and selection, then loads the global list if
     * the cache is empty or shows the cached list again. With previous remarks, it reloads from
     * the repository, preselects them by id and returns early. Both branches empty mRemarkList.
     */
    fun setWholeRemarkData(remarkList: ArrayList<RemarkInfo>?) {
        mBinding.tvTitle.text = "整单备注"
        if (remarkList.isNullOrEmpty()) {
            mRemarkList.clear()
            mBinding.etRemark.setText("")
            mBinding.remarkListLabelView.clearSelectedData()
        } else {
            mBinding.etRemark.setText("")
            mBinding.remarkListLabelView.clearSelectedData()

            getOrderRemark(remarkList)

            mRemarkList.clear()
            // In this branch the text box is left empty even if the previous remarks held free
            // text.
            mBinding.etRemark.setText("")
            return
        }
        if (mOrderRemarkList.isEmpty()) {
            getOrderRemark()
        } else {
            refreshLabelState(mOrderRemarkList)
        }

    }

    private fun refreshLabelState(dataList: List<RemarkInfo>) {
        val type = mutableListOf<LabelViewData>()
        dataList.forEach {
            type.add(LabelViewData(it.id, it.content))
        }
        mBinding.remarkListLabelView.setData(ArrayList(type))
    }


    /**
     * Reads mType, so setType must come first. Whole-order mode leaves mRemarkList empty, so no
     * labels appear from this call.
     */
    fun setData(data: DishDetailBean) {
        mBinding.tvTitle.text = data.dishName
        when (mType) {
            REMARK_TYPE_SINGLE -> {
                mBinding.tvTitle.text = "单品备注-${data.dishName}"
                mRemarkList = data.remarkConfList.toMutableList()
            }
            REMARK_TYPE_WHOLE -> {
                mBinding.tvTitle.text = "整单备注"
                mRemarkList = arrayListOf()
            }
            else -> {
            }
        }
        val remarkList = mutableListOf<LabelViewData>()
        mRemarkList.forEach {
            remarkList.add(
                LabelViewData(it.id, it.content)
            )
        }
        mBinding.remarkListLabelView.setData(ArrayList(remarkList))
    }

    /**
     * Remarks with a null or empty id count as free text, and the last one wins. Remarks with an
     * id are matched by position in mRemarkList. For example, ids [a, b, c] and order remarks [c,
     * a] give selection [2, 0].
     */
    fun setOrderDishData(orderDish: OrderDishDetail) {
        mBinding.etRemark.setText("")
        mBinding.remarkListLabelView.clearSelectedData()
        val selectedIndex = mutableListOf<Int>()
        orderDish.remarkInfoList?.let { data ->
            if (data.isEmpty()) {
                // Text and selection were already cleared above, so an empty list shows a blank
                // popup.
                return
            }
            data.forEach { orderRemark ->
                if (orderRemark.id.isNullOrEmpty()) {
                    mBinding.etRemark.setText(orderRemark.content)
                } else {
                    var index = 0
                    mRemarkList.forEach {
                        if (orderRemark.id == it.id) {
                            selectedIndex.add(index)
                        }
                        index++
                    }
                }
            }
            mBinding.remarkListLabelView.setSelectedIndexList(ArrayList(selectedIndex))
        }
    }


    fun setOnRemarkConfirmListener(listener: OnRemarkConfirmListener) {
        mListener = listener
    }

    /**
     * If the repository returns null or empty, the cache and labels stay as they were and nothing
     * is preselected. Entries without an id are skipped when matching.
     */
    private fun getOrderRemark(selectedList: ArrayList<RemarkInfo> = arrayListOf()) {
        val data = Repository.getInstance().getWholeRemarkList()
        if (data.isNullOrEmpty())
            return
        mOrderRemarkList = data
        refreshLabelState(mOrderRemarkList)
        if (selectedList.isEmpty())
            return
        val selectedIndex = mutableListOf<Int>()
        selectedList.forEach { orderRemark ->
            if (orderRemark.id.isNullOrEmpty()) {
                return@forEach
            } else {
                var index = 0
                mOrderRemarkList.forEach {
                    if (orderRemark.id == it.id) {
                        selectedIndex.add(index)
                    }
                    index++
                }
            }
        }
        mBinding.remarkListLabelView.setSelectedIndexList(ArrayList(selectedIndex))
    }

    /**
     * Gets the selected presets in selection order together with the raw typed text, which may be
     * empty.
     */
    interface OnRemarkConfirmListener {
        fun onRemarkConfirm(remarkList: ArrayList<RemarkInfo>, inputRemark: String)
    }


}
