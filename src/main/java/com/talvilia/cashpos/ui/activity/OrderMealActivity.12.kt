package com.talvilia.cashpos.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.enum_.DishGroupMealType
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {


    /**
     * 更新某一个具体的详情
     */
    private fun OrderDishDetail?.onDishDetailChanged() {
        // Every option starts enabled and each rule below only switches options off, so later
        // rules win. Reordering blocks changes which state is shown.
        mMealOptList.forEach {
            it.enable = true
        }
        // Throws on a null detail, so the null-safe calls below only matter if this line changes.
        // Splitting needs at least two portions.
        mOptMap[MealOptType.SPLIT_DISH.id]?.enable = this!!.count > 1
        //需要置灰的操作项
        //当前为套餐详情
        if (this is OrderSetInfo) {
            mOptMap[MealOptType.PACK.id]?.enable = false
            mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false
            mOptMap[MealOptType.GIVE_DISH.id]?.enable = false
            mOptMap[MealOptType.DELETE.id]?.enable = false
            mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false
            mOptMap[MealOptType.RETURN_DISH.id]?.enable = false
            mOptMap[MealOptType.MODIFY_WEIGHT.id]?.enable = false //改变重量
            // Items inside an already ordered set lose the remaining editing options as well.
            if (this.groupMeal == DishGroupMealType.GROUP.typeInt && this.alreadyOrderFlag) { //套内菜
                mOptMap[MealOptType.SIZE.id]?.enable = false //规格做法
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false //打折减免
                mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false //修改价格
                mOptMap[MealOptType.BATCH_OPERATION.id]?.enable = false //批量操作
            }
            // 记录所属的父菜品
            val parentIndex = mOrderMealListAdapter.findParentNode(this as BaseNode)
            // When no parent node is found the function returns here, so the count area and option
            // list keep their previous state and mParentDish is not updated.
            if (parentIndex == -1) return
            mViewModel.mParentDish = mOrderMealListAdapter.data[parentIndex] as OrderDishDetail
        } else {
            // A single dish has no parent, so any parent kept from a previously selected set item
            // is cleared.
            mViewModel.mParentDish = null
            //当前为单个菜品
            mOptMap[MealOptType.PACK.id]?.selected = this?.packFlag ?: false
            mOptMap[MealOptType.PACK.id]?.selectedOptText = "取消打包"
            // Sale type 4 marks a given dish; a given dish cannot also be discounted or reduced.
            val hasGive: Boolean = this?.saleTypeList?.contains(4) == true
            //是否可以打折/减免
            mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = this?.manualDiscountFlag == true && !hasGive
            // Type 2 is checked before 3, so when both are present the label offers cancelling the
            // discount.
            if (this?.saleTypeList?.contains(2) == true) {
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selected = true
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selectedOptText = "取消打折"
            } else if (this?.saleTypeList?.contains(3) == true) {
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selected = true
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selectedOptText = "取消减免"
            } else {
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selected = false
            }
            if (hasGive) {
                mOptMap[MealOptType.GIVE_DISH.id]?.selected = true
                mOptMap[MealOptType.GIVE_DISH.id]?.selectedOptText = "取消赠菜"
            } else {
                mOptMap[MealOptType.GIVE_DISH.id]?.selected = false
            }
            // A returned dish shows neither give nor discount as selected, overriding the flags
            // set just above.
            if (this?.exitFlag == true) {
                mOptMap[MealOptType.RETURN_DISH.id]?.selected = true
                mOptMap[MealOptType.RETURN_DISH.id]?.selectedOptText = "取消退菜"
                mOptMap[MealOptType.GIVE_DISH.id]?.selected = false
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selected = false
            } else {
                mOptMap[MealOptType.RETURN_DISH.id]?.selected = false
            }

            // Outside a full order, items already ordered can only be returned, so editing,
            // packing, deleting and splitting are switched off.
            if (!mViewModel.mIsFullOrder && this?.alreadyOrderFlag == true) {
                mOptMap[MealOptType.SIZE.id]?.enable = false // 规格
                mOptMap[MealOptType.SIDE.id]?.enable = false
                mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false //修改价格
                mOptMap[MealOptType.SINGLE_REMARK.id]?.enable = false //特别备注
                mOptMap[MealOptType.PACK.id]?.enable = false //打包
                mOptMap[MealOptType.DELETE.id]?.enable = false //删除
                mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false //拆菜
            }
            // Set items already ordered cannot be repriced, given, discounted or returned on their
            // own.
            if (this?.groupMeal == DishGroupMealType.GROUP.typeInt && this?.alreadyOrderFlag == true) { //套内菜
                mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false //修改价格
                mOptMap[MealOptType.BATCH_OPERATION.id]?.enable = false //批量操作
                mOptMap[MealOptType.RETURN_DISH.id]?.enable = false //退菜
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false           //打折减免
                mOptMap[MealOptType.GIVE_DISH.id]?.enable = false //赠菜
            }
            if (this?.tempDishFlag == true) { //临时菜品
                mOptMap[MealOptType.SIZE.id]?.enable = false // 规格
                mOptMap[MealOptType.SIDE.id]?.enable = false
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false //打折减免
                mOptMap[MealOptType.GIVE_DISH.id]?.enable = false //赠菜
                mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false // 修改价格
                mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false // 拆菜
            }
            if (this?.weighDishFlag == true) { // 称重菜
                mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false // 拆菜
                // Weight can only be changed in a full order.
                mOptMap[MealOptType.MODIFY_WEIGHT.id]?.enable = mViewModel.mIsFullOrder //改变重量
            } else {
                mOptMap[MealOptType.MODIFY_WEIGHT.id]?.enable = false //改变重量
            }
        }


        // 数量区
        val layout = mDatabind.includeCountLayout
        // Options are refreshed above even for a null detail, but without a detail the count area
        // is left untouched and the option list is not re-submitted to the adapter.
        this@onDishDetailChanged ?: return
        layout.findViewById<ImageView>(R.id.ivMinus).isEnabled = true
        layout.findViewById<ImageView>(R.id.ivAdd).isEnabled = true
        layout.findViewById<TextView>(R.id.tvCountOpt).isEnabled = true
        layout.findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = true
        layout.findViewById<TextView>(R.id.tvCountOpt).text = this@onDishDetailChanged.count.toString()
        // Minus stays usable while count is above zero; sets and weighed dishes override this
        // below.
        layout.findViewById<ImageView>(R.id.ivMinus).isEnabled = this@onDishDetailChanged.count > 0
        if (this is OrderSetInfo) {
            layout.findViewById<ImageView>(R.id.ivMinus).isEnabled = false
            layout.findViewById<ImageView>(R.id.ivAdd).isEnabled = false
            layout.findViewById<TextView>(R.id.tvCountOpt).isEnabled = false
            layout.findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = false
        } else {
            if (exitFlag) {
                layout.findViewById<TextView>(R.id.tvReturnDishOpt).isSelected = true
                layout.findViewById<TextView>(R.id.tvReturnDishOpt).text = "取消退菜"
            } else {
                layout.findViewById<TextView>(R.id.tvReturnDishOpt).isSelected = false
                layout.findViewById<TextView>(R.id.tvReturnDishOpt).text = "退菜"
            }
            // In a full order the visibility of the count row and the return button is left as it
            // was.
            if (!mViewModel.mIsFullOrder) {
                if (alreadyOrderFlag) {
                    layout.findViewById<LinearLayout>(R.id.countLayout).gone()
                    layout.findViewById<TextView>(R.id.tvReturnDishOpt).visible()
                } else {
                    layout.findViewById<LinearLayout>(R.id.countLayout).visible()
                    layout.findViewById<TextView>(R.id.tvReturnDishOpt).gone()
                }
            }
            if (this.groupMeal == DishGroupMealType.GROUP.typeInt && this.alreadyOrderFlag) { //套内菜
                layout.findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = false //不可退菜
            }
        }

        if (this.weighDishFlag) { //是否称重菜
            layout.findViewById<TextView>(R.id.tvWeightDish).visible()
            layout.findViewById<ImageView>(R.id.ivMinus).gone() // 不可操作数量
            layout.findViewById<ImageView>(R.id.ivAdd).gone() // 不可操作数量
            // For weighed dishes count is scaled by multiple, e.g. count 1500 with multiple 1000
            // shows "1.5". multiple must be non-null and non-zero for weighed dishes.
            layout.findViewById<TextView>(R.id.tvCountOpt).text =
                (this.count.toDouble() / this.multiple!!.toInt()).toString()
        } else {
            layout.findViewById<TextView>(R.id.tvWeightDish).gone()
            layout.findViewById<ImageView>(R.id.ivMinus).visible() // 可操作数量
            layout.findViewById<ImageView>(R.id.ivAdd).visible() //可操作数量
        }
        // This runs after the per-type rules so the voucher restrictions always override them,
        // including re-disabling the count buttons enabled earlier.
        if (this.saleTag != null && TextUtils.equals(this.saleTag, "兑换券")) {
            mOptMap[MealOptType.SIZE.id]?.enable = false // 规格
            mOptMap[MealOptType.SIDE.id]?.enable = false
            mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false //打折减免
            mOptMap[MealOptType.GIVE_DISH.id]?.enable = false //赠菜
            mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false //修改价格
            mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false // 拆分
            //数量
            val layout = mDatabind.includeCountLayout
            layout.findViewById<ImageView>(R.id.ivMinus).isEnabled = false
            layout.findViewById<ImageView>(R.id.ivAdd).isEnabled = false
            layout.findViewById<TextView>(R.id.tvCountOpt).isEnabled = false
        }
        mOptListAdapter.setList(mMealOptList)
    }
}
