/*
 * Lets the user pick one of three cash-drawer opening modes from a horizontal row of segments and
 * saves the choice on confirm. initView reads the stored state from Repository and builds one bean
 * per mode, with isChecked set to match that state. It binds them to an adapter that colours and
 * shapes each segment by its position and check state. Tapping a segment moves the check and
 * updates the pending cashBoxState, and only tvConfirm writes that value back to Repository.
 */
package com.talvilia.cashpos.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.data.model.bean.CashBoxSwitch
import com.talvilia.cashpos.databinding.ActivityCashBoxSettingBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.viewmodel.CashBoxViewModel

class CashBoxSettingActivity : BaseActivity<CashBoxViewModel, ActivityCashBoxSettingBinding>() {
    /**
     * One segment: content is its label, and isChecked decides its colour and background.
     */
    class CashBoxStateBean(
        var content: String? = null,
        var isChecked: Boolean
    )

    /**
     * Pending selection; initView replaces this default with the stored value before anything is
     * shown.
     */
    private var cashBoxState = CashBoxSwitch.BOX_AUTO.status
    private lateinit var mAdapter: BaseQuickAdapter<CashBoxStateBean, BaseViewHolder>

    override fun layoutId() = R.layout.activity_cash_box_setting

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        cashBoxState = Repository.getInstance().cashBoxState
        // List order must match the click listener's when: position 0 auto, 1 manual, 2 ask. A
        // stored value outside 0 to 2 leaves no segment checked.
        val list = mutableListOf(
            CashBoxStateBean("自动开", cashBoxState == 0),
            CashBoxStateBean("手动开", cashBoxState == 1),
            CashBoxStateBean("询问后开", cashBoxState == 2)
        )
        mAdapter =
            object : BaseQuickAdapter<CashBoxStateBean, BaseViewHolder>(R.layout.item_cashbox_setting) {
                override fun convert(holder: BaseViewHolder, item: CashBoxStateBean) {
                    holder.setText(R.id.item_cash_box_state, item.content)
                    holder.setTextColor(
                        R.id.item_cash_box_state,
                        if (item.isChecked) ResUtils.getColor(R.color.main_color) else ResUtils.getColor(
                            R.color.main_text_color
                        )
                    )
                    // Position picks the drawable shape: 0 is the left end, 1 is the middle, and
                    // anything else is the right end, so the three segments read as one bar.
                    val position = holder.adapterPosition
                    holder.setBackgroundResource(
                        R.id.item_cash_box_state,
                        when (position) {
                            0 -> if (item.isChecked) R.drawable.shape_left_selected_7 else R.drawable.shape_left_not_selected_7
                            1 -> if (item.isChecked) R.drawable.shape_middle_selected else R.drawable.shape_middle_not_selected
                            else -> if (item.isChecked) R.drawable.shape_right_selected_7 else R.drawable.shape_right_not_selected_7
                        }
                    )
                }
            }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            cashBoxState = when (position) {
                0 -> CashBoxSwitch.BOX_AUTO.status
                1 -> CashBoxSwitch.BOX_HANDLE.status
                else -> CashBoxSwitch.BOX_ASK.status
            }
            // Clearing every flag before setting the tapped one leaves exactly one segment
            // checked, and notifyDataSetChanged rebinds all three so their colours update.
            list.forEach {
                it.isChecked = false
            }
            list[position].isChecked = true
            mAdapter.notifyDataSetChanged()
        }
        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CashBoxSettingActivity).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            adapter = mAdapter
            mAdapter.setList(list)
            mAdapter.notifyDataSetChanged()
        }
        mDatabind.tvConfirm.setOnClickListener {
            // Only this button saves the choice; closing the screen any other way discards it.
            Repository.getInstance().cashBoxState = cashBoxState
            finish()
        }
    }
}
