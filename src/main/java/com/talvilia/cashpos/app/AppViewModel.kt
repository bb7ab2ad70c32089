/*
 * Holds the state every screen shares and issues the requests that fill it, each through the base
 * request helper with a fetch, a success handler that writes a LiveData, a field or Repository,
 * and an error handler. A full sync starts one request per table at once. Each table then moves
 * page by page through queryLocalTable, with its next page kept in localizeRequestPageNoMap and
 * finished stages collected in finishedLocalizeStages until allLocalizationRequestCount is
 * reached. Raw sums in the two current progress values are turned into 0-100 by switchMap. Waimai
 * notices and the print-error count are saved in Repository before they are posted.
 */
package com.talvilia.cashpos.app

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.callback.livedata.IntLiveData
import com.ixdevo.fushi.ext.launch
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.network.BaseResponse
import com.ixdevo.fushi.network.NetworkUtil
import com.ixdevo.fushi.util.LogUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.constant.LocalizationRequestType
import com.talvilia.cashpos.data.model.bean.CallNumSettingRsp
import com.talvilia.cashpos.data.model.bean.MarketingDebutsBean
import com.talvilia.cashpos.data.model.bean.PayAuthState
import com.talvilia.cashpos.data.model.bean.ScreenImageList
import com.talvilia.cashpos.data.model.bean.SyjSettings
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationList
import com.talvilia.cashpos.data.model.bean.deposit.DepositDish
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.CashierOrderListReq
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSettingList
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.vendor.builtin.BuiltInPrinterConstant
import com.ixdevo.fushi.device.DeviceUtils
import com.talvilia.cashpos.data.model.bean.ticket.CashierOrderReq
import com.talvilia.cashpos.db.DBHelper
import com.talvilia.cashpos.db.entity.CateringOrderEntity
import com.talvilia.cashpos.db.entity.CateringPaymentEntity
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.db.service.OrderService
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.printer.facade.ext.getPrinterList
import com.talvilia.cashpos.repository.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The app-wide view model (created once by App): the shop's settings and states every screen
 * shares, the notification counters, the bound printers, the upload of offline orders and the
 * copy of the shop's data into the local database ("localization").
 */
class AppViewModel : BaseViewModel() {

    //收银机设置
    val syjSettings = MutableLiveData<SyjSettings>()

    //寄存物品列表
    val _dishList = MutableLiveData<MutableList<DepositDish>>(mutableListOf())

    //是否已开班
    val isTurnStarted = MutableLiveData<Boolean>()

    //待办任务：支付授权状态
    val todoTask = MutableLiveData<PayAuthState>()

    //副屏广告
    val screenAdsData = MutableLiveData<ScreenImageList>()

    //系统消息未读数
    val systemNotificationCount = IntLiveData()

    //营销开通状态
    val marketingActivateState = MutableLiveData<MarketingDebutsBean>()

    //搜索到的新打印机
    val newPrinterList = MutableLiveData<MutableList<Printer>>(mutableListOf())

    //外卖消息
    val waimaiNotificationList = MutableLiveData<WaimaiNotificationList>()

    //打印异常数
    val printNotificationErrorNum = IntLiveData()

    //叫号设置
    val callNumModuleSetting = MutableLiveData<CallNumSettingRsp>()

    //最近一次USB插拔：true 接入，false 拔出
    val lastUsbAction = MutableLiveData<Boolean>()

    //本地数据更新失败
    val isDataUpdateError = MutableLiveData<Boolean>()

    //最近更新时间
    val lastDataUpdateTime = MutableLiveData<String>()

    //翼支付是否绑定
    val isBestPayBinded = MutableLiveData<Boolean>()

    //服务器版本已取到
    val versionUpdated = MutableLiveData<Boolean>()

    /** The bound printers (PrinterCenter's list, not only the connected ones). */
    val printerList: List<Printer>
        get() = PrinterCenter.instance.getPrinterList().filterNotNull()

    /** The shop logo scaled for tickets (ShopLogoTarget), and its downloaded file. */
    var shopLogoBitmap: Bitmap? = null
    /**
     * Set only by the file request in loadShopLogo once its download ends; it stays null, or keeps
     * the earlier file, when the URL is empty or the download fails.
     */
    var shopLogoBitmapFile: File? = null

    /**
     * Filled by getTicketTemplateList together with Repository's ticketSettingList, and null until
     * the first successful request.
     */
    var ticketStyleSettingList: TicketStyleSettingList? = null

    /**
     * Read once while the view model is built, which is why App sets its instance before creating
     * it; afterwards the value changes only when code assigns it.
     */
    var netWorkAvailable: Boolean = NetworkUtil.isNetworkConnected(App.getInstance().applicationContext)

    //本地化会员
    var mLocalizedMemberInfo: LocalMemberInfoBean? = null

    //购物车id -> 菜单版本
    val dishListParamsMap = HashMap<String, String>()

