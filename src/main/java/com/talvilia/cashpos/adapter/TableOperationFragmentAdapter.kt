/*
 * Feeds a fragment pager with one list page per entry of titleList, and the same string serves as
 * that page's tab title.
 */
package com.talvilia.cashpos.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.talvilia.cashpos.ui.fragment.TableOperationListFragment

class TableOperationFragmentAdapter(fm: FragmentManager, var titleList: ArrayList<String> = ArrayList()) :
    FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return titleList.size
    }

    /**
     * The title string is passed to the page as its area, together with the page index.
     */
    override fun getItem(position: Int): Fragment {
        val fragment: Fragment
        val area = titleList[position]
        fragment = TableOperationListFragment.newInstance(area, position)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }
}
