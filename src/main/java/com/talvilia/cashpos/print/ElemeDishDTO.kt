package com.talvilia.cashpos.print

/**
 * Amounts are in fen (cents). totalAmount, groupName, elemeDishCategoryName and foodGroup have no
 * default and must always be given; the rest may be null. Example: quantity 2 at unitPrice 1500
 * gives totalAmount 3000.
 */
data class ElemeDishDTO(
    var productId: String? = null,  //商品Id
    var productName: String? = null,  //商品名称
    var specs: String? = null,  //商品规格
    var appendProperty: String? = null, //属性，如换购、线上线下等
    var barCode: String? = null,    //商品条形码
    var quantity: Int? = null,  //商品份数
    var totalAmount: Int,   //份数*单价；应与订单详情界面的单品总金额相同，分
    var unitPrice: Int? = null,   //商品单价，分
    var unit: String? = null, //计量单位，如份，个等
    var gift: Int? = null, //0是一般商品，1是赠品，不产生价格
    var boxNum: Int? = null,    //打包费数量
    var boxPrice: Int? = null,    //打包费单价，分
    var groupName: String,  //饿了么菜品分组名
    var elemeDishCategoryName: String,
    var foodGroup: List<List<FoodGroup>>
)
