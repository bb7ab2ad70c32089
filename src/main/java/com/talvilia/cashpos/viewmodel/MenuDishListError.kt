package com.talvilia.cashpos.viewmodel

import com.ixdevo.fushi.network.AppException

/*
 * 获取菜品列表的请求失败，不做提示
 * */
private val menuDishListError : (it: AppException) -> Unit = {
}
