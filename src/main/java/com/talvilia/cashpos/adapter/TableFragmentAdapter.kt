/*
 * ViewPager adapter that builds one TableListFragment per entry in titleList, passing in the title
 * and its position. The page count and page titles also come from titleList.
 */
package com.talvilia.cashpos.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.talvilia.cashpos.ui.fragment.TableListFragment

class TableFragmentAdapter(
    fm: FragmentManager,
    var titleList: ArrayList<String> = ArrayList()
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return titleList.size
    }

    override fun getItem(position: Int): Fragment {
        return TableListFragment.newInstance(titleList[position], position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }

}
