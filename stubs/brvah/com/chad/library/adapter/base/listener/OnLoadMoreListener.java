// Stand-in for BaseRecyclerViewAdapterHelper 3.x's OnLoadMoreListener (JitPack-only library, not served here):
// asked for the next page when the list has been scrolled to its end.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
