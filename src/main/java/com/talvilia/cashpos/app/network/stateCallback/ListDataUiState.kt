package com.talvilia.cashpos.app.network.stateCallback

//界面状态管理类，根据需求配置参数
data class ListDataUiState<T : Any>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,     //是否刷新
    val isEmpty: Boolean = false,    //是否空
    val hasMore: Boolean = false,    //是否有更多列表数据
    val isFirstEmpty: Boolean = false,    //首页是否空
    val listData: ArrayList<T> = arrayListOf(),   //结果
    val MaxTotal: Int = 0    //Total
)
