/*
 * Stores one fetched page of dish sizes and returns the total page count. When the current page is
 * 1, it first clears the table, so a sync replaces old rows rather than appending to them.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.DishSizeEntity

import kotlin.jvm.internal.Ref

class DishSizePageCounter(
    private val localData: LocalData<DishSizeEntity>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>,
) : (() -> Int) {
    override fun invoke(): Int {
        // With a null list nothing is deleted or inserted.
        localData.list?.let {
            if (currentPage.element == 1) {
                AppDatabase.getInstance(App.getInstance()).dishDeleteDao().deleteAllDishSize()
            }
            AppDatabase.getInstance(App.getInstance()).dishInsertDao().insertDishSize(it)
        }
        // A missing list counts as empty.
        val listSize = localData.list?.size ?: 0
        // A short first page means everything fit on one page, whatever total says.
        return if (listSize < pageSize && currentPage.element == 1) {
            1
        } else {
            // Ceiling division: total 45 with pageSize 20 gives 2+1=3 pages, and total 40 gives 2.
            // A pageSize of zero throws.
            if (localData.total % pageSize == 0) {
                localData.total / pageSize
            } else {
                localData.total / pageSize + 1
            }
        }
    }
}
