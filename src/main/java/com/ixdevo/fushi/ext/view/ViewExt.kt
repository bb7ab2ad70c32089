/*
 * Small view extensions used across the screens for visibility, debounced clicks, text-change
 * callbacks, trimmed text and keyboard-free input fields. The vararg versions skip null views, so
 * optional views can be passed in directly.
 */
package com.ixdevo.fushi.ext.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * 设置view显示
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * 设置view占位隐藏
 */
fun View.invisible() {
    // INVISIBLE keeps the view's space in the layout, while GONE frees it.
    visibility = View.INVISIBLE
}

/**
 * 设置view隐藏
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * 显示传入的view集合
 */
fun visible(vararg views: View?) {
    for (view in views) {
        view?.visible()
    }
}

/**
 * 隐藏传入的view集合
 */
fun gone(vararg views: View?) {
    for (view in views) {
        view?.gone()
    }
}

/**
 * 根据条件设置view显示隐藏 为true 显示，为false 隐藏
 */
fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

/**
 * 根据条件设置view显示隐藏 为true 显示，为false 占位隐藏
 */
fun View.visibleOrInvisible(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

/**
 * The time of the last accepted click, shared by all views: a second tap anywhere within the
 * interval is dropped.
 */
private var lastClickTime = 0L

/**
 * 防止重复点击事件 默认0.5秒内不可重复点击
 * @param interval 时间间隔 默认0.5秒
 * @param action 执行方法
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // A lastClickTime of 0 means no click yet, so the first tap always passes; with 500 ms, a
        // tap 300 ms after an accepted one on any view is dropped, and the dropped tap does not
        // move the window.
        if (lastClickTime != 0L && (currentTime - lastClickTime < interval)) {
            return@setOnClickListener
        }
        lastClickTime = currentTime
        action(it)
    }
}

/**
 * 输入框文字改变后回调, with the new text
 */
fun EditText.afterTextChange(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Fires after every edit, including setText from code, with the whole field's text.
            afterTextChanged.invoke(s.toString())
        }
    })
}

/**
 * 获取去除空字符串的文本
 */
fun TextView.textStringTrim(): String {
    return text.toString().trim()
}

/**
 * The field takes focus and shows its cursor but never opens the soft keyboard (input comes from
 * an on-screen keypad or a scanner).
 */
fun EditText.setEditTextNoSoftInput() {
    // Unlike disabling the field, this keeps focus, selection and hardware key input working.
    showSoftInputOnFocus = false
}
