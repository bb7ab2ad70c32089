// Stand-in for the BaseRecyclerViewAdapterHelper holder under its older package name
// (com.chad.library.adapter.base.BaseViewHolder; JitPack-only library, not served here): the same holder as
// com.chad.library.adapter.base.viewholder.BaseViewHolder, for callers written against that name.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }
}
