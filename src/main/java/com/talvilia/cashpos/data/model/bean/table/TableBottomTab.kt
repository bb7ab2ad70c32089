/*
 * Bottom tab entry for the table screen, holding a label, colours and a selection flag. Its
 * equality is keyed on the label text and text colour only.
 */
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
     * Two tabs with the same text and textColor are equal even when color, backgroundColor or
     * isSelected differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TableBottomTab) return false
        return TextUtils.equals(text, other.text)
                && textColor == other.textColor
    }

    /**
     * Mixes in the two fields equals compares with the usual multiply by 31 scheme.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textColor
        return result
    }

    override fun toString(): String {
        return "TableBottomTab(text=$text, color=$color, backgroundColor=$backgroundColor, textColor=$textColor, isSelected=$isSelected)"
    }

}
