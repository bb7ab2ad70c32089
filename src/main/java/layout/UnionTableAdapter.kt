// The data setter of BaseQuickAdapter is internal to BRVAH
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package layout

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.adapter.UnionTableInnerAdapter
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.PermissionType
import com.talvilia.cashpos.data.model.bean.permissionClick
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.data.model.bean.table.UnionTableBean
import com.talvilia.cashpos.databinding.ItemTableUnionBinding
import com.ixdevo.fushi.ext.util.dp2px

class UnionTableAdapter : BaseQuickAdapter<UnionTableBean, BaseDataBindingHolder<ItemTableUnionBinding>>(R.layout.item_table_union) {

    /**
     * The listener is looked up on each tap rather than at bind time, so every row and inner table
     * forwards to whichever listener is current. Taps are dropped while it is null.
     */
    private var listener: UnionTableClickListener? = null
    /**
     * Holds only the adapter of the row bound most recently; convert reloads it from that row's
     * own inner list before using it.
     */
    private var tableInnerAdapter: UnionTableInnerAdapter? = null

    /**
     * Registers the row's action views and its inner list in the adapter's child-click id set.
     */
    init {
        addChildClickViewIds(R.id.tvEdit)
        addChildClickViewIds(R.id.tvEnterOrder)
        addChildClickViewIds(R.id.tvCancelUnion)
        addChildClickViewIds(R.id.rvInner)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemTableUnionBinding>, item: UnionTableBean) {
        //拼餐桌Title
        holder.dataBinding?.tvUnionInfo?.apply {
            // A positive seq fills the numbered title format; for example, seq 3 goes into
            // table_union_prefix_format. Zero or a negative seq falls back to the unnumbered
            // prefix text.
            val headStr = if (item.seq > 0) {
                String.format(this@UnionTableAdapter.context.getString(R.string.table_union_prefix_format), item.seq)
            } else {
                this@UnionTableAdapter.context.getString(R.string.table_union_prefix_text)
            }
            // 状态取自第一张餐桌的第一个车次
            val stateStr = when (item.unionList[0].carList[0].tableState) {
                TableStateEvent.TABLE_TO_ORDER -> "(${this@UnionTableAdapter.context.getString(R.string.table_state_order_text)})"
                TableStateEvent.TABLE_TO_SETTLE -> "(${this@UnionTableAdapter.context.getString(R.string.table_state_settle_text)})"
                TableStateEvent.TABLE_TO_CLEAR -> "(${this@UnionTableAdapter.context.getString(R.string.table_state_clear_text)})"
                else -> ""
            }
            // Example: a positive seq with state TABLE_TO_SETTLE gives the numbered prefix
            // followed by the settle text in parentheses. Any other state leaves the prefix alone.
            text = headStr + stateStr
        }
        //取消拼餐
        holder.dataBinding?.tvCancelUnion?.permissionClick(type = PermissionType.UNION_TABLE) {
            listener?.onCancelUnionClick(item)
        }
        //编辑
        holder.dataBinding?.tvEdit?.setOnClickListener {
            listener?.onEditClick(item)
        }
        //进入餐桌
        holder.dataBinding?.tvEnterOrder?.setOnClickListener {
            listener?.onEnterClick(item)
        }
        //子Item 餐桌
        val layoutManager = GridLayoutManager(context, 2)
        // Each row keeps its own inner adapter on its inner list, and each bind repoints it at
        // this row's unionList.
        tableInnerAdapter = holder.dataBinding?.rvInner?.adapter as? UnionTableInnerAdapter
        if (tableInnerAdapter == null) {
            tableInnerAdapter = UnionTableInnerAdapter()
            // A new inner adapter forwards table taps to the outer listener, so callers register
            // only one listener for both levels.
            tableInnerAdapter!!.setInnerClickListener(object : UnionTableInnerAdapter.InnerTableClickListener {
                override fun onTableClick(table: Table) {
                    listener?.onInnerTableClick(table)
                }
            })
        }
        holder.dataBinding?.rvInner?.run {
            this.layoutManager = layoutManager
            adapter = tableInnerAdapter
            // Adding the decoration only when none exists stops recycled rows from stacking extra
            // spacing on each rebind. Its first argument matches the grid's two columns.
            if (itemDecorationCount <= 0) {
                val adapterContext = this@UnionTableAdapter.context
                addItemDecoration(DivideEquallyItemDecoration(2, adapterContext.dp2px(13), adapterContext.dp2px(13), adapterContext.dp2px(0)))
            }
        }
        // Setting data on this row's adapter changes only what this row's inner list shows.
        tableInnerAdapter!!.data = item.unionList

    }

    interface UnionTableClickListener {
        fun onInnerTableClick(table: Table)
        fun onCancelUnionClick(unionTableBean: UnionTableBean)
        fun onEditClick(unionTableBean: UnionTableBean)
        fun onEnterClick(unionTableBean: UnionTableBean)
    }

    fun setUnionTableClickListener(listener: UnionTableClickListener) {
        this.listener = listener
    }


}
