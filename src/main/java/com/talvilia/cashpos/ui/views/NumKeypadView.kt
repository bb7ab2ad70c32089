/*
 * Turns taps on an inflated numeric keypad into edits of a TextView supplied by the caller, with
 * amount, weight and free-text modes. The constructor inflates the layout, makes this view the
 * click listener for every key except confirm, then reads XML attributes for key visibility, the
 * confirm label and the input type. Each tap reaches onClick, which reads the target's current
 * text, handles backspace or clear first, then appends according to the mode, and finally moves an
 * EditText cursor to the end. Taps only change text once setEditView has supplied a target.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.ViewNumKeypadBinding
import com.ixdevo.fushi.ext.view.visibleOrGone
import com.ixdevo.fushi.ext.view.visibleOrInvisible

class NumKeypadView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Values for mInputType: NUMBER allows two decimals, WEIGHT allows three, and TEXT appends
     * keys without these limits.
     */
    companion object {
        const val INPUT_TYPE_NUMBER = 0
        const val INPUT_TYPE_TEXT = 1
        const val INPUT_TYPE_WEIGHT = 2
    }

    private lateinit var mBinding: ViewNumKeypadBinding
    private var mEditView: TextView? = null
    private var mConfirmBtnVisible = false
    private var mRightLayoutVisible = false
    private var mPointVisible = true
    private var mConfirmText = ""
    /** 0 = 输入正常金额数字类型, 1=输入文字, 2=输入重量  */
    private var mInputType = 0

    init {
        // initView must run first, because initAttrs writes to views in mBinding, which is
        // lateinit and unset until inflation.
        initView()
        initAttrs(attrs)
    }

    private fun initView() {
        // With attachToRoot set to true, the inflated keypad becomes a child of this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_num_keypad, this, true)
        mBinding.layout0.setOnClickListener(this)
        mBinding.layout1.setOnClickListener(this)
        mBinding.layout2.setOnClickListener(this)
        mBinding.layout3.setOnClickListener(this)
        mBinding.layout4.setOnClickListener(this)
        mBinding.layout5.setOnClickListener(this)
        mBinding.layout6.setOnClickListener(this)
        mBinding.layout7.setOnClickListener(this)
        mBinding.layout8.setOnClickListener(this)
        mBinding.layout9.setOnClickListener(this)

        mBinding.layout0.setOnClickListener(this)
        mBinding.layoutPoint.setOnClickListener(this)
        mBinding.layoutBackspaceOr00.setOnClickListener(this)
        mBinding.layoutBackspace2.setOnClickListener(this)
        // layoutConfirm gets no listener here; callers reach it through getConfirmBtn and handle
        // it themselves.
        mBinding.layoutClear.setOnClickListener(this)

    }

    /**
     * 设置自定义属性
     */
    private fun initAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumKeypadView)
        // 是否显示小数点按钮
        mPointVisible = typedArray.getBoolean(R.styleable.NumKeypadView_npw_point_visible, true)
        mBinding.ivPoint.visibleOrInvisible(mPointVisible)
        // An unclickable point key sends no clicks to onClick, so no dot can be typed in any mode.
        mBinding.layoutPoint.isClickable = mPointVisible
        // 右侧 整数按钮 退格或00控制
        mRightLayoutVisible = typedArray.getBoolean(R.styleable.NumKeypadView_npw_rightLayoutVisible, false)
        mBinding.layoutRight.visibleOrGone(mRightLayoutVisible)
        // When the right column shows, the left key swaps its backspace icon for 00; onClick reads
        // ivBackspace visibility to pick which action that key performs.
        mBinding.ivBackspace.visibleOrInvisible(!mRightLayoutVisible)         //和该左侧按钮显示时互斥
        mBinding.iv00.visibleOrGone(mRightLayoutVisible)                      //和该左侧按钮显示时互斥

        // 是否显示右下角确定按钮
        mConfirmBtnVisible = typedArray.getBoolean(R.styleable.NumKeypadView_npw_confirmBtnVisible, false)
        mBinding.layoutConfirm.visibleOrGone(mConfirmBtnVisible)
        // 右下角确定按钮文字
        mConfirmText = typedArray.getString(R.styleable.NumKeypadView_npw_confirmText).orEmpty()
        // A missing or empty attribute falls back to the default label.
        if (TextUtils.isEmpty(mConfirmText)) {
            mConfirmText = "确认"
        }
        mBinding.tvConfirm.text = mConfirmText
        //输入类型
        mInputType = typedArray.getInt(R.styleable.NumKeypadView_npw_inputType, INPUT_TYPE_NUMBER)
        // The TypedArray is recycled only after the last attribute read.
        typedArray.recycle()
    }

    /**
     * 设置输入变化的TextView，必须设置
     */
    fun setEditView(editView: TextView) {
        mEditView = editView
    }

    /**
     * 显示左侧退格和00(注：此属性和右侧 整数按钮 退格或00控制 属性冲突)
     */
    fun setLayoutRightShow(show: Boolean) {
        // Applies the same exclusive swap as the XML attribute, so the left key switches between
        // backspace and 00.
        mBinding.layoutRight.visibleOrGone(show)
        mBinding.ivBackspace.visibleOrInvisible(!show)
        mBinding.iv00.visibleOrGone(show)
    }

    /**
     * 获取右下角确认键
     */
    fun getConfirmBtn(): FrameLayout = mBinding.layoutConfirm

    /**
     * 设置右下角确认键文字
     */
    fun setConfirmText(text: String) {
        // Empty text is ignored, leaving the previous label shown.
        if (!TextUtils.isEmpty(text)) {
            mBinding.tvConfirm.text = text
        }
    }

    /**
     * 设置小数点显示
     */
    fun setPointVisible(visible: Boolean){
        mPointVisible = visible
        mBinding.ivPoint.visibleOrInvisible(mPointVisible)
        mBinding.layoutPoint.isClickable = mPointVisible
    }

    /**
     * 设置输入类型
     */
    fun setInputType(type: Int){
        // Types other than the three constants match no branch in onClick, so only backspace and
        // clear still work.
        mInputType = type
    }

    override fun onClick(v: View?) {
        // Works on a String snapshot; every edit writes a whole new string back rather than
        // inserting at the cursor.
        var str = "${mEditView?.text}"
        // 退格：左侧退格键可见时的退格/00键，或右侧退格键
        if ((v?.id == R.id.layoutBackspaceOr00 && mBinding.ivBackspace.visibility == View.VISIBLE)
                || v?.id == R.id.layoutBackspace2) {
            // Empty text is left as it is; otherwise the last character is dropped, e.g. "12.5"
            // becomes "12.".
            if (str.isNotEmpty()) {
                mEditView?.text = str.substring(0, str.length - 1)
            }
            return
        }
        if (v?.id == R.id.layoutClear) {
            mEditView?.text = ""
            mEditView?.requestFocus()
            return
        }
        when(mInputType){
            INPUT_TYPE_NUMBER, INPUT_TYPE_WEIGHT -> {               //输入正常金额数字类型
                var maxDecimals: Int
                if (mInputType == INPUT_TYPE_NUMBER) {
                    maxDecimals = 2
                } else {
                    maxDecimals = 3
                }
                // The subsequence runs from the dot up to but not including the last character, so
                // its length equals the digits after the dot: "12.34" gives 2, and in amount mode
                // every further key, including 00 and the point, is ignored.
                if (str.contains(".") && str.subSequence(str.indexOf("."), str.length - 1).length >= maxDecimals) {
                    return
                }
                // Without a dot the integer part is capped at five digits, but the point key stays
                // allowed: "12345" accepts "." but not "6".
                if (!str.contains(".") && str.length >= 5 && v?.id != R.id.layoutPoint) {
                    return
                }
                if (v?.id == R.id.layoutPoint) {
                    if (!str.contains(".")) {
                        if (str.isEmpty()) {
                            // An empty field becomes "0." so the value never starts with a bare
                            // dot.
                            mEditView?.text = "0."
                        } else {
                            mEditView?.text = "$str."
                        }
                    }
                    return
                }
                // A lone zero is replaced rather than extended, so "0" followed by 7 gives "7",
                // not "07".
                if ("0" == str) {
                    str = ""
                }
                when(v?.id){
                    R.id.layout1 -> mEditView?.text = "${str}1"
                    R.id.layout2 -> mEditView?.text = "${str}2"
                    R.id.layout3 -> mEditView?.text = "${str}3"
                    R.id.layout4 -> mEditView?.text = "${str}4"
                    R.id.layout5 -> mEditView?.text = "${str}5"
                    R.id.layout6 -> mEditView?.text = "${str}6"
                    R.id.layout7 -> mEditView?.text = "${str}7"
                    R.id.layout8 -> mEditView?.text = "${str}8"
                    R.id.layout9 -> mEditView?.text = "${str}9"
                    R.id.layout0 -> mEditView?.text = "${str}0"
                    // Reaching this branch means ivBackspace is hidden, so the key acts as 00; on
                    // an empty field it writes a single zero.
                    R.id.layoutBackspaceOr00 -> if (TextUtils.isEmpty(str)) {
                        mEditView?.text = "0"
                    } else if ((str.contains(".") && str.length - 1 - str.indexOf(".") + 2 > maxDecimals)
                            || (!str.contains(".") && str.length + 2 > 5)) {
                        // If two zeros would pass the decimal or five-digit limit, only one is
                        // added: in amount mode "12.3" becomes "12.30" and "1234" becomes "12340",
                        // while "12" becomes "1200".
                        mEditView?.text = "${str}0"
                    } else {
                        mEditView?.text = "${str}00"
                    }
                }
            }
            INPUT_TYPE_TEXT -> {
                when(v?.id){
                    R.id.layout1 -> mEditView?.text = "${str}1"
                    R.id.layout2 -> mEditView?.text = "${str}2"
                    R.id.layout3 -> mEditView?.text = "${str}3"
                    R.id.layout4 -> mEditView?.text = "${str}4"
                    R.id.layout5 -> mEditView?.text = "${str}5"
                    R.id.layout6 -> mEditView?.text = "${str}6"
                    R.id.layout7 -> mEditView?.text = "${str}7"
                    R.id.layout8 -> mEditView?.text = "${str}8"
                    R.id.layout9 -> mEditView?.text = "${str}9"
                    R.id.layout0 -> mEditView?.text = "${str}0"
                    // Text mode appends a dot even when one is already present.
                    R.id.layoutPoint -> mEditView?.text = "${str}."
                    R.id.layoutBackspaceOr00 -> mEditView?.text = "${str}00"
                }
            }
        }
        // Keeps the cursor after the last character so it follows the rewritten text; a plain
        // TextView has no selection to update.
        if (mEditView is EditText) {
            (mEditView as EditText).setSelection((mEditView as EditText).length())
        }


    }

}
