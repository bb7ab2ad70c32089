/*
 * Declares the requests an order-taking screen can make: editing the cart (single, weighed and
 * set-meal dishes, counts, weight, price, sides, remarks, packing, gifting, refunds), held orders,
 * member login with coupons and activities, discounts, wipe-zero, service fee, and payment with
 * manager authorization and revocation. Fast and full ordering each have their own cart-refresh
 * and pay method, and the fast pay adds quickPayFlag. Every method returns Unit, so callers get no
 * result from the call itself; only cancelMemberActivity and loginAuthorize take a callback.
 * Several methods, such as deleteDish and editPrice, name no dish, so the implementation decides
 * which item they change.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponQueryType
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.orderMeal.DepositRefundReqBean
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCoupon
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet

/**
 * 下单数据请求,策略模式
 */
interface OrderMealDataStrategy {

    // 清零
    fun wipeZero(zeroFlag: Boolean, zeroAmount: Int)

    // 等叫
    fun waitForCall(waitFlag: Boolean)

    ///////////////////////  获取最新 ShoppingCar

    // 快速下单，获取最新购物车
    fun getNewFastShopCar()

    // 全量下单，获取最新购物车
    fun getNewFullShopCar()
    /////////////

    fun getShoppingCar()

    // 清空购物车
    fun clearShoppingCar()

    // 获取已下单商品信息
    fun getOrderDetail()

    // 获取菜单商品列表
    fun getMenuDishList(isShowDialog : Boolean = false)

    // 挂单列表
    fun getTempOrderList()

    // 挂单弹出到购物车
    fun popOrderToCar(id: String)

    // 删除临时订单
    fun deleteTempOrder(id: String)

    // 新增/编辑临时订单商品
    fun addOrEditTempDish(
        id: String?,
        dishName: String,
        categoryId: Int,
        price: Int,
        count: Int,
        stallIdList: List<Int>,
        unitId: Int
    )

    // 获取挂单个数
    fun getTempOrderNum()

    // 保存挂单
    fun saveTempOrder()

    // 获取必选要求列表
    fun getMustDishList()

    // 确定要求必选项(将选中的需要必选商品加入shoppingCar)
    fun confirmMustDish()

    // 保存取餐号
    fun saveTakeNo(takeNo: String)

    // 会员登录
    fun memberLogin(memberPhone: String)

    // 退出会员
    fun memberLogout()

    // 开启/关闭服务费
    fun openOrCloseServiceFee(useServiceFeeFlag: Boolean)

    //  加菜（数量+）
    fun plusDish(id: String, count: Int, dishId: String)

    // 减菜（数量-）
    fun reduceDish(id: String, count: Int, dishId: String)

    // 免单校验
    fun freeOrderCheck()

    // 免单确认
    fun freeOrderConfirm(
        reason: String,
        makeOrderFlag: Boolean,
        customerOrderFlag: Boolean,
        printFlag: Boolean
    )

    // 免单取消
    fun freeOrderCancel()

    // 整单打包
    fun wholePack()

    // 商品打包
    fun packDish(packFlag: Boolean)

    // 加入单品商品到购物车
    fun addDish(
        sizeId:String,
        flavorDetailIdList: ArrayList<String>,
        qrCodeNo:String = "",
        isNecessityDish: Boolean = false,
        dishId : String = "",
        addCount: Int = 1 // 添加数量
    )

    // 加入称重商品到购物车
    fun addDishWeigh(
        sizeId:String,
        flavorDetailIdList: ArrayList<String>,
        count: Int,
        multiple: Int,
        dishId : String = "",
        isNeedCacheWeight: Boolean = false
    )

    // 改价商品
    fun editPrice(price: Long)

    // 商品详情
    fun getDishDetail(dishId: String)

    // 商品规格口味
    fun chooseDetailBeforeAddDish(dishId: String)

    // 商品赠送
    fun giveDish(count: Int, giveFlag: Boolean, coverFlag: Boolean, remarkList: ArrayList<RemarkInfo>?,inputRemark: String)

