/*
 * Provides a titled text field built from a binding layout inflated into this FrameLayout.
 * Construction inflates the layout first, then copies the XML attributes into the title, hint,
 * initial text, end label and drop-down icon. Focus changes on the inner edit text swap the
 * outline drawable of the root layout and are then passed to the optional OnEditFocusListener. The
 * public setters and getters read and write the bound views directly.
 */
package com.talvilia.cashpos.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.ViewTitleEditTextBinding
import com.ixdevo.fushi.ext.view.visibleOrGone

class TitleEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mBinding: ViewTitleEditTextBinding
    private var mListener: OnEditFocusListener? = null

    init {
        // initView must run before initAttrs, which writes into mBinding; in the reverse order the
        // lateinit access would throw.
        initView()
        initAttrs(attrs)
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_title_edit_text,
            this,
            true
        )
        mBinding.editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mBinding.layoutRoot.setBackgroundResource(R.drawable.shape_main_stroke_7)
            } else {
                mBinding.layoutRoot.setBackgroundResource(R.drawable.shape_grey_stroke_7)
            }
            // Runs after the background swap and does nothing until setOnEditFocusListener has
            // been called.
            mListener?.onFocus(v, hasFocus)
        }
    }

    @SuppressLint("Recycle")
    private fun initAttrs(attrs: AttributeSet) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TitleEditText)
        // Attributes are read by position in the TitleEditText styleable array, so these indices
        // depend on that array's attribute order.
        val titleText = typeArray.getString(4)
        mBinding.tvTitle.text = titleText
        val editText = typeArray.getString(1)
        mBinding.editText.hint = editText
        val editTextText = typeArray.getString(3)
        mBinding.editText.setText(editTextText)
        val endText = typeArray.getString(0)
        mBinding.tvEnd.let {
            it.text = endText
            // The end label is hidden when the attribute is missing or empty.
            it.visibleOrGone(!endText.isNullOrEmpty())
        }
        val dropDown = typeArray.getBoolean(2, false)
        mBinding.ivDropDown.visibleOrGone(dropDown)
        if (dropDown) {
            mBinding.editText.inputType = InputType.TYPE_NULL
        }
        typeArray.recycle()
    }

    fun setContentText(content: String) {
        mBinding.editText.setText(content)
        // Puts the cursor after the new text, e.g. content "12.50" leaves it at index 5.
        mBinding.editText.setSelection(content.length)
    }

    fun getContentText(): String {
        return mBinding.editText.text.toString()
    }

    fun setTitleText(title: String) {
        mBinding.tvTitle.text = title
    }

    fun setEndText(end: String) {
        mBinding.tvEnd.let {
            it.text = end
            it.visibleOrGone(end.isNotEmpty())
        }
    }

    fun getEditText(): EditText = mBinding.editText


    fun getRootLayout(): View = mBinding.layoutRoot

    fun setOnEditFocusListener(listener: OnEditFocusListener) {
        mListener = listener
    }

    /**
     * 焦点监听
     */
    interface OnEditFocusListener {
        fun onFocus(v: View, hasFocus: Boolean)
    }

}
