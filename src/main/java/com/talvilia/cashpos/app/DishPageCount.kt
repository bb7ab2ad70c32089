/*
 * Writes one fetched page of dishes into the local database, clearing the dish table on page 1,
 * and returns the page count used to decide whether more pages are requested.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.DishEntity
import kotlin.jvm.internal.Ref

internal class DishPageCount(
    private val response: LocalData<DishEntity>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>,
) : Function0<Int> {
    override fun invoke(): Int {
        var pageCount: Int = 1
        response.list?.let {
            currentPage.element?.let { currentPage ->
                if (currentPage == 1) AppDatabase.getInstance(App.getInstance()).dishDeleteDao()
                    .deleteAllDish()
            }
            AppDatabase.getInstance(App.getInstance()).dishInsertDao().insertDish(it)
        }

        // A null list counts as 0 rows; with pageSize 50, a first page of 7 rows gives 1 page
        // without reading total.
        if ((response.list?.size ?: 0) < pageSize && currentPage.element == 1) {
            pageCount = 1
        } else {
            // Rounds total/pageSize up; in this branch a total of 0 yields 0 pages.
            pageCount = if (response.total % pageSize == 0) {
                response.total / pageSize
            } else {
                response.total / pageSize + 1
            }
        }

        return pageCount
    }
}
