// Stand-in for BaseRecyclerViewAdapterHelper 3.x's MultiItemEntity (JitPack-only library, not served here):
// an item that tells a BaseMultiItemQuickAdapter which layout (view type) it is shown with.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
