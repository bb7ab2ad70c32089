/*
 * Reads a theme colour from the default shared preferences and wraps it in a single-state
 * ColorStateList.
 */
package com.talvilia.cashpos.app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.preference.PreferenceManager

import androidx.core.content.ContextCompat

import com.talvilia.cashpos.R

object SettingUtil {
    fun getColor(context: Context): Int {
        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val color = sharedPreferences.getInt("color", defaultColor)
        // Keeps the stored colour only if it is 0 or fully opaque; a translucent value such as
        // 0x80FF0000 falls back to colorPrimary.
        return if (color == 0 || Color.alpha(color) == 255) {
            color
        } else defaultColor
    }

    fun getOneColorStateList(context: Context): ColorStateList {
        val colors = intArrayOf(getColor(context))
        val states = arrayOfNulls<IntArray>(1)
        // An empty state set matches every state, so the one colour applies in all states.
        states[0] = IntArray(0)
        return ColorStateList(states, colors)
    }
}
