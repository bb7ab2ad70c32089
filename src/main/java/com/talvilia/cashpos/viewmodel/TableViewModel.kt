/*
 * Holds the state of the table-management screen and the requests that change it. Table data
 * starts from the Repository's cached copy in allData, is refreshed by getTableList and is
 * re-assembled by handleAssembleListData. Other LiveData fields (bottom tabs, open, clear and
 * union results, card levels, member sign-up) are derived from allData or set by request
 * callbacks. Call saveToOpenTable or saveClickShopCarId before openTable or clearTable, because
 * both read those saved values. A pending tableStateEvent is applied once by handleEvent and then
 * cleared.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.CardLevelDetailRsp
import com.talvilia.cashpos.data.model.bean.table.OpenTableReturnBean
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.data.model.bean.table.TableBottomTab
import com.talvilia.cashpos.data.model.bean.table.TableUIState
import com.talvilia.cashpos.data.model.bean.table.UnionTableBean
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.callback.livedata.BooleanLiveData
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class TableViewModel : BaseViewModel() {
    /**
     * Bottom tabs for each region, keyed by region index; getBottomTab fills one entry at a time.
     */
    var bottomTabData: MutableLiveData<HashMap<Int, ArrayList<TableBottomTab>>> = MutableLiveData(HashMap())
    /**
     * Starts with the Repository's cached tables marked as a success, so the screen can draw
     * before any request returns.
     */
    var allData = MutableLiveData<UpdateUiState<AllTypeTableListBean>>(
        UpdateUiState(
            true,
            Repository.getInstance().getAllTableData()
        )
    )
    var openTableResult = MutableLiveData<OpenTableReturnBean?>()
    var cancelUnionTableResult = MutableLiveData(false)
    var showTurnDialog = MutableLiveData(false)
    var bottomSelectPosition = MutableLiveData(0)

    var showStatistic = MutableLiveData(!Repository.getInstance().isHideSettleStatictis())
    var hasUnionArea = MutableLiveData(false)
    /**
     * Set by addNewUnionArea to mark that the union area has just been added.
     */
    var isUnionAreaNew = false
    /**
     * Pending table change that handleEvent applies to allData and then clears.
     */
    var tableStateEvent: TableStateEvent? = null
    var onlyRefreshTime = BooleanLiveData()
    /**
     * Table saved by saveToOpenTable; openTable updates its cart in place after a successful
     * request.
     */
    var toOpenTable: Table? = null
    /**
     * Default cart id used by clearTable when no id is passed.
     */
    var currentClickShopCarId: String? = null
    var cardLevelDetail = MutableLiveData<UpdateUiState<CardLevelDetailRsp>>()
    var needRefreshAll = false
    /**
     * Reset to false by cancelUnionTable and addNewUnionArea so the tabs are rebuilt.
     */
    var tabLoaded = false

    fun saveClickShopCarId(shopCarId: String) {
        currentClickShopCarId = shopCarId
    }

    fun saveToOpenTable(table: Table) {
        toOpenTable = table
    }

    fun initAllData(data: AllTypeTableListBean) {
        handleAssembleListData(data)
    }

    /**
     * Builds five tabs for region tabIndex: all, empty, to order, to settle and to clear. Their
     * labels use entries 0 to 4 of getAllStateCount for that region's name. Only the first tab is
     * created selected.
     */
    fun getBottomTab(tabIndex: Int) {
        val tabs = arrayListOf<TableBottomTab>()
        val data =
            if (allData.value != null) allData.value?.data else Repository.getInstance().getAllTableData()
        val region = data?.regionList?.get(tabIndex)
        val count = data?.getAllStateCount(region!!.regionalName)
        tabs.add(
            0,
            TableBottomTab(
                String.format(appContext.getString(R.string.table_all_format), count?.get(0).toString()),
                R.color.main_color,
                R.drawable.shape_main_color_5,
                R.color.main_color,
                true
            )
        )
        tabs.add(
            1,
            TableBottomTab(
                String.format(
                    appContext.getString(R.string.table_empty_format),
                    count?.get(1).toString()
                ),
                R.color.white,
                R.drawable.shape_color666_5,
                R.color.color_666666,
                false
            )
        )
        tabs.add(
            2,
            TableBottomTab(
                String.format(
                    appContext.getString(R.string.table_to_order_format),
                    count?.get(2).toString()
                ),
                R.color.green,
                R.drawable.shape_green_5,
                R.color.green,
                false
            )
        )
        tabs.add(
            3,
            TableBottomTab(
                String.format(
                    appContext.getString(R.string.table_to_settle_format),
                    count?.get(3).toString()
                ),
                R.color.dark_red,
                R.drawable.shape_dark_red_5,
                R.color.dark_red,
                false
            )
        )
        tabs.add(
            4,
            TableBottomTab(
                String.format(
                    appContext.getString(R.string.table_to_clear_format),
                    count?.get(4).toString()
                ),
                R.color.main_color,
                R.drawable.shape_main_color_5,
                R.color.main_color,
                false
            )
        )
        // Changing the map in place does not notify observers, so the value is assigned back to
        // itself on the next line.
        bottomTabData.value?.set(tabIndex, tabs)
        bottomTabData.value = bottomTabData.value
    }

    /**
     * 拼装数据
     */
    private fun handleAssembleListData(
        data: AllTypeTableListBean?
    ) {
        if (data == null) return
        // The result is only published when it differs from the current data, which avoids
        // redrawing the dotted UI for identical lists. No loading indicator is shown.
        request(
            { handleAssembleListData(data, this) },
            {
                //数据不相同才刷新整个带小点的UI数据
                if (allData.value?.data != it) {
                    LogUtils.warnInfo("handleAssembleListData setdata")
                    allData.value = UpdateUiState(true, it)
                }
            },
            assembleListDataFailure,
            false,
        )
    }

    fun getTableList(keyword: String, showLoading: Boolean = true, shouldHandleEvent: Boolean = false) {
        // A cateringType of 0 disables the table list. The 405 branch below sets this, so later
        // calls return at once.
        if ((appViewModel.syjSettings.value)?.cateringType == 0) {
            return
        }
        val param: RequestBody = RequestBodyBuilder()
            .put("keyword", keyword)
            .build()
        request({ getTableList(param) }, {
            UpdateUiState(true, it)
            handleAssembleListData(it)
            if (shouldHandleEvent) {
                handleEvent()
            }
        }, {
            val errorMsg = it.errorMsg
            val bean = allData.value?.data
            // Keeps the last good data and adds the error message, so the list stays visible after
            // a failure.
            val reqData = UpdateUiState(false, bean, errorMsg)
            it.printStackTrace()
            LogUtils.debugInfo(it.errorMsg)
            //405时将点餐模式置为0
            if (it.errCode == 405) {
                Repository.getInstance().savaOrderMealMode(0);
                (appViewModel.syjSettings.value)?.cateringType = 0
            } else {
                allData.value = reqData
            }
        }, showLoading)
    }

    /**
     * 开单网络请求
     */
    fun openTable(
        customerNum: String, memberPhone: String, qrCodeNo: String, tableNo: String
    ) {
        // tableNo is not sent to the server; it is only copied into openTableResult.
        val param: RequestBody = RequestBodyBuilder()
            .put("customerNum", customerNum)
            .put("memberPhone", memberPhone)
            .put("qrCodeNo", qrCodeNo)
            .build()
        request({ fetchOpenTable(param) }, { shopcarBean ->
            openTableResult.value = OpenTableReturnBean(
                shopcarBean.shopCarId,
                customerNum, memberPhone, tableNo
            )

            // Matching tables get their first cart's id and TABLE_TO_ORDER state in place. allData
            // is not reassigned here, so observers are not notified by this step.
            if (toOpenTable != null) {
                allData.value?.data?.regionList!!.forEach {
                    val filter = it.tableList
                    filter.forEach {
                        if (it == toOpenTable) {
                            it.carList[0].shopCarId = shopcarBean.shopCarId
                            it.carList[0].tableState = TableStateEvent.TABLE_TO_ORDER
                        }
                    }
                }
            }
        }, openTableFailure, true)
    }


    /**
     * The default is read at call time. A null id is sent as an empty string.
     */
    fun clearTable(shopCarId: String? = currentClickShopCarId, ) {
        val param: RequestBody = RequestBodyBuilder()
            .put("shopCarId", shopCarId ?: "")
            .build()
        request({ clearTableRequest(param) }, ClearTableSuccessHandler(shopCarId), ClearTableErrorHandler,  true)
    }

    fun showStatistic(show: Boolean) {
        showStatistic.value = show
        // The Repository stores the opposite flag ("hide"), so show = true saves false.
        Repository.getInstance().saveHideSettleStatictis(!show)
    }

    fun getAllDataValue(): AllTypeTableListBean? {
        return allData.value?.data
    }

    /**
     * Groups union tables that have at least one cart by the seq of their first cart; tables whose
     * seq is null are skipped. For example, A(seq 1), B(seq 1) and C(seq 2) give (1,[A,B]) and
     * (2,[C]). The output order follows HashMap iteration, not the input order.
     */
    fun convertUnionData(tableList: ArrayList<Table>): ArrayList<UnionTableBean> {
        val hashMap = HashMap<Int, ArrayList<Table>>()
        tableList.forEach { table ->
            if (table.unionFlag && table.carList.size > 0) {
                table.carList[0].seq.let { seq ->
                    if (hashMap.containsKey(seq)) {
                        hashMap[seq]?.add(table)
                    } else if (seq != null) {
                        hashMap[seq] = arrayListOf(table)
                    }
                }
            }
        }
        return with(arrayListOf<UnionTableBean>()) {
            hashMap.forEach {
                this.add(UnionTableBean(it.key, it.value))
            }
            this
        }
    }


    fun cancelUnionTable(shopCarId: String) {
        val param: RequestBody = RequestBodyBuilder()
            .put("shopCarId", shopCarId)
            .build()
        request({ cancelUnionTableRequest(param) }, {
            cancelUnionTableResult.value = true
            tabLoaded = false
        }, CancelUnionTableErrorHandler, true)
    }

    /**
     * Resumes before returning, so it never actually suspends. The match is a case-insensitive
     * substring of tableNo, so an empty key returns every table. With no data loaded it returns an
     * empty list.
     */
    suspend fun searchLocalTable(searchKey: String) = suspendCoroutine<ArrayList<Table>> {
        with(arrayListOf<Table>()) {
            this.addAll(
                allData.value?.data?.allTableList?.filter {
                    it.tableNo.contains(searchKey, true)
                } ?: arrayListOf()
            )
            it.resume(this)
        }
    }

    fun getFilterStateTable(
        tabIndex: Int,
        tableState: TableUIState
    ): ArrayList<Table>? {
        return allData.value?.data?.getFilterTable(tabIndex, tableState)
    }

    fun checkTurnDialogShowed() {
        // Only an explicit false counts; a null isTurnStarted does not show the dialog. The saved
        // flag means the dialog appears at most once.
        if (appViewModel.isTurnStarted.value == false &&
            !Repository.getInstance().isOpenTurnDialogShowed()
        ) {
            showTurnDialog.value = true
            Repository.getInstance().savaOpenTurnDialogState(true)
        }
    }

    fun checkoutMethodlist() {
        request({ checkoutMethodlistRequest() }, CheckoutMethodlistSuccessHandler, CheckoutMethodlistErrorHandler, false)
    }

    fun refreshTableItemState() {
        // Runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refreshTableItemState(this@TableViewModel)
            }
        }
    }

    fun handleEvent() {
        if (tableStateEvent != null) {
            // Replaces the data with the copy updated for the event's cart. allData and
            // bottomSelectPosition are then assigned their own values to make observers redraw.
            // The event is cleared last so it is applied only once.
            allData.value?.data =
                allData.value?.data?.updateTableItemByShopCarId(tableStateEvent!!)
            needRefreshAll = true
            allData.value = allData.value
            bottomSelectPosition.value = bottomSelectPosition.value
            tableStateEvent = null
        }
    }

    fun initPreLoadData() {
        allData.value = UpdateUiState(
            true,
            Repository.getInstance().getAllTableData()
        )
    }

    /**
     * Result states for the keyword search, with a readable toString for each state.
     */
    sealed class SearchResult<out T> {
        object Loading : SearchResult<Nothing>()
        data class Error(val e: Exception) : SearchResult<Nothing>()
        data class Success<T>(val data: T) : SearchResult<T>()
        override fun toString(): String {
            return when (this) {
                is Success<*> -> "Success[data=$data]"
                is Error -> "Error[exception=$e]"
                is Loading -> "losding"
            }
        }
    }

    val keyWord = MutableLiveData<String>()

    /**
     * switchMap swaps in a fresh liveData block for each new keyword, so only the latest search's
     * emissions reach observers. The search runs on Dispatchers.Default.
     */
    val searchResult: LiveData<SearchResult<ArrayList<Table>>> = keyWord.switchMap { search ->
        liveData(Dispatchers.Default) { searchResult(search, this@TableViewModel) }
    }

    fun addNewUnionArea() {
        tabLoaded = false
        isUnionAreaNew = true
        hasUnionArea.value = true
    }

    fun requestCardLevelDetail() {
        request({ getCardLevelDetailRequest() }, {
            // Success stores an empty message; failure below stores null data with the server
            // message.
            cardLevelDetail.value = UpdateUiState(true, it, "")
        }, {
            cardLevelDetail.value = UpdateUiState(false, null, it.errorMsg)
            LogUtils.warnInfo(it.errorMsg)
        }, true)
    }

    var addMemberResult = BooleanLiveData()

    var shouldRecharge = BooleanLiveData()

    var inputMemberPhone = ""

    fun addMemberShip(
        phone: String,
        configId: Int,
        pwd: String = "",
        pwdConfirm: String = "",
        recharge: Boolean = false
    ) {
        // On success the phone is kept for later steps. The recharge flag decides which event
        // fires: shouldRecharge when true, addMemberResult otherwise.
        request({ addMemberShipRequest(phone, configId, pwd, pwdConfirm) }, {
            inputMemberPhone = phone
            if (recharge) {
                shouldRecharge.value = true
            } else {
                addMemberResult.value = true
            }

        }, AddMemberShipErrorHandler(recharge, this), true)

    }

    fun updateOpenTableTime() {
        // Signals observers to refresh only the opened-table times, without a full data update.
        onlyRefreshTime.value = true
    }
}
