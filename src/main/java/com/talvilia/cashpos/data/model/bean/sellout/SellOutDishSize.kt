package com.talvilia.cashpos.data.model.bean.sellout

/**
 * <p>沽清菜品规格列表 </p>
 **/

data class SellOutDishSize(
        var sizeId: String = "", //规格ID
        var sizeName: String = "", //规格名称
        var sellOutFlag: Boolean = false,//是否沽清
        var count: String = "0"//当前沽清的数量
)
