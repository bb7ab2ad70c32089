// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseItemProvider (JitPack-only library, not served here): creates
// and binds the rows of one view type of a BaseProviderMultiAdapter and handles their clicks.
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider<T> {

    lateinit var context: Context

    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    private val childClickViewIds = LinkedHashSet<Int>()

    /** The adapter this provider was added to. */
    open fun getAdapter(): BaseProviderMultiAdapter<T>? = adapterRef?.get()

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }

    abstract val itemViewType: Int

    abstract val layoutId: Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    /** Partial rebind with payloads; the default does nothing. */
    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    /** A tap on the row, when the adapter has no item click listener. */
    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /** A tap on a child view registered with addChildClickViewIds, when the adapter has no child click listener. */
    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    fun addChildClickViewIds(vararg ids: Int) {
        ids.forEach { childClickViewIds.add(it) }
    }

    fun getChildClickViewIds(): LinkedHashSet<Int> = childClickViewIds
}
