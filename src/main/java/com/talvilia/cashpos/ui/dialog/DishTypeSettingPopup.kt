/*
 * Shows a centered popup for choosing how many rows of dish categories to display, from 1 to 5. It
 * reads the current value from the Repository setting when the view is created. Tapping the value
 * opens a NumberListPopup, whose pick updates only the local value and its label. Confirm calls
 * the registered block, saves the value and dismisses, while close and cancel dismiss without
 * saving.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupDishTypeSettingBinding
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class DishTypeSettingPopup(context: Context) : BasePopupWindow(context) {

    internal lateinit var mBinding: PopupDishTypeSettingBinding
    private var confirmBlock: ((showCategoryLine: Int) -> Unit)? = null
    /**
     * The default of 1 is overwritten with the stored setting in onViewCreated.
     */
    internal var showCategoryLine = 1
    private val numberPopup: NumberListPopup by lazy { NumberListPopup(context) }

    init {
        setContentView(R.layout.popup_dish_type_setting)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupDishTypeSettingBinding.bind(contentView)
        showCategoryLine = Repository.getInstance().orderMealShowCategoryLine
        mBinding.tvCtrlInfo.text = "展示${showCategoryLine}行"
        val listNum = arrayListOf<Int>()
        listNum.add(1)
        listNum.add(2)
        listNum.add(3)
        listNum.add(4)
        listNum.add(5)
        mBinding.ivClose.clickNoRepeat {
            dismiss()
        }
        mBinding.tvCancel.clickNoRepeat {
            dismiss()
        }
        mBinding.tvCtrlInfo.clickNoRepeat {
            numberPopup.setNumberData(listNum)
            // The pick is not saved here, so cancelling or closing the popup discards it.
            numberPopup.setIntSelect {
                showCategoryLine = it
                mBinding.tvCtrlInfo.text = "展示${showCategoryLine}行"
            }
            numberPopup.showPopupWindow(mBinding.tvCtrlInfo)
        }
        mBinding.tvConfirm.clickNoRepeat {
            // The block receives the new value as its argument, but it runs before the Repository
            // is updated, so the stored setting still holds the old value while the block runs.
            confirmBlock?.invoke(showCategoryLine)
            Repository.getInstance().orderMealShowCategoryLine = showCategoryLine
            dismiss()
        }
    }

    /**
     * Only one block is kept, and calling this again replaces the earlier one.
     */
    fun showCategoryLine(block: (showCategoryLine: Int) -> Unit) {
        confirmBlock = block
    }

}
