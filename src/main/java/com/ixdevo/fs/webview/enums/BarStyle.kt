package com.ixdevo.fs.webview.enums

/**
 * Each constant except GONE and NORMAL is one bit, so styles combine with "or"; NORMAL is 1 or 2
 * or 4 or 8 = 15, every element shown.
 */
enum class BarStyle(var barStyle: Int) {
    /** 不显示bar */
    GONE(0),

    /** bar 上面显示返回按键 */
    VISIBLE_BACK(1 shl 0),

    /** bar 上面显示关闭按键 */
    VISIBLE_CLOSE(1 shl 1),

    /** bar 上面显示标题 */
    VISIBLE_TITLE(1 shl 2),

    /** bar 上面显示右上角功能按键 */
    VISIBLE_RIGHT(1 shl 3),

    /** 正常的网页显示，有返回键，有关闭键，有标题，有右上角功能按键 */
    NORMAL(VISIBLE_BACK.barStyle or VISIBLE_CLOSE.barStyle or VISIBLE_TITLE.barStyle or VISIBLE_RIGHT.barStyle)
}
