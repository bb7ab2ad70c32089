/*
 * Backs the deposit screens: it loads the staff list, creates a deposit ticket, pages through
 * tickets, loads one ticket's detail, submits a take-out of items and queries the history flow.
 * Each operation reads the filter and selection values the UI has placed in this ViewModel's
 * LiveData fields and builds a RequestBodyBuilder body from them. It then calls apiService through
 * request and publishes the outcome to a LiveData that the UI observes, and most failures also
 * toast the error message. The staffName, staffAccount and depositDay values feed createTicket.
 * mPageNum only advances after a successful ticket-list response. getTicketInfo stamps the infoId
 * that takeDishList later sends as "id".
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.stateCallback.ListDataUiState
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.deposit.DepositDetail
import com.talvilia.cashpos.data.model.bean.deposit.DepositDish
import com.talvilia.cashpos.data.model.bean.deposit.DepositTicket
import com.talvilia.cashpos.data.model.bean.deposit.DishDetailSyncObj
import com.talvilia.cashpos.data.model.bean.deposit.DishInfo
import com.talvilia.cashpos.data.model.bean.deposit.FlowTicket
import com.talvilia.cashpos.data.model.bean.deposit.Staff
import com.talvilia.cashpos.data.model.bean.print.DepositDishSyncObj
import com.talvilia.cashpos.ui.dialog.Status
import com.talvilia.cashpos.ui.dialog.Type
import com.talvilia.cashpos.util.DateUtil
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class DepositBusinessViewModel : BaseViewModel() {

    /**
     * 1 获取服务员列表
     */
    val staffList = MutableLiveData<ListDataUiState<Staff>>()

    /**
     * staffName and staffAccount both start as an empty string, so createTicket sends the waiter
     * keys even when no staff member has been picked.
     */
    var staffName = MutableLiveData<String>("")

    val staffAccount = MutableLiveData<String>("")

    fun getStaffList() {
        // A null response counts as empty and still yields an empty listData instead of null.
        request({ apiService.getAccountList() }, {
            staffList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = true,
                isEmpty = it.isNullOrEmpty(),
                listData = arrayListOf<Staff>().apply { it?.let { staffs -> addAll(staffs) } },
            )
        }, {
            Tip.toast(it.errorMsg)
            // On failure this publishes an empty list with isSuccess false, so observers see the
            // error as well as the toast.
            staffList.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                listData = arrayListOf(),
            )
        }, true)
    }

    /**
     * 2 创建订单
     */
    val depositDay = MutableLiveData<Int>(0)

    val addResult = MutableLiveData<ListDataUiState<Any>>()

    fun createTicket(
        value: MutableList<DepositDish>,
        name: String,
        phone: String,
        mark: String,
        isPrint: Boolean
    ) {
        // Each DepositDish is reduced to its name, count, unit and state for the request's
        // dishList.
        val depositDishSync = depositDishList2Sync(value)
        val builder = RequestBodyBuilder().apply {
            put("customerName", name)
            put("customerPhone", phone)
            depositDay.value?.let { put("depositDayCount", it) }
            staffAccount.value?.let { put("waiterAccount", it) }
            staffName.value?.let { put("waiterName", it) }
            put("depositRemark", mark)
            put("printTicketFlag", isPrint)
            put("dishList", depositDishSync)
        }
        request({
            apiService.createTicket(builder.build())
        }, {
            // Only the success flag is published; the response body is not kept.
            addResult.value = ListDataUiState(true)
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    private fun depositDishList2Sync(value: MutableList<DepositDish>): ArrayList<DepositDishSyncObj> {
        val arr = arrayListOf<DepositDishSyncObj>()
        value.forEach {
            arr.add(
                DepositDishSyncObj(
                    it.dishName,
                    it.count,
                    it.unitName,
                    it.dishState,
                )
            )
        }
        return arr
    }

    /**
     * 3 查询订单列表
     */
    var mPhone = MutableLiveData<String>("")
    var mStartTime = MutableLiveData<String>("")
    var mEndTime = MutableLiveData<String>("")
    var mStatus = MutableLiveData<Status>()
    val mType = MutableLiveData<Type>()

    /**
     * This starts at 0, so a non-refresh call made before any refresh requests pageNo 0.
     */
    var mPageNum = 0 //当前页码

    val depositTickList = MutableLiveData<ListDataUiState<DepositTicket>>()

    fun queryDepositList(isRefresh: Boolean) {
        // A refresh restarts at page 1. Otherwise the call reuses the page left by the last
        // success. For example, a refresh requests page 1, success sets mPageNum to 2, and the
        // next non-refresh call requests page 2. A failed call leaves mPageNum unchanged, so a
        // retry asks for the same page.
        if (isRefresh) {
            mPageNum = 1
        }
        val builder = RequestBodyBuilder().apply {
            mPhone.value?.let { put("query", it) }
            put("pageNo", mPageNum)
            put("pageSize", 10)
            // ALL and an unset status add no depositStatus key; the other three statuses map to 1,
            // 2 and 3.
            when (mStatus.value) {
                Status.ALL -> {
                }
                Status.IN_TIME -> put("depositStatus", 1)
                Status.FINISH -> put("depositStatus", 2)
                Status.OUT_TIME -> put("depositStatus", 3)
                else -> {
                }
            }
            // Only Type.IN_TIME selects the deposit-time keys; any other type, null included,
            // filters on the expire keys. Both bounds are converted from the dash date format to
            // the slash format first.
            if (mType.value == Type.IN_TIME) {
                mStartTime.value?.let {
                    put(
                        "depositStartTime",
                        DateUtil.convertOtherFormat(it, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")
                    )
                }
                mEndTime.value?.let {
                    put(
                        "depositEndTime",
                        DateUtil.convertOtherFormat(it, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")
                    )
                }
            } else {
                mStartTime.value?.let {
                    put(
                        "expireStartTime",
                        DateUtil.convertOtherFormat(it, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")
                    )
                }
                mEndTime.value?.let {
                    put(
                        "expireEndTime",
                        DateUtil.convertOtherFormat(it, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")
                    )
                }
            }
        }
        request({
            apiService.listDepositTicket(builder.build())
        }, {
            // The page counter moves forward only after a successful response.
            mPageNum++
            depositTickList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.list,
                MaxTotal = it.totalCount
            )
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 4 获取存酒订单详情
     */
    val depositDetail = MutableLiveData<UpdateUiState<DepositDetail>>()

    fun getTicketInfo(infoId: Long) {
        request({
            apiService.queryDepositDetail(infoId.toString())
        }, {
            // takeDishList reads this infoId back as the request "id".
            it.infoId = infoId//mark 用来更新 UI 中的存酒订单id
            depositDetail.value = UpdateUiState(true, it)
        }, {
            // On failure this publishes false with a blank DepositDetail and shows no toast.
            depositDetail.value = UpdateUiState(
                false, DepositDetail()
            )
        }, true)
    }

    /**
     * 5 开始取酒
     */
    val takeResult = MutableLiveData<UpdateUiState<Any>>()

    /**
     * detail.infoId becomes the request id, so the detail passed in needs the infoId set by
     * getTicketInfo.
     */
    fun takeDishList(detail: DepositDetail, checkList: List<DishInfo>, staff: Staff?, mark: String, print: Boolean) {
        val builder = RequestBodyBuilder().apply {
            put("id", detail.infoId)
            put("depositRemark", mark)
            put("printTicketFlag", print)

            // With no staff the waiter keys are left out; a staff member with a null name or
            // account sends an empty string.
            staff?.let {
                put("waiterName", it.userName ?: "")
                put("waiterAccount", it.userAccount ?: "")
            }

            put("dishList", dishDetailList2Sync(checkList as MutableList<DishInfo>))
        }.build()
        request({
            apiService.fetchDishList(builder)
        }, {
            takeResult.value = UpdateUiState(true, it)
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    private fun dishDetailList2Sync(checkList: MutableList<DishInfo>): ArrayList<DishDetailSyncObj> {
        val arr = arrayListOf<DishDetailSyncObj>()
        checkList.forEach {
            // Each selected item sends its dishId and its takeDishCount converted to a string.
            arr.add(DishDetailSyncObj(it.dishId, it.takeDishCount.toString()))
        }
        return arr
    }

    /**
     * 6 查询存酒历史
     */
    var hTotalCount = MutableLiveData<Int>()
    /**
     * queryFlowList reads hPageNo but never changes it, so whoever sets this field drives the
     * paging.
     */
    var hPageNo = MutableLiveData<Int>(1)
    var hPageSize = MutableLiveData<Int>(10)
    var hPhone = MutableLiveData<String>("")
    var hStartTime = MutableLiveData<String>("")
    var hEndTime = MutableLiveData<String>("")
    var hStatus = MutableLiveData<Status>()
    val hType = MutableLiveData<Type>()

    val flowList = MutableLiveData<ListDataUiState<FlowTicket>>()

    fun queryFlowList() {
        val builder = RequestBodyBuilder().apply {
            hPhone.value?.let { put("query", it) }
            // The page number and page size are sent as strings, unlike the integers that
            // queryDepositList sends.
            put("pageNo", hPageNo.value.toString())//页码（默认从1开始）
            put("pageSize", hPageSize.value.toString())//每页条数（默认每页10条）
            // timeType is "1" only for Type.IN_TIME and "2" for every other value, null included.
            if (hType.value == Type.IN_TIME) {
                put("timeType", "1")
            } else {
                put("timeType", "2")
            }

            when (hStatus.value) {
                // Unlike queryDepositList, ALL sends operatorType 0 here; only an unset status
                // omits the key.
                Status.ALL -> put("operatorType", 0)
                Status.IN_TIME -> put("operatorType", 1)
                Status.FINISH -> put("operatorType", 2)
                Status.OUT_TIME -> put("operatorType", 3)
                else -> {
                }
            }

            // The times are sent as stored, without the format conversion that queryDepositList
            // applies.
            hStartTime.value?.let { put("startTime", it) }
            hEndTime.value?.let { put("endTime", it) }
        }

        request({
            apiService.fetchFlowList(builder.build())
        }, {
            // Only isSuccess, isEmpty and listData are set, so each page replaces the list the
            // same way whatever its number.
            flowList.value = ListDataUiState(
                isSuccess = true,
                isEmpty = it.isEmpty(),
                listData = it.list
            )
            // The server's total goes into hTotalCount, kept apart from the page list.
            hTotalCount.value = it.total
        }, {
            Tip.toast(it.errorMsg)
        }, true)

    }
}
