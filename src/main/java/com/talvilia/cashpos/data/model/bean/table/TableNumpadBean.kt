/*
 * Numpad key for the table screen: its label text and whether it deletes.
 */
package com.talvilia.cashpos.data.model.bean.table

data class TableNumpadBean(
    var text: String,
    var isDeleteButton: Boolean
)
