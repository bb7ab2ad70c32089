/*
 * Holds the state of one cashier order: member and price flags, payable and original amounts,
 * per-type discount sums, dish lines, tables and service-fee details, next to transient input maps
 * of dish, size, meal-set, flavor, side and box data. The transient fields are dropped both by
 * Java serialization and by the Gson round trip in deepCopy, so a copy or restored object does not
 * carry them over. getOrderDishList lists what has already been ordered, read from the
 * placed-order batches or, when there are none, from dishList.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchSideDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.MealSetDetail
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.CalcSourceTypeEnum
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity
import com.talvilia.cashpos.db.entity.DishEntity
import com.talvilia.cashpos.db.entity.DishMealSetEntity
import com.talvilia.cashpos.db.entity.DishSizeEntity
import com.talvilia.cashpos.repository.Repository
import com.google.gson.Gson

import java.io.Serializable

data class ShoppingCar(
    var lastModify: Int?=null,

    var shopId: Int? = null,

    var takeNo:String? = "",//取单号

    var takeNoFlag:Boolean = true, //取单号相关标识

    var flowNo:String? = null, //流水号

    var memberPhone:String? = null,//会员,手机号

    var memberClass:String? = null,

    var vipPriceFlag: Boolean = false,//会员价标识

    var enjoyVipPriceFlag: Boolean = false,//享受会员的标识

    var vipDiscountFlag: Boolean = false,//会员折扣标识

    var enjoyVipDiscountFlag: Boolean = false,//享受会员折扣的标识

    var tempOrderNum:Int = 0,

    var amount : Int? = 0,   //应付金额
    var originalAmount : Int? = 0,//原价
    var cutPriceFlag: Boolean = false, //当前订单是否触发划菜行为

    var wholeRemarkInfoList : ArrayList<RemarkInfo>? = ArrayList(),//全单备注

    var wholePackFlag: Boolean = false, //是否全单打包

    var activityId: String? = null, //优惠id

    var activityDesc: String? = null, //优惠描述

    var dishList: List<OrderDishDetail> = ArrayList(), //菜品列表

    var stockWarnDTOList: List<StockWarnBean> = ArrayList(), //当前订单的库存判断列表

    var rechargeCardAvailable: Boolean = false, //当前订单是否有可用的储值卡和会员卡

    var tableList: ArrayList<ShopCarTable>? = null, //可操作座位列表

    var seq: Int?=null,//检查单用流水号

    var unionFlag : Boolean? = null,//当前是否为联台模式

    var orderPriKey: Long? = null, //当前订单在本地数据库的主键值

    var serviceFeePriceSum: Int? = null,//服务费

    var serviceFeeSaleList: List<ServerFeeInfo>? = ArrayList(),//服务费明细

    var useServiceFee: Boolean = true,//是否计算服务费，默认开启

    var alreadSelectNcessityDishFlag: Boolean? = null,//是否已选择必选菜

    var cashierSwitchSetting: CashierSwitchSetting? = null,//收银台设置

    var sourceType : Int = SourceType.CASHIER_FAST.value , //订单来源

    var eatType :Int? = null,

    var zeroFlag: Boolean = false,

    var zeroAmount: Int? = null,
    //==============手动折扣=====================
    var salePriceSum: Int? = null, //价格,合计折扣金额

    var vipSalePriceSum: Int? = null,//合计会员优惠金额

    var activitySalePriceSum : Int? = null,//合计活动优惠金额

    var giveSalePriceSum: Int? = null,//合计赠送金额

    var manualDiscountSalePriceSum : Int? = null, //合计手工折扣金额

    var manualDiscountList: List<OrderSaleItem>? = null, //折扣手动优惠内容

    var manualReduceSalePriceSum: Int? = null,//合计手工减免金额

    var manualReduceList : List<OrderSaleItem>? = null,//减免手动优惠内容

    var manualSalePriceSum: Int? = null, //手动优惠总金额(手动折扣和减免)

    var fixedDishAddFlag: Boolean? = null, //固定菜品加购

    var platformType: String? = null, //平台（外卖）

    var freeOrderFlag: Boolean? = false, //免单标志

    var freeOrderReason: String? = null, //免单原因

    var freeOrderOperator: String? = null, //免单操作人

    var freeOrderSalePriceSum: Int? = null, //免单金额

    var overallActivityReason: String? = null,//总体与分项优惠（手动优惠相关）

    var overallActivityType: Int? = null,//总体与分项优惠（手动优惠相关）

    var overallActivityValue: Int? = null,//总体与分项优惠（手动优惠相关）

    var overallActivityAmount: Int? = null,//总体与分项优惠（手动优惠相关）

    var tempVipPriceFlag :Boolean = false,//会员价标识，尝试取消会员价享受时的临时变量

    var placeOrderDetailList: List<AlreadyOrderedDish>? = null, //已点的内容
    //非持久化字段
    @Transient var numDecrFlag : Boolean? = false,//当点击负号的时候，是否有减法动作

    @Transient var waitHandlePeriodDishIdList: MutableList<Long>? = ArrayList(),

    @Transient var inputSizeMap : Map<Long, DishSizeEntity>? = HashMap(),//入参，菜品规格信息

    @Transient var inputDishMap: Map<Long, DishEntity>? = HashMap(), //入参，菜品主菜信息

    @Transient var inputAdviceSizeMap : Map<Int,DishAdviceSizeEntity>? = HashMap(), //入参，建议规格信息

    @Transient var inputDishRelUnitNameMap : MutableMap<Long,String>? = HashMap(), //入参，菜品计量单位

    @Transient var inputMealSetDishIdMap : Map<Long,List<MealSetDetail>>? = HashMap(), //入参，套餐信息

    @Transient var inputMealSetMap : Map<Long,DishMealSetEntity>? = HashMap(),//套餐信息

    @Transient var inputFlavorDetailMap : Map<Long,List<BatchDishFlavorDetailDTO>>? = HashMap(),//口味信息

    @Transient var inputSideMap : Map<Long,List<BatchSideDTO>>? = HashMap(),//配菜信息

    @Transient var inputBoxSizeMap: Map<Long,DishSizeEntity>? = HashMap(),//打包盒规格信息

    @Transient var stockWarnDTOMap: MutableMap<Long,StockWarnBean>? = HashMap(),

    var calcSourceType : Int = CalcSourceTypeEnum.CASHIER_PAY.code,//计算来源

    var tableNo :String? = null, //收银台中的餐台号

    var regionalName :String? = null,//收银台中的餐台区域名称

    var shareFlag: Boolean? = null,

    var secondOrderFlag: Boolean = false,

    var printerTaskIds: ArrayList<String> = ArrayList(),

): Serializable {

    // Builds an independent copy by writing the cart to JSON and parsing it back, so nested lists
    // are new objects rather than shared with this cart, unlike the shallow copy().
    fun deepCopy(): ShoppingCar {
        val gson = Gson()
        // Gson skips fields marked transient by default, so numDecrFlag, the input maps and
        // stockWarnDTOMap are not carried over into the copy.
        val json = gson.toJson(this)
        // Parses into the runtime class of this object, and the result holds only what was written
        // into the JSON.
        return gson.fromJson(json, javaClass)
    }

    /**
     * 获取订单菜品
     */
    fun getOrderDishList(): List<OrderDishDetail> {
        // Collected into a new list, so callers can change the result without touching dishList or
        // the batches.
        val result = mutableListOf<OrderDishDetail>()
        // A null or empty placeOrderDetailList falls back to dishList.
        if (placeOrderDetailList.isNullOrEmpty()) {
            // Only lines whose alreadyOrderFlag is true are kept, so lines still being added in
            // the cart are left out.
            result.addAll(dishList.filter { it.alreadyOrderFlag })
        } else {
            // Read once before the loop, and it decides for all batches whether a marker row
            // follows each one.
            val showPerson = Repository.getInstance().keyShopCarShowOrderPerson
            // A batch whose alreadyOrderDishList is null is skipped entirely, with no marker row,
            // while an empty but non-null list still gets one when showPerson is on.
            placeOrderDetailList?.forEach { placeOrder ->
                placeOrder.alreadyOrderDishList?.let { dishList ->
                    result.addAll(dishList)
                    if (showPerson) {
                        // The marker is an otherwise empty OrderDishDetail carrying only the
                        // operator and time; for two batches of 2 and 3 dishes the result has 7
                        // entries: 2 dishes, marker, 3 dishes, marker.
                        result.add(OrderDishDetail().apply {
                            operatorName = placeOrder.operatorName
                            placeOrderTime = placeOrder.placeOrderTime
                        })
                    }
                }
            }
        }
        // Batches and their dishes keep the order of placeOrderDetailList, with each marker
        // directly after its batch.
        return result
    }
}
