// Stand-in for BaseRecyclerViewAdapterHelper 3.x's LoadMoreModule marker (JitPack-only library, not served here):
// an adapter that implements it gets a BaseLoadMoreModule (adapter.getLoadMoreModule()).
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
