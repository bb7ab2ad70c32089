/*
 * Shows a list of temporary orders beside an anchor and, for the selected order, its dishes in a
 * second list. mSelectedIndex and mTempOrderList are shared by the order adapter's highlighting,
 * the item click that swaps the dish list, and the delete and confirm buttons. Those buttons pass
 * the selected order's ordId to the registered OnTempOrderListener and then dismiss the popup.
 * onViewCreated creates both adapters, so setData and the button clicks depend on it having run
 * first.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.orderMeal.TempOrder
import com.talvilia.cashpos.data.model.bean.orderMeal.TempOrderDish
import com.talvilia.cashpos.databinding.PopupTempOrderBinding
import com.talvilia.cashpos.util.AmountUtil
import razerdp.basepopup.BasePopupWindow

class TempOrderPopup(context: Context): BasePopupWindow(context) {

    private lateinit var mOrderAdapter: BaseQuickAdapter<TempOrder, BaseViewHolder>
    private lateinit var mDishAdapter: BaseQuickAdapter<TempOrderDish, BaseViewHolder>
    private lateinit var mBinding: PopupTempOrderBinding
    /**
     * Index into mTempOrderList of the highlighted order. setData resets it to 0 only when the new
     * list is non-empty, so after an empty list it can point past the end.
     */
    private var mSelectedIndex = 0
    private var mTempOrderList: MutableList<TempOrder> = ArrayList()
    private var mOnTempOrderListener: OnTempOrderListener?= null

    init {
        setContentView(R.layout.popup_temp_order)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR,GravityMode.ALIGN_TO_ANCHOR_SIDE)
        popupGravity = Gravity.TOP or Gravity.RIGHT
        setBackgroundColor(Color.TRANSPARENT)
        mBinding = PopupTempOrderBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvDeleteOrder.setOnClickListener {
            // Reports the order at mSelectedIndex only when that index points into the current list.
            mTempOrderList.getOrNull(mSelectedIndex)?.let { mOnTempOrderListener?.onDeleteOrder(it.ordId) }
            dismiss()
        }

        mBinding.tvConfirmOrder.setOnClickListener {
            // As with delete, nothing is reported when no order exists at the index, and the popup
            // closes either way.
            mTempOrderList.getOrNull(mSelectedIndex)?.let { mOnTempOrderListener?.onConfirmOrder(it.ordId) }
            dismiss()
        }

        val dishLayoutManager = LinearLayoutManager(context)
        dishLayoutManager.orientation = LinearLayoutManager.VERTICAL


        mDishAdapter = object : BaseQuickAdapter<TempOrderDish, BaseViewHolder>(R.layout.item_temp_dish,null){
            override fun convert(holder: BaseViewHolder, item: TempOrderDish) {
                // Each dish row reads as name(size), with the count prefixed by x and
                // saleTotalPrice passed through AmountUtil.changeF2Y.
                holder.setText(R.id.tvName,item.dishName + "(" + item.sizeName + ")")
                holder.setText(R.id.tvCount,"x" + item.count)
                holder.setText(R.id.tvAmount,"\u00a5" + AmountUtil.changeF2Y(item.saleTotalPrice))
            }

        }

        mBinding.rvTempDishList.init(dishLayoutManager,mDishAdapter)


        mOrderAdapter = object : BaseQuickAdapter<TempOrder,BaseViewHolder>(R.layout.item_temp_order,mTempOrderList){
            override fun convert(holder: BaseViewHolder, item: TempOrder) {
                // Numbering is one-based from the row's layout position, so the first order shows
                // 1.
                holder.setText(R.id.tvId,(holder.layoutPosition + 1).toString())
                holder.setText(R.id.tvPrice,"\u00a5" + AmountUtil.changeF2Y(item.amount))
                holder.setText(R.id.tvSaveTime,item.saveTime)
                // highlight the selected order
                holder.itemView.isSelected = getItemPosition(item) == mSelectedIndex
                holder.getView<TextView>(R.id.tvId).isSelected = getItemPosition(item) == mSelectedIndex
                holder.getView<TextView>(R.id.tvPrice).isSelected = getItemPosition(item) == mSelectedIndex
                holder.getView<TextView>(R.id.tvSaveTime).isSelected = getItemPosition(item) == mSelectedIndex

            }
        }
        mOrderAdapter.setOnItemClickListener { _, _, position ->
            mSelectedIndex = position
            // Every row is rebound so the previously highlighted order loses its selected state.
            // For example, clicking position 2 after position 0 clears row 0 and marks row 2.
            mOrderAdapter.notifyDataSetChanged()
            // The dish list follows the clicked order, replacing whatever dishes were shown
            // before.
            mDishAdapter.setList(mTempOrderList[mSelectedIndex].dishList)
            mDishAdapter.notifyDataSetChanged()
        }

        val orderLayoutManager = LinearLayoutManager(context)
        orderLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvTempOrderList.init(orderLayoutManager,mOrderAdapter)
    }

    fun setData(data: MutableList<TempOrder>){
        // The reference is replaced, so later index lookups in the click handlers read the
        // caller's list.
        mTempOrderList = data
        // Requires onViewCreated to have initialized mOrderAdapter; otherwise accessing the
        // lateinit property throws.
        mOrderAdapter.setList(data)

        if (mTempOrderList.isNotEmpty()){
            mSelectedIndex = 0
            mDishAdapter.setList(mTempOrderList[mSelectedIndex].dishList)
        }else{
            // With no orders, the dish list is cleared too, which leaves delete and confirm with
            // nothing to report.
            mDishAdapter.setList(emptyList())
        }
    }

    fun setOnTempOrderListener(listener: OnTempOrderListener){
        mOnTempOrderListener = listener
    }

    interface OnTempOrderListener{
        fun onDeleteOrder(id: String)
        fun onConfirmOrder(id: String)
    }

}
