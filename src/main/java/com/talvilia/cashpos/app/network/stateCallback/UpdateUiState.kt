package com.talvilia.cashpos.app.network.stateCallback

//UI 数据变化类
data class UpdateUiState<T : Any>(
    var isSuccess: Boolean = true,
    var data: T ? = null,
    var errorMsg: String = ""
)