    // 商品退菜
    fun refundDish(
        isRefundDish: Boolean, printFlag: Boolean, count: Int?,
        tableDishCountList: ArrayList<DishAllocationInfo>?, remarkList: ArrayList<RemarkInfo>?, inputRemark: String
    )

    // 分菜
    fun separateDish()

    // 商品删除
    fun deleteDish()


    // 修改重量
    fun editWeight(weight: String)

    // 套餐加菜/修改
    fun addMealSetDish(sizeId: String, selectableIdList: ArrayList<SelectedMealSet>, dishId: String = "")
    /**
     * Unlike addMealSetDish, this takes no dishId, so the implementation's own state decides which
     * set-meal line is changed; sizeId and the selected components in selectableIdList describe
     * the new contents.
     */
    fun updateMealSetDish(sizeId: String, selectableIdList: ArrayList<SelectedMealSet>)

    // 修改称重商品
    fun editWeighDish(count: Int, multiple: Int)

    // 修改加料
    fun editSide(sideList: ArrayList<DishSide>)

    // 商品改规格，口味
    fun editSizeAndFlavor(sizeId: String, flavorDetailIdList: ArrayList<String>)

    // 单品备注
    fun editDishRemark(remarkList: ArrayList<RemarkInfo>, inputRemark: String)

    // 整单备注
    fun editDishWholeRemark(remarkList: ArrayList<RemarkInfo>, inputRemark: String)

    // 完成订单
    fun finishOrder(depositRefund : DepositRefundReqBean? = null)

    // 选择优惠活动
    fun selectActivity(activityId: String)

    // 取消优惠活动
    fun cancelDiscount()

    // 整单优惠活动(券)试算
    fun trialSelectOverallActivity()

    // 整单优惠活动
    fun selectOverallActivity(type: Int, value: Int, reason: String)

    // 整单优惠活动取消
    fun overAllCancel()

    // 会员活动列表
    fun getMemberActivityList()

    /**
     * 会员营销活动
     */
    fun selectMemberActivity(position: Int, memberActivity: MemberActivity)

    /**
     * 取消会员营销活动
     */
    fun cancelMemberActivity(cancelMember: () -> Unit)

    // 查询会员折扣券列表
    fun getMemberCouponList(
        chooseCouponList: ArrayList<MemberCoupon> = ArrayList(),
        notifyItemPosition: Int? = null,
        queryType: CouponQueryType = CouponQueryType.query
    )

    // 查询可用活动
    fun listAvailableActivity()

    // 折扣/减免
    fun discountReduce(discountFlag: Boolean, discountType: Int, discountPrice: Long)

    // 预下单
    fun placePreOrder(exitFlag: Boolean)

    // 修改支付金额
    fun changePay(changeAmount: Int)

    // 清除活动
    fun clearActivity()

    /**
     * 全量下单支付
     * @param payType 支付方式
     * @param payAmount 付款金额
     * @param authCode 付款码
     * @param chargeAccountName 挂账账号
     * @param pwd 挂账密码
     * @param deposit 押金
     */
    fun fullOrderPay(
        payType: Int,
        payAmount: Int,
        authCode: String,
        chargeAccountName: String,
        pwd: String?,
        couponList: List<CouponInfo>,
        onCreditCustomerId: String = "",
        onCreditCustomerPwd: String = "",
        deposit: Deposit? = null
    )

    /**
     * 快速下单支付
     * @param payType 支付方式
     * @param payAmount 付款金额
     * @param authCode 付款码
     * @param chargeAccountName 挂账账号
     * @param pwd 挂账密码
     * @param deposit 押金
     */
    fun fastOrderPay(
        payType: Int,
        payAmount: Int,
        authCode: String,
        quickPayFlag: Boolean,
        chargeAccountName: String,
        pwd: String?,
        couponList: List<CouponInfo>,
        onCreditCustomerId: String = "",
        onCreditCustomerPwd: String = "",
        deposit: Deposit? = null
    )

    // 店长二次认证
    fun loginAuthorize(
        tabType: Int,
        account: String,
        code: String,
        payType: String,
        payAmount: Int,
        id: String,
        ordId: String?,
        callBack : () -> Unit
    )

    // 撤销支付
    fun revokePay(payType: String, payAmount: Int, id: String, ordId: String?)
}
