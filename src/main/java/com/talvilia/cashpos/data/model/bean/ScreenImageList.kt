package com.talvilia.cashpos.data.model.bean

/**
 * 广告网络接口接收的广告样式
 */
data class ScreenImageList(
    var cashierScreenImageList: List<ScreenImageNetBean>
)
