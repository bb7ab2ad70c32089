/*
 * Stores one downloaded page of period dish settings locally and returns the total number of pages
 * to fetch. The page count it returns, together with the shared page reference, drives the success
 * handler that decides whether another page is requested.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.PeriodDishSetting
import kotlin.jvm.internal.Ref

internal class PeriodDishSettingPageCount(
    private val localData: LocalData<PeriodDishSetting>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>
) : () -> Int {
    override fun invoke(): Int {
        var pageCount = 1
        // The table is cleared only on page 1, and only when the page has a list, so a null list
        // leaves the existing rows in place.
        localData.list?.let { list ->
            if (currentPage.element != null && currentPage.element == 1) {
                AppDatabase.getInstance(App.getInstance())
                    .dishDeleteDao().deleteAllPeriodDishSetting()
            }
            AppDatabase.getInstance(App.getInstance())
                .dishInsertDao().insertPeriodDishSetting(list)
        }
        // A short first page means all data fits on a single page
        if ((localData.list?.size ?: 0) < pageSize && currentPage.element != null && currentPage.element == 1) {
            pageCount = 1
        } else {
            pageCount =
                if (localData.total % pageSize == 0) {
                    localData.total / pageSize
                } else {
                    localData.total / pageSize + 1
                }
        }
        return pageCount
    }
}
