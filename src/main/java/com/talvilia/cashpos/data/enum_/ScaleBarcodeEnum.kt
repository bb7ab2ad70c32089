package com.talvilia.cashpos.data.enum_

//电子条码解码模板
//数据样例：2110003114000181
//1 FF WWWWW EEEEE C  2 FF WWWWW NNNNN C  3 FF WWWWW EEEEE NNNNN C  4 FF WWWWW NNNNN EEEEE C
enum class ScaleBarcodeEnum(val type: Int){
    /**
     * Each type number equals the template number in the layout line above.
     */
    FF_WWWWW_EEEEE_C(1),
    FF_WWWWW_NNNNN_C(2),
    FF_WWWWW_EEEEE_NNNNN_C(3),
    FF_WWWWW_NNNNN_EEEEE_C(4),
}
