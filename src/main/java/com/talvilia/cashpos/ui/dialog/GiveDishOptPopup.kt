/*
 * Shows an anchored popup for giving away either one ordered dish or a group of dishes, collecting
 * a count and a reason. setData or setListData picks the mode and calls refreshData, which sets
 * the title and shows or hides the count field and keypad. The confirm handler checks the input
 * and passes the count, the chosen remark labels and the typed reason to
 * OnGiveDishConfirmListener, then dismisses. Remark labels are loaded from Repository once the
 * view is bound, and selected label indexes are read back against mRemarkList, so both must keep
 * the same order. Call setData or setListData only after onViewCreated, since refreshData uses
 * mBinding.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.InputType
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.LabelViewData
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.databinding.PopupGiveDishOptBinding
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import razerdp.basepopup.BasePopupWindow

class GiveDishOptPopup(context: Context) : BasePopupWindow(context) {

    private var mOrderDish: OrderDishDetail? = null
    /**
     * Upper limit for the given count and the count reported in group mode; set by refreshData
     * from the dish's count or the group's smallest count.
     */
    private var mOriginCount = 1
    /**
     * A non-empty list switches the popup to group mode, where no count is entered.
     */
    private var mOrderDishList: ArrayList<OrderDishDetail> = arrayListOf()
    private var mListener: OnGiveDishConfirmListener? = null
    private lateinit var mBinding: PopupGiveDishOptBinding
    /**
     * Same order as the labels shown in labelViewReason, so a selected index is also an index into
     * this list.
     */
    private var mRemarkList = listOf<RemarkInfo>()

    init {
        setContentView(R.layout.popup_give_dish_opt)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Places the popup relative to the anchor view, aligned to its top-right side.
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR, GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.TOP or Gravity.RIGHT)
        setBackgroundColor(Color.TRANSPARENT)
        mBinding = PopupGiveDishOptBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            // Each selected index is looked up directly in mRemarkList, which refreshLabelState
            // built the labels from.
            val selectedIndexList = mBinding.labelViewReason.getSelectedIndexList()
            val dishRemarkList = arrayListOf<RemarkInfo>()
            selectedIndexList.forEach {
                dishRemarkList.add(mRemarkList[it])
            }
            val inputReason = mBinding.etReason.text.toString()
            if (mOrderDishList.isEmpty()) {
                val countString = mBinding.etGiveCount.text.toString()
                if (TextUtils.isEmpty(countString)) {
                    Tip.toast("输入内容不能为空")
                    return@setOnClickListener
                }
                // For a weighed dish the typed value is a decimal scaled by multiple, or by 100
                // when multiple is null, then truncated; for example "1.25" with no multiple gives
                // 125. Other dishes, or no dish, parse the text as a whole number.
                val count = mOrderDish.let {
                    it?.let {
                        if (it.weighDishFlag) (countString.toDouble() * (it.multiple
                            ?: 100)).toInt()
                        else countString.toInt()
                    } ?: run {
                        countString.toInt()
                    }
                }
                // The scaled count is compared with the dish's own count field, which refreshData
                // copied into mOriginCount.
                if (count > mOriginCount) {
                    Tip.toast("赠菜数量超过已点数量")
                    return@setOnClickListener
                }
                // A reason is needed, but either a selected label or typed text is enough.
                if (TextUtils.isEmpty(inputReason) && dishRemarkList.isEmpty()) {
                    Tip.toast("输入原因不能为空")
                    return@setOnClickListener
                }
                mListener?.onGiveDishConfirm(count, dishRemarkList, inputReason)
            } else {
                if (TextUtils.isEmpty(inputReason) && dishRemarkList.isEmpty()) {
                    Tip.toast("输入原因不能为空")
                    return@setOnClickListener
                }
                // Group mode has no count input, so the stored smallest count is reported.
                mListener?.onGiveDishConfirm(mOriginCount, dishRemarkList, inputReason)
            }
            dismiss()
        }

        // TYPE_NULL stops the soft keyboard from opening for this field; digits are entered
        // through keypadView instead.
        mBinding.etGiveCount.inputType = InputType.TYPE_NULL
        mBinding.keypadView.setEditView(mBinding.etGiveCount)
        mBinding.labelViewReason.setSelectedType(2)
        setDateGiveRemarkData()
    }

    fun setData(data: OrderDishDetail) {
        mOrderDish = data
        mOrderDishList.clear()
        refreshData()
    }

    fun setListData(list: ArrayList<OrderDishDetail>) {
        mOrderDishList = list
        mOrderDish = null
        refreshData()
    }

    private fun refreshData() {
        // Each refresh resets the count to 1.
        mBinding.etGiveCount.setText("1")
        if (mOrderDishList.isEmpty()) {
            mOrderDish?.let {
                mBinding.tvTitle.text = "赠菜-${it.dishName}"
                mOriginCount = it.count
                mBinding.tvDishCount.text = "菜品已点数量${if (it.weighDishFlag) it.getWeightCount() else mOriginCount}份"
                mBinding.etGiveCount.visible()
                mBinding.tvEtTitle.visible()
                mBinding.tvDishCount.visible()
                mBinding.keypadView.visible()
                // The keypad shows a decimal point only for weighed dishes, which accept
                // fractional amounts.
                mBinding.keypadView.setPointVisible(it.weighDishFlag)

            }
            setKeyDownListener()
        } else {
            // In this branch the list is not empty, so the smallest count is always found; the 0
            // fallback covers a null result.
            mOriginCount = mOrderDishList.minBy { it.count }?.count ?: 0
            // In group mode the title shows the total count across all dishes.
            mBinding.tvTitle.text = "赠菜-${mOrderDishList.sumBy { it.count }}份"
            mBinding.etGiveCount.gone()
            mBinding.tvEtTitle.gone()
            mBinding.tvDishCount.gone()
            mBinding.keypadView.gone()

        }
        // Shows the live length of the typed reason.
        mBinding.etReason.afterTextChange {
            mBinding.tvEditCount.text = it.length.toString()
        }
    }

    private fun setKeyDownListener() {
        // When the visible window frame is shorter than the screen height, for example while a
        // soft keyboard is open for the reason field, the keypad and dish count are hidden; they
        // come back when the frame reaches full height again.
        mBinding.flRoot.viewTreeObserver.addOnGlobalLayoutListener {
            val dm = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(dm)
            val screenHeight: Int = dm.heightPixels
            val rect = Rect()
            mBinding.flRoot.getWindowVisibleDisplayFrame(rect)
            val heightDifference = screenHeight - rect.height()
            if (heightDifference > 0) {
                mBinding.tvDishCount.gone()
                mBinding.keypadView.gone()
            } else {
                mBinding.keypadView.visible()
                mBinding.tvDishCount.visible()
            }
        }
    }

    private fun setDateGiveRemarkData() {
        val giveRemarkList = Repository.getInstance().giveRemarkList
        // If the repository has no remarks, mRemarkList stays empty and no labels are shown, so
        // only a typed reason can satisfy the check.
        if (!giveRemarkList.isNullOrEmpty()) {
            mRemarkList = giveRemarkList
            refreshLabelState(giveRemarkList)
        }

    }

    private fun refreshLabelState(dataList: List<RemarkInfo>) {
        // Selection is cleared before new labels are set, so earlier indexes cannot point into a
        // different list.
        mBinding.labelViewReason.clearSelectedData()
        val labelDataList = arrayListOf<LabelViewData>()
        dataList.forEach {
            labelDataList.add(LabelViewData(it.id, it.content))
        }
        mBinding.labelViewReason.setData(labelDataList)
    }


    fun setOnGiveDishConfirmListener(listener: OnGiveDishConfirmListener) {
        this.mListener = listener
    }

    /**
     * Receives the count, the chosen remarks and the typed reason, which may be empty when remarks
     * were chosen.
     */
    interface OnGiveDishConfirmListener {
        fun onGiveDishConfirm(count: Int, remarkList: ArrayList<RemarkInfo>, inputRemark: String)
    }
}
