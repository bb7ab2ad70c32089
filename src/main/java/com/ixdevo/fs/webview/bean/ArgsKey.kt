/*
 * String keys, one for each web page launch option: load type, bar style, the URL or HTML text,
 * title, right button text, default interaction and cache mode.
 */
package com.ixdevo.fs.webview.bean

object ArgsKey{
    /**
     * 加载方式
     */
    var LOAD_TYPE = "args_key_load_type"

    /**
     * 标题栏样式
     */
    var BAR_STYLE = "args_key_bar_style"

    /**
     * 要加载的url或者html文本
     */
    var LOAD_DATA = "args_key_load_data"

    /**
     * 自定义标题
     */
    var TITLE_TXT = "args_key_title_txt"

    /**
     * 右侧按钮文字
     */
    var RIGHT_TXT = "args_key_right_txt"


    /**
     * 是否使用默认交互
     */
    var IS_OWN_WEB = "args_key_is_own_web"

    /**
     * 缓存模式
     */
    var CACHE_MODE = "args_key_cache_mode"
}