    //在线点餐菜单缓存
    var orderMenuData: ArrayList<OrderMenu>? = null

    //登录后的营业模式
    var localizeOrderMode: Int = 0

    //授权弹窗关闭时是否回调
    var isNeedNotify = false

    /** Progress moves only while this is set: a full sync sets it, a push reload (DBHelper) clears it. */
    var isShowLocalizationLoading = true

    /** Stages of a full sync: merchant setting (1), 301/302/401/402/501/502 (2-7), 201-216 (8-23). */
    val allLocalizationRequestCount = 23

    /** Next page of each table, by page key. */
    val localizeRequestPageNoMap = HashMap<Int, Int>()

    /** Tables done in this sync, summed from each table's 1/pageCount steps. */
    val currentLocalDataSyncProgress = MutableLiveData(0f)

    /** The sync progress 0-100 for DataSyncLoadingPopup. */
    val localDataSyncProgress: LiveData<Float> = currentLocalDataSyncProgress.switchMap { done ->
        liveData {
            // switchMap builds a new liveData block for each new sum and drops the previous one,
            // so observers see only the latest value. The sum (finished stages, possibly
            // fractional) is multiplied by PROGRESS_MAX and passed with this view model to
            // emitSyncProgress; for example, 23 stages give 2300. A sum of 0, as set by
            // resetLocalizeLoadingProgress, goes to emitZeroSyncProgress instead.
            if (done > 0f) emitSyncProgress(done * PROGRESS_MAX, this@AppViewModel) else emitZeroSyncProgress()
        }
    }

    /**
     * A set, so a stage reported twice counts once; its size compared with
     * allLocalizationRequestCount decides when the sync is complete.
     */
    private val finishedLocalizeStages = HashSet<Int>()

    //待上传的异地单数
    var allOffsiteOrderCount = 0

    /** Offline orders uploaded in this run. */
    val currentOffsiteOrderSyncProgress = MutableLiveData(0f)

    /** The upload progress 0-100. */
    val offsiteOrderSyncProgress: LiveData<Float> = currentOffsiteOrderSyncProgress.switchMap { done ->
        liveData {
            // Mapped the same way as localDataSyncProgress: the uploaded sum times PROGRESS_MAX
            // goes with this view model to emitOffsiteOrderSyncFraction, and 0 goes to
            // emitOffsiteOrderSyncStart.
            if (done > 0f) emitOffsiteOrderSyncFraction(done * PROGRESS_MAX, this@AppViewModel) else emitOffsiteOrderSyncStart()
        }
    }

    init {
        // Every paged table starts at page 1 before any sync, so a single table refreshed outside
        // a full sync still finds a page number.
        resetLocalizeRequestPageIndex()
    }

    // ---------------------------------------------------------------- localization

    /**
     * Copies the shop into the local database: the merchant setting, every dish table (201-216),
     * the sale activities, necessity configs and service fees page by page, and the server's
     * order list. Progress runs from 0 to 100 through localDataSyncProgress.
     */
    fun localizationDataFetch() {
        // Set before any request starts, so the merchant-setting increment and the stage reports
        // of this run are counted. Stages and pages are cleared so a rerun starts each table at
        // page 1. The bar value itself is zeroed by resetLocalizeLoadingProgress, not here.
        isShowLocalizationLoading = true
        finishedLocalizeStages.clear()
        resetLocalizeRequestPageIndex()
        // Cleared at the start, so it is true afterwards only if a request of this run fails
        // through localizeRequestFailed.
        isDataUpdateError.value = false
        // All of these requests start together and finish in any order, which is why completion is
        // tracked as a set of stages rather than a sequence. updateBatchOrderList reports no
        // stage, so the bar can end before the orders are stored.
        getAllMerchantConfigData()
        // DISH_TABLES holds every key from catering_dish_list_cache to regional_rel_category. A
        // key in that range with no branch in getLocalDishInfo only logs and never reports a
        // stage.
        for (key in DISH_TABLES) getLocalDishInfo(key)
        querySaleActivityDishRelation(LOCALIZE_PAGE_SIZE)
        querySaleActivity(LOCALIZE_PAGE_SIZE)
        queryNecessityConfig(LOCALIZE_PAGE_SIZE)
        queryNecessityConfigDish(LOCALIZE_PAGE_SIZE)
        queryServiceFeeConfig(LOCALIZE_PAGE_SIZE)
        queryServiceFeeIgnoreDish(LOCALIZE_PAGE_SIZE)
        updateBatchOrderList()
    }

    fun resetLocalizeRequestPageIndex() {
        // Overwrites the page of each table in PAGED_TABLES; keys outside that list keep their
        // value.
        for (key in PAGED_TABLES) localizeRequestPageNoMap[key] = 1
    }

