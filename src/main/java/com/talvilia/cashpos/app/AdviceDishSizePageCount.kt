/*
 * Saves one fetched page of suggested dish sizes to the local database and returns how many pages
 * the whole set spans. Page 1 first clears the table, so the later pages build a fresh copy.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity
import kotlin.jvm.internal.Ref

internal class AdviceDishSizePageCount(
    private val response: LocalData<DishAdviceSizeEntity>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>,
) : Function0<Int> {
    override fun invoke(): Int {
        var pageCount: Int = 1
        response.list?.let {
            // Only page 1 deletes; a null currentPage skips the delete but still inserts the rows.
            currentPage.element?.let { currentPage ->
                if (currentPage == 1) AppDatabase.getInstance(App.getInstance()).dishDeleteDao()
                    .deleteAllDishAdviceSize()
            }
            AppDatabase.getInstance(App.getInstance()).dishInsertDao()
                .insertDishAdviceSize(it)
        }

        // A first page shorter than pageSize means everything fit on one page. A missing list
        // counts as empty.
        if ((response.list?.size ?: 0) < pageSize && currentPage.element == 1) {
            pageCount = 1
        } else {
            // Ceiling division: total 45 with pageSize 20 gives 2 remainder 5, so 3 pages, while
            // total 40 gives exactly 2.
            pageCount = if (response.total % pageSize == 0) {
                response.total / pageSize
            } else {
                response.total / pageSize + 1
            }
        }
        return pageCount
    }
}
