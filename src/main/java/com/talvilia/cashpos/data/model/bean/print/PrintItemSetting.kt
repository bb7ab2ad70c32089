package com.talvilia.cashpos.data.model.bean.print

import com.talvilia.cashpos.print.Fontsize

import java.io.Serializable

/***
 * @property print 0-打印 1-不打印
 * @property size 0-关闭 1-正常 2-大号 3-中号
 * @property editFlag true-可编辑 false-不可编辑
 */
data class PrintItemSetting(

    var print: Int? = 0,

    var size: Int? = 1,

    var editFlag: Boolean? = true,

) : Serializable {

    /**
     * The flag is inverted: 0 means print, and any other value, including null, means do not
     * print.
     */
    fun isPrint(): Boolean {
        return print == 0
    }

    /**
     * Only 0 turns the item off; null or any size other than 0 still counts as having a font size.
     */
    fun hasFontSize(): Boolean {
        return size == null || (size != 0)
    }

    /**
     * Size 1, null and any unknown value all map to normal; 0 also gives normal, so check
     * hasFontSize first.
     */
    fun getFontSize(): Fontsize {
        return when (size) {
            2 -> Fontsize.large
            3 -> Fontsize.middle
            else -> Fontsize.normal
        }
    }

    // Callers read both as properties (setting.isPrint, setting.fontSize).
    @get:JvmName("isPrintValue")
    val isPrint: Boolean get() = isPrint()

    @get:JvmName("fontSizeValue")
    val fontSize: Fontsize get() = getFontSize()

    fun copyValue(): PrintItemSetting {
        return PrintItemSetting(
            print = print,
            size = size,
            editFlag = editFlag
        )
    }
}
