/*
 * Describes one home page by its index, the modules it holds and its creation time in
 * milliseconds.
 */
package com.talvilia.cashpos.adapter

import com.talvilia.cashpos.data.model.bean.MainItem

data class MainFragmentBean(
  var index: Int = 0,
  var moduleList: List<MainItem> = ArrayList(),
  var createTime: Long = System.currentTimeMillis()
) {

  override fun hashCode(): Int {
    return super.hashCode() + createTime.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as MainFragmentBean

    if (index != other.index) return false
    if (moduleList != other.moduleList) return false
    // Two beans created at different moments are unequal even when their index and modules match,
    // because createTime is compared too.
    if (createTime != other.createTime) return false

    return true
  }
}
