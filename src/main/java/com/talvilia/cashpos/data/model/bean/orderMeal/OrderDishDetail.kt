/*
 * Models one ordered dish line as an expandable list node, holding its price, count, options and
 * the contents of any set meal. isCanCombine decides whether two lines may merge into one. It
 * compares flags, size, flavor ids, sides, remarks, allocation QR codes and, for non-single
 * dishes, the set contents through compareMealDetail. Reading mealSetInfoList copies this dish's
 * groupMeal and alreadyOrderFlag into each set item, so getChildNode and compareMealDetail see
 * children that match their parent. clone and toString both go through JSON serialization.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.DishTypeEnum
import com.google.gson.Gson
import java.io.Serializable

open class OrderDishDetail : BaseExpandNode(), Serializable, Cloneable {
    // 商品id
    var id: String = ""
    //菜品id
    var dishId: String = ""

    //商品名称
    var dishName: String = ""

    //商品类型(0、单品 1、定额套餐 2、自选套餐)
    var type: Int = 0

    //分类id
    var categoryId: Int = 0

    var isFixedDishFlag: Boolean? = null

    //商品规格名称
    var sizeName: String? = null

    //商品规格id
    var sizeId: String? = null

    //单位名称
    var unitName: String? = null

    //原单价
    var price = 0

    //折扣价
    var vipPrice = 0

    //加价
    var addPrice: Int? = null

    //原价
    var originalSinglePrice = 0

    //单品价格
    var singlePrice = 0

    //总价格
    var totalPrice = 0

    //原价 商品加商品做法 没加套餐
    var originalTotalPrice = 0

    var dishMake: Int? = null

    // 标签内容(菜品做法)
    var makeLabel: String? = null


    var weighDishSideTotalPrice = 0
    var weighDishPackTotalPrice = 0

    // 商品口味
    var flavorDetailList: List<DishFlavor> = arrayListOf()

    // 商品加料
    var sideList: ArrayList<DishSide>? = arrayListOf()

    // 商品备注
    var remarkInfoList: ArrayList<RemarkInfo>? = arrayListOf()

    var saleTag: String? = null

    var saleFlag: Boolean = false

    //商品数量
    var count: Int = 1

    //是否不叫起
    var exitFlag: Boolean = false

    //是否打包
    var packFlag: Boolean = false

    //所选的优惠类型id
    var saleTypeList: List<Int>? = arrayListOf()

    //是否已点
    var alreadyOrderFlag: Boolean = false

    //团餐点餐类型
    var groupMeal: Int = 0

    //餐盒信息
    var boxInfo: BoxInfo? = null

    var saleValue: Int? = null

    // 最小拆分数量
    var minNum = 1

    var overallDiscountFlag: Boolean = false
    var overallDiscountValue: Int? = null

    var addPriceFlag: Boolean = false

    var openId: String? = null
        private set

    //操作人
    var operatorName: String? = null

    //下单时间
    var placeOrderTime: String? = null

    /**
     * 是否可以合并
     */
    open fun isCanCombine(dish: OrderDishDetail?): Boolean {
        // A null dish never merges.
        dish ?: return false
        // 商品口味
        val compareFlavorList: List<Int> = flavorDetailList.map { it.id }
        val flavorList: List<Int> = dish.flavorDetailList.map { it.id }

        // Allocation entries are compared by QR code only, in list order. Two dishes with no
        // allocation list both yield null and count as equal.
        val countDish: List<String>? = dish.countList?.map { it.qrCodeNo }
        val countList: List<String>? = countList?.map { it.qrCodeNo }

        // 商品加料
        val compareSideList = ArrayList<DishSide>().apply {
            sideList?.let { addAll(it) }
        }
        val sideList = ArrayList<DishSide>().apply {
            dish.sideList?.let { addAll(it) }
        }

        // 商品备注

        val compareRemarkInfoList = ArrayList<RemarkInfo>().apply {
            remarkInfoList?.let { addAll(it) }
        }

        val remarkInfoList = ArrayList<RemarkInfo>().apply {
            dish.remarkInfoList?.let { addAll(it) }
        }

        // 单品无需比较套餐内容
        var canCombine: Boolean
        // A single dish has no set contents, so only the shared checks below decide.
        if (this.type == DishTypeEnum.DISH.type) {
            canCombine = true
        } else {
            var isMealSetInfoCanCombine = compareMealDetail(
                this.mealSetInfoList,
                dish.mealSetInfoList
            )
            canCombine = isMealSetInfoCanCombine
        }
        // Every check must hold for a merge. The lists are compared in order, so the same flavors
        // picked in a different order keep the lines apart.
        return (
                this.exitFlag == dish.exitFlag &&
                        this.packFlag == dish.packFlag &&
                        this.sizeId == dish.sizeId &&
                        this.alreadyOrderFlag == dish.alreadyOrderFlag &&
                        this.manualPrice == dish.manualPrice &&
                        saleTypeList == dish.saleTypeList &&
                        compareFlavorList == flavorList &&
                        compareSideList == sideList &&
                        compareRemarkInfoList == remarkInfoList &&
                        countList == countDish &&
                        this.necessityFlag == dish.necessityFlag &&
                        canCombine)
    }

    /**
     * Without multiple, count is read as hundredths, so 250 gives 2.5. With multiple set, count is
     * divided by it, so count 6 with multiple 3 gives 2.0.
     */
    fun getWeightCount(): Double {
        var isWeightedProducts: Double
        if (multiple == null) {
            isWeightedProducts = count.toDouble() / 100

        } else {
            isWeightedProducts = count.toDouble() / (multiple ?: 1)

        }
        return isWeightedProducts
    }

    // 是否多规格
    var isMultiSize = true

    // 商品包含的普通套餐商品信息
    var mealSetInfoList: List<OrderSetInfo> = arrayListOf()
        get() {
            // The getter changes its items on every read, so each set item always reflects this
            // dish's current groupMeal and alreadyOrderFlag.
            if (field.size > 0) {
                field.forEach {
                    it?.let {
                        LogUtils.e("OrderSetInfo-->$it")
                        LogUtils.e("groupMeal-->$groupMeal")
                        it.groupMeal = groupMeal
                    }
                    it?.alreadyOrderFlag = this.alreadyOrderFlag
                }
            }
            return field
        }

    open fun compareMealDetail(
        sourceDishList: List<OrderSetInfo>,
        targetDishList: List<OrderSetInfo>
    ): Boolean {
        // associateBy keeps the last item for each id, so duplicate ids collapse before the size
        // check.
        val sourceMap = sourceDishList.associateBy { item -> item.id }
        val targetMap = targetDishList.associateBy { item -> item.id }
        if (sourceMap.size != targetMap.size) {
            return false
        } else {
            // Each id's items are serialized with Gson and the text is compared. An id missing
            // from the source serializes as null and fails the match.
            for (id in targetMap.keys) {
                if (Gson().toJson(sourceMap[id]) != Gson().toJson(targetMap[id])) return false
            }
            return true
        }
    }

    override fun getChildNode(): List<BaseNode>? {
            // Goes through the mealSetInfoList getter, so the children carry the synced flags.
            val orderSetInfoList = mealSetInfoList.toMutableList()
            return orderSetInfoList as MutableList<BaseNode>
        }

    //是否必拼
    var necessityFlag: Boolean = false

    //是否折扣
    var manualDiscountFlag = false
    var manualPrice: Int? = null

    var cutPriceFlag: Boolean = false

    //是否沽清
    var sellOutFlag: Boolean = false

    //是否是临时菜
    var tempDishFlag: Boolean = false

    //上架平台id数组
    var stallIdList: List<Int>? = null

    //菜品维度 数量 菜品总价/单价
    var dishDimensionCount: Int = 0

    //多份
    var multiple: Int? = null

    //----------------称重需要入参 start------------------
    // 0-单品,1-称重单品
    var weighDishFlag = false

    /**
     * Gson skips transient fields, so a clone or JSON round trip comes back with isSelected false.
     */
    @Transient
    var isSelected = false

    // 抹零金额，按重量菜品维度
    var shareReduceAmountPerDish = 0

    //按重量菜品的加料金额，菜品维度
    var weightDishFlavorTotalPrice = 0

    //多份称重商品
    var countList: ArrayList<DishAllocationInfo>? = null

    override fun toString(): String {
        return JSON.toJSONString(this)

    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): OrderDishDetail {
        // Deep copy by a Gson round trip, which builds new nested lists and objects and drops
        // isSelected.
        return Gson().fromJson(Gson().toJson(this), javaClass)
    }

    companion object {
        //0、单品
        const val TYPE_DISH_SINGLE = 0

        //1、定额套餐
        const val TYPE_DISH_FIXED_SET = 1

        //2、自选套餐
        const val TYPE_DISH_MUTABLE_SET = 2


    }


}
