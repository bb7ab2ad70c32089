/*
 * Records analytics events for app start, payment, shopping-cart operations, order errors and
 * printer work, sending each one through the shared FSAnalyticsAPI instance with a JSONObject of
 * properties. The event names come from the EVENT_ constants, while the MSG_ constants name the
 * specific cart or order step and travel as the "msg" property. The cart timers work in pairs: a
 * start call stores the current time under the msg key in timeRecords, and the matching end call
 * reads that time back and reports the elapsed milliseconds. An end call with no earlier start for
 * the same key sends nothing. The print and cart report methods keep no state and send one event
 * per call.
 */
package com.ixdevo.fushi.util

import com.talvilia.fsanalyticssdk.core.FSAnalyticsAPI
import org.json.JSONObject

/**
 * As a Kotlin object this has a single instance, so every caller in the process shares one
 * timeRecords map.
 */
object TraceUtil {

    /**
     * Maps a msg key to its start time in milliseconds. The local and online timers write to this
     * same map, so a msg key used by both keeps only the latest start time. No method here removes
     * an entry.
     */
    val timeRecords = HashMap<String, Long>()

    ///////////////////////////////////////////////////////////////////////////
    // 埋点事件
    ///////////////////////////////////////////////////////////////////////////
    //App冷启动
    val EVENT_START_APP = "App冷启动"
    //点餐支付
    val EVENT_CLICK_PAY = "点餐支付"
    //购物车 - 本地处理事件
    val EVENT_LOCAL_SHOP_CAR_OPT = "AppLocalShopCarOpt"
    //购物车 - 网络请求操作
    val EVENT_ONLINE_SHOP_CAR_OPT = "AppOnlineShopCarOpt"
    //AppLocalShopCarError 本地购物车发生异常
    val EVENT_LOCAL_SHOP_CAR_ERROR = "AppLocalShopCarError"
    //AppSyncShopCarError 同步购物车发生异常
    val EVENT_SYNC_SHOP_CAR_ERROR = "AppSyncShopCarError"
    //AppSyncShopCarSuccess 同步购物车成功
    val EVENT_SYNC_SHOP_CAR_SUCCESS = "AppSyncShopCarSuccess"
    //AppLocalOrderError 结账时本地服务异常
    val EVENT_LOCAL_ORDER_ERROR = "AppLocalOrderError"
    //PrintPush 推送点打印
    val EVENT_PRINT_PUSH = "PrintPush"
    //QueryPrintTaskSuccess 获取打印机建任务交互成功
    val EVENT_QUERY_PRINT_TASK_SUCCESS = "QueryPrintTaskSuccess"
    //QueryPrintTaskError 获取打印机建任务交互超时
    val EVENT_QUERY_PRINT_TASK_ERROR = "QueryPrintTaskError"
    //BindPrinter 手动或扫描绑定打印机
    val EVENT_BIND_PRINTER = "BindPrinter"
    //UpdatePrinter 修改打印机配置信息
    val EVENT_UPDATE_PRINTER = "UpdatePrinter"
    //DeletePrinter 删除打印机
    val EVENT_DELETE_PRINTER = "DeletePrinter"
    //PrintPreCheckError 打印前置检查不通过
    val EVENT_PRINTER_PRECHECK_ERROR = "PrintPreCheckError"
    //PrintPreCheckSuccess 打印前置检查通过
    val EVENT_PRINTER_PRECHECK_SUCCESS = "PrintPreCheckSuccess"
    //PrintAftCheckError 打印后置检查不通过
    val EVENT_PRINTER_AFTCHECK_ERROR = "PrintAftCheckError"
    //PrintAftCheckSuccess 打印后置检查通过
    val EVENT_PRINTER_AFTCHECK_SUCCESS = "PrintAftCheckSuccess"


    ///////////////////////////////////////////////////////////////////////////
    // 事件中具体的操作
    ///////////////////////////////////////////////////////////////////////////
    //获取菜品列表
    val MSG_DISH_LIST = "dish_list"
    //清空购物车
    val MSG_CLEAR_SHOP_CAR = "clear_shop_car"

    //添加菜品
    val MSG_ADD_DISH = "add_dish"
    //临时桌翻台
    val MSG_UPDATE_MEAL_SET = "update_meal_set"
    //保存取餐号
    val MSG_SAVE_TAKE_NO = "save_take_no"
    //编辑菜品数量
    val MSG_EDIT_DISH_COUNT = "edit_dish_count"
    //编辑菜品规格、口味
    val MSG_EDIT_SIZE_FLAVOR = "edit_size_flavor"
    //添加配菜
    val MSG_SIDE = "side"
    //修改商品菜品备注
    val MSG_REMARK = "remark"
    //修改订单商品菜品备注
    val MSG_WHOLE_REMARK = "whole_remark"
    //商品打包
    val MSG_PACK = "pack"
    //打包一份餐
    val MSG_WHOLE_PACK = "whole_pack"
    //商品优惠金额
    val MSG_DISCOUNT_REDUCE = "discount_reduce"
    //取消商品优惠
    val MSG_CANCEL_DISCOUNT = "cancel_discount"
    //赠送菜品
    val MSG_GIVE_DISH = "give_dish"

