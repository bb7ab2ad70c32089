/*
 * Drives the credit customer search popup. Search keys go to the view model query, and picking a
 * customer replaces this popup with the credit confirm popup.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.OnCreditCustomer
import com.talvilia.cashpos.ui.dialog.SearchOnCreditPopup

/**
 * 离店赊
 * 搜索客户、选择客户
 */
class OnCreditSearchListener(private val activity: OrderMealActivity) :
    SearchOnCreditPopup.OnCreditSearchListener {

    override fun onSearch(searchKey: String) {
        activity.mViewModel.queryOnCreditCustomers(searchKey)
    }

    override fun onCustomerClick(customer: OnCreditCustomer) {
        activity.mOnCreditSearchPopup.dismiss()
        activity.mOnCreditConfirmPopup.showPopupWindow()
        // Customer info is set only when the order detail has a remaining amount. Otherwise the
        // confirm popup is already shown, but without this customer's info.
        activity.mViewModel.mOrderDetail.value?.remainAmount?.let {
            activity.mOnCreditConfirmPopup.setOnCreditInfo(customer, it)
        }
    }
}
