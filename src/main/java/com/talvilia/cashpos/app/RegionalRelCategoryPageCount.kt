/*
 * Writes one fetched page of regional–category rows to the local database and works out the total
 * page count that the success callback uses to decide whether to keep paging.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.RegionalRelCategoryEntity
import kotlin.jvm.internal.Ref

/**
 * 获取分页页码
 */
internal class RegionalRelCategoryPageCount(
    private val data: LocalData<RegionalRelCategoryEntity>,
    private val pageSize: Int,
    private val currentPage: Ref.ObjectRef<Int?>
) : () -> Int {

    override fun invoke(): Int {
        val list = data.list
        if (list != null) {
            // Only page 1 wipes the table, so the first page replaces old data and later pages
            // append; a null list writes nothing.
            if (currentPage.element == 1) {
                AppDatabase.getInstance(App.instance).dishDeleteDao().deleteAllRegionalRelCategory()
            }
            AppDatabase.getInstance(App.instance).dishInsertDao().insertRegionalRelCategory(list)
        }
        val size = data.list?.size ?: 0// 后台返回数据的长度
        var pageCount = 1// 通过总数计算出的页码数量
        val curPage = currentPage.element
        // A first page shorter than pageSize yields 1 page; otherwise total is divided by pageSize
        // rounding up, e.g. total 40 and pageSize 20 give exactly 2.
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