    //拆分菜品
    val MSG_SEPARATE_DISH = "separate_dish"
    //编辑商品价格
    val MSG_EDIT_PRICE = "edit_price"
    //编辑称重菜品重量
    val MSG_EDIT_WEIGHT = "edit_weight"
    //清除活动优惠
    val MSG_CLEAR_ACTIVITY = "clear_activity"
    //选择活动优惠
    val MSG_SELECT_ACTIVITY = "select_activity"
    //商品退菜
    val MSG_REFUND_DISH = "refund_dish"
    //指定必点菜品
    val MSG_MUST_DISH_LIST = "must_dish_list"
    //添加必点菜品
    val MSG_CONFIRM_MUST_DISH = "confirm_must_dish"
    //秒单支付
    val MSG_FAST_ORDER_PAY = "fast_order_pay"
    //结账
    val MSG_FINISH_ORDER = "finish_order"
    //收款
    val MSG_CHARGE_PAY = "charge_pay"
    //抹零
    val MSG_WIPE_ZERO = "wipe_zero"
    //撤销收款
    val MSG_REVOKE_PAY = "revoke_pay"
    //免单
    val MSG_FREE_ORDER = "free_order"
    //订单是否有未完成活动检测 - 用于免单
    val MSG_FREE_CONFLICT_CHECK = "free_conflict_check"
    //取消免单
    val MSG_FREE_ORDER_CANCEL = "free_order_cancel"
    //暂存订单
    val MSG_SAVE_TEMP_ORDER = "save_temp_order"
    //获取暂存订单列表
    val MSG_TEMP_ORDER_LIST = "temp_order_list"
    //上桌（弹出暂存订单）
    val MSG_POP_TEMP_ORDER = "pop_temp_order"
    //下桌（删除暂存订单）
    val MSG_DELETE_TEMP_ORDER = "delete_temp_order"


    ///////////////////////////////////////////////////////////////////////////
    // 打印机相关
    ///////////////////////////////////////////////////////////////////////////
    val EVENT_SOCKET_SUCCESS = "网口打印机建立连接"
    val EVENT_PRINT_COMMAND = "打印指令发送"

    val PRINT_ERROR_NOT_FIND = "未找到打印机"
    val PRINT_ERROR_NOT_CONNECTED = "打印机未连接"
    val PRINT_ERROR_NOT_PAPER = "打印机缺纸、未开盖"


    ///////////////////////////////////////////////////////////////////////////
    // 购物车操作
    ///////////////////////////////////////////////////////////////////////////
    fun localShopCarOptStartRecord(msg: String) {
        // Wall-clock milliseconds, which the matching end call subtracts from its own reading.
        val startTime = System.currentTimeMillis()
        // Replaces any earlier start stored for this key, so timing restarts from the most recent
        // call.
        timeRecords[msg] = startTime
    }

    fun localShopCarOptEndRecord(msg: String) {
        // This is null when no start was recorded for msg, and let then skips the whole block so
        // no event is sent.
        val time = timeRecords[msg]
        time?.let {
            val endTime = System.currentTimeMillis()
            // For example, a start at 1000 and an end at 1250 give an event_duration of 250 ms.
            // The entry stays in the map, so a second end call for the same msg measures again
            // from that same start.
            val duration = endTime - time
            val eventMsg = JSONObject()
            eventMsg.put("msg", msg)
            eventMsg.put("event_duration", duration)
            // This is reported under the local-operation event name. The online variant differs
            // only in the event name.
            FSAnalyticsAPI.sharedInstance().track(EVENT_LOCAL_SHOP_CAR_OPT, eventMsg)
        }
    }

    /**
     * Stores into the same map as the local start, keyed only by msg, so the two kinds of timer
     * are not kept apart.
     */
    fun onlineShopCarOptStartRecord(msg: String) {
        val startTime = System.currentTimeMillis()
        timeRecords[msg] = startTime
    }

    fun onlineShopCarOptEndRecord(msg: String) {
        // A missing start means no event, exactly as in the local end call.
        val time = timeRecords[msg]
        time?.let {
            val endTime = System.currentTimeMillis()
            val duration = endTime - time
            val eventMsg = JSONObject()
            eventMsg.put("msg", msg)
            eventMsg.put("event_duration", duration)
            // Same payload as the local end call, but reported as the online cart operation event.
            FSAnalyticsAPI.sharedInstance().track(EVENT_ONLINE_SHOP_CAR_OPT, eventMsg)
        }
    }









    ///////////////////////////////////////////////////////////////////////////
    // 打印事件
    ///////////////////////////////////////////////////////////////////////////

    fun reportPrintPushEvent(printId: String) {
        // Each of the three print-task reports builds a fresh JSONObject that carries only
        // print_id and tracks it under its own event name.
        val msg = JSONObject()
        msg.put("print_id", printId)
        FSAnalyticsAPI.sharedInstance().track(EVENT_PRINT_PUSH, msg)
    }

