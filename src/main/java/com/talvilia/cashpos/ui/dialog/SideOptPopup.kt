/*
 * Anchored popup that lets the user set a count for each add-on side of one dish and hands back
 * the chosen ones. setData sets the title and fills the adapter list. setOrderDishData then copies
 * counts from an existing order onto matching items. Taps on a row change that DishSide's count in
 * place. Confirm passes only rows with a count above zero to the registered listener and closes
 * the popup. Both setters use the adapter built in onViewCreated, so they must run after it.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.databinding.PopupSideBinding
import com.talvilia.cashpos.util.AmountUtil
import razerdp.basepopup.BasePopupWindow

class SideOptPopup(context: Context) : BasePopupWindow(context) {

    /**
     * List handed to the adapter at construction; Confirm reads the counts from this list.
     */
    private val mDishSideList = ArrayList<DishSide>()

    private var mListener: OnSideConfirmListener? = null

    private lateinit var mSideAdapter:BaseQuickAdapter<DishSide, BaseViewHolder>


    interface OnSideConfirmListener{
        fun onSideConfirm(sideList: ArrayList<DishSide>)
    }

    private lateinit var mBinding: PopupSideBinding

    init {
        setContentView(R.layout.popup_side)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR, GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.RIGHT or Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        mBinding = PopupSideBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // Only sides with a positive count are passed on; with counts 0, 2, 1 the listener gets
        // the second and third sides.
        mBinding.tvConfirm.setOnClickListener {
            mListener?.onSideConfirm(mDishSideList.filter {
                it.count > 0
            } as ArrayList<DishSide>)
            dismiss()
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mSideAdapter = object : BaseQuickAdapter<DishSide, BaseViewHolder>(R.layout.item_side_list, mDishSideList){
            override fun convert(holder: BaseViewHolder, item: DishSide) {
                holder.setText(R.id.tvName, item.sideName)
                holder.setText(R.id.tvCount, item.count.toString())
                holder.setText(R.id.tvPrice, "¥" + AmountUtil.changeF2Y(item.price))

                // At zero the minus icon is disabled, so its tap handler, which decrements without
                // a check, is not reached.
                holder.setEnabled(R.id.ivReduce, item.count > 0)

                // The gray background marks a side that has reached its cap, e.g. limitCount 2
                // with count 2.
                if (item.limitCountFlag && item.count >= item.limitCount){
                    holder.setBackgroundResource(R.id.tvCount, R.drawable.shape_side_count_bg_gray)
                }else{
                    holder.setBackgroundResource(R.id.tvCount, R.drawable.selector_side_count_bg)
                }
            }
        }
        mBinding.rvSideList.init(linearLayoutManager, mSideAdapter)
        mSideAdapter.addChildClickViewIds(R.id.ivReduce, R.id.tvCount)

        // Tapping the count increments and the minus icon decrements. Only this row is then
        // redrawn, so its enabled state and background follow the new count.
        mSideAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.ivReduce -> {
                    val dishSide = mSideAdapter.data[position]
                    dishSide.count = dishSide.count - 1
                }
                R.id.tvCount -> {
                    val dishSide = mSideAdapter.data[position]
                    // At the cap the count is kept and a toast is shown instead; with limitCount
                    // 2, taps go 0, 1, 2, then stay at 2.
                    if (dishSide.limitCountFlag && dishSide.count >= dishSide.limitCount){
                        Tip.toast("超出最大可点份数")
                    } else {
                        dishSide.count = dishSide.count + 1
                    }
                }
            }
            mSideAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Titles the popup with the dish name and replaces the rows with the dish's sides.
     */
    fun setData(data: DishDetailBean){
        mBinding.tvTitle.text = "加料-" + data.dishName;
        mSideAdapter.setList(data.sideList)
    }

    /**
     * Each ordered side's count is copied to the adapter item with the same id, stopping at the
     * first match. Ordered sides with no match are ignored, and items not in the order keep their
     * counts. A null or empty list leaves everything unchanged.
     */
    fun setOrderDishData(dish: OrderDishDetail){
        val sideList = dish.sideList ?: return
        if (sideList.isEmpty()){
            return
        }
        for (side in sideList){
            for (dishSide in mSideAdapter.data){
                if (side.id == dishSide.id){
                    dishSide.count = side.count
                    break
                }
            }
        }
        mSideAdapter.notifyDataSetChanged()
    }

    fun setOnSideConfirmListener(listener: OnSideConfirmListener){
        mListener = listener
    }

}
