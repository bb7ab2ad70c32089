package com.talvilia.cashpos.app.network.stateCallback

//界面状态管理类，根据需求配置参数
data class NullUiState(
    var isSuccess: Boolean = true,
    var errorMsg: String = ""
)
