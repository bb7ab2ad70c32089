/*
 * Lists cashiers in the form role-name and colours the row at selectedPosition with the main
 * colour. Every other row gets the normal text colour.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.changeWork.Cashier
import com.talvilia.cashpos.databinding.ItemCashiersBinding

class CashierAdapter :
    BaseQuickAdapter<Cashier, BaseDataBindingHolder<ItemCashiersBinding>>(R.layout.item_cashiers) {
    //选中的第一个值
    var selectedPosition = 0

    enum class UserRole(val typeInt: Int) {
        ADMIN(1),
        CASHIER(2)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemCashiersBinding>, item: Cashier) {
        holder.dataBinding?.let {
            // A role outside ADMIN and CASHIER gets an empty label, so the text becomes "-"
            // followed by the name.
            val role = when (item.userRole) {
                UserRole.ADMIN.typeInt -> {
                    context.getString(R.string.admin)
                }

                UserRole.CASHIER.typeInt -> {
                    context.getString(R.string.cashier)
                }

                else -> ""
            }
            it.tvCashier.text = role + "-" + item.userName
            if (getItemPosition(item) == selectedPosition) {
                it.tvCashier.setTextColor(context.getColor(R.color.main_color))
            } else {
                it.tvCashier.setTextColor(context.getColor(R.color.main_text_color))
            }
        }
    }
}
