package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishPriceDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.db.service.SaleActivityService
import com.talvilia.cashpos.db.service.ShopCarService
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil

/**
 * Handles order operations against the local cart. Full orders are passed to the online strategy,
 * after any pending local cart changes are synced.
 */
class LocalOrderMealDataStrategy : OrderMealDataStrategy {

    /**
     * Set after every local cart change so that a later full-order operation syncs the cart before
     * delegating to the online strategy.
     */
    private var needSyncShopCar = false
    lateinit var viewModel: OrderMealViewModel
        private set
    private lateinit var onlineStrategy: OnlineOrderMealDataStrategy
    private lateinit var shopCarService: ShopCarService
    private lateinit var saleActivityService: SaleActivityService
    /**
     * Set only by member login, not by the other cart operations.
     */
    private var marketingNeedSync = false

    override fun editPrice(price: Long) {
        // Full orders skip the local service entirely; the online call runs inside
        // syncShoppingCarIfNeed so it sees the latest local cart.
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.editPrice(price)
            }
        } else {
            TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_EDIT_PRICE)
            viewModel.launchSync(
                { shopCarService.editDishPrice(copyShopCar, EditDishPriceDTO().also {
                    // With no current dish the id falls back to 0, so the service receives id 0
                    // rather than null.
                    it.id = viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0
                    // The Long price is narrowed to Int, so a value above Int.MAX_VALUE wraps
                    // instead of failing.
                    it.price = price.toInt()
                }) },
                {
                    TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_EDIT_PRICE)
                    needSyncShopCar = true
                    viewModel.mShoppingCar.value = it
                    // Re-applies the same index so that the selection points into the newly
                    // assigned cart list.
                    viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                    if (viewModel.isShowPayOrderLayout()) {
                        viewModel.getOrderDetail()
                    }
                },
                { handleException(it) }
            )
        }
    }

    override fun refundDish(
        isRefundDish: Boolean,
        printFlag: Boolean,
        count: Int?,
        tableDishCountList: ArrayList<DishAllocationInfo>?,
        remarkList: ArrayList<RemarkInfo>?,
        inputRemark: String
    ) {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.refundDish(
                    isRefundDish,
                    printFlag,
                    count,
                    tableDishCountList,
                    remarkList,
                    inputRemark
                )
            }
        } else {
            TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_REFUND_DISH)
            viewModel.launchSync(
                {
                    shopCarService.refundDish(
                        copyShopCar,
                        isRefundDish,
                        printFlag,
                        count,
                        tableDishCountList
                    )
                },
                {
                    TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_REFUND_DISH)
                    viewModel.mShoppingCar.value = it
                    // A refund ends batch mode, so the next selection acts on a single dish again.
                    if (viewModel.mBatchModel.value == true) {
                        viewModel.toggleBatchModel()
                    }
                    viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                    if (viewModel.isShowPayOrderLayout()) {
                        viewModel.getOrderDetail()
                    }
                    needSyncShopCar = true
                },
                { handleException(it) }
            )
        }
    }

    override fun memberLogin(memberPhone: String) {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.memberLogin(memberPhone)
            }
        } else {
            viewModel.request(
                { apiService.queryLocalMemberInfo(memberPhone) },
                { memberInfo ->
                    appViewModel.mLocalizedMemberInfo = memberInfo
                    // The phone returned by the lookup wins over the typed one. The level name
                    // falls back to an empty string when absent.
                    viewModel.mLoginMemberInfo.value =
                        MemberInfo(
                            memberPhone = memberInfo.memberPhone ?: memberPhone,
                            levelName = memberInfo.memberLevel ?: ""
                        )
                    localMemberLogin(memberInfo.memberPhone ?: memberPhone, memberInfo)
                },
                { },
                false
            )
        }
    }

    /**
     * Applies member pricing to the local cart and refreshes every member-related field from the
     * returned cart.
     */
    private fun localMemberLogin(memberPhone: String, memberInfo: LocalMemberInfoBean) {
        viewModel.launchSync(
            { shopCarService.memberLogin(copyShopCar, memberPhone, memberInfo) },
            {
                // Carries the current recharge availability onto the returned cart before it is
                // published.
                it.rechargeCardAvailable = viewModel.mMemberRechargeAvailable.value
                viewModel.mShoppingCar.value = it
                viewModel.getOrderDetail()

                needSyncShopCar = true
                marketingNeedSync = true

                viewModel.mVipPriceFlag.value = it.vipPriceFlag

                viewModel.mShoppingMobile.value = it.memberPhone

                viewModel.queryMemberInfo()

                viewModel.getCurrentLoginMember(memberPhone)

                // One-shot request: the member pay layout is shown once, then the flag is cleared
                // so later logins do not reopen it.
                if (viewModel.mShowMemberPayLayoutAfterLogin){
                    viewModel.mShowMemberPayLayout.value = true
                    viewModel.mShowMemberPayLayoutAfterLogin = false
                }
            },
            { handleException(it) }
        )
    }

    override fun memberLogout() {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.memberLogout()
            }
        } else {
            viewModel.launchSync(
                { shopCarService.memberLogout(copyShopCar) },
                {
                    viewModel.mShoppingCar.value = it
                    if (viewModel.isShowPayOrderLayout()) {
                        viewModel.getOrderDetail()
                    }
                    viewModel.mVipPriceFlag.value = it.vipPriceFlag
                    // Cleared here because listAvailableActivity reads this global member info, so
                    // member activities stop being offered after logout.
                    appViewModel.mLocalizedMemberInfo = null
                    viewModel.mLoginMemberInfo.value = null
                    viewModel.mMemberCouponInfo.value = null

                    needSyncShopCar = true
                },
                { handleException(it) }
            )
        }
    }

    override fun listAvailableActivity() {


        // Activities depend on both the cart and the logged-in member, so this query should be
        // repeated after either changes.
        viewModel.launchSync(
            { saleActivityService.listAvailableActivity(copyShopCar, appViewModel.mLocalizedMemberInfo) },
            { activityList ->
                val activityBeanList = ArrayList(activityList.flatMap { listOf(it.convert2ClientBean()) })

               // With dishes in the cart and no free charge activity yet, offer whole-order discount and free charge first
               if (viewModel.mShoppingCar.value?.dishList?.isNotEmpty() == true){

                   // The check compares display names, so it relies on the service returning the
                   // same localized free charge string.
                   val existingActivityNames = activityList.map { it.activityName }

                   if (!existingActivityNames.contains(appContext.getString(R.string.free_charge))){
                       val discountOrderActivity = SaleActivity(
                           appContext.getString(R.string.discount_reduction_order),
                           "ACTIVITY_ID_OVERALL",
                           102,
                           appContext.getString(R.string.discount_reduction_order),
                           "",
                           "",
                           1,
                           0
                       )

                       val freeChargeActivity = SaleActivity(
                           appContext.getString(R.string.free_charge),
                           "ACTIVITY_ID_FREE",
                           101,
                           appContext.getString(R.string.free_charge),
                           "",
                           "",
                           1,
                           0
                       )

                       // Either branch ends with the whole-order discount at index 0 and free
                       // charge at index 1, ahead of the fetched activities.
                       if (activityBeanList.isEmpty()) {
                           activityBeanList.add(discountOrderActivity)
                           activityBeanList.add(freeChargeActivity)
                       } else {
                           activityBeanList.add(0, discountOrderActivity)
                           activityBeanList.add(1, freeChargeActivity)
                       }
                   }
               }

                // Published even when the cart is empty, in which case only the fetched activities
                // appear.
                viewModel.mActivityList.value = activityBeanList
            },
            { handleException(it) }
        )
    }

}
