/*
 * Backs a screen that creates or edits a kitchen-print stall: it keeps the chosen table numbers,
 * dish ids for dine-in and two waimai channels, and ticket types, then sends them in one save
 * request. setStallId starts the edit path: it loads the stall detail, restores every selection
 * set from it, then loads the table list and all three dish lists into LiveData. The confirm
 * methods take a new selection from the picker, store it, and build a summary string against the
 * loaded lists, so they only give full text after those lists arrive. editCookStall checks the
 * inputs and stored selections before posting, and delStall relies on a loaded detail.
 */
package com.talvilia.cashpos.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.LeposBaseDishListRsp
import com.talvilia.cashpos.data.model.bean.WaimaiMenu
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.data.model.bean.print.CustomTableInfo
import com.talvilia.cashpos.data.model.bean.print.StallDetailRsp
import com.talvilia.cashpos.data.model.bean.print.TableInfoRsp
import com.talvilia.cashpos.data.model.bean.print.TicketType
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class StallCookAddViewModel : BaseViewModel() {

    /**
     * Stays null for a new stall, so the save request then carries no id field.
     */
    private var stallId: String? = null

    var tableListLiveData = MutableLiveData<ArrayList<CustomTableInfo>>()

    var dishListLiveData = MutableLiveData<ArrayList<OrderMenu>>()

    var meituanDishListLiveData = MutableLiveData<ArrayList<WaimaiMenu>>()

    var elemeDishListLiveData = MutableLiveData<ArrayList<WaimaiMenu>>()

    private val _stallDetailLiveData = MutableLiveData<StallDetailRsp>()
    /**
     * Refers to the same object as the private field, so both names see the same values.
     */
    var stallDetailLiveData = _stallDetailLiveData

    private val _dishHashIds = HashSet<String>()
    private val _meituanDishHashIds = HashSet<String>()
    private val _elemeDishHashIds = HashSet<String>()
    /**
     * Holds typeValue entries from printTicketTypeList; getTicketArray and getCookStallDetail
     * convert between this set and the positional flag array.
     */
    var ticketTypeSet = HashSet<Int>()

    /**
     * Only a non-null id triggers the detail load; with null, all selections start empty.
     */
    fun setStallId(stallId: String?) {
        this.stallId = stallId
        if (stallId != null) {
            getCookStallDetail(stallId)
        }
    }

    fun confirmPrintArea(tableHashIds: HashSet<String>?): String {
        if (tableHashIds != null) {
            // The sets are compared by contents. If a caller passes back the set from
            // getTableHashIds, it is equal, so it is not cleared and then copied into itself
            // empty.
            if (_tableHashIds != tableHashIds) {
                _tableHashIds.clear()
                _tableHashIds.addAll(tableHashIds)
            }
        }
        // Tables selected by number but missing from the loaded list add nothing here.
        val tmpList = getTableList()
        var isAll = true
        val tmp = StringBuilder()
        tmpList.forEach { item ->
            item.customTableInfoDetails.forEach { tb ->
                if (_tableHashIds.contains(tb.tableNo)) {
                    // Example: region "A" with selected table "3" appends "A-3;".
                    tmp.append(item.regionalName + "-" + tb.tableNo + ";")
                } else {
                    isAll = false
                }
            }
        }
        // every listed table is selected
        if (isAll && tmp.isNotEmpty()) {
            // Replaces the joined list with a single label only when all loaded tables are
            // selected and at least one exists; an empty table list returns an empty string.
            tmp.clear().append("全部")
        }
        return tmp.toString()
    }

    private val _tableHashIds = HashSet<String>()

    /**
     * Returns the live set, not a copy, so changes made by the caller alter what editCookStall
     * sends.
     */
    fun getTableHashIds(): HashSet<String> = _tableHashIds

    fun getDishHashIds(): HashSet<String> = _dishHashIds

    fun getMeituanDishHashIds(): HashSet<String> = _meituanDishHashIds

    fun getElemeDishHashIds(): HashSet<String> = _elemeDishHashIds

    fun getTableList(): ArrayList<CustomTableInfo> {
        // Falls back to a new empty list until the table request has filled the LiveData.
        return tableListLiveData.value ?: ArrayList()
    }

    fun getOrderDishList(): ArrayList<OrderMenu> {
        return dishListLiveData.value ?: ArrayList()
    }

    fun getMeituanDishList(): ArrayList<WaimaiMenu> {
        return meituanDishListLiveData.value ?: ArrayList()
    }

    fun getElemeDishList(): ArrayList<WaimaiMenu> {
        return elemeDishListLiveData.value ?: ArrayList()
    }


    fun getDishList() {
        request({
            // Sends an empty body; the server returns every dine-in category with its dishes.
            val param = RequestBodyBuilder().build()
            apiService.getDishList(param)
        }, { t:LeposBaseDishListRsp<ArrayList<OrderMenu>> ->
            dishListLiveData.value = t.dishList
        }, { t ->
            Tip.toast(t.errorMsg)
        }, true)
    }

    // 外卖菜品列表
    private fun getWaimaiDishList(type: Int) {
        request({
            // The channel code picks which dish list comes back, and the success branch routes it
            // to the matching LiveData by the same code.
            val param = RequestBodyBuilder().put("waimaiChannelCode", type).build()
            apiService.getWaimaiDishList(param)
        }, { t:LeposBaseDishListRsp<ArrayList<WaimaiMenu>> ->
            when(type) {
                WAIMAI_TYPE_MEITUAN -> meituanDishListLiveData.value = t.dishList
                WAIMAI_TYPE_ELEME -> elemeDishListLiveData.value = t.dishList
            }
        }, { t ->
            Tip.toast(t.errorMsg)
        }, true)
    }
    /**
     * Starts both channel requests independently; either one can fail and toast while the other
     * still fills its list.
     */
    fun getWaimaiDishList() {
        getWaimaiDishList(WAIMAI_TYPE_MEITUAN)
        getWaimaiDishList(WAIMAI_TYPE_ELEME)
    }

    fun confirmPrintDish(hashIds: HashSet<String>?): String {
        if (hashIds != null) {
            // A non-null argument replaces the whole selection; null keeps the stored ids and just
            // rebuilds the summary.
            _dishHashIds.clear()
            _dishHashIds.addAll(hashIds)
        }
        val sb = StringBuilder()
        getOrderDishList().forEach { item ->
            var size = 0
            item.cateDishList.forEach { dish ->
                if (_dishHashIds.contains(dish.dishId)) {
                    // Counts selected dishes within this category only; ids not found in any
                    // loaded category are not counted.
                    ++size
                }
            }
            if (size > 0) {
                // Example: a category with 5 dishes, 2 of them selected, adds its name followed by
                // "（2）;". Categories with no selected dish are left out.
                sb.append(item.categoryName + "（${size}）" + ";" )
            }
        }
        return sb.toString()
    }

    fun confirmMeituanPrintDish(hashIds: HashSet<String>?): String {
        return confirmWaimaiPrintDish(hashIds, WAIMAI_TYPE_MEITUAN)
    }

    fun confirmElemePrintDish(hashIds: HashSet<String>?): String {
        return confirmWaimaiPrintDish(hashIds, WAIMAI_TYPE_ELEME)
    }

    private fun confirmWaimaiPrintDish(hashIds: HashSet<String>?, dishType: Int = 0): String {
        // Any other code, including the default 0, returns an empty summary and leaves both sets
        // unchanged.
        if (dishType != WAIMAI_TYPE_MEITUAN && dishType != WAIMAI_TYPE_ELEME) {
            return ""
        }
        val tmp = when(dishType) {
            WAIMAI_TYPE_MEITUAN -> _meituanDishHashIds to getMeituanDishList()
            WAIMAI_TYPE_ELEME -> _elemeDishHashIds to getElemeDishList()
            else -> HashSet<String>() to ArrayList<WaimaiMenu>()
        }
        // This is the channel's live selection set, so clearing and filling it below updates the
        // state that editCookStall sends.
        val log_tmp = tmp.first
        var log_dishList = tmp.second
        if (hashIds != null) {
            log_tmp.clear()
            log_tmp.addAll(hashIds)
        }
        val sb = StringBuilder()
        log_dishList.forEach { item ->
            var size = 0
            item.cateDishList.forEach { dish ->
                if (log_tmp.contains(dish.dishId)) {
                    ++size
                }
            }
            if (size > 0) {
                sb.append(item.categoryName + "（${size}）" + ";" )
            }
        }
        return sb.toString()

    }

    // 编辑厨打档口
    fun editCookStall(activity: Activity, stallName: String, kitchenPrintType: Int?, kitchenSeparateType: Int?, mealSetPrintType: Int?) {
        // Checks run in order and the first failure shows its toast and returns without a request.
        // Only the table and dine-in dish selections must be non-empty; both waimai sets may be
        // empty.
        if (TextUtils.isEmpty(stallName)) {
            Tip.toast("请输入档口名称")
            return
        }
        if (kitchenPrintType == null) {
            Tip.toast("请选择打印方式")
            return
        }
        if (kitchenSeparateType == null) {
            Tip.toast("请选择切单方式")
            return
        }
        if (mealSetPrintType == null) {
            Tip.toast("请选择套餐切菜方式")
            return
        }
        if (_tableHashIds.isEmpty()) {
            Tip.toast("请选择打印区域")
            return
        }
        if (_dishHashIds.isEmpty()) {
            Tip.toast("请选择打印菜品")
            return
        }
        request({
            val param = RequestBodyBuilder()
            if (stallId != null) {
                // Present only when editing, so the same endpoint handles both create and update.
                param.put("id", stallId!!)
            }
            param.put("stallName", stallName)
                .put("kitchenPrintType", kitchenPrintType)
                .put("mealSetPrintType", mealSetPrintType)
                .put("kitchenSeparateType", kitchenSeparateType)
                .put("tableNos", _tableHashIds.toTypedArray())
                .put("dishIdList", _dishHashIds.toTypedArray())
                .put("meituanDishIdList", _meituanDishHashIds.toTypedArray())
                .put("elemeDishIdList", _elemeDishHashIds.toTypedArray())
                .put("ktTicketList", getTicketArray())
            // Arrays are built from HashSets, so element order is not defined.
            apiService.editKtStall(param.build())
        }, {
            Tip.toast("保存成功")
            // Closes the screen only after the server confirms the save.
            activity.finish()
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }


    //堂口列表
    fun getRestaurantTableList() {
        request({
            apiService.getRestaurantTableList()
        }, { t: TableInfoRsp ->
            tableListLiveData.value = t.customTableInfos
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * Order matters: each entry's index is its slot in the ktTicketList flag array, both when
     * sending and when restoring.
     */
    val printTicketTypeList: List<TicketType> = ArrayList<TicketType>().apply {
        add(TicketType(0, "制作单", 1, true))
        add(TicketType(1, "退菜单", 2, true))
        add(TicketType(2, "催菜单", 3, true))
        add(TicketType(3, "起菜单", 4, true))
        add(TicketType(4, "转菜单", 5, true))
        add(TicketType(5, "转台单", 6, true))
        add(TicketType(6, "传菜单", 7, false))
        add(TicketType(7, "外卖后厨联", 8, true))
        add(TicketType(8, "外卖催菜联", 9, false))
        add(TicketType(9, "外卖退菜联", 10, false))
        add(TicketType(10, "自提后厨联", 11, true))
    }

    /**
     * Produces one 0/1 flag per list entry by position. Example: if the set holds the typeValues
     * of the first and eighth entries, the result is 11 long with 1 at indices 0 and 7.
     */
    fun getTicketArray(): IntArray {
        val array = IntArray(printTicketTypeList.size) { 0 }
        printTicketTypeList.forEachIndexed { index, ticketType ->
            if (ticketTypeSet.contains(ticketType.typeValue)) {
                array[index] = 1
            } else {
                array[index] = 0
            }
        }
        return array
    }

    fun getCookStallDetail(stallId: String) {
        request({
            apiService.getKtStallDetaill(stallId)
        }, {
            // A null field in the response leaves the matching selection set as it was instead of
            // clearing it.
            it.tableNos?.let {
                _tableHashIds.clear()
                _tableHashIds.addAll(it)
            }
            it.dishIdList?.let {
                _dishHashIds.clear()
                _dishHashIds.addAll(it)
            }
            it.meituanDishIdList?.let {
                _meituanDishHashIds.clear()
                _meituanDishHashIds.addAll(it)
            }
            it.elemeDishIdList?.let {
                _elemeDishHashIds.clear()
                _elemeDishHashIds.addAll(it)
            }
            it.ktTicketList?.let { ints ->
                ticketTypeSet.clear()
                printTicketTypeList.forEachIndexed { index, ticketType ->
                    if (index < ints.size && (ints[index] ?: 0) > 0) {
                        ticketTypeSet.add(ticketType.typeValue)
                    }
                }
            }
            // Posted after the sets are filled, so observers of the detail already see the
            // restored selections.
            _stallDetailLiveData.value = it
            // These loads are chained after the detail, so the selection sets are ready before the
            // summaries are built from the lists.
            getRestaurantTableList()
            getDishList()
            getWaimaiDishList()
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    fun delStall(activity: Activity) {
        // Does nothing until the detail has loaded, which means a new stall cannot be deleted.
        val detail = _stallDetailLiveData.value ?: return
        // A null preset is treated like true, so deletion is blocked unless preset is exactly
        // false.
        if (detail.preset != false) {
            Tip.toast("默认档口不能删除")
            return
        }
        request({
            val param = RequestBodyBuilder().put("id", detail.id).build()
            apiService.delStall(param)
        }, {
            Tip.toast("删除成功")
            activity.finish()
        }, { t ->
            Tip.toast(t.errorMsg)
        }, true)
    }

    companion object {
        /**
         * Used both as the channel code sent to the server and as the selector in the waimai
         * helpers.
         */
        private const val WAIMAI_TYPE_MEITUAN = 1
        private const val WAIMAI_TYPE_ELEME = 2
    }
}
