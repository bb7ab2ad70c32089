/*
 * Shows a centered popup for changing the number of diners at a table, with input from an
 * on-screen keypad instead of the soft keyboard. The bound EditText holds the working value.
 * Keypad callbacks edit its text, and a text watcher keeps the confirm button and cursor in step
 * with it. Confirm parses the text to an Int, hands it to the registered listener and closes the
 * popup.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupModifyCustomerNumBinding
import com.talvilia.cashpos.ui.views.TableNumKeypadView
import com.ixdevo.fushi.ext.view.setEditTextNoSoftInput
import com.ixdevo.fushi.ext.view.visible
import razerdp.basepopup.BasePopupWindow

/**
 * 修改就餐人数时的弹窗
 */
class ModifyTableCustomerNumPop(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupModifyCustomerNumBinding
    private var mListener: ModifyTableCustomerNumListener? = null
    /**
     * Starting count written into the field when the views are created. It is 4 unless
     * setHumanCount replaces it.
     */
    private var humanCount = 4

    init {
        setContentView(R.layout.popup_modify_customer_num)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupModifyCustomerNumBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.btnOpen.setOnClickListener {
            try {
                // toInt throws for non-digits or values past the Int range, such as "3000000000".
                // The catch then shows a toast, and the listener is not called.
                mListener?.onCustomerNumConfirm(mBinding.etHumanCount.text.toString().toInt())
            } catch (e: Exception) {
                Tip.toast("输入格式有误")
            }
            // Runs after both branches, so the popup closes even when the input was rejected.
            dismiss()
        }

        //设置editText不弹出软键盘
        mBinding.etHumanCount.setEditTextNoSoftInput()


        // Tapping the count area highlights its border, shows the cursor and reveals the keypad,
        // which is the only input path.
        mBinding.layoutCount.setOnClickListener {
            mBinding.layoutCount.background =
                AppCompatResources.getDrawable(context, R.drawable.shape_main_stroke_7)
            mBinding.etHumanCount.isCursorVisible = true
            mBinding.etHumanCount.requestFocus()
            mBinding.viewKeypad.visible()
        }

        mBinding.viewKeypad.setNumClickListener(object : TableNumKeypadView.NumpadClickListener {
            override fun onDeleteClick() {
                val content = mBinding.etHumanCount.text.toString()
                // With empty text there is nothing to remove, and substring would otherwise get an
                // end index of -1.
                if (content.isEmpty()) return
                mBinding.etHumanCount.setText(content.substring(0, content.length - 1))
            }

            override fun onClearClick() {
                mBinding.etHumanCount.text.clear()
            }

            override fun onTextClick(content: String) {
                // Adds the key's string at the end, so pressing "1" then "2" gives "12".
                mBinding.etHumanCount.setText(mBinding.etHumanCount.text.append(content))
            }
        })

        mBinding.etHumanCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text, for example after a clear, disables confirm.
                mBinding.btnOpen.isEnabled = s.toString().isNotEmpty()
                // Keeps the cursor at the end after every change.
                mBinding.etHumanCount.setSelection(s.toString().length)
            }
        })
        mBinding.etHumanCount.setText(humanCount.toString())
    }

    fun setHumanCount(count: Int) {
        this.humanCount = count
        // This writes through mBinding, so call it only after onViewCreated has bound the views.
        // Before that, the lateinit access throws.
        mBinding.etHumanCount.setText(humanCount.toString())
    }

    fun setModifyTableCustomerNumListener(listener: ModifyTableCustomerNumListener) {
        this.mListener = listener
    }

    interface ModifyTableCustomerNumListener {
        fun onCustomerNumConfirm(humanCount: Int)
    }
}
