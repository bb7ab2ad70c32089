/*
 * A centered popup for entering a meal number with an on-screen number view bound to the edit
 * field. Confirm trims the text. If the text is empty and a number is required, it shows the
 * warning and stays open. Otherwise it passes the text, which may be empty, to the callback from
 * setOnMealNumConfirm and dismisses. While typing, the warning follows whether the field is empty,
 * but only when a number is required.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupInputMealNumBinding
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone
import razerdp.basepopup.BasePopupWindow

class InputMealNumberPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupInputMealNumBinding

    private var mBlock: ((String) -> Unit)? = null

    /**
     * Read once when the popup is constructed. Later changes in Repository do not affect this
     * instance.
     */
    private var mealNumberMust =Repository.getInstance().keyQuickMealInputNumber

    init {
        setContentView(R.layout.popup_input_meal_num)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        setBackgroundColor(DEFAULT_BACKGROUND_COLOR)

        mBinding = PopupInputMealNumBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvOk.setOnClickListener {
            // Trimming makes input made only of spaces count as empty.
            val mealNum = mBinding.editInput.text.toString().trim()
            if (TextUtils.isEmpty(mealNum)) {
                if (mealNumberMust) {
                    mBinding.tvWarnTip.visible()
                    return@setOnClickListener
                }
            }
            // When a number is not required, an empty string reaches the callback.
            mBlock?.invoke(mealNum)
            dismiss()
        }

        // TYPE_NULL keeps the system keyboard from being used, so input arrives only through
        // numView.
        mBinding.editInput.inputType = InputType.TYPE_NULL
        mBinding.numView.let {
            it.setEditView(mBinding.editInput)
        }

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.editInput.afterTextChange {
            if (mealNumberMust) {
                mBinding.tvWarnTip.visibleOrGone(it.isEmpty())
            }
        }
    }

    /**
     * Uses mBinding, so call it after the view is created. Null or empty input clears the field
     * and shows the warning when a number is required.
     */
    fun setText(num: String?) {
        if (!TextUtils.isEmpty(num)) {
            mBinding.editInput.setText(num)
        } else {
            mBinding.editInput.setText("")
            if (mealNumberMust) {
                mBinding.tvWarnTip.visible()
            }
        }
    }

    fun setOnMealNumConfirm(block: (String) -> Unit) {
        mBlock = block
    }



}
