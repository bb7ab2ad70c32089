/*
 * Supplies ViewPager2 with one MainModuleFragment per home page bean, and reports item ids so the
 * pager can tell which pages survive an update.
 */
package com.talvilia.cashpos.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.fsandroiddemo.ui.fragment.MainModuleFragment

class MainItemFragmentAdapter(fragmentActivity: FragmentActivity, private var pageList: ArrayList<MainFragmentBean>?) :
  FragmentStateAdapter(fragmentActivity) {

  private var fragmentIdList = ArrayList<Long>()

  fun updatePage(newPageList: ArrayList<MainFragmentBean>){
    pageList?.clear()
    this.pageList=newPageList
    notifyDataSetChanged()
  }

  override fun getItemCount() = pageList?.size?:0

  override fun createFragment(position: Int): Fragment {
    val bean = MainModuleFragment()
    when(position){
      // Only positions 0 and 1 receive their modules; a later page gets a fragment on which
      // initModule is never called.
      0, 1->{
        pageList?.get(position)?.let {
          bean.initModule(it.moduleList,position)
        }
      }
    }
    return bean
  }

  override fun containsItem(itemId: Long): Boolean {
    return fragmentIdList.contains(itemId)
  }

  override fun getItemId(position: Int): Long {
    var id=0L
    if (!pageList.isNullOrEmpty()) {
      pageList?.run list@{
        if (position<size) {
          // The id follows the bean's hashCode, which adds Object's identity hash to createTime,
          // so a newly built bean gets a new id. An empty list or out-of-range position gives 0,
          // and containsItem answers from the recorded ids, duplicates included.
          id = get(position).hashCode().toLong()
        }
      }
    }
    fragmentIdList.add(id)
    return id
  }
}
