// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseProviderMultiAdapter (JitPack-only library, not served
// here): an adapter whose view types are each created, bound and clicked by a BaseItemProvider. Item and child
// clicks go to the adapter's listeners when set, otherwise to the provider's onClick/onChildClick.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(List<T> data) {
        super(0, data);
    }

    public BaseProviderMultiAdapter() {
        this(null);
    }

    /** The view type of the item at position. */
    protected abstract int getItemType(List<? extends T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    protected BaseItemProvider<T> getItemProvider(int viewType) {
        return providers.get(viewType);
    }

    private BaseItemProvider<T> requireProvider(int viewType) {
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("ViewType: " + viewType + " no such provider found，please use addItemProvider() first!");
        }
        return provider;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = requireProvider(viewType);
        provider.setContext(parent.getContext());
        return provider.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewClickListener(BaseViewHolder holder, int viewType) {
        // Long clicks get no provider route here, while the library passes them to the provider's
        // onLongClick and onChildLongClick when no long-click listener is set.
        super.bindViewClickListener(holder, viewType);
        BaseItemProvider<T> provider = getItemProvider(viewType);
        if (provider != null) {
            for (Integer id : provider.getChildClickViewIds()) {
                bindChildClick(holder, id);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        requireProvider(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item, List<Object> payloads) {
        requireProvider(holder.getItemViewType()).convert(holder, item, payloads);
    }

    private BaseViewHolder holderAt(int position) {
        if (getRecyclerView() == null) {
            return null;
        }
        return (BaseViewHolder) getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        if (getOnItemClickListener() != null) {
            super.setOnItemClick(v, position);
            return;
        }
        BaseViewHolder holder = holderAt(position);
        if (holder != null) {
            requireProvider(holder.getItemViewType()).onClick(holder, v, getData().get(position), position);
        }
    }

    @Override
    protected void setOnItemChildClick(View v, int position) {
        if (getOnItemChildClickListener() != null) {
            super.setOnItemChildClick(v, position);
            return;
        }
        BaseViewHolder holder = holderAt(position);
        if (holder != null) {
            requireProvider(holder.getItemViewType()).onChildClick(holder, v, getData().get(position), position);
        }
    }
}
