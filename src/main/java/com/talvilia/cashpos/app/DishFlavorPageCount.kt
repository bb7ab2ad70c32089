/*
 * Stores a fetched page of dish flavors in the local database and reports how many pages the sync
 * covers, as a function object taking no arguments.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.DishFlavorEntity
import kotlin.jvm.internal.Ref

class DishFlavorPageCount(
    private val localData: LocalData<DishFlavorEntity>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>
) :
    () -> Int {
    override fun invoke(): Int {
        localData.list?.let {
            // Deleting all dish flavors on page 1 makes a fresh sync a full replacement of the
            // table.
            if (currentPage.element == 1) {
                AppDatabase.getInstance(App.getInstance()).dishDeleteDao().deleteAllDishFlavor()
            }
            AppDatabase.getInstance(App.getInstance()).dishInsertDao().insertDishFlavor(it)

        }

        // A missing list counts as empty, as in the insert above.
        val updateNum = localData.list?.size ?: 0
        val currentPageIsFirst = currentPage.element == 1
        // Ceiling division: total 50 with pageSize 20 gives 3 pages. A short first page returns 1
        // instead. pageSize of zero would throw ArithmeticException here.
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
