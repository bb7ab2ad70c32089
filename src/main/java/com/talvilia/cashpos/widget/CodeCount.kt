/*
 * Drives a TextView as a countdown button: each tick blocks clicks and shows the remaining whole
 * seconds in gray, and onFinish restores the label, clickability and primary color. CountDownTimer
 * only runs after start() is called.
 */
package com.talvilia.cashpos.widget

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.talvilia.cashpos.R

class CodeCount(
    private val button: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        button.isClickable = false
        // Integer division truncates, so 59999 ms left shows 59s.
        button.text = "已发送(" + millisUntilFinished / 1000 + "s)"  //设置倒计时时间

        //设置按钮为灰色，这时是不能点击的
        button.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.light_gray_2))
    }

    override fun onFinish() {
        button.text = "获取验证码"
        button.isClickable = true//重新获得点击
        button.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
    }
}
