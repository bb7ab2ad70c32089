/*
 * Dispatches Flutter method-channel calls by method name to native work: answering with app
 * config, session token and shop data, opening activities and popups on the current foreground
 * activity, signing a payload, querying and printing offline orders, and driving a hardware
 * barcode scanner. onMethodCall is the single entry point. Each branch answers through result
 * right away, answers later from a coroutine or callback, or does its work without replying. The
 * only state shared across calls is scannerManager: startScanService creates it, stopScanService
 * clears it, and scan results go back to Flutter as onScanCallBack on FSFlutterManager's
 * methodChannel.
 */
package com.example.fsandroiddemo.flutter.bridge

import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.app.network.SYJ_VERSION
import com.talvilia.cashpos.app.util.ActivityManager
import com.talvilia.cashpos.app.util.AppEnvironment
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.CashBoxSwitch
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.CashierOrderListReq
import com.talvilia.cashpos.data.model.bean.ticket.CashierOrderReq
import com.talvilia.cashpos.exception.LocalDishException
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.flutter.base.FSMethodCallHandler
import com.talvilia.cashpos.print.PrintTaskManager
import com.talvilia.cashpos.push.soundplay.PlayUtils
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.activity.CashBoxSettingActivity
import com.talvilia.cashpos.ui.activity.DeputyScreenSettingActivity
import com.talvilia.cashpos.ui.activity.ElectricScaleActivity
import com.talvilia.cashpos.ui.activity.FullOrderActivity
import com.talvilia.cashpos.ui.activity.OrderMealActivity
import com.talvilia.cashpos.ui.activity.ScaleBarCodeSettingActivity
import com.talvilia.cashpos.ui.dialog.CommonChoosePopUp
import com.talvilia.cashpos.ui.dialog.HelpCenterPopup
import com.talvilia.cashpos.ui.dialog.PersonalPopup
import com.talvilia.cashpos.ui.dialog.ScanToOrderTipsPopup
import com.talvilia.cashpos.ui.dialog.WifiStatePopup
import com.talvilia.cashpos.util.AudioPlayer
import com.talvilia.cashpos.util.DeviceUtil
import com.tencent.bugly.crashreport.CrashReport
import com.ixdevo.fs.webview.bean.WebEvent
import com.ixdevo.fs.webview.bean.WebParam
import com.ixdevo.fs.webview.enums.BarStyle
import com.ixdevo.fs.webview.enums.LoadType
import com.ixdevo.fs.webview.util.EventEngineUtil
import com.ixdevo.fs.webview.view.WebViewLib
import com.ixdevo.fushi.device.DeviceUtils
import com.ixdevo.fushi.ext.launch
import com.ixdevo.fushi.scanner.HCDScannerManager
import com.ixdevo.fushi.scanner.SYDScannerManager
import com.ixdevo.fushi.scanner.ScannerError
import com.ixdevo.fushi.scanner.ScannerListener
import com.ixdevo.fushi.scanner.ScannerManagerInterface
import com.ixdevo.fushi.util.MD5SortedKeySign
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Has no constructor state besides the scanner field, so each method branch reads what it needs
 * from Repository, appViewModel or the current activity at call time.
 */
class MineMethodCallHandler : FSMethodCallHandler {

    /**
     * Method names sent by the Dart side; onMethodCall matches call.method against these values
     * exactly with when, so a value must match the Dart string character for character.
     */
    private val ON_BACK = "onBack"

    private val GET_APP_BASEURL = "getAppBaseUrl"
    private val GET_APP_TOKEN = "getAppToken"
    private val GET_APP_CONFIG = "getAppConfig"

    private val GO_TO_PAYAGAIN = "gotoPayAgain"

    private val GO_TO_SCREENLOCK = "gotoScreenLock"

    private val REPORT_FLUTTER_LOG = "reportFlutterLog"

    /**
     * The constant name and its value differ; only the value "playAudio" is what Flutter sends and
     * what the when branch matches.
     */
    private val PLAY_VIOCE = "playAudio"

