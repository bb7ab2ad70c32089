/*
 * Writes one fetched page of sale-activity dish relations into the local database and returns the
 * total page count for the page callback. On page 1 the table is emptied first, so a full sync
 * replaces old rows instead of adding to them. The page number comes from a Ref shared with the
 * callback, which advances it between pages.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity

import kotlin.jvm.internal.Ref

class SaleActivityDishRelationPageCount(
    private val localData: LocalData<CashierSaleActivityDishRelationEntity>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>,
) : () -> Int{
    override fun invoke(): Int {
        // 总页数
        var totalPage = 1
        // A null list writes nothing.
        localData.list?.let {
            currentPage.element?.let {
                if (it == 1){
                    // 如果是第一页的请求 先清空一次数据
                    App.getInstance().let { app ->
                        AppDatabase.getInstance(app).cashierSaleActivityDao()
                            .deleteAllCashierSaleActivityRelation()
                    }
                }
            }
            App.getInstance().let { app ->
                AppDatabase.getInstance(app).cashierSaleActivityDao()
                    .inertCashierSaleActivityRelation(it)
            }
        }
        // real 返回的数组数据
        var realLimit = localData.list?.size
        // The total stays 1 when page 1 returns fewer rows than pageSize. Otherwise it is rounded
        // up: total 45 with pageSize 20 gives 2 + 1 = 3 pages, and total 40 gives exactly 2.
        if (realLimit!! >= pageSize || currentPage.element != 1){
            totalPage = if (localData.total%pageSize == 0){
                localData.total / pageSize
            }else{
                (localData.total/pageSize ) + 1
            }
        }
        return totalPage
    }

}
