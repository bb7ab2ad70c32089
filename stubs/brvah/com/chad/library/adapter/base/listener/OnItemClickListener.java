// Stand-in for BaseRecyclerViewAdapterHelper 3.x's OnItemClickListener (JitPack-only library, not served here):
// told of a tap on an item view with the adapter position.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
