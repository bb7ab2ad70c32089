/*
 * Pairs a dish id with a count, both kept as strings.
 */
package com.talvilia.cashpos.data.model.bean.deposit

data class DishDetailSyncObj(var dishId:String,var count:String) {
}
