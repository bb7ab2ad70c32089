/*
 * Serializable wrapper holding a mutable ArrayList of BookPayInfo entries under data.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable
import java.util.ArrayList

data class BookPayInfoListBean(
	val data: ArrayList<BookPayInfo>
): Serializable
