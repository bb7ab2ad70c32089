package com.talvilia.cashpos.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.OrderMealListAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.PermissionType
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.permissionCheck
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.ui.dialog.EditPricePopup
import com.talvilia.cashpos.ui.dialog.FlavorSizeOptPopup
import com.talvilia.cashpos.ui.dialog.ModifyDishCountPopup
import com.talvilia.cashpos.ui.dialog.RemarkOptPopup
import com.talvilia.cashpos.ui.dialog.SideOptPopup
import com.talvilia.cashpos.ui.dialog.WeighOptPopup
import com.talvilia.cashpos.util.DeviceUtil
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.talvilia.cashpos.widget.dialog.BaseDialog
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat

open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    /*快捷操作选项的点击事件*/
    protected fun quickOptListener(clickOpt: MealOptBean) {
        when (clickOpt.id) {
            MealOptType.SIZE.id -> {
                // The listener is re-set on every open because the size/flavor popup is a shared
                // member instance, unlike the side and remark popups, which are created fresh each
                // time.
                mFlavorSizeOptPopup.setOnFlavorSizeListener(object :
                    FlavorSizeOptPopup.OnFlavorSizeListener {
                    override fun onConfirm(sizeId: String, flavorIdList: ArrayList<String>) {
                        mViewModel.editSizeAndFlavor(sizeId, flavorIdList)
                    }
                })
                // Dish detail and order dish are each set only when present; a null leaves
                // whatever the shared popup held from its last use.
                mViewModel.mCurrentDishDetail.value?.let { mFlavorSizeOptPopup.setDishDate(it) }
                mViewModel.mCurrentOrderDish.value?.let {
                    mFlavorSizeOptPopup.setOrderDishData(
                        it
                    )
                }
                // This uses a non-null assertion, so mVipPriceFlag must hold a value before the
                // size option is tapped or this throws.
                mFlavorSizeOptPopup.setVipPriceFlag(mViewModel.mVipPriceFlag.value!!)
                mFlavorSizeOptPopup.showPopupWindow(mDatabind.leftLayout)
            }
            MealOptType.SIDE.id -> {
                val popup = SideOptPopup(this)
                mViewModel.mCurrentDishDetail.value?.let { popup.setData(it) }
                mViewModel.mCurrentOrderDish.value?.let { popup.setOrderDishData(it) }
                popup.setOnSideConfirmListener(object : SideOptPopup.OnSideConfirmListener {
                    override fun onSideConfirm(sideList: ArrayList<DishSide>) {
                        mViewModel.editSide(sideList)
                    }
                })
                popup.showPopupWindow(mDatabind.leftLayout)
            }
            MealOptType.SINGLE_REMARK.id -> {
                val popup = RemarkOptPopup(this)
                // Type 0 edits the current dish's remark, while type 1 below edits the whole-order
                // remark from the shopping cart.
                popup.setType(0)
                mViewModel.mCurrentDishDetail.value?.let { popup.setData(it) }
                mViewModel.mCurrentOrderDish.value?.let { popup.setOrderDishData(it) }
                popup.setOnRemarkConfirmListener(object : RemarkOptPopup.OnRemarkConfirmListener {
                    override fun onRemarkConfirm(
                        remarkList: ArrayList<RemarkInfo>,
                        inputRemark: String
                    ) {
                        mViewModel.editDishRemark(remarkList, inputRemark)
                    }
                })
                popup.showPopupWindow(mDatabind.leftLayout)
            }
            MealOptType.ALL_REMARKS.id -> {
                val popup = RemarkOptPopup(this)
                popup.setType(1)
                mViewModel.mShoppingCar.value?.let { popup.setWholeRemarkData(it.wholeRemarkInfoList) }
                popup.setOnRemarkConfirmListener(object : RemarkOptPopup.OnRemarkConfirmListener {
                    override fun onRemarkConfirm(
                        remarkList: ArrayList<RemarkInfo>,
                        inputRemark: String
                    ) {
                        mViewModel.editDishWholeRemark(remarkList, inputRemark)
                    }
                })
                popup.showPopupWindow(mDatabind.leftLayout)
            }
            MealOptType.PACK.id -> {
                // The flag sent is the inverse of the option's current selected state, so each tap
                // toggles packing; discount and give-dish below follow the same rule.
                mViewModel.packDish(!clickOpt.selected)
            }
            MealOptType.DISCOUNT_REDUCTION.id -> {
                // The toggle runs only inside the permission callback, so a user without DISCOUNT
                // permission changes nothing.
                permissionCheck(PermissionType.DISCOUNT) {
                    mViewModel.discountDish(!clickOpt.selected)
                }
            }
            MealOptType.GIVE_DISH.id -> {
                permissionCheck(PermissionType.GIVE_DISH) {
                    mViewModel.giveDish(!clickOpt.selected)
                }
            }
            MealOptType.MODIFY_PRICE.id -> {
                // Permission is checked before the popup is even built, so an unauthorised user
                // never sees the price editor.
                permissionCheck(PermissionType.CHANGE_PRICE) {
                    val popup = EditPricePopup(this)
                    popup.setOnEditPriceConfirmListener(object :
                        EditPricePopup.OnEditPriceConfirmListener {
                        override fun onEditPriceConfirm(price: String) {
                            mViewModel.editPrice(price)
                        }
                    })
                    mViewModel.mCurrentOrderDish.value?.let { popup.setData(it) }
                    popup.showPopupWindow(mDatabind.leftLayout)
                }
            }
            MealOptType.SPLIT_DISH.id -> {
                mViewModel.separateDish()
            }
            MealOptType.DELETE.id -> {
                // The two tips differ on purpose: in batch mode the warning covers the whole
                // selection ("contains a required dish"), otherwise it names the current dish
                // itself.
                val necessaryFlag: Boolean
                var tip = "删除包含必点菜，是否要删除"
                if (mViewModel.mBatchModel.value == true) {
                    // In batch mode the prompt appears if any selected dish is required; a null
                    // selection list counts as none required.
                    necessaryFlag =
                        mViewModel.mSelectedDishList.value?.any { it.necessityFlag } ?: false
                } else {
                    necessaryFlag = mViewModel.mCurrentOrderDish.value?.necessityFlag ?: false
                    tip = "此菜品为必点菜，是否要删除"
                }
                if (necessaryFlag) {
                    val dialog = BaseDialog.Builder(this)
                        .content(tip)
                        .cancelText("取消")
                        .confirmText("确定")
                        .onActionListener(object : BaseDialog.OnActionListener {
                            override fun onConfirm(msg: String): Boolean {
                                mViewModel.deleteDish()
                                // Returning false from both callbacks leaves dismissal to the
                                // dialog's own handling; deletion runs only on confirm.
                                return false
                            }

                            override fun onCancel(msg: String): Boolean {
                                return false
                            }

                        })
                        .build()
                    dialog.show()
                } else {
                    mViewModel.deleteDish()
                }
            }
            MealOptType.BATCH_OPERATION.id -> {
                mViewModel.toggleBatchModel()
            }
            MealOptType.OPEN_CASH_BOX.id -> {
                DeviceUtil.openCashBox(this)
            }
            MealOptType.GET_ORDER.id -> {
                mViewModel.getTempOrderList()
            }
            MealOptType.SAVE_ORDER.id -> {
                // An order that already has an on-credit payment cannot be parked as a temp order,
                // so this toasts and returns before saveTempOrder runs.
                if (mViewModel.mOrderDetail.value?.hasOnCreditPay() == true) {
                    Tip.toast(getString(R.string.on_credit_save_order_limit_tips))
                    return
                }
                mViewModel.saveTempOrder()
            }
        }
    }

    private lateinit var mAlreadyQuickOrderListAdapter: OrderMealListAdapter

    private fun initAlreadyOrderListView() {
        mAlreadyQuickOrderListAdapter = OrderMealListAdapter().apply {
            // A tap either toggles selection in batch mode or moves the current-dish index
            // otherwise; the full refresh redraws both the old and new highlight.
            setOnItemClickListener { adapter, view, i ->
                if (mBatchSelectModel) {
                    mViewModel.toggleSelectedDish(getItem(i))
                } else {
                    mViewModel.setAlreadySelectedIndex(i)
                }
                notifyDataSetChanged()
            }
        }
        val layoutManager = LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        mDatabind.rvAlreadyOrderList.init(layoutManager, mAlreadyQuickOrderListAdapter)
    }

    private fun initWeighOpt() {
        val tvCountOpt = mDatabind.includeCountLayout.findViewById<TextView>(R.id.tvCountOpt)
        tvCountOpt.clickNoRepeat {
            mViewModel.mCurrentOrderDish.value?.let {
                // Weighed dishes open the weight editor while counted dishes open the count
                // editor; nothing opens when there is no current dish.
                if (it.weighDishFlag) {
                    // 称重菜品
                    mWeighOptPopup.setOnSaleConfirmListener(object :
                        WeighOptPopup.OnSaleConfirmListener {
                        override fun onSaleConfirm(weight: String) {
                            mViewModel.editWeigh(weight)
                        }
                    })
                    // In batch mode the weigh listener is still attached but the popup is not
                    // shown, so the weight cannot be edited for a batch.
                    if (mViewModel.mBatchModel.value != true) {
                        mViewModel.mCurrentOrderDish.value?.let { mWeighOptPopup.setEditData(it) }
                        mWeighOptPopup.showPopupWindow(mDatabind.leftLayout)
                    }
                } else {
                    // 计数菜品
                    val popup = ModifyDishCountPopup(this)
                    popup.setDishCountModifyListener(object :
                        ModifyDishCountPopup.DishCountModifyListener {
                        override fun onDishCountModify(count: String) {
                            mViewModel.modifyDishCount(count)
                        }
                    })
                    popup.initDishData(it)
                    popup.showPopupWindow(mDatabind.leftLayout)
                }
            }
        }
    }

    private fun initCountOpt() {
        val ivMinus = mDatabind.includeCountLayout.findViewById<ImageView>(R.id.ivMinus)
        ivMinus.clickNoRepeat {
            mViewModel.reduceDish()
        }

        val ivAdd = mDatabind.includeCountLayout.findViewById<ImageView>(R.id.ivAdd)
        ivAdd.clickNoRepeat {
            mViewModel.plusDish()
        }
    }

    private fun initPackOpt() {
        mDatabind.tvAllPack.clickNoRepeat {
            mViewModel.wholePack()
        }
    }

}