    /**
     * Unlike localizationDataFetch, this also sets the bar back to 0, which routes the progress
     * through emitZeroSyncProgress.
     */
    fun resetLocalizeLoadingProgress() {
        finishedLocalizeStages.clear()
        resetLocalizeRequestPageIndex()
        currentLocalDataSyncProgress.value = 0f
        isDataUpdateError.value = false
    }

    /**
     * A stage (table) of the sync has stored its last page. When every stage of a full sync is in,
     * the progress is set to its exact end, so float steps never leave the bar short of 100.
     * Stage 0 (a reload from a push) shows no progress.
     */
    fun resetLoadingProgressUiState(stage: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG", "本地化完成阶段 = $stage")
        // Nothing is recorded while isShowLocalizationLoading is false, so stages finishing after
        // a push reload has cleared it cannot end a full sync.
        if (stage == 0 || !isShowLocalizationLoading) return
        finishedLocalizeStages.add(stage)
        // Reaching allLocalizationRequestCount distinct stages ends the sync: pages return to 1
        // for the next run, and the sum is set to exactly 23, so for example 22.999998 from float
        // steps becomes 23. If any stage's request fails, the set never fills and the bar stops
        // short while isDataUpdateError is true.
        if (finishedLocalizeStages.size >= allLocalizationRequestCount) {
            resetLocalizeRequestPageIndex()
            currentLocalDataSyncProgress.value = allLocalizationRequestCount.toFloat()
        }
    }

    fun getAllMerchantConfigData() {
        // A one-row request (page 1, size 1). Only the first row is kept in Repository, and an
        // empty or null list leaves the stored setting unchanged.
        request({ requestMerchantSetting(localizeRequestBody(LocalizationRequestType.catering_merchant_setting, 1, 1)) }, { data ->
            data.list?.firstOrNull()?.let { Repository.getInstance().merchantSetting = it }
            LogUtils.debugInfo("LOCAL_DATA_TAG", "商户设置更新成功${LocalizationRequestType.catering_merchant_setting}")
            if (isShowLocalizationLoading) {
                // The merchant setting is a single page, so it adds a whole 1 to the sum before
                // reporting stage 1. While loading is hidden, the sum is left alone.
                currentLocalDataSyncProgress.value = currentLocalDataSyncProgress.value?.plus(1f)
            }
            resetLoadingProgressUiState(1)
        }, { localizeRequestFailed(LocalizationRequestType.catering_merchant_setting, it) })
    }

