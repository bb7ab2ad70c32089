/*
 * Decodes printer status integers: -1 and 0 are matched by equality, every other entry tests its
 * flag as a bit mask, and statusToStr joins the messages of all matching entries.
 */
package com.talvilia.cashpos.printer.vendor.aibao

enum class AibaoTscStatus(val flag: Int, val msg: String) {
    RECEIVE_TIMEOUT(-1, "读取超时或数据异常") {
        override fun match(status: Int): Boolean = status == flag
    },
    NORMAL(0, "正常") {
        override fun match(status: Int): Boolean = status == flag
    },
    HEAD_OPENED(0x01, "前盖开"),
    PAPER_JAM(0x02, "卡纸"),
    OUT_OF_PAPER(0x04, "缺纸"),
    OUT_OF_RIBBON(0x08, "无色带"),
    PAUSE(0x10, "暂停"),
    PRINTING(0x20, "打印中"),
    OTHER_ERROR(0x40, "其他错误");

    open fun match(status: Int): Boolean = status and flag != 0

    companion object {
        /**
         * 将状态转换为字符串
         */
        fun statusToStr(status: Int): String {
            // 超时或异常
            if (RECEIVE_TIMEOUT.match(status)) return RECEIVE_TIMEOUT.msg

            // E.g. 0x24 yields "缺纸,打印中," with a trailing comma, and 0 yields only "正常,".
            val sb = StringBuilder()
            values().forEach {
                if (it.match(status)) {
                    sb.append(it.msg).append(",")
                }
            }
            return sb.toString()
        }
    }
}
