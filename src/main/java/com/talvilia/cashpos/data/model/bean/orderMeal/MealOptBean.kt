/*
 * Option entry with an id and a title; Java serialization writes only these two, since the display
 * state is marked @Transient.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

class MealOptBean : Serializable {
    var id: String = ""
    var title: String = ""

    @Transient
    var selectedOptText: String = ""
    @Transient
    var enable = false
    @Transient
    var selected = false

    // used for display
    @Transient
    var redPoint: Int = 0
    /**
     * Prints the transient fields as well.
     */
    override fun toString(): String {
        return "MealOptBean(id='$id', title='$title', selectedOptText='$selectedOptText', enable=$enable, selected=$selected, redPoint=$redPoint)"
    }
}
