/*
 * Saves one fetched page of service fee info into the local database and computes the total page
 * count that the page callback consumes. A request for page 1 clears the stored service fee info
 * first, so the sync replaces old rows. The page number is read from the Ref that the callback
 * advances.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity

import kotlin.jvm.internal.Ref

class ServiceFeeConfigPageCount(
    private val localData: LocalData<ServiceFeeInfoEntity>,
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
                        AppDatabase.getInstance(app).serviceFeeDao()
                            .deleteAllServiceFeeInfo()
                    }
                }
            }
            App.getInstance().let { app ->
                AppDatabase.getInstance(app).serviceFeeDao()
                    .inertServiceFeeInfo(it)
            }
        }
        // real 返回的数组数据
        var realLimit = localData.list?.size
        // The total is computed only if page 1 came back full or this is a later page. Example:
        // total 41 with pageSize 20 gives 2 + 1 = 3.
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
