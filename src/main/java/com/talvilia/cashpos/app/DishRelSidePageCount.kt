/*
 * Stores one downloaded page of DishRelSideEntity rows in the local database and returns how many
 * pages the whole data set spans. The current page number is read through a Ref, not a copy, so it
 * reflects whatever the holder of that Ref last wrote.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.DishRelSideEntity
import kotlin.jvm.internal.Ref

internal class DishRelSidePageCount(
    private val data: LocalData<DishRelSideEntity>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>,
) : (
    ) -> Int {
    override fun invoke(): Int {
        // When the list is null, both the delete and the insert are skipped, but a page count is
        // still returned.
        data.list?.let { dataList ->
            if (currentPage.element == 1) {
                AppDatabase.getInstance(App.instance)
                    .dishDeleteDao().deleteAllDishRelSide()
            }
            AppDatabase.getInstance(App.instance)
                .dishInsertDao()
                .insertDishRelSide(dataList)
        }
        // A short first page means everything fit on one page
        if ((data.list?.size ?: 0) >= pageSize || currentPage.element != 1) {
            // This is a ceiling division, so pageSize must be non-zero. For example, total 45 with
            // pageSize 20 gives 2 remainder 5, so 3 pages, while total 40 gives exactly 2.
            return if (data.total % pageSize == 0) {
                data.total / pageSize
            } else {
                (data.total / pageSize) + 1
            }
        }
        // Reached only on page 1 with fewer than pageSize rows, or a null list. For example, 7
        // rows at pageSize 20 gives 1 page, and total is not consulted.
        return 1
    }
}
