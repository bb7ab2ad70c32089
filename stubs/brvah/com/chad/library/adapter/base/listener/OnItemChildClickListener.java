// Stand-in for BaseRecyclerViewAdapterHelper 3.x's OnItemChildClickListener (JitPack-only library, not served here):
// told of a tap on a child view registered with addChildClickViewIds, with the adapter position.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
