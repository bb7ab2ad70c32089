/*
 * Binds sell-out dish rows into a list that supports load-more paging. Each row shows the name
 * with its size in parentheses, the unit, and two count columns. stockType decides which of the
 * two columns gets a real value and which gets "-".
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.sellout.SellOutDishDetail

/**
 * 沽清菜品列表
 */
class SellOutDishAdapter :
    BaseQuickAdapter<SellOutDishDetail,BaseViewHolder>(R.layout.item_sellout_dish_body),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: SellOutDishDetail) {
        holder.setText(R.id.tvName,String.format("%s(%s)",item.dishName,item.sizeName)).setText(R.id.tvUnit,item.unitName)
        // stockType 1 fills only newSellOutCount, 2 fills only sellOutPerDayCount, and any other
        // value fills both. In every branch, weighed dishes are formatted through getWeighCount
        // instead of a plain toString.
        when(item.stockType){
            1->{
                holder.setText(R.id.tvDayRemainNumber,"-")
                holder.setText(R.id.tvNumber,item.let { if(it.weighDishFlag) it.getWeighCount(item.newSellOutCount) else it.newSellOutCount.toString()   })
            }
            2->{
                holder.setText(R.id.tvNumber,"-")
                holder.setText(R.id.tvDayRemainNumber,item.let { if(it.weighDishFlag) it.getWeighCount(item.sellOutPerDayCount) else it.sellOutPerDayCount.toString()   })
            }
            else->{
                holder.setText(R.id.tvNumber,item.let { if(it.weighDishFlag) it.getWeighCount(item.newSellOutCount) else it.newSellOutCount.toString()   })
                holder.setText(R.id.tvDayRemainNumber,item.let { if(it.weighDishFlag) it.getWeighCount(item.sellOutPerDayCount) else it.sellOutPerDayCount.toString()   })

            }

        }

    }

}
