/*
 * Holds the state behind a screen that creates or edits a cashier stall: chosen print-area tables,
 * order sources, ticket and report types, and dish print order and merge rules. Setting stallId
 * loads the stall's detail, which fills these selections and then loads the restaurant table list.
 * The confirm methods merge dialog selections into the shared sets and return summary labels.
 * editCashStall validates those sets, turns them into positional arrays and saves the stall.
 * delStall works only after the detail has loaded.
 */
package com.talvilia.cashpos.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.print.CashDishPrintOrder
import com.talvilia.cashpos.data.model.bean.print.CustomTableInfo
import com.talvilia.cashpos.data.model.bean.print.StallDetailRsp
import com.talvilia.cashpos.data.model.bean.print.TicketType
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class StallCashAddViewModel: BaseViewModel() {

    // 档口ID
    var stallId: String? = null
        set(value) {
            field = value
            // The field is assigned before the fetch, so editCashStall will include this id. A
            // null value only clears the id and loads nothing.
            if (value != null) {
                getCashStallDetail(value)
            }
        }

    // 打印区域
    var tableListLiveData = MutableLiveData<ArrayList<CustomTableInfo>>()
    /**
     * The public property points to this same object, so outside writes and getCashStallDetail's
     * writes reach the same observers.
     */
    private val _stallDetailLiveData = MutableLiveData<StallDetailRsp>()
    var stallDetailLiveData: MutableLiveData<StallDetailRsp> = _stallDetailLiveData
    /**
     * Holds the selected tableNo strings. confirmPrintArea and getCashStallDetail replace its
     * contents, and editCashStall checks and sends it.
     */
    private val _tableHashIds = HashSet<String>()
    val tableHashIds: HashSet<String> get() = _tableHashIds
    val tableList: ArrayList<CustomTableInfo>
        get() {
            // Before the table list loads this returns a new empty list that is not stored, so
            // confirmPrintArea then finds no tables.
            return tableListLiveData.value ?: ArrayList()
        }

    // 报表类型
    var reportTicketSet = HashSet<Int>()
    val reportTicketTypeList: List<TicketType> = ArrayList<TicketType>().apply {
        add(TicketType(0, "营业概览", 1, true))
        add(TicketType(1, "菜品报表", 2, true))
        add(TicketType(2, "营业收款统计", 3, false))
    }

    // 打印类型
    val printTicketTypeList: List<TicketType> = ArrayList<TicketType>().apply {
        add(TicketType(0, "顾客单", 1, true))
        add(TicketType(1, "预结单", 1, true))
        add(TicketType(2, "结账单", 1, true))
        add(TicketType(3, "取餐单", 0, false))
        add(TicketType(4, "外卖顾客联", 1, true))
        add(TicketType(5, "外卖商家联", 1, true))
        add(TicketType(6, "交接单", 0, true))
        add(TicketType(7, "退款单", 1, true))
        add(TicketType(8, "自提顾客联", 1, true))
        add(TicketType(9, "自提商家联", 1, true))
        add(TicketType(10, "会员开卡单", 1, true))
        add(TicketType(11, "会员卡充值单", 1, true))
        add(TicketType(12, "会员卡消费单", 1, true))
        add(TicketType(13, "会员充值撤销单", 1, true))
        add(TicketType(14, "挂账还款凭证", 1, true))
        add(TicketType(15, "订金凭证", 1, true))
        add(TicketType(16, "订金退款凭证", 1, true))
        add(TicketType(17, "预订单", 1, true))
        add(TicketType(18, "寄存单", 1, true))
    }

    // 订单来源
    val orderSourceList: List<TicketType> = ArrayList<TicketType>().apply {
        add(TicketType(0, "收银机POS", 1, true))
        add(TicketType(1, "扫码点单", 2, true))
        add(TicketType(2, "自营外卖", 3, true))
        add(TicketType(3, "美团外卖", 4, true))
        add(TicketType(4, "饿了么外卖", 5, true))
    }
    /**
     * Holds the typeValue of each selected order source. getOrderTypeArray turns it into
     * per-position flags.
     */
    private var _orderSourceHashIds = HashSet<Int>()
    val orderSourceHashIds: HashSet<Int> get() = _orderSourceHashIds

    // 打印顺序
    val cashDishPrintOrderList: List<CashDishPrintOrder> = ArrayList<CashDishPrintOrder>().apply {
        add(CashDishPrintOrder("按购物车顺序打印", true))
        add(CashDishPrintOrder("按点单顺序打印", false))
        add(CashDishPrintOrder("按菜品分类打印", false))
    }

    // 合并打印规则
    val cashMergeDishBehaviorList: List<CashDishPrintOrder> = ArrayList<CashDishPrintOrder>().apply {
        add(CashDishPrintOrder("与购物车一致", true))
        add(CashDishPrintOrder("相同菜品合并打印", false))
    }

    // 显示打印区域
    fun getRestaurantTableList() {
        request({
            apiService.getRestaurantTableList()
        }, {
            // Replaces the whole list, so confirmPrintArea builds its labels from the latest
            // response.
            tableListLiveData.value = it.customTableInfos
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    fun confirmPrintArea(tableHashIds: HashSet<String>?): String {
        // A null argument keeps the current selection. The contents are copied rather than the set
        // kept, because the public tableHashIds getter must keep returning this same set.
        if (tableHashIds != null && _tableHashIds != tableHashIds) {
            _tableHashIds.clear()
            _tableHashIds.addAll(tableHashIds)
        }
        // isAll stays true only if every table detail in every region is selected.
        var isAll = true
        val sb = StringBuilder()
        for (it in tableList) {
            for (tableDetail in it.customTableInfoDetails) {
                if (_tableHashIds.contains(tableDetail.tableNo)) {
                    sb.append("${it.regionalName}-${tableDetail.tableNo};")
                } else {
                    isAll = false
                }
            }
        }
        // With two loaded tables both selected, the result is "全部". With only T1 in region A
        // selected, it is "A-T1;". With no tables loaded, the isNotEmpty guard returns "" instead
        // of "全部".
        if (isAll && sb.isNotEmpty()) {
            sb.clear().append("全部")
        }
        return sb.toString()
    }

    // 订单来源
    fun setDefaultOrderSource() {
        _orderSourceHashIds.clear()
        // Selects every order source.
        _orderSourceHashIds.addAll(orderSourceList.map { it.typeValue })
    }

    /**
     * A null argument keeps the current selection. Names are listed in orderSourceList order, each
     * followed by ';'.
     */
    fun confirmOrderSource(hashSet: HashSet<Int>?): String {
        if (hashSet != null) {
            _orderSourceHashIds.clear()
            _orderSourceHashIds.addAll(hashSet)
        }
        val sb = StringBuilder()
        orderSourceList.forEach {
            if (_orderSourceHashIds.contains(it.typeValue)) {
                sb.append("${it.typeName};")
            }
        }
        return sb.toString()
    }

    // 编辑收银档口
    fun editCashStall(
        activity: Activity,
        stallName: String,
        cashDishPrintOrder: Int,
        cashMergeDishBehavior: Int,
    ) {
        LogUtils.d("editCashStall")
        // The checks run in order, and the first one that fails shows a toast and returns before
        // any request is sent.
        if (TextUtils.isEmpty(stallName)) {
            Tip.toast("请输入档口名称")
            return
        }
        if (_tableHashIds.isEmpty()) {
            Tip.toast("请选择打印区域")
            return
        }
        if (_orderSourceHashIds.isEmpty()) {
            Tip.toast("请选择订单来源")
            return
        }
        request({
            val body = RequestBodyBuilder()
            // Without a stallId the body carries no id field.
            stallId?.let {
                body.put("id", it)
            }
            body.put("stallName", stallName)
                .put("tableNos", _tableHashIds.toArray())
                .put("printOrderTypeList", getOrderTypeArray())
                .put("cashTicketList", getTicketArray())
                .put("reportTicketList", getReportTicketArray())
                .put("cashDishPrintOrder", cashDishPrintOrder)
                .put("cashMergeDishBehavior", cashMergeDishBehavior)
            apiService.editCashStall(body.build())
        }, {
            Tip.toast("保存成功")
            activity.finish()
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * Gives one flag per orderSourceList position, 1 if that source is selected and 0 if not. For
     * example, selecting only the first and third sources gives [1,0,1,0,0].
     */
    fun getOrderTypeArray(): IntArray {
        val arrayList = ArrayList<Int>()
        orderSourceList.forEach {
            if (_orderSourceHashIds.contains(it.typeValue)) {
                arrayList.add(1)
            } else {
                arrayList.add(0)
            }
        }
        return arrayList.toIntArray()
    }

    /**
     * Entries with show false always send 0. Other entries send their current typeValue, which a
     * loaded detail may have replaced.
     */
    fun getTicketArray(): IntArray {
        val arrayList = IntArray(printTicketTypeList.size)
        printTicketTypeList.forEachIndexed { i, ticketType ->
            arrayList[i] = if (ticketType.show) ticketType.typeValue else 0
        }
        return arrayList
    }

    /**
     * Gives one flag per reportTicketTypeList position, 1 if that report's typeValue is in
     * reportTicketSet.
     */
    fun getReportTicketArray(): IntArray {
        val arrayList = IntArray(reportTicketTypeList.size)
        reportTicketTypeList.forEachIndexed { i, ticketType ->
            arrayList[i] = if (reportTicketSet.contains(ticketType.typeValue)) 1 else 0
        }
        return arrayList
    }

    // 获取详情
    fun getCashStallDetail(stallId: String) {
        request({
            apiService.getCashStallDetail(stallId)
        }, {
            // Each field of the detail is applied only when it is non-null, so a missing field
            // leaves the current selection as it is.
            it.tableNos?.let {
                _tableHashIds.clear()
                _tableHashIds.addAll(it)
            }
            // The flags are read by position. A shorter array leaves the trailing sources
            // unselected, and a null element counts as 0. For example, [1,null,1] selects the
            // first and third sources.
            it.printOrderTypeList?.let {
                _orderSourceHashIds.clear()
                orderSourceList.forEachIndexed { index, ticketType ->
                    if (index < it.size && (it[index] ?: 0) > 0) {
                        _orderSourceHashIds.add(ticketType.typeValue)
                    }
                }
            }
            it.cashTicketList?.let {
                // Extra server values beyond the list's size are ignored, and a null value becomes
                // 0.
                it.forEachIndexed { index, value ->
                    if (index < printTicketTypeList.size) {
                        printTicketTypeList[index].typeValue = value ?: 0
                    }
                }
            }
            it.reportTicketList?.let {
                reportTicketSet.clear()
                reportTicketTypeList.forEachIndexed { index, ticketType ->
                    if (index < it.size && (it[index] ?: 0) > 0) {
                        reportTicketSet.add(ticketType.typeValue)
                    }
                }
            }
            it.cashDishPrintOrder?.let {
                cashDishPrintOrderList.forEach { order->
                    order.isCheck = false
                }
                // Exactly one entry ends up checked, the one at the server-given index.
                cashDishPrintOrderList[it].isCheck = true
            }
            it.cashMergeDishBehavior?.let {
                cashMergeDishBehaviorList.forEach { behavior->
                    behavior.isCheck = false
                }
                cashMergeDishBehaviorList[it].isCheck = true
            }
            // The detail is published only after the selection state is updated. The table list is
            // fetched next, so the print-area label can be built against the loaded tables.
            _stallDetailLiveData.value = it
            getRestaurantTableList()
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    // 删除档口
    fun delStall(activity: Activity) {
        // Does nothing until getCashStallDetail has published a detail.
        val it = _stallDetailLiveData.value ?: return
        // 未知是否默认档口时按默认档口处理，不允许删除
        val preset = it.preset ?: true
        if (preset) {
            Tip.toast("默认档口不能删除")
            return
        }
        request({
            val body = RequestBodyBuilder().put("id", it.id).build()
            apiService.delStall(body)
        }, {
            Tip.toast("删除成功")
            activity.finish()
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }
}
