package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

/**
 * Serializable, so field changes can break previously serialized instances. cateringType and
 * dropZeroType follow the codes listed beside them.
 */
data class SyjSettings (
    var cateringType: Int,//营业模式：0-预留扩展，1-多餐饮点餐收银，2-零食 3-南美 4-超市 5-KTV，
    val autoCleanTableSwitch: Boolean,//自动清台开关
    var shopLocalDataSwitch: Boolean,//本地数据缓存开关
    var waimaiOpen: Int?,//是否开启外卖
    var barcodeType: Int = 1,//条码类型（1-Code128 2-QRCode）
    var tempDishSwitch: Boolean = false,//是否开启创建临时菜功能
    var dropZeroType: Int = 0,//抹零类型（0-不开启 1-抹成1角 2-抹成1元 3-抹成10元）
    var currentTakeNo: Int = 0,//取餐号
    var checkDeposit: Boolean = false,//是否开启检查押金功能
    var checkBookAccount: Boolean = false,//是否开启检查挂账功能
    var checkDishDeposit: Boolean = false,//是否开启检查菜品押金功能
    var tableAutoSettle: Boolean = false,//是否开启堂食餐台快捷结账方式自动推券功能
    var fastAutoSettle: Boolean = false,//是否开启快餐快捷结账方式自动推券功能
): Serializable {
    /**
     * waimaiOpen may be null. Null and any value other than 1 mean off, so only exactly 1 returns
     * true.
     */
    fun isWaimaiOpen():Boolean{
        return if (waimaiOpen != null && waimaiOpen == 1) true else false
    }
}
