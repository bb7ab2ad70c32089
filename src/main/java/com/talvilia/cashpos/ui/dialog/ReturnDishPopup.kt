/*
 * Shows a popup for returning ordered dishes, where the user picks a count, one or more reasons
 * and whether to print a return ticket. setData fills the title and count and shows either the
 * single-table layout or the union-table layout. setTableData supplies per-table allocations,
 * which the list's minus and add buttons edit in place while the popup keeps their running sum.
 * Confirm checks the count and the reason, then passes the result to the registered listener and
 * dismisses. setData and setTableData use mBinding and mTableAdapter, which are only assigned in
 * onViewCreated, so they must be called after it has run.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.LabelViewData
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.databinding.PopupReturnDishBinding
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone
import razerdp.basepopup.BasePopupWindow

/**
 * 退菜弹框.
 */
class ReturnDishPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: PopupReturnDishBinding

    /**
     * Starts out backed by mTableDishCountList; setTableData later swaps in a new list for both
     * the field and the adapter.
     */
    private lateinit var mTableAdapter: BaseQuickAdapter<DishAllocationInfo, BaseViewHolder>
    //是否是联台点单
    private var mUnionFlag = false
    //总的菜品数量
    private var mTotalDishCount = 1
    //总的退菜数量
    private var mTotalReturnDishCount = 1
    //是否为称重菜
    private var weighDishFlag :Boolean = false
    //总的菜品数量 称重菜
    private var mWeighFlagTotalDishCount :Double = 1.0
    //总的退菜数量 称重菜
    private var mWeighFlagTotalReturnDishCount :Double = 1.0
    /**
     * Its items' count values are changed in place by the per-table buttons, so confirm hands the
     * listener the same objects the user edited.
     */
    private var mTableDishCountList = ArrayList<DishAllocationInfo>()
    /**
     * Indexed by the label view's selected positions; this works because refreshLabelState builds
     * the labels in the same order as this list.
     */
    private var mRemarkList = listOf<RemarkInfo>()
    //点击确认后的回调数据
    private var mListener: OnReturnDishCountListener? = null
    init {
        setContentView(R.layout.popup_return_dish)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Places the popup against the anchor, aligned to its top-right side.
        setPopupGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.TOP or Gravity.RIGHT)
        setBackgroundColor(Color.TRANSPARENT)
        mBinding = PopupReturnDishBinding.bind(contentView)
        mBinding.apply {
            ivClose.setOnClickListener {
                dismiss()
            }
            // Minus and add change the shown count by one, then refreshAddMinusState disables
            // whichever button would leave the range 0..mTotalDishCount.
            ivMinus.setOnClickListener {
                val total = tvCount.text.toString().toInt() - 1
                tvCount.text = total.toString()
                refreshAddMinusState()
            }
            ivAdd.setOnClickListener {
                val total = tvCount.text.toString().toInt() + 1
                tvCount.text = total.toString()
                refreshAddMinusState()
            }
            // Printing a return ticket is on by default, and each tap toggles it.
            tvPrintReturnTicket.run {
                isSelected = true
                setOnClickListener {
                    isSelected = !isSelected
                }
            }
            // Switches to the per-table editing view; ivBack below restores the summary view.
            tvModifyCount.clickNoRepeat {
                layoutModifyCount.gone()
                tvTableCount.gone()
                ivBack.visible()
                tvTotalReturnCount.visible()
                rvTableDishCount.visible()
            }
            ivBack.clickNoRepeat {
                layoutModifyCount.visible()
                tvTableCount.visible()
                ivBack.gone()
                tvTotalReturnCount.gone()
                rvTableDishCount.gone()
            }
            tvConfirm.setOnClickListener {

                //总的退菜数量
                val totalReturnCount =  if(weighDishFlag) 1 else tvCount.text.toString().toInt()
                // Single-table mode checks the count from tvCount, while union mode checks the
                // per-table sum. For example, union tables at 0 and 0 sum to 0 and are rejected.
                if(!mUnionFlag && totalReturnCount <= 0){
                    Tip.toast("退菜数量需大于 0")
                    return@setOnClickListener
                }
                if(mUnionFlag && mTotalReturnDishCount <= 0){
                    Tip.toast("退菜数量需大于 0")
                    return@setOnClickListener
                }
                // Applied in both modes, and it compares only totalReturnCount with
                // mTotalDishCount.
                if(totalReturnCount > mTotalDishCount ){
                    Tip.toast("退菜数量大于菜品数量")
                    return@setOnClickListener
                }
                val remarkList = arrayListOf<RemarkInfo>()
                // Maps each selected label position back to its RemarkInfo.
                val selectedData = labelViewReason.getSelectedIndexList()
                selectedData.forEach { index->
                    remarkList.add(mRemarkList[index])
                }
                val inputRemark = etReason.text.toString()
                // Either a typed reason or at least one selected label is required.
                if(TextUtils.isEmpty(inputRemark) && remarkList.isEmpty()){
                    Tip.toast("输入原因不能为空")
                    return@setOnClickListener
                }
                val list = arrayListOf<DishAllocationInfo>()

                // Only tables that still have a positive return count are passed on.
                mTableDishCountList.forEach {
                    if(it.count > 0){
                        list.add(it)
                    }
                }
                mListener?.apply {
                    // Union mode reports the per-table sum; otherwise it reports the single count.
                    onReturnDishCount(
                        if(mUnionFlag) mTotalReturnDishCount else totalReturnCount,
                        tvPrintReturnTicket.isSelected,
                        list,
                        remarkList,
                        inputRemark
                    )
                }
                dismiss()
            }
            mTableAdapter = object : BaseQuickAdapter<DishAllocationInfo, BaseViewHolder>(
                R.layout.item_dish_divide,
                mTableDishCountList
            ){
                // Minus is disabled at 0 and add at originCount, so each table's count stays
                // within 0..originCount.
                override fun convert(holder: BaseViewHolder, item: DishAllocationInfo) {
                    holder.setText(R.id.tvName,"桌台${item.tableNo}退菜数量")
                    holder.setText(R.id.tvOptCount,item.count.toString())
                    holder.setEnabled(R.id.ivMinus,item.count > 0)
                    holder.setEnabled(R.id.ivAdd,item.count < item.originCount)
                }
            }
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            rvTableDishCount.init(layoutManager, mTableAdapter)
            mTableAdapter.addChildClickViewIds(R.id.ivMinus,R.id.ivAdd)
            // Changes the tapped row's count and recomputes the sum over all rows. For example,
            // counts 2 and 1 become 1 and 1 after a minus on the first row, giving 2. The list and
            // both total labels are then refreshed.
            mTableAdapter.setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.ivAdd ->{
                        mTableAdapter.data[position].count++
                    }
                    R.id.ivMinus ->{
                        mTableAdapter.data[position].count--
                    }
                }
                mTotalReturnDishCount = 0
                mTableAdapter.data.forEach {
                    mTotalReturnDishCount += it.count
                }

                mTableAdapter.notifyDataSetChanged()
                tvDishCount.text = "退菜数量：${mTotalReturnDishCount}份"
                tvTotalReturnCount.text = "合计退菜数量：${mTotalReturnDishCount}份"
            }
            // Shows the reason's current character count.
            etReason.afterTextChange {
                tvEditCount.text = it.length.toString()
            }
            labelViewReason.setSelectedType(2)
            //加载退菜原因数据
            setDateRefundRemarkData()
        }

    }

    /**
     * For a weighed dish both buttons are always disabled. Otherwise, with a total of 3 and a
     * count of 3, add is disabled and minus stays enabled.
     */
    private fun refreshAddMinusState(){
        if(weighDishFlag){
            mBinding.ivAdd.isEnabled =false
            mBinding.ivMinus.isEnabled =false
        }else{
            val count = mBinding.tvCount.text.toString().toInt()
            mBinding.ivAdd.isEnabled = count < mTotalDishCount
            mBinding.ivMinus.isEnabled = count > 0
        }
    }

    /**
     * A weighed dish stores its weight in the Double fields and leaves the Int counts untouched.
     * Either way, the displayed return count starts at the full amount.
     */
    fun setData(data: OrderDishDetail,unionFlag: Boolean){
        mUnionFlag = unionFlag
        weighDishFlag = data.weighDishFlag
        if(data.weighDishFlag) {
            mWeighFlagTotalDishCount = data.getWeightCount()
            mWeighFlagTotalReturnDishCount = data.getWeightCount()
        }else{
            mTotalDishCount = data.count
            mTotalReturnDishCount = data.count
        }
        var dishName = ""
        // A non-empty size name is appended in parentheses, for example "Noodles(Large)".
        if(data.sizeName.isNullOrEmpty()){
            dishName = data.dishName
        }else{
            dishName = data.dishName + "(${data.sizeName})"
        }
        mBinding.tvTitle.text =  if(mUnionFlag ) "联台退菜-$dishName" else "退菜-$dishName"
        // For a weighed dish tvCount holds the weight as a decimal string.
        mBinding.tvCount.text = if(weighDishFlag) mWeighFlagTotalDishCount.toString() else mTotalDishCount.toString()
        mBinding.tvDishCount.text = "退菜数量：${if(weighDishFlag) mWeighFlagTotalReturnDishCount else mTotalReturnDishCount}份"
        mBinding.tvTotalReturnCount.text = "合计退菜数量：${if(weighDishFlag) mWeighFlagTotalReturnDishCount else mTotalReturnDishCount}份"
        mBinding.apply {
            layoutUnionTable.visibleOrGone(mUnionFlag)
            layoutSingleTable.visibleOrGone(!mUnionFlag)
        }
        refreshAddMinusState()
    }

    /**
     * Replaces the list reference so that confirm reads the new allocations. mTotalReturnDishCount
     * keeps the value from setData until a per-table button is pressed.
     */
    fun setTableData(countList:ArrayList<DishAllocationInfo>){
        mTableDishCountList = countList
        mTableAdapter.setList(mTableDishCountList)
        mTableAdapter.notifyDataSetChanged()
        mBinding.tvTableCount.text = "当前退菜桌台：共${mTableDishCountList.size }桌"
    }

    /**
     * 备注退菜原因
     */
    private fun setDateRefundRemarkData() {
        // The remark list and labels are replaced only when the repository returns a non-empty
        // list; otherwise mRemarkList stays empty.
        val data = Repository.getInstance().refundRemarkList
        if (!data.isNullOrEmpty()){
            mRemarkList = data
            refreshLabelState(data)
        }

    }
    private fun refreshLabelState(dataList: List<RemarkInfo>){
        // Clears the selection first so that old indices do not point into the new labels.
        mBinding.labelViewReason.clearSelectedData()
        val labelList = arrayListOf<LabelViewData>()
        dataList.forEach {
            labelList.add(LabelViewData(it.id, it.content))
        }
        mBinding.labelViewReason.setData(labelList)
    }
    /**
     * Receives the return count, the print flag, the tables with a positive count, the selected
     * remarks and the typed reason.
     */
    interface OnReturnDishCountListener{
        fun onReturnDishCount(
            count: Int,
            isPrintReturnTicket: Boolean,
            tableDishCountList: ArrayList<DishAllocationInfo>,
            remarkList: ArrayList<RemarkInfo>,
            inputRemark: String
        )
    }
    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnReturnDishCountListener(listener: OnReturnDishCountListener){
        mListener = listener
    }
}
