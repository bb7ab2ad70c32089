/*
 * Category adapted to DropDownListItemBean so a drop-down list can show and check it.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.talvilia.cashpos.data.model.bean.DropDownListItemBean

data class CategoryList(

        var id: Int,
        var categoryName: String,
        override var itemChecked: Boolean

): DropDownListItemBean {

        /**
         * itemId and itemContent store nothing; they read and write id and categoryName directly.
         */
        override var itemId: Int
                get() = id
                set(value) {
                        id = value
                }

        override var itemContent: String
                get() = categoryName
                set(value) {
                        categoryName = value
                }


}
