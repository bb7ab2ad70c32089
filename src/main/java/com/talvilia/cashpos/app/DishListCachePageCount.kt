/*
 * Stores one fetched page and returns the total page count. On page 1 the old rows are cleared
 * first, then the list is inserted, and the count comes from total and pageSize.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.DishListCacheEntity
import kotlin.jvm.internal.Ref

class DishListCachePageCount(
    private val localData: LocalData<DishListCacheEntity>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>
) : () -> Int {

    override fun invoke(): Int {
        // A null list writes nothing, so the page-1 delete is skipped as well.
        localData.list?.let { list ->
            if (currentPage.element == 1) {
                AppDatabase.getInstance(App.getInstance()).dishDeleteDao()
                .deleteAllDishCacheList()
            }
            AppDatabase.getInstance(App.getInstance()).dishInsertDao()
            .insertDishCacheList(list)
        }
        // A short first page means there is only one page in total
        return when {
            (localData.list?.size ?: 0) < pageSize
                    && null != currentPage.element
                    && currentPage.element == 1 -> 1

            // Rounds up: total 45 with pageSize 20 gives 3, and total 40 gives 2. A pageSize of 0
            // throws ArithmeticException.
            localData.total % pageSize == 0 -> localData.total / pageSize
            else -> 1 + localData.total / pageSize
        }
    }

}
