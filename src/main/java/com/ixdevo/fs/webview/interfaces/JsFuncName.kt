/*
 * Holds JS function names as compile-time string constants inside an interface companion, so other
 * code reads them as JsFuncName.FUN_NAME_* without implementing the interface.
 */
package com.ixdevo.fs.webview.interfaces

interface JsFuncName {
    companion object {
        /**
         * JS函数名
         */
        const val FUN_NAME_GO_FULL_MEAL = "goFullMeal" //返回全食

        const val FUN_NAME_LOGOUT = "doLogout" //退出登录

        const val FUN_NAME_GO_WX_MINI_PROGRAM = "goWXProgram" //打开微信小程序

        const val FUN_NAME_GO_APP_INDEX = "goAppIndex" //返回到app首页

        const val FUN_NAME_CALL_NUMBER = "callNumber" //呼叫号码

        const val FUN_NAME_SCAN_CODE = "scanCode" //扫码

        /**
         * "scanPay" differs from both "scanCode" and "scanCodeForPay", and every value in this
         * list is distinct, so a match by value picks exactly one constant.
         */
        const val FUN_NAME_REQUEST_SCAN_PAY = "scanPay" //扫一扫

        const val FUN_NAME_SCAN_CODE_FOR_PAY = "scanCodeForPay" //扫码支付

        const val FUN_NAME_REQUEST_WX_SHARE_TEXT = "wxShareText" //微信文本分享

        const val FUN_NAME_REQUEST_WX_SHARE_PICTURE = "wxSharePicture" //微信分享图片

        const val FUN_NAME_REQUEST_CLOSE_WEB = "closeWeb" //关闭当前webView页面

        const val FUN_NAME_REQUEST_SAVE_PIC = "savePic" //请求保存图片

        const val FUN_NAME_REQUEST_LOCATION_PERMISSION = "requestLocationPermission" //请求定位权限

        /**
         * The constant name and its string differ, so any match against an incoming name goes by
         * the value "addBookOrder".
         */
        const val FUN_NAME_BOOK_TITLE_UPDATE = "addBookOrder" //往-H5-插入话务订单

        /**
         * Likewise the value here is "toOrderSet", not the constant name.
         */
        const val FUN_NAME_GO_CALL_SETTING = "toOrderSet" //设置-呼叫号码

        const val FUN_NAME_GO_ORDER_DETAIL_BY_TYPE = "toOrderDetailByType" //订单分类-订单详情

        const val FUN_NAME_GO_CALL_NUM_ORDER_DETAIL = "toOrderDetail" //话务-订单详情

        const val FUN_NAME_REQUEST_UPDATE_APP_INFO = "updateAppInfo" //请求更新app信息

        const val FUN_NAME_REQUEST_WX_SHARE_PROGRAM = "wxShareProgram" //请求微信小程序分享

        const val FUN_NAME_RELOAD = "reload" //重新加载

        const val FUN_NAME_REQUEST_PREVIEW_FILE = "previewFile" //预览文件

    }

}