    fun getLocalDishInfo(tableNum: Int) {
        // Maps a dish-table key to its query, which fetches the page currently held in
        // localizeRequestPageNoMap for that key.
        when (tableNum) {
            LocalizationRequestType.catering_dish_list_cache -> queryDishListCache(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_dish -> queryDish(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_dish_unit -> queryDishUnit(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_dish_size -> queryDishSize(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_dish_size_advice -> queryAdviceDishSize(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_dish_rel_flavor -> queryDishRelFlavor(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_dish_flavor_detail -> queryDishFlavorDetail(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_dish_rel_side -> queryDishRelSide(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_dish_mealset -> queryDishMealSet(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_dish_category -> queryDishCategory(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_dish_flavor -> queryDishFlavor(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_dish_side -> queryDishSide(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_period_dish_setting -> queryPeriodDishSetting(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_period_rel_dish -> queryPeriodRelDish(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_remark -> queryDishRemark(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.regional_rel_category -> queryRegionalRelCategory(LOCALIZE_PAGE_SIZE)
            else -> LogUtils.debugInfo("LOCAL_DATA_TAG", "未知菜品数据表 $tableNum")
        }
    }

    fun getLocalCashierSaleActivityConfig(tableNum: Int) {
        // The same dispatch for the sale-activity tables; an unknown key only logs.
        when (tableNum) {
            LocalizationRequestType.cashier_sale_activity_dish_relation -> querySaleActivityDishRelation(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.cashier_sale_activity -> querySaleActivity(LOCALIZE_PAGE_SIZE)
            else -> LogUtils.debugInfo("LOCAL_DATA_TAG", "未知营销数据表 $tableNum")
        }
    }

    fun getLocalNecessityConfig(tableNum: Int) {
        when (tableNum) {
            LocalizationRequestType.catering_necessity_config -> queryNecessityConfig(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_necessity_config_dish -> queryNecessityConfigDish(LOCALIZE_PAGE_SIZE)
            else -> LogUtils.debugInfo("LOCAL_DATA_TAG", "未知必点数据表 $tableNum")
        }
    }

    fun getLocalServiceFee(tableNum: Int) {
        when (tableNum) {
            LocalizationRequestType.catering_service_fee_config -> queryServiceFeeConfig(LOCALIZE_PAGE_SIZE)
            LocalizationRequestType.catering_service_fee_ignore_dish -> queryServiceFeeIgnoreDish(LOCALIZE_PAGE_SIZE)
            else -> LogUtils.debugInfo("LOCAL_DATA_TAG", "未知服务费数据表 $tableNum")
        }
    }

    /**
     * Each query below is one queryLocalTable call with five parts: the table key and page size; a
     * suspend fetch taking the request body; a factory that turns the fetched page, the page size
     * and the shared page ref into a job returning an Int; a factory that turns the page ref, this
     * view model and the page size into the handler for that Int; and the handler for a failed
     * store.
     */
    fun queryDishListCache(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish_list_cache, pageSize, ::fetchDishListCache,
        ::DishListCachePageCount, ::DishListCacheInsertSuccess, DishListCacheInsertError)

    fun queryDish(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish, pageSize, ::queryDishRequest,
        ::DishPageCount, ::DishPageLoadedCallback, queryDishInsertError)

    fun queryDishUnit(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish_unit, pageSize, ::requestLocalDishUnit,
        ::DishUnitPageCounter, ::DishUnitInsertSuccessHandler, DishUnitInsertErrorHandler)

    fun queryDishSize(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish_size, pageSize, ::requestLocalDishSize,
        ::DishSizePageCounter, ::DishSizeInsertSuccessHandler, DishSizeInsertErrorHandler)

    fun queryAdviceDishSize(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish_size_advice, pageSize, ::queryAdviceDishSizeRequest,
        ::AdviceDishSizePageCount, ::AdviceDishSizeLoadedCallback, QueryAdviceDishSizeErrorCallback)

    fun queryDishRelFlavor(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish_rel_flavor, pageSize, ::fetchDishRelFlavor,
        ::DishRelFlavorPageCount, ::DishRelFlavorInsertSuccess, DishRelFlavorInsertError)

    fun queryDishFlavorDetail(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish_flavor_detail, pageSize, ::queryDishFlavorDetailRequest,
        ::DishFlavorDetailPageCount, ::DishFlavorDetailPageLoaded, DishFlavorDetailErrorHandler)

    fun queryDishRelSide(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish_rel_side, pageSize, ::fetchDishRelSide,
        ::DishRelSidePageCount, ::DishRelSidePageLoaded, DishRelSideInsertError)

    fun queryDishMealSet(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish_mealset, pageSize, ::fetchDishMealSet,
        ::DishMealSetPageCount, ::DishMealSetInsertSuccess, DishMealSetInsertError)

    fun queryDishCategory(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish_category, pageSize, ::queryDishCategoryRequest,
        ::DishCategoryPageCount, ::DishCategoryPageLoaded, dishCategoryInsertError)

    fun queryDishFlavor(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish_flavor, pageSize, ::queryDishFlavorRequest,
        ::DishFlavorPageCount, ::DishFlavorPageLoaded, dishFlavorInsertError)

    fun queryDishSide(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_dish_side, pageSize, ::fetchDishSide,
        ::DishSidePageCount, ::DishSidePageLoaded, DishSideInsertErrorHandler)

    fun queryPeriodDishSetting(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_period_dish_setting, pageSize, ::requestPeriodDishSetting,
        ::PeriodDishSettingPageCount, ::PeriodDishSettingPageSuccess, PeriodDishSettingPageError)

    fun queryPeriodRelDish(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_period_rel_dish, pageSize, ::requestPeriodRelDish,
        ::PeriodRelDishPageCount, ::PeriodRelDishInsertSuccess, PeriodRelDishInsertFailure)

    fun queryDishRemark(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_remark, pageSize, ::fetchDishRemark,
        ::DishRemarkPageCount, ::DishRemarkPageLoaded, DishRemarkInsertError)

    fun queryRegionalRelCategory(pageSize: Int) = queryLocalTable(LocalizationRequestType.regional_rel_category, pageSize, ::regionalRelCategoryRequest,
        ::RegionalRelCategoryPageCount, ::RegionalRelCategoryInsertSuccess, RegionalRelCategoryInsertFailure)

    fun querySaleActivityDishRelation(pageSize: Int) = queryLocalTable(LocalizationRequestType.cashier_sale_activity_dish_relation, pageSize,
        ::saleActivityDishRelationRequest, ::SaleActivityDishRelationPageCount,
        ::SaleActivityDishRelationPageCallback, SaleActivityDishRelationErrorHandler)

    fun querySaleActivity(pageSize: Int) = queryLocalTable(LocalizationRequestType.cashier_sale_activity, pageSize, ::saleActivityRequest,
        ::SaleActivityPageCount, ::SaleActivityInsertSuccess, SaleActivityInsertFailure)

    fun queryNecessityConfig(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_necessity_config, pageSize, ::requestNecessityConfig,
        ::NecessityConfigPageCounter, ::NecessityConfigPageSuccess, NecessityConfigPageError)

    fun queryNecessityConfigDish(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_necessity_config_dish, pageSize,
        ::requestNecessityConfigDish, ::NecessityConfigDishPageCount, ::NecessityConfigDishPageSuccess,
        NecessityConfigDishPageError)

    fun queryServiceFeeConfig(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_service_fee_config, pageSize, ::serviceFeeConfigRequest,
        ::ServiceFeeConfigPageCount, ::ServiceFeeConfigPageCallback, ServiceFeeConfigErrorHandler)

    fun queryServiceFeeIgnoreDish(pageSize: Int) = queryLocalTable(LocalizationRequestType.catering_service_fee_ignore_dish, pageSize,
        ::serviceFeeIgnoreDishRequest, ::ServiceFeeIgnoreDishPageCount, ::ServiceFeeIgnoreDishPageCallback,
        ServiceFeeIgnoreDishErrorHandler)

    /**
     * Fetches the page of table [key] that localizeRequestPageNoMap names, stores it off the main
     * thread (page 1 clears the table first) and hands the page count to [loaded], which asks for
     * the next page or ends the stage.
     */
    private fun <T> queryLocalTable(
        key: Int,
        pageSize: Int,
        fetch: suspend (RequestBody) -> BaseResponse<LocalData<T>>,
        store: (LocalData<T>, Int, Ref.ObjectRef<Int?>) -> () -> Int,
        loaded: (Ref.ObjectRef<Int?>, AppViewModel, Int) -> (Int) -> Unit,
        insertError: (Throwable) -> Unit
    ) {
        // The page number sits in a Ref so the store job and the loaded handler share one mutable
        // value. It is read from the map when the call starts, so two calls for one table made
        // before either finishes fetch the same page.
        val currentPage = Ref.ObjectRef<Int?>()
        currentPage.element = localizeRequestPageNoMap[key] ?: 1
        // The assignment above makes the !! non-null. A failed fetch sets isDataUpdateError and
        // ends this table's chain without reporting a stage.
        request({ fetch(localizeRequestBody(key, currentPage.element!!, pageSize)) }, { data ->
            val storePage = store(data, pageSize, currentPage)
            // The store job runs through the base launch: its Int result goes to the loaded
            // handler, and a thrown error goes to insertError rather than localizeRequestFailed.
            launch({ storePage() }, loaded(currentPage, this, pageSize), insertError)
        }, { localizeRequestFailed(key, it) })
    }

    /**
     * For example, the first page of a dish table sends dataType set to that table's key, pageNo 1
     * and pageSize LOCALIZE_PAGE_SIZE, which is 100.
     */
    private fun localizeRequestBody(key: Int, pageNo: Int, pageSize: Int): RequestBody =
        RequestBodyBuilder()
            .put("dataType", key)
            .put("pageNo", pageNo)
            .put("pageSize", pageSize)
            .build()

    private fun localizeRequestFailed(key: Int, e: AppException) {
        // Logs the table key and the server message. Nothing retries, so the table's stage stays
        // unfinished until a new sync.
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据请求失败$key \n ${e.errorMsg}")
        isDataUpdateError.value = true
    }

    /** The server's orders of the shop into the local order and payment tables; orders of the
     * previous week are dropped first. */
    fun updateBatchOrderList() {
        request(::appViewModelUpdateBatchOrderListFetch, { bean ->
            launchSync({ DeleteOver7DayOnlineOrderTask() }, DeleteOver7DayOnlineOrderDone)
            launchSync({ AppViewModelUpdateOrderDbInsertList(bean.orderList + bean.sonOrderList)() },
                AppViewModelUpdateOrderDbLogSuccess, AppViewModelUpdateOrderDbLogFailure)
            launchSync({ AppViewModelUpdatePaymentDbInsertList(bean.paymentList)() },
                AppViewModelUpdatePaymentDbLogSuccess, AppViewModelUpdatePaymentDbLogFailure)
        }, AppViewModelUpdateBatchOrderListIgnoreError)
    }

    // ---------------------------------------------------------------- offline orders

    fun resetOffsiteOrderLoadingProgress() {
        // Zero sends the upload bar through emitOffsiteOrderSyncStart.
        currentOffsiteOrderSyncProgress.value = 0f
    }

    fun syncOffsiteOrder(cateringOrderEntity: CateringOrderEntity, notify: Boolean) {
        // Returns at once; the upload runs in viewModelScope and reports nothing back to the
        // caller.
        viewModelScope.launch { syncOffsiteOrderCoroutine(cateringOrderEntity, notify) }
    }

    /** Uploads every offline order of the logged-in shop. */
    fun uploadAllLocalOrder() {
        // The shop id is read before launching, so the upload uses the shop that was logged in
        // when the call was made.
        val loginShopId = Repository.getInstance().loginInfo.shopId
        viewModelScope.launch { syncAllOffsiteOrderCoroutine(loginShopId) }
    }

    /**
     * Loads on Dispatchers.IO, then resumes the caller on its own dispatcher with the list.
     */
    suspend fun allOrder(loginShopId: String): List<CateringOrderEntity> =
        withContext(Dispatchers.IO) { OffsiteOrderLoader(loginShopId).load() }

    /** Whether a stored order still has to be uploaded: it was made offline and not yet synced. */
    fun checkOfflineOrder(order: CateringOrderEntity, payments: List<CateringPaymentEntity>): Boolean {
        // Only offlineFlag decides the result; the payments are read just for the log line, so an
        // empty list changes nothing.
        LogUtils.debugInfo("订单${order.id} 支付${payments.size}笔 待上传=${order.offlineFlag}")
        return order.offlineFlag
    }

    fun getOfflineOrderList(req: CashierOrderListReq) = OrderService.getInstance().getOrderList(req)

    fun getOfflineOrderDetail(orderId: Long) = OrderService.getInstance().getOrderDetail(orderId)

    fun cashierPrintTicket(cashierOrderReq: CashierOrderReq) {
        // Fully qualified because, inside this class, the bare name resolves to this member and
        // would call itself; the target is the package's top-level function.
        viewModelScope.launch { com.talvilia.cashpos.app.cashierPrintTicket(cashierOrderReq) }
    }

    // ---------------------------------------------------------------- shop settings and states

    fun getSyjSettings() {
        request(::fetchSyjSettings, SyjSettingsSaver, SyjSettingsErrorHandler)
    }

    fun getPushSetting() {
        request(::requestPushSetting, PushSettingSaver, PushSettingErrorHandler)
    }

    fun getPayAuthState() {
        request(::requestPayAuthState, { todoTask.value = it }, PayAuthStateErrorLogger)
    }

    fun getCallNumberSetting() {
        request(::requestCallNumberSetting, { callNumModuleSetting.value = it }, CallNumberSettingErrorLogger)
    }

    fun getBestPayIsBind() {
        request(::requestBestPayIsBind, BestPayIsBindSaver, BestPayIsBindErrorLogger)
    }

    fun getQuickPayMethodList() {
        request(::fetchQuickPayMethodList, QuickPayMethodListSaver, QuickPayMethodListErrorLogger)
    }

    fun getScreenAds() {
        request(::fetchScreenAds, { screenAdsData.value = it }, ScreenAdsErrorLogger)
    }

    fun refreshStallPrintConfig() {
        // A new StallPrintConfigRequest is built and invoked inside the request block, so each
        // refresh uses a fresh one.
        request({ StallPrintConfigRequest()() }, StallPrintConfigSuccessHandler, StallPrintConfigErrorHandler)
    }

    /** The ticket templates; their shop logo is loaded for printing. */
    fun getTicketTemplateList() {
        request(::fetchTicketTemplateList, {
            // The templates are kept both here and in Repository, and the logo is requested only
            // after they arrive.
            ticketStyleSettingList = it
            Repository.getInstance().ticketSettingList = it
            loadShopLogo(it.shopLogo)
        }, TicketTemplateListErrorLogger)
    }

    private fun loadShopLogo(url: String?) {
        // With a null or empty URL nothing loads, and both logo fields keep their earlier values.
        if (TextUtils.isEmpty(url)) return
        val app = App.getInstance()
        // Two independent Glide requests on the application context, so neither stops with an
        // activity. One decodes a bitmap for ShopLogoTarget, the other downloads a file, and
        // either can finish without the other.
        Glide.with(app).asBitmap().load(url).into(ShopLogoTarget(this))
        Glide.with(app).asFile().load(url).into(object : SimpleTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                shopLogoBitmapFile = resource
            }
        })
    }

    fun checkVersion() {
        request(::requestCheckVersion, {
            // This method only ever sets true, so a later successful check posts the same value
            // again.
            Repository.getInstance().setVersionInfo(it)
            versionUpdated.value = true
        }, ::onCheckVersionFailed)
    }

    fun beginTurn(backupAmount: Long) {
        request({ requestBeginTurn(backupAmount) }, ::onBeginTurnSucceeded, ::onBeginTurnFailed, true)
    }

    fun refreshNetworkAvailable() {
        // The refresher gets this view model and runs in viewModelScope, so the call returns
        // before the check ends.
        viewModelScope.launch { NetworkAvailableRefresher(this@AppViewModel).refresh() }
    }

    /** Asks the server whether this login needs a manager's authorization, shows the popup if so,
     * and tells [authorizeBlock] whether the user may go on. */
    fun loginAuthorizeVerify(context: Context, authorizeBlock: (Boolean) -> Unit) {
        // authorizeBlock is passed to both the success and the error callback, so the failure path
        // can answer the caller as well.
        request(::fetchAuthorizeStatus, LoginAuthorizeNeedCallback(authorizeBlock, this, context),
            LoginAuthorizeErrorCallback(authorizeBlock), true)
    }

    // ---------------------------------------------------------------- notifications

    fun getSystemNotificationMsgCount() {
        request(::fetchSystemNotificationMsgCount, { systemNotificationCount.value = it.unReadCount },
            SystemNotificationMsgCountErrorLogger)
    }

    fun loadWaimaiNotificationData() {
        // Uses setValue, so it must run on the main thread; when nothing is stored, an empty list
        // is shown.
        waimaiNotificationList.value = Repository.getInstance().waimaiNotificationList
            ?: WaimaiNotificationList(ArrayList())
    }

    fun addWmNotificationBean(bean: WaimaiNotificationBean) {
        val list = waimaiNotificationList.value ?: WaimaiNotificationList(ArrayList())
        // A notice with the same order id and status replaces the old one and moves to the top,
        // while the same id with another status stays. For example, [A/1, B/2] plus a new A/1
        // becomes [new A/1, B/2].
        list.data.removeAll { it.orderId == bean.orderId && it.orderStatus == bean.orderStatus }
        list.data.add(0, bean)
        // The list is changed in place and saved to Repository before postValue, so
        // loadWaimaiNotificationData restores it after a restart. postValue lets this method run
        // off the main thread.
        Repository.getInstance().saveWaimaiNotificationList(list)
        waimaiNotificationList.postValue(list)
    }

    /** Drops the notices of an order (only those of [orderStatus] when given). */
    @JvmOverloads
    fun removeWmNotificationBean(orderId: String?, orderStatus: Int? = null) {
        // With no list loaded yet, nothing is removed or saved. A null orderStatus drops every
        // notice of the order (A/1 and A/3 both go); with 3, only A/3 goes.
        val list = waimaiNotificationList.value ?: return
        list.data.removeAll { it.orderId == orderId && (orderStatus == null || it.orderStatus == orderStatus) }
        Repository.getInstance().saveWaimaiNotificationList(list)
        waimaiNotificationList.postValue(list)
    }

    fun loadPrintNotificationData() {
        printNotificationErrorNum.value = Repository.getInstance().printNotificationNum
    }

    fun addPrintNotificationError() {
        // IntLiveData yields a plain Int here. The new count is saved before it is posted, so
        // loadPrintNotificationData restores it after a restart.
        val num = printNotificationErrorNum.value + 1
        Repository.getInstance().savePrintNotificationNum(num)
        printNotificationErrorNum.postValue(num)
    }

    fun removePrintNotificationError() {
        // Both the saved and the shown count return to 0; setValue needs the main thread.
        Repository.getInstance().savePrintNotificationNum(0)
        printNotificationErrorNum.value = 0
    }

    //外卖接单
    fun confirmOrder(bean: WaimaiNotificationBean) {
        // On success a toast shows the result and the notice with this order's id and status is
        // removed. On failure only the server message is shown and the notice stays.
        request({ confirmOrderRequest(bean) }, { onWaimaiOrderHandled(bean, "接单成功") }, { Tip.toast(it.errorMsg) }, true)
    }

    //外卖拒单
    fun cancelOrder(bean: WaimaiNotificationBean, reason: String) {
        request({ requestCancelOrder(bean, reason) }, { onWaimaiOrderHandled(bean, "拒单成功") }, { Tip.toast(it.errorMsg) }, true)
    }

    //外卖退款：同意或拒绝
    fun orderRefund(bean: WaimaiNotificationBean, agreeFlag: Boolean, reason: String?) {
        // agreeFlag only chooses the toast text here; either answer goes to orderRefundRequest and
        // removes the same notice.
        request({ orderRefundRequest(bean, agreeFlag, reason) },
            { onWaimaiOrderHandled(bean, if (agreeFlag) "已同意退款" else "已拒绝退款") }, { Tip.toast(it.errorMsg) }, true)
    }

    private fun onWaimaiOrderHandled(bean: WaimaiNotificationBean, tip: String) {
        Tip.toast(tip)
        // Removes just the notice with this status, so notices of the same order with other
        // statuses remain.
        removeWmNotificationBean(bean.orderId, bean.orderStatus)
    }

    // ---------------------------------------------------------------- printers

    fun updateNewPrinterList(list: MutableList<Printer>) {
        newPrinterList.value = list
    }

    fun clearNewPrinterList() {
        // A fresh empty list is set, so any list handed out earlier is not emptied.
        newPrinterList.value = mutableListOf()
    }

    /** Searches USB and the network; results of both add up in newPrinterList. */
    fun doDiscovery() {
        // Earlier results are cleared so each search starts empty. This search uses the overload
        // without a type, and all three searches share DiscoveryUsbPrinterHandler.
        clearNewPrinterList()
        PrinterCenter.instance.searchPrinter(viewModelScope, DiscoveryUsbPrinterHandler)
    }

    fun doDiscoveryUsb() {
        clearNewPrinterList()
        PrinterCenter.instance.searchPrinter(viewModelScope, PrinterCenter.SearchType.USB, DiscoveryUsbPrinterHandler)
    }

    fun doDiscoveryNet() {
        clearNewPrinterList()
        PrinterCenter.instance.searchPrinter(viewModelScope, PrinterCenter.SearchType.NETWORK, DiscoveryUsbPrinterHandler)
    }

    /** Stores a printer (new or already bound) and connects it. */
    fun bindPrinter(printer: Printer, isBuiltIn: Boolean = false) {
        LogUtils.debugInfo("绑定打印机${printer.deviceName} 内置=$isBuiltIn")
        // Matched by deviceId against printerList, which rereads PrinterCenter on every access. A
        // known printer gets its status updated and is connected again; an unknown one is inserted
        // and connected by insertPrinterAndAutoConnect.
        if (printerList.any { it.deviceId == printer.deviceId }) {
            updateAndNotifyAllPrinterStatus(printer)
            doConnect(printer)
        } else {
            insertPrinterAndAutoConnect(printer)
        }
    }

    /** Binds the device's own printer on a P1 Pro (not found by searching: its fixed id and name, BuiltInPrinterConstant):
     * registered with the server first, stored without a stall when the server refuses. */
    fun bindBuiltInPrinter() {
        // Returns on any other device, and when a printer with the built-in id is already bound,
        // so a call after binding does nothing.
        if (!DeviceUtils.isP1ProDevice() || printerList.any { it.deviceId == BuiltInPrinterConstant.BUILT_IN_DEVICE_ID }) return
        // The first argument is null and the status starts as DISCONNECT; the id, names and paper
        // width come from constants.
        val builtInPrinter = Printer(null, BuiltInPrinterConstant.BUILT_IN_DEVICE_ID, BuiltInPrinterConstant.BUILT_IN_DEVICE_NAME,
            BuiltInPrinterConstant.BUILT_IN_PRODUCT_NAME, PrinterType.SMALL_TICKET.key, PrinterBrand.BUILTIN.key,
            PaperWidth.W80.getKey(), null, PrinterStatus.DISCONNECT.key, PrinterInterfaceType.USB.value)
        // The success handler wraps a BindBuiltInPrinter job and the failure handler a
        // ClearStallBindPrinter job, both built with the same Printer object.
        request({ appViewModelUploadBuiltInPrinterStallBindPrinter(builtInPrinter) },
            AppViewModelUploadBuiltInPrinterStallOnSuccess(BindBuiltInPrinter(this, builtInPrinter)),
            AppViewModelUploadBuiltInPrinterStallOnFailure(ClearStallBindPrinter(builtInPrinter, this)))
    }

    fun updatePrinter(printer: Printer) {
        updateAndNotifyAllPrinterStatus(printer)
    }

    fun deletePrinter(context: Context, printer: Printer) {
        // If deletePrinter returns null, the ?. chain does nothing. PrinterCenter drops its local
        // copy only after the database delete succeeds, and an error is only logged.
        DBHelper.getInstance().deletePrinter(printer)
            ?.doOnSuccess { PrinterCenter.instance.deleteLocalPrinter(printer) }
            ?.doOnError { LogUtils.e("deletePrinter：" + it.message) }
            ?.subscribe()
    }

    /** Switches a printer on or off. */
    fun enableSwitchPrinter(context: Context, printer: Printer) {
        // The current isEnable() sets the direction; for example, an enabled printer goes to
        // disablePrinter.
        if (printer.isEnable()) disablePrinter(printer) else enablePrinter(printer)
    }

    /** Tells the server which printers this cashier has stored. */
    fun compareAndUpdatePrinter(syjPrinterNameList: List<String>) {
        // The success handler receives the same name list that was sent.
        request({ requestComparePrinter(syjPrinterNameList) }, { onComparePrinterSucceeded(it, syjPrinterNameList) },
            CompareAndUpdatePrinterErrorLogger)
    }

    /**
     * allLocalizationRequestCount is the number of stages a full sync waits for: the merchant
     * setting plus the tables of PAGED_TABLES. A table added to PAGED_TABLES needs that count
     * raised, or the set fills before every table is done. DISH_TABLES is built from a key range,
     * so the dish keys must be consecutive integers. With LOCALIZE_PAGE_SIZE at 100, a table of
     * 250 rows takes pages 1, 2 and 3.
     */
    companion object {
        /** Rows a page of the local-data sync. */
        const val LOCALIZE_PAGE_SIZE = 100

        /** The bar of DataSyncLoadingPopup runs to 100. */
        const val PROGRESS_MAX = 100f

        /** The dish tables of localData/getDishInfo. */
        val DISH_TABLES = (LocalizationRequestType.catering_dish_list_cache..LocalizationRequestType.regional_rel_category).toList()

        /** Every paged table of a full sync. */
        val PAGED_TABLES = DISH_TABLES + listOf(
            LocalizationRequestType.cashier_sale_activity_dish_relation, LocalizationRequestType.cashier_sale_activity,
            LocalizationRequestType.catering_necessity_config, LocalizationRequestType.catering_necessity_config_dish,
            LocalizationRequestType.catering_service_fee_config, LocalizationRequestType.catering_service_fee_ignore_dish)
    }
}
