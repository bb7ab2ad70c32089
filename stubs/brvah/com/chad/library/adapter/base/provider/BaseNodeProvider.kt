// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseNodeProvider (JitPack-only library, not served here): the
// provider of one node type of a BaseNodeAdapter.
package com.chad.library.adapter.base.provider

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

abstract class BaseNodeProvider : BaseItemProvider<BaseNode>() {

    override fun getAdapter(): BaseNodeAdapter? = super.getAdapter() as? BaseNodeAdapter

    /** The same adapter for property-style callers (adapter?.findParentNode(...)). */
    val adapter: BaseNodeAdapter?
        @JvmName("nodeAdapter") get() = getAdapter()
}
