/*
 * Holds one home-screen entry: its name, icon resource, enabled and more-item flags, size, and
 * click callback. The isBig flag picks the adapter view type. hashCode is overridden to add the
 * name and icon to the inherited hash.
 */
package com.talvilia.cashpos.data.model.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvilia.cashpos.data.enum_.MainModuleType
import java.io.Serializable

/**
 * CLASS_FUNCTION 主页item实体类
 **/
data class MainItem(
    /**
     *  @Param     itemName  item名称
     */
    val itemName: String = "",

    /**
     *  @Param     itemIcon  图标
     */
    val itemIcon: Int = 0,

    /**
     *  @Param     itemEnable  是否可用
     */
    var itemEnable: Boolean = true,

    /**
     *  @Param     isMoreItem  是否是更多功能item
     */
    var isMoreItem: Boolean = false,
    /**
     *  @Param     isBig  是否是大item
     */
    var isBig: Boolean = false,
    /**
     *  @Param     clickListener  点击事件回调
     */
    val clickListener: () -> Unit
) : Serializable, MultiItemEntity {
    override val itemType: Int get() = (if (isBig) MainModuleType.BIG else MainModuleType.NORMAL).moduleType

    override fun hashCode(): Int {
        // Starts from the identity hash of Any. An empty name adds nothing, and the icon id is
        // always added.
        var total = super.hashCode()
        if (!TextUtils.isEmpty(itemName)) {
            total += itemName.hashCode()
        }
        return total + itemIcon.hashCode()
    }
}