    private val STOP_AUDIO = "stopAudio"

    private val PERSONAL_CENTER = "showUserSlideBar"

    private val WIFI_CENTER = "showWifiSlideBar"

    private val MODIFY_SETTING = "modifySetting"

    private val GET_SHOP_NAME = "getShopName"

    private val GO_TO_SCREEN_ADS = "gotoScreenAds"

    private val GET_ORDER_DATA = "getOrderData"

    private val GET_SIGN_DATA = "getSignData"

    private val WAIMAI_OPERATE_CLICK = "waimaiOperationClick"

    private val GET_SHOP_ID = "getShopId"

    /**
     * Matched as "getOrderPermission" despite the constant name; the branch replies whether the
     * logged-in user holds a given permission.
     */
    private val CLICK_ORDER_TYPE = "getOrderPermission"

    private val CLICK_ORDER_IDENTITY_VERIFY = "getIdentityVerify"

    private val GOTO_ELEC_SCALE = "gotoElecScale"
    private val GOTO_BAR_CODE_SETTING = "gotoBarCodeSetting"

    private val GOTO_CASHBOX_SETTING = "gotoCashBoxSetting"

    private val SHOW_HELP_CENTER = "showHelpCenter"

    private val CLICK_CALL_VOICE = "clickCallVoice"

    private val CLICK_TAKE_FOOD = "clickTakeFood"

    private val MEMBER_QUIT = "memberQuit"

    private val GET_USER_INFO = "getUserInfo"

    private val IS_NETWORK_AVAILABLE = "isNetworkAvailable"

    private val UPDATE_LOCAL_ORDER_LIST = "updateLocalOrderList"

    private val GET_OFFLINE_ORDER_LIST = "getOfflineOrderList"

    private val GET_OFFLINE_ORDER_DETAIL = "getOfflineOrderDetail"

    private val PRINT_OFFLINE_ORDER = "printOfflineOrder"

    private val PRINT_TICKET_ORDER = "cashierPrintTicket"

    private val START_SCAN_SERVICE = "startScanService"
    private val STOP_SCAN_SERVICE = "stopScanService"
    private val CHECK_SACN_WINDOW = "checkScanWindow"
    private val OPEN_MONEY_BOX = "openMoneyBox"

    private val PLATFORM_SCAN_TO_ORDER = "platformScanToOrder"

    private val OPEN_H5_PAGE = "openH5Page"
    private val GO_TO_MARKET = "gotoMarket"

