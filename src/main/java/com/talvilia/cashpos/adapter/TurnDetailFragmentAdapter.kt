/*
 * Supplies ViewPager2 pages for an end-of-turn report. The first page summarises the whole turn,
 * and each later page covers one entry of endTurnDetail.days. Every page takes the finished flag
 * and account from the view model.
 */
package com.talvilia.cashpos.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talvilia.cashpos.data.model.bean.changeWork.EndTurnDetail
import com.talvilia.cashpos.ui.fragment.TurnDetailFragment
import com.talvilia.cashpos.viewmodel.TurnDetailViewModel
import kotlin.math.min

class TurnDetailFragmentAdapter(fragmentActivity: FragmentActivity,
                                var endTurnDetail: EndTurnDetail,
                                var mViewModel: TurnDetailViewModel) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        if (position == 0){
            fragment = TurnDetailFragment.newInstance(endTurnDetail,mViewModel.getTurnFinished(),mViewModel.account.value.toString())
        }else{
            // Page n maps to days[n - 1] because page 0 is the summary.
            val day: String = endTurnDetail.days[position - 1]
            fragment = TurnDetailFragment.newInstance(mViewModel.id.value.toString(),day,mViewModel.getTurnFinished(),mViewModel.account.value.toString())
        }
        return  fragment
    }

    override fun getItemCount(): Int {
        // This is one summary page plus one page per day, capped at 8. For example, 10 days give 8
        // pages showing days 0 to 6, and no days give only the summary.
        return min((endTurnDetail.days.size + 1),8)
    }

}
