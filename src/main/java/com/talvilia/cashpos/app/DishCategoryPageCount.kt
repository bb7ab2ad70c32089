/*
 * Saves one fetched page of dish categories to the local database, then returns the total number
 * of pages this sync needs, exposed as a no-argument function object.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.DishCategoryEntity
import kotlin.jvm.internal.Ref

class DishCategoryPageCount(
    private val localData: LocalData<DishCategoryEntity>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>
) :
    () -> Int {
    override fun invoke(): Int {
        localData.list?.let {
            // Page 1 first deletes every stored category, so a sync that starts over replaces the
            // table instead of appending to it.
            if (currentPage.element == 1) {
                AppDatabase.getInstance(App.getInstance()).dishDeleteDao().deleteAllDishCategory()
            }
            AppDatabase.getInstance(App.getInstance()).dishInsertDao().insertDishCategory(it)
        }

        // A missing list counts as empty, as in the insert above.
        val updateNum = localData.list?.size ?: 0
        val currentPageIsFirst = currentPage.element == 1
        // A first page shorter than pageSize yields 1. Otherwise the result is total divided by
        // pageSize, rounded up: total 45 with pageSize 20 gives 3. pageSize must be positive.
        return if (updateNum >= pageSize || !currentPageIsFirst) {
            if (localData.total % pageSize == 0) {
                localData.total / pageSize
            } else {
                localData.total / pageSize + 1
            }
        } else {
            1
        }
    }
}
