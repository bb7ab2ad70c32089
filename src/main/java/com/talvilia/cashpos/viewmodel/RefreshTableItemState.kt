/*
 * Refreshes table state by reloading the table list through the view model.
 */
package com.talvilia.cashpos.viewmodel

fun refreshTableItemState(model: TableViewModel) {
    model.getTableList("", false, true)
}
