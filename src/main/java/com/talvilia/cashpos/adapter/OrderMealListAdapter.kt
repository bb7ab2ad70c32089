/*
 * Tree adapter for an order's dishes, where OrderDishDetail nodes get view type 0 (drawn by
 * OrderMealListProvider) and OrderSetInfo nodes get type 1. It holds the state the providers read
 * while binding: single selection through item clicks, batch mode and the ids checked in batch
 * mode. Switching batch mode collapses or expands nodes, and mAlreadyOrderFlag stops clicks from
 * changing the selection.
 */
package com.talvilia.cashpos.adapter

import android.view.View
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo

class OrderMealListAdapter : BaseNodeAdapter() {
    private var mLastNode:BaseNode? = null
    private var mOrderMealListProvider = OrderMealListProvider()
    private var mOrderMealSetListProvider = OrderMealSetListProvider()
    var mAlreadyOrderFlag = false
    var mSelectIdList = arrayListOf<String>()
    var mBatchSelectModel = false

    init {
        addNodeProvider(mOrderMealListProvider)
        addNodeProvider(mOrderMealSetListProvider)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        if(item is OrderSetInfo){
            return 1
        }

        if(item is OrderDishDetail){
            return 0
        }

        // Any other node type yields -1, and no provider is registered here for that type.
        return -1
    }

    /**
     * 条目点击：非批量选择模式下切换当前选中的菜品
     * @param v View
     * @param position Int
     */
    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)
        // super runs first, so the external click listener still fires when the selection is
        // locked.
        if(mAlreadyOrderFlag){
            return
        }

        if(!mBatchSelectModel){
            // Single selection works by clearing the previously clicked dish before marking the
            // new one, so clicks leave at most one dish with isSelected set.
            val prevNode =  mLastNode
            if(prevNode is OrderDishDetail){
                prevNode.isSelected = false
            }

            val node = data[position]
            if(node is OrderDishDetail){
                node.isSelected = true
            }

            mLastNode = node
        }

        notifyDataSetChanged()
    }

    override fun setList(list: Collection<BaseNode>?) {
        super.setList(list)
    }

    fun expandOrCollapseAllNode(batchMode:Boolean) {
        mBatchSelectModel = batchMode
        val rootNodes = arrayListOf<BaseNode>()
        val dataIterator = data.iterator()
        while (dataIterator.hasNext()) {
            val node = dataIterator.next()
            if(node is OrderSetInfo){
                continue
            }

            rootNodes.add(node)
        }

        // Nodes are gathered first and each position is looked up again, because expand and
        // collapse insert or remove children and so shift later positions.
        val rootNodeIt = rootNodes.iterator()
        while (rootNodeIt.hasNext()){
            val rootNode = rootNodeIt.next()

            if(mBatchSelectModel){
                collapse(getItemPosition(rootNode))
            }else{
                expand(getItemPosition(rootNode))
            }
        }

        notifyDataSetChanged()
    }

    fun setBatchSelectIdList(ids:ArrayList<OrderDishDetail>){
        mSelectIdList = ids.map { item ->
            item.id
        } as ArrayList<String>

        notifyDataSetChanged()
    }
}