    /**
     * A method name that matches no branch gets no reply at all. The Dart future for that call
     * then never completes rather than failing with notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        LogUtils.e("onMethodCall" + call.method)
        when (call.method) {
            ON_BACK -> {
                // Closes the foreground activity if there is one; no value is sent back to
                // Flutter.
                ActivityManager.instance.currentActivity?.let {
                    it.finish()
                }
            }
            GET_APP_BASEURL -> {
                result.success(Config.URL_SASS_BASE)
            }
            GET_APP_CONFIG -> {
                // Bundles baseUrl, token, env, syj-version and appVersion into one map, so Flutter
                // gets in one call what GET_APP_BASEURL and GET_APP_TOKEN return separately; env
                // and appVersion are sent as strings.
                val map = hashMapOf<String, Any>()
                map["baseUrl"] = Config.URL_SASS_BASE
                val sessionId = Repository.getInstance().sessionId
                map["token"] = sessionId
                map["env"] = AppEnvironment.env.toString()
                map["syj-version"] = SYJ_VERSION
                map["appVersion"] = Config.VERSION_CODE.toString()
                result.success(map)
            }
            GET_APP_TOKEN -> {
                val sessionId = Repository.getInstance().sessionId
                result.success(sessionId)
            }
            GO_TO_PAYAGAIN -> {
                // isCancelPay and offlineFlag default to false when Flutter omits them, while
                // orderId and cateringType stay null when absent.
                val orderId = call.argument<String>("orderId")
                val cateringType = call.argument<Int>("cateringType")
                val isCancelPay = call.argument<Boolean?>("isCancelPay") ?: false
                val offlineFlag = call.argument<Boolean?>("offlineFlag") ?: false
                LogUtils.i("GO_TO_PAYAGAIN", call, orderId, cateringType, isCancelPay, offlineFlag)
                ActivityManager.instance.currentActivity?.let { activity ->
                    if (orderId != null) {
                        // cateringType 1 opens FullOrderActivity in the TABLE_TO_SETTLE state; any
                        // other value, null included, opens OrderMealActivity, which is the only
                        // target that receives offlineFlag. With no orderId or no current activity
                        // nothing opens and nothing is replied.
                        if (cateringType != null && cateringType == 1) {
                            FullOrderActivity.start(activity, orderId, TableStateEvent.TABLE_TO_SETTLE, isCancelPay, true)
                        } else {
                            OrderMealActivity.start(activity, orderId, isCancelPay, true, offlineFlag)
                        }
                    }
                }
            }
            GO_TO_SCREENLOCK -> {

            }
            REPORT_FLUTTER_LOG -> {
                val data = call.argument<String>("data")
                // Wraps the log text from Flutter in an Exception so that it is reported through
                // Bugly's caught-exception API; a missing data argument yields an exception with a
                // null message.
                CrashReport.postCatchedException(Exception(data))
            }
            PLAY_VIOCE -> {
                AudioPlayer.INSTANCE.play()
            }
            STOP_AUDIO -> {
                AudioPlayer.INSTANCE.stop()
            }
            PERSONAL_CENTER -> {
                // Uses !! here, so a call with no foreground activity throws NullPointerException
                // instead of being skipped as in the branches that use ?.let.
                ActivityManager.instance.currentActivity!!.let {
                    val personalPopup = PersonalPopup(it)
                    // The member entrance is disabled before the popup is shown, so the popup
                    // opened from Flutter never offers it.
                    personalPopup.setMemberEntranceDisable()
                    personalPopup.showPopupWindow()
                }
            }
            WIFI_CENTER -> {
                ActivityManager.instance.currentActivity!!.let {
                    val wifiSetupPopup = WifiStatePopup(it)
                    wifiSetupPopup.showPopupWindow()
                }
            }
            MODIFY_SETTING -> {
                // Triggers a fresh load of the push settings in the shared view model; no reply is
                // sent.
                appViewModel.getPushSetting()
            }
            GET_SHOP_NAME -> {
                result.success(Repository.getInstance().loginInfo.shopName)
            }
            GO_TO_SCREEN_ADS -> {
                ActivityManager.instance.currentActivity?.let {
                    val intent = Intent(it, DeputyScreenSettingActivity::class.java)
                    it.startActivity(intent)
                }
            }
            GET_ORDER_DATA -> {
                // Replies null when nothing was preloaded, otherwise a map holding orderData and
                // orderDetailData; the map is created in both cases but only sent in the second.
                val preloadOrderData = Repository.getInstance().preLoadOrderData
                val map = hashMapOf<String, Any?>()
                if (preloadOrderData == null) {
                    result.success(null)
                } else {
                    map["orderData"] = preloadOrderData.orderData
                    map["orderDetailData"] = preloadOrderData.orderDetailData
                    result.success(map)
                }
            }
            WAIMAI_OPERATE_CLICK -> {
                val orderId = call.argument<String>("orderId")
                // orderId may be null if Flutter omits it, and it is passed on unchanged.
                appViewModel.removeWmNotificationBean(orderId)
            }
            GET_SHOP_ID -> {
                result.success(Repository.getInstance().loginInfo.shopId)
            }
            GET_SIGN_DATA -> {
                // Signs mobile, ruleId, realAmount, deviceSn and givingAmount with the signKey
                // sent by Flutter, then replies with the sign plus the deviceSn that went into it.
                // A value absent from the call is added as the text "null", because Kotlin's
                // toString on a null reference gives "null", e.g. ruleId missing signs
                // ruleId=null.
                val mobile = call.argument<String>("mobile")
                val ruleId = call.argument<Int>("ruleId")
                try {
                    val realAmount = call.argument<Int>("realAmount")
                    val signKey = call.argument<String>("signKey")
                    val md5SortedKeySign = MD5SortedKeySign()
                    val givingAmount = call.argument<Int>("givingAmount")
                    md5SortedKeySign.add("mobile", mobile)
                    md5SortedKeySign.add("ruleId", ruleId.toString())
                    md5SortedKeySign.add("realAmount", realAmount.toString())
                    md5SortedKeySign.add("deviceSn", Build.SERIAL)
                    // givingAmount is the fifth field; the ClassCastException branch below repeats
                    // the signing without it, so the sign there covers only mobile, ruleId,
                    // realAmount and deviceSn.
                    md5SortedKeySign.add("givingAmount", givingAmount.toString())

                    println("signKey:***-=-=-=-=-=givingAmount:$givingAmount-=-=-=-=-=realAmount:$realAmount-=-=-=-=-=ruleId:$ruleId-=-=-=-=-=mobile:$mobile")
                    val sign = md5SortedKeySign.generateSign(signKey)
                    val map = hashMapOf<String, Any>()
                    map["sign"] = sign
                    // deviceSn is returned alongside the sign because the same Build.SERIAL value
                    // is part of the signed fields.
                    map["deviceSn"] = Build.SERIAL
                    println("sign:$sign-=-=-=-=-=")
                    result.success(map)
                } catch (e: ClassCastException) {
                    println("e:${e.printStackTrace()}")
                    // 参数类型不符时不带 givingAmount 重新签名
                    val realAmount = call.argument<Int>("realAmount")
                    val signKey = call.argument<String>("signKey")
                    val md5SortedKeySign = MD5SortedKeySign()
                    md5SortedKeySign.add("mobile", mobile)
                    md5SortedKeySign.add("ruleId", ruleId.toString())
                    md5SortedKeySign.add("realAmount", realAmount.toString())
                    md5SortedKeySign.add("deviceSn", Build.SERIAL)
                    val sign = md5SortedKeySign.generateSign(signKey)
                    val map = hashMapOf<String, Any>()
                    map["sign"] = sign
                    map["deviceSn"] = Build.SERIAL
                    result.success(map)
                }
            }
            CLICK_ORDER_TYPE -> {
                // getPermissionType arrives as a string and is parsed with toInt, so a missing or
                // non-numeric value throws before any reply. The reply is a string where "0" means
                // the permission list contains the type and "1" means it does not, e.g. a type
                // present in the list gives "0".
                val permissionType = call.argument<String>("getPermissionType")!!.toInt()
                LogUtils.e("orderId->$permissionType")
                val permission = Repository.getInstance().permission
                var hasPermission = permission.contains(permissionType)
                if (hasPermission) {
                    result.success("0")
                } else {
                    LogUtils.e("不包含->${permission.data}")
                    result.success("1")
                }
            }
            CLICK_ORDER_IDENTITY_VERIFY -> {
                LogUtils.e("orderId-> $CLICK_ORDER_IDENTITY_VERIFY")
                ActivityManager.instance.currentActivity?.let {
                    // The reply is sent only from the verify callback, so Flutter waits until the
                    // user finishes verification; with no foreground activity the call is never
                    // answered.
                    appViewModel.loginAuthorizeVerify(it) { isSuccess ->
                        LogUtils.e("orderId-> loginAuthorizeVerify:result : $isSuccess")
                        result.success(isSuccess)
                    }
                }
            }
            GOTO_ELEC_SCALE -> {
                ActivityManager.instance.currentActivity?.let {
                    val intent = Intent(it, ElectricScaleActivity::class.java)
                    it.startActivity(intent)
                }
            }
            GOTO_BAR_CODE_SETTING -> {
                ActivityManager.instance.currentActivity?.let {
                    val intent = Intent(it, ScaleBarCodeSettingActivity::class.java)
                    it.startActivity(intent)
                }
            }
            GOTO_CASHBOX_SETTING -> {
                ActivityManager.instance.currentActivity?.let {
                    val intent = Intent(it, CashBoxSettingActivity::class.java)
                    it.startActivity(intent)
                }
            }
            SHOW_HELP_CENTER -> {
                ActivityManager.instance.currentActivity?.let {
                    HelpCenterPopup(it).showPopupWindow()
                }
            }
            CLICK_CALL_VOICE -> {
                val callNumber = call.argument<String>("callNumber")
                val callPlace = call.argument<String>("callPlace")
                ActivityManager.instance.currentActivity?.let {
                    // The place label from Flutter (cashier counter, front desk, meal-out counter,
                    // pickup counter) becomes a code string, and an unknown label falls back to
                    // "0" as the pickup counter does. The repeat count comes from the call-number
                    // module setting and is 2 when that setting has not been loaded.
                    PlayUtils.with(it).enqueueCallNum(
                            callNumber,
                            when (callPlace) {
                                "收银台" -> {
                                    "1"
                                }
                                "前台" -> {
                                    "2"
                                }
                                "出餐口" -> {
                                    "3"
                                }
                                "取餐口" -> {
                                    "0"
                                }
                                else -> "0"
                            },
                            11,
                            appViewModel.callNumModuleSetting.value?.callNumberBroadcastTimes
                                    ?: 2
                    )
                }
            }
            CLICK_TAKE_FOOD -> {
                // Posts a WebEvent named reload through EventEngineUtil; no reply is sent.
                EventEngineUtil.post(WebEvent("reload"))
            }
            MEMBER_QUIT -> {

            }
            GET_USER_INFO -> {
                val userRole = Repository.getInstance().loginInfo.userRole
                val map = hashMapOf<String, Any>()
                // userRole is converted to a string, so Flutter always receives it as text inside
                // the map.
                map["userRole"] = userRole.toString()
                result.success(map)
            }
            IS_NETWORK_AVAILABLE -> {
                // Reads netWorkAvailable from the application view model and replies "1" or "0" as
                // a string, not a boolean.
                val netWorkAvailable = App.appViewModelInstance.netWorkAvailable
                if (netWorkAvailable) {
                    result.success("1")
                } else {
                    result.success("0")
                }
                LogUtils.d("isNetworkAvailable", netWorkAvailable)
            }

            UPDATE_LOCAL_ORDER_LIST -> {
                // Asks the view model to refresh the batch order list; nothing is replied.
                appViewModel.updateBatchOrderList()
            }

            GET_OFFLINE_ORDER_LIST -> {
                val noUploadFlag = call.argument<Boolean>("noUploadFlag")
                val orderState = call.argument<String?>("orderState")
                val eatType = call.argument<Int?>("eatType")
                val timeType = call.argument<String?>("timeType")
                val startTime = call.argument<String?>("startTime")
                val endTime = call.argument<String?>("endTime")
                val keyType = call.argument<String?>("keyType")
                val key = call.argument<String?>("key")
                val pageNo = call.argument<Int?>("pageNo")
                val size = call.argument<Int?>("size")

                // Only noUploadFlag gets a default, false. orderState and timeType arrive as
                // strings and become null when they do not parse as integers, e.g. "2" gives 2 but
                // "all" gives null; the other filters are passed through as received.
                val noUpload = noUploadFlag ?: false
                val req = CashierOrderListReq().apply {
                    setNoUploadFlag(noUpload)
                    setOrderState(orderState?.toIntOrNull())
                    setEatType(eatType)
                    setTimeType(timeType?.toIntOrNull())
                    setStartTime(startTime)
                    setEndTime(endTime)
                    setKey(key)
                    setPageNo(pageNo)
                    setSize(size)
                }
                LogUtils.d("CashierOrderListReq:", req)
                // Runs getOfflineOrderList in the view model's coroutine and, on success, replies
                // with a JSON string of LeposBaseRsp carrying code 0, message "success" and the
                // list, so Flutter receives text to decode rather than a map.
                appViewModel.launch({
                    appViewModel.getOfflineOrderList(req)
                }, {
                    result.success(
                        GsonUtils.toJson(
                            LeposBaseRsp(0, "success", it)
                        )
                    )
                }, {
                    // On failure only a toast is shown and result is not called, so the Dart call
                    // receives no reply in that case.
                    it.printStackTrace()
                    if (it is LocalDishException) {
                        // A LocalDishException shows its own message; any other error shows a
                        // generic text saying the local order list could not be fetched.
                        it.message?.run { Tip.toast(this) }
                    } else {
                        Tip.toast("获取本地订单列表失败")
                    }

                })

            }
            GET_OFFLINE_ORDER_DETAIL -> {
                // orderId is parsed with toLong, so a non-numeric id throws before the coroutine
                // starts, while a missing id becomes null and is queried as 0L.
                val orderId = call.argument<String>("orderId")?.toLong()
                LogUtils.d("orderId:", orderId)
                appViewModel.launch({
                    // Same reply shape as the list branch: JSON of LeposBaseRsp with code 0 on
                    // success, and only a toast on failure.
                    appViewModel.getOfflineOrderDetail(orderId ?: 0L)
                }, {
                    result.success(
                        GsonUtils.toJson(
                            LeposBaseRsp(0, "success", it)
                        )
                    )
                }, {
                    it.printStackTrace()
                    if (it is LocalDishException) {
                        it.message?.run { Tip.toast(this) }
                    } else {
                        Tip.toast("获取本地订单详情失败")
                    }
                })
            }
            PRINT_OFFLINE_ORDER -> {
                val orderId = call.argument<String>("orderId")?.toLong()
                val ticketType = call.argument<String>("ticketType")
                // dishList is read as a list of maps, and each entry's id is then read as a
                // string.
                val dishList = call.argument<ArrayList<Map<String, Any>>>("dishList")

                LogUtils.e("orderId -> ${orderId}")
                LogUtils.e("ticketType -> ${ticketType}")
                LogUtils.e("dishList -> ${dishList}")

                // This loop only logs the ids; the request is built in the loop below.
                dishList?.forEach {
                    LogUtils.e("${it["id"].toString()}")
                }

                // Builds a reprint request: redo is set to true and every dish gets count 1,
                // whatever quantity the order had. A missing or empty dishList sends an empty
                // list. An entry without an id or with a non-string id throws. Nothing is replied
                // to Flutter.
                appViewModel.cashierPrintTicket(
                        CashierOrderReq().apply {
                            setOrderId(orderId)
                            setTicketType(ticketType)
                            setRedo(true)
                            val list = arrayListOf<CashierOrderReq.Dish>()
                            if (null != dishList && dishList.size > 0) {
                                dishList.forEach {
                                    val dish = CashierOrderReq.Dish();
                                    // An id such as "1024" becomes 1024L; an id that is not
                                    // numeric throws NumberFormatException.
                                    dish.setId((it["id"]!! as String).toLong())
                                    dish.setCount(1)
                                    list.add(dish)
                                }
                            }
                            setDishList(list)

                        })

            }
            PRINT_TICKET_ORDER -> {
                // The printer task ids are queued only when the list is non-empty, using the
                // PrintTaskManager obtained with the application instance; no reply is sent.
                val printerTaskIds = call.argument<ArrayList<String>>("printerTaskIds")
                LogUtils.e("printerTaskIds -> ${printerTaskIds}")
                printerTaskIds?.forEach {
                    LogUtils.e(it)
                }
                if (null != printerTaskIds && printerTaskIds.size > 0) {
                    PrintTaskManager.getInstance(App.getInstance()).addTasks(printerTaskIds)
                }

            }
            START_SCAN_SERVICE -> {
                startScanService()
            }
            STOP_SCAN_SERVICE -> {
                stopScanService()
            }
            CHECK_SACN_WINDOW -> {
                // Uses the same device check that startScanService requires, so "1" means a start
                // call will actually create a scanner and "0" means it will do nothing.
                result.success(if (DeviceUtils.isP1ProDevice()) "1" else "0")
            }
            OPEN_MONEY_BOX -> {
                ActivityManager.instance.currentActivity?.let {
                    // With the auto state the cash box opens at once. With the ask state a confirm
                    // popup opens it only on confirm. Any other state, or no foreground activity,
                    // leaves it closed.
                    val cashBoxState = Repository.getInstance().cashBoxState
                    if (cashBoxState == CashBoxSwitch.BOX_AUTO.status) DeviceUtil.openCashBox(it) else if (cashBoxState == CashBoxSwitch.BOX_ASK.status) {
                        CommonChoosePopUp(it, "收款成功,是否开启钱箱?", cancelText = it.getString(R.string.cancel), confirmText = it.getString(R.string.confirm), listener = object : CommonChoosePopUp.CommonChooseListener {
                            override fun onConfirmClick() {
                                DeviceUtil.openCashBox(it)
                            }

                        }).showPopupWindow()
                    }
                }
            }
            PLATFORM_SCAN_TO_ORDER -> {
            // Shows the scan-to-order tips popup on the foreground activity; nothing is replied.
            ActivityManager.instance.currentActivity?.let {
                val tipsPop = ScanToOrderTipsPopup(it)
                tipsPop.showPopupWindow()
            }
        }
            OPEN_H5_PAGE -> {
            // url is required: a missing argument or no foreground activity throws. The page loads
            // as a URL with BarStyle.GONE.
            val url = call.argument<String>("url")!!
            val webParam = WebParam(url, LoadType.URL, BarStyle.GONE, "", "", true)
            WebViewLib.INSTANCE.startWebActivity(ActivityManager.instance.currentActivity!!, webParam)
        }
            GO_TO_MARKET -> {
            ActivityManager.instance.currentActivity?.let {
                // Opens the Flutter route "activityMain" and passes this same handler instance to
                // openFlutter.
                FSFlutterManager.instance().openFlutter(it, "activityMain", this)
            }
        }
        }
    }

    /**
     * Non-null while a scanner session exists. startScanService creates it only when it is null,
     * and stopScanService is the only place that sets it back to null.
     */
    private var scannerManager: ScannerManagerInterface? = null

