/*
 * Deprecated dialog for setting a sell-out count for a batch of selected dishes, with the count
 * entered on an on-screen keypad. The caller passes the selection to setDishList, which fills in
 * the texts and decides whether the cancel button appears. The confirm button checks the count
 * before notifying its listener, and the caller then reads sellOutCount. Neither listener closes
 * the dialog, and only the close icon dismisses it.
 */
package com.talvilia.cashpos.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.databinding.DialogSellOutSingleSettingBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.invisible
import com.ixdevo.fushi.ext.view.visible

@Deprecated(message = "使用 SellOutSettingDialog 替代")
class SellOutBatchSettingDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    var menuDishList = arrayListOf<MenuDish>()
    lateinit var dataBinding: DialogSellOutSingleSettingBinding

    private var confirmListener: OnConfirmListener? = null
    private var cancelListener: OnCancelListener? = null

    init {
        dataBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_sell_out_single_setting, null, false
        )
        this.setContentView(dataBinding.root)
        setCancelable(false)
        // input comes only from the on-screen keypad
        dataBinding.etSumCount.inputType = InputType.TYPE_NULL
        dataBinding.keypadSum.setEditView(dataBinding.etSumCount)
        dataBinding.tvCancel.setOnClickListener {
            cancelListener?.onCancel()
        }
        // Hidden by default; setDishList reveals it when any selected dish has its sellOutFlag
        // set.
        dataBinding.tvCancel.invisible()
        findViewById<TextView>(R.id.tvConfirmSetting).setOnClickListener {
            val num = dataBinding.etSumCount.text.toString()
            // An empty count is accepted, and sellOutCount then reports 0.
            if (num.isEmpty()) {
                confirmListener?.onConfirm()
            } else {
                // Non-empty text is parsed as a Long; text too long to parse counts as over the
                // limit, and the keypad is relied on to keep it numeric.
                if ((num.toLongOrNull() ?: Long.MAX_VALUE) > 99999) {
                    // For example, "123456" parses to 123456, which is over 99999, so this toast
                    // shows and the listener is not called.
                    Tip.toast("总数不能大于99999")
                } else {
                    confirmListener?.onConfirm()
                }
            }
        }
        dataBinding.ivClose.clickNoRepeat { dismiss() }
    }

    fun setDishList(dish: ArrayList<MenuDish>) {
        // The caller's list is stored by reference, not copied, so later changes the caller makes
        // to it show in menuDishList.
        menuDishList = dish
        dataBinding.tvTitle.text = "批量设置沽清"
        dataBinding.tvSizeTip.text = String.format("已选菜品：%s", menuDishList.size)
        dataBinding.tvConfirmSetting.text =
            String.format("确认沽清设置(已选菜品:%s)", menuDishList.size)
        for (dish in menuDishList) {
            // Visibility is only ever switched on here, so a dialog reused for a later selection
            // keeps the button shown from an earlier one.
            if (dish.size.sellOutFlag) {
                dataBinding.tvCancel.visible()
            }
        }
    }

    /**
     * Parses the keypad text on every read and returns 0 for empty text; for example, "250" gives
     * 250.
     */
    val sellOutCount: Int get() {
        val num = dataBinding.etSumCount.text.toString()
        return if (num.isEmpty()) {
            0
        } else {
            num.toInt()
        }
    }

    fun setOnConfirmListener(confirmListener: OnConfirmListener) {
        this.confirmListener = confirmListener
    }

    fun setOnCancelListener(cancelListener: OnCancelListener) {
        this.cancelListener = cancelListener
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    interface OnCancelListener {
        fun onCancel()
    }
}
