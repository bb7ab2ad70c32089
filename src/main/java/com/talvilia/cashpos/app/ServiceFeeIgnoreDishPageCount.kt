/*
 * Inserts one fetched page of service fee ignore-dish entries into the local database and returns
 * the total page count used by the page callback. When the shared page number is 1, all stored
 * ignore-dish rows are deleted first, so a fresh sync replaces them. The Ref holding the page
 * number is advanced by the callback.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.ServiceFeeIgnoreDishEntity

import kotlin.jvm.internal.Ref

class ServiceFeeIgnoreDishPageCount(localData: LocalData<ServiceFeeIgnoreDishEntity>, private val pageSize: Int,private val currentPage: Ref.ObjectRef<Int?>) : () -> Int {

    /**
     * Holds the constructor argument so that invoke can read it.
     */
    private val localData: LocalData<ServiceFeeIgnoreDishEntity> = localData
    override fun invoke(): Int {
        // 总页数
        var totalPage = 1
        // A null list skips both the delete and the insert.
        localData.list?.let {
            currentPage.element?.let {
                if (it == 1){
                    // 如果是第一页的请求 先清空一次数据
                    App.getInstance().let { app ->
                        AppDatabase.getInstance(app).serviceFeeDao()
                            .deleteAllServiceFeeIgnoreDish()
                    }
                }
            }
            App.getInstance().let { app ->
                AppDatabase.getInstance(app).serviceFeeDao()
                    .inertServiceFeeIgnoreDish(it)
            }
        }
        // real 返回的数组数据
        var realLimit = localData.list?.size
        // A first page shorter than pageSize means everything fit, so the total stays 1. Otherwise
        // the total is rounded up: total 60 with pageSize 20 gives 3, and total 61 gives 4.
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
