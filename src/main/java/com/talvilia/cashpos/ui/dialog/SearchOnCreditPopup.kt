/*
 * Centered popup for looking up on-credit customers. The search button passes the typed text to
 * the registered listener, which later supplies results through setOnCreditList. Results appear in
 * a vertical list whose rows mask the phone number and label the credit type, and tapping a row
 * hands that customer back to the listener. The binding and adapter are created in onViewCreated,
 * so the setters that touch them depend on the view having been created first.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.enum_.OnCreditType
import com.talvilia.cashpos.data.model.bean.orderMeal.OnCreditCustomer
import com.talvilia.cashpos.databinding.PopupSearchOncreditCustomerBinding
import com.talvilia.cashpos.widget.BottomSpaceDecoration
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone
import razerdp.basepopup.BasePopupWindow

class SearchOnCreditPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Bound in onViewCreated; because it is lateinit, reading it before then throws.
     */
    private lateinit var mBinding: PopupSearchOncreditCustomerBinding

    private var mListener: OnCreditSearchListener? = null

    private var mResultAdapter: BaseQuickAdapter<OnCreditCustomer, BaseViewHolder>? = null

    private var mOnCreditCustomerList: ArrayList<OnCreditCustomer>? = null

    init {
        setContentView(R.layout.popup_search_oncredit_customer)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupSearchOncreditCustomerBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.btnSearch.setOnClickListener {
            // Empty input shows a hint toast instead of calling the listener, so onSearch never
            // receives an empty string.
            if (mBinding.etInput.text.toString().isEmpty()) {
                val hintText = context.getString(R.string.oncredit_customer_search_hint)
                Tip.toastDarkCenter(hintText)
            } else {
                mListener?.onSearch(mBinding.etInput.text.toString())
            }
        }

        mResultAdapter = object : BaseQuickAdapter<OnCreditCustomer, BaseViewHolder>(R.layout.item_oncredit_customer, null){
            override fun convert(holder: BaseViewHolder, item: OnCreditCustomer) {
                val vDash = holder.getView<View>(R.id.vDash)
                // The divider is shown for every row except the one found at index 0, so it
                // separates consecutive rows.
                val show = mResultAdapter?.data?.indexOf(item)!! > 0
                vDash.visibleOrGone(show)

                var phoneText = ""
                // Numbers of 8 or more characters have indices 3 through 6 replaced by four
                // asterisks, so 13812345678 becomes 138****5678; shorter ones are shown unchanged.
                if (item.phone.length >= 8) {
                    phoneText = item.phone.replaceRange(IntRange(3, 6), "****").toString()
                } else if (item.phone.length < 8) {
                    phoneText = item.phone
                }
                holder.getView<TextView>(R.id.tvNamePhone).text = item.customerName + "  " + phoneText
                var onCreditType = ""
                // Each known credit type code maps to a fixed label; any other value leaves the
                // type text empty.
                when (item.onCreditType) {
                    OnCreditType.PERSONAL.typeInt -> onCreditType = "个人"
                    OnCreditType.BUSINESS.typeInt -> onCreditType = "企业共享"
                    OnCreditType.BUSINESS_PERSON.typeInt -> onCreditType = "企业个人独享"
                }
                holder.getView<TextView>(R.id.tvType).text = onCreditType
            }
        }

        mBinding.rvCustomers.layoutManager = LinearLayoutManager(context)
        mBinding.rvCustomers.adapter = mResultAdapter

        // Only add the spacing decoration once
        if (mBinding.rvCustomers.itemDecorationCount <= 0) {
            val dp10 = mBinding.rvCustomers.context.dp2px( 10)
            mBinding.rvCustomers.addItemDecoration(BottomSpaceDecoration(dp10))
        }

        // The clicked position indexes the adapter's current data, so the customer passed on
        // matches the row as displayed.
        mResultAdapter?.setOnItemClickListener { adapter, view, position ->
            mResultAdapter?.data?.let {
                mListener?.onCustomerClick(it[position])
            }
        }


    }

    fun setOnCreditList(customers: ArrayList<OnCreditCustomer>) {
        mOnCreditCustomerList = customers
        // An empty result hides the list and gives the adapter a new empty list, so earlier
        // results are not left behind.
        if (customers.isEmpty()) {
            mBinding.rvCustomers.gone()
            val list = arrayListOf<OnCreditCustomer>()
            mResultAdapter?.setList(list)
        } else {
            mBinding.rvCustomers.visible()
            // The caller's list goes to the adapter and is also kept in mOnCreditCustomerList.
            mResultAdapter?.setList(customers)
        }
    }

    fun setOnCreditListener(listener: OnCreditSearchListener) {
        // Only the first listener registered is kept; later calls return without replacing it.
        if (mListener != null) return
        mListener = listener
    }

    interface OnCreditSearchListener {
        fun onSearch(text: String)
        fun onCustomerClick(customer: OnCreditCustomer)
    }

}