    /**
     * 开启扫码服务
     */
    private fun startScanService() {
        LogUtils.d("START_SCAN_SERVICE")
        // Scanning runs only on P1Pro devices; among them the HCDPro check picks HCDScannerManager
        // and all others get SYDScannerManager. A second start while the field is set does
        // nothing.
        if (DeviceUtils.isP1ProDevice()) {
            if (null == scannerManager) {
                scannerManager = if (DeviceUtils.isHCDProDevice()) HCDScannerManager() else SYDScannerManager()
                // init receives the foreground activity as it is at call time, which may be null.
                scannerManager?.init(ActivityManager.instance.currentActivity)
                scannerManager?.start(object : ScannerListener {

                    override fun onResult(result: String) {
                        val map = hashMapOf<String, Any>()
                        map["result"] = result
                        LogUtils.e("scannerManager$result")
                        // Sends the scanned text to Flutter as onScanCallBack with a single result
                        // key, then stops the scanner, so each start yields at most one result.
                        // The field stays set, so Flutter has to call stopScanService before
                        // startScanService can build a new session.
                        FSFlutterManager.instance().methodChannel.invokeMethod("onScanCallBack", map)
                        scannerManager!!.stop()
                    }

                    override fun onError(error: ScannerError) {
                        // An error stops the scanner as well, without telling Flutter; the field
                        // again stays set until stopScanService.
                        scannerManager!!.stop()
                    }
                })
            }
        }
    }

    /**
     * 关闭扫码服务
     */
    private fun stopScanService() {
        LogUtils.d("STOP_SCAN_SERVICE")
        // Stopping and then clearing the field lets the next startScanService build a fresh
        // manager and listener; when no scanner exists the call only logs.
        if (null != scannerManager) {
            scannerManager?.stop()

            scannerManager = null
        }
    }
}