    fun reportQueryPrintTaskSuccessEvent(printId: String) {
        val msg = JSONObject()
        msg.put("print_id", printId)
        FSAnalyticsAPI.sharedInstance().track(EVENT_QUERY_PRINT_TASK_SUCCESS, msg)
    }

    fun reportQueryPrintTaskErrorEvent(printId: String) {
        val msg = JSONObject()
        msg.put("print_id", printId)
        FSAnalyticsAPI.sharedInstance().track(EVENT_QUERY_PRINT_TASK_ERROR, msg)
    }

    /**
     * printId may be null. Putting a null value into an org.json object stores no key, so the
     * event then carries only msg.
     */
    fun reportPrintPreCheckErrorEvent(printId: String?, msg: String) {
        val jsonMsg = JSONObject()
        jsonMsg.put("print_id", printId)
        jsonMsg.put("msg", msg)
        FSAnalyticsAPI.sharedInstance().track(EVENT_PRINTER_PRECHECK_ERROR, jsonMsg)
    }

    /**
     * When printId is null the event is sent with an empty property object.
     */
    fun reportPrintPreCheckSuccessEvent(printId: String?) {
        val msg = JSONObject()
        msg.put("print_id", printId)
        FSAnalyticsAPI.sharedInstance().track(EVENT_PRINTER_PRECHECK_SUCCESS, msg)
    }

    /**
     * Same shape as the pre-check error: print_id when it is not null, plus the failure text in
     * msg.
     */
    fun reportPrintAftCheckErrorEvent(printId: String?, msg: String) {
        val jsonMsg = JSONObject()
        jsonMsg.put("print_id", printId)
        jsonMsg.put("msg", msg)
        FSAnalyticsAPI.sharedInstance().track(EVENT_PRINTER_AFTCHECK_ERROR, jsonMsg)
    }

    fun reportPrintAftCheckSuccessEvent(printId: String?) {
        val msg = JSONObject()
        msg.put("print_id", printId)
        FSAnalyticsAPI.sharedInstance().track(EVENT_PRINTER_AFTCHECK_SUCCESS, msg)
    }

    /**
     * The bind, update and delete reports each send a single msg property under their own event
     * name.
     */
    fun reportBindPrinter(msg: String) {
        val json = JSONObject()
        json.put("msg", msg)
        FSAnalyticsAPI.sharedInstance().track(EVENT_BIND_PRINTER, json)

    }

    fun reportUpdatePrinter(msg: String) {
        val json = JSONObject()
        json.put("msg", msg)
        FSAnalyticsAPI.sharedInstance().track(EVENT_UPDATE_PRINTER, json)
    }

    fun reportDeletePrinter(msg: String) {
        val json = JSONObject()
        json.put("msg", msg)
        FSAnalyticsAPI.sharedInstance().track(EVENT_DELETE_PRINTER, json)
    }


    ///////////////////////////////////////////////////////////////////////////
    // 购物车事件
    ///////////////////////////////////////////////////////////////////////////

    fun reportLocalShopCarError(msg: String) {
        // Sends the local cart failure text as msg.
        val json = JSONObject()
        json.put("msg", msg)
        FSAnalyticsAPI.sharedInstance().track(EVENT_LOCAL_SHOP_CAR_ERROR, json)
    }

    /**
     * Both the numeric code and the text go into the same event.
     */
    fun reportSyncShopCarError(code: Int, msg: String) {
        val json = JSONObject()
        json.put("code", code)
        json.put("msg", msg)
        FSAnalyticsAPI.sharedInstance().track(EVENT_SYNC_SHOP_CAR_ERROR, json)
    }

    /**
     * Tracked with no property object at all, only the event name.
     */
    fun reportSyncShopCarSuccess() {
        FSAnalyticsAPI.sharedInstance().track(EVENT_SYNC_SHOP_CAR_SUCCESS)
    }

    /**
     * Reports a failure of the local service during checkout, with its text as msg.
     */
    fun reportLocalOrderError(msg: String) {
        val json = JSONObject()
        json.put("msg", msg)
        FSAnalyticsAPI.sharedInstance().track(EVENT_LOCAL_ORDER_ERROR, json)
    }


    ///////////////////////////////////////////////////////////////////////////
    //   点击
    ///////////////////////////////////////////////////////////////////////////
    fun clickStartRecord(event: String) {

    }

    fun clickEndRecord(event: String) {

    }

    ///////////////////////////////////////////////////////////////////////////
    //   输入
    ///////////////////////////////////////////////////////////////////////////
    fun inputLogStartRecord(event: String) {

    }

    fun inputLogEndRecord(event: String, type: String) {

    }

    ///////////////////////////////////////////////////////////////////////////
    //   打印机
    ///////////////////////////////////////////////////////////////////////////
    fun printStartRecord() {

    }

    fun printEndRecord(code: Int, msg: String, id: String, ip: String) {

    }

    fun reportIpPrinterError(ip: String, msg: String, id: String) {

    }


}
