package com.talvilia.cashpos.data.model.bean.table

import android.text.TextUtils
import java.io.Serializable

/**
 * 用于Table Activity 底部tab显示用
 */
data class TableBottomTab(
    val text:String="",
    val color:Int,
    val backgroundColor:Int,
    val textColor:Int,
    var isSelected:Boolean
):Serializable{
    /**
     * Equality looks only at text and textColor, ignoring color, backgroundColor and isSelected.
     */
    override fun equals(other: Any?): Boolean {
        return TextUtils.equals(text, (other as TableBottomTab).text)
                && textColor == other.textColor
    }

    /**
     * Mixes in all five fields with the usual multiply by 31 scheme.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + color
        result = 31 * result + backgroundColor
        result = 31 * result + textColor
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "TableBottomTab(text=$text, color=$color, backgroundColor=$backgroundColor, textColor=$textColor, isSelected=$isSelected)"
    }

}
