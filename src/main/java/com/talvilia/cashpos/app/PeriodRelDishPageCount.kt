/*
 * Stores one fetched page of period–dish rows in the local database and returns how many pages the
 * whole data set spans, which the success callback compares against the current page.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.PeriodRelDishEntity
import kotlin.jvm.internal.Ref

/**
 * 获取分页页码
 */
internal class PeriodRelDishPageCount(
    private val data: LocalData<PeriodRelDishEntity>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>
) : () -> Int {

    override fun invoke(): Int {
        val list = data.list
        if (list != null) {
            // Only page 1 clears the table first, so a new sync replaces old rows and later pages
            // append; a null list skips both the delete and the insert.
            if (currentPage.element == 1) {
                AppDatabase.getInstance(App.instance).dishDeleteDao().deleteAllPeriodRelDish()
            }
            AppDatabase.getInstance(App.instance).dishInsertDao().insertPeriodRelDish(list)
        }
        val size = data.list?.size ?: 0// 后台返回数据的长度
        var pageCount = 1// 通过总数计算出的页码数量
        val curPage = currentPage.element
        // A first page shorter than pageSize means everything fit in one page; otherwise
        // total/pageSize is rounded up, e.g. total 45 and pageSize 20 give 2 + 1 = 3.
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
