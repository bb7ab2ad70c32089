/*
 * Saves one fetched page of sale activities into the local database and returns the page count
 * that drives further requests.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity
import kotlin.jvm.internal.Ref

/**
 * 获取分页页码
 */
internal class SaleActivityPageCount(
    private val data: LocalData<CashierSaleActivityEntity>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>
) : () -> Int {

    override fun invoke(): Int {
        val list = data.list
        if (list != null) {
            // Page 1 deletes all stored activities before inserting, so a new sync replaces old
            // rows and later pages append; a null list skips both steps.
            if (currentPage.element == 1) {
                AppDatabase.getInstance(App.instance).cashierSaleActivityDao().deleteAllCashierSaleActivity()
            }
            AppDatabase.getInstance(App.instance).cashierSaleActivityDao().inertCashierSaleActivity(list)
        }
        val size = data.list?.size ?: 0// 后台返回数据的长度
        var pageCount = 1// 通过总数计算出的页码数量
        val curPage = currentPage.element
        // A short first page gives 1; otherwise total/pageSize is rounded up, e.g. total 41 and
        // pageSize 20 give 2 + 1 = 3.
        if (!(size < pageSize && curPage != null && curPage == 1)) {
            pageCount = if (data.total % pageSize == 0) {
                data.total / pageSize
            } else {
                data.total / pageSize + 1
            }
        }
        return pageCount
    }

}
