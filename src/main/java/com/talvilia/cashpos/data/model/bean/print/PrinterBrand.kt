/*
 * Pairs each supported printer brand with a display name, exposed as key, and a numeric brand
 * code, exposed as value.
 */
package com.talvilia.cashpos.data.model.bean.print

enum class PrinterBrand(private val brandName: String, private val brandCode: Int) {

    MHT("美恒通", 1),
    SPRT("思普瑞特", 2),
    XY("芯烨", 3),
    RD("容大", 4),
    GB("佳博", 5),
    XBY("新北洋", 7),
    ZJ("资江", 8),
    AIBAO("爱宝", 9),
    HY("汉印", 10),
    FUKUN("复坤", 13),
    HS("浩顺", 14),
    AoJia("奥家", 15),
    /**
     * Codes do not follow declaration order (this one is 6), so a brand's ordinal never equals its
     * value.
     */
    BUILTIN("内置打印机", 6),
    DeLi("得力", 11),
    ZQ("中崎", 12);

    val value: Int
        get() = brandCode

    val key: String
        get() = brandName


}
