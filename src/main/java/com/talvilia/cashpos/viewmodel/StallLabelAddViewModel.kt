/*
 * Holds the selection state for editing a label stall: which tables, in-house dishes, two
 * delivery-channel dish sets and ticket types it prints. Assigning stallId loads the stall detail,
 * which fills the selection sets and then fetches the table, dish and both channel dish lists into
 * LiveData. The confirm methods replace a selection set when given one and turn it, checked
 * against those loaded lists, into a summary string for display. editTagStall sends all selections
 * in one request and delStall removes the stall, each finishing the activity on success.
 */
package com.talvilia.cashpos.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.WaimaiMenu
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.data.model.bean.print.CustomTableInfo
import com.talvilia.cashpos.data.model.bean.print.StallDetailRsp
import com.talvilia.cashpos.data.model.bean.print.TicketType
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class StallLabelAddViewModel : BaseViewModel() {

    companion object {
        private const val WAIMAI_TYPE_MEITUAN = 1
        private const val WAIMAI_TYPE_ELEME = 2
    }

    /**
     * A non-null assignment starts the detail load; assigning null only clears the id and leaves
     * earlier selections in place.
     */
    var stallId: String? = null
        set(value) {
            field = value

            value?.let {
                getTagStallDetail(it)
            }

        }

    var tableListLiveData: MutableLiveData<ArrayList<CustomTableInfo>> = MutableLiveData()

    var dishListLiveData: MutableLiveData<ArrayList<OrderMenu>> = MutableLiveData()

    private val _stallDetailLiveData = MutableLiveData<StallDetailRsp>()
    var meituanDishListLiveData: MutableLiveData<ArrayList<WaimaiMenu>> = MutableLiveData()
    var elemeDishListLiveData: MutableLiveData<ArrayList<WaimaiMenu>> = MutableLiveData()
    /**
     * Exposes the same instance as _stallDetailLiveData, so values posted by getTagStallDetail
     * appear here; delStall reads the stall's id and preset flag from it.
     */
    var stallDetailLiveData: MutableLiveData<StallDetailRsp> = _stallDetailLiveData

    /**
     * Returns a fresh empty list until the table request has answered, so summaries built before
     * then come out empty.
     */
    fun getTableList(): ArrayList<CustomTableInfo> {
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

    fun getRestaurantTableList() {
        request({
            apiService.getRestaurantTableList()
        }, {
            tableListLiveData.value = it.customTableInfos
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    fun getDishList() {

        request({
            val request = RequestBodyBuilder().build()
            apiService.getDishList(request)
        }, {
            dishListLiveData.value = it.dishList
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    private val _meituanDishHashIds = HashSet<String>()
    private val _elemeDishHashIds = HashSet<String>()

    private val _tableHashIds = HashSet<String>()
    /**
     * Hands out the backing set itself, so callers that add or remove ids change the selection
     * that editTagStall sends.
     */
    val tableHashIds: HashSet<String>
        get() {
            return _tableHashIds
        }

    private val _dishHashIds = HashSet<String>()
    val dishHashIds: HashSet<String>
        get() {
            return _dishHashIds
        }
    val meituanDishHashIds: HashSet<String>
        get() {
            return _meituanDishHashIds
        }

    val elemeDishHashIds: HashSet<String>
        get() {
            return _elemeDishHashIds
        }

    /**
     * A null argument keeps the current selection and only rebuilds the text. Example: area A with
     * tables 1 and 2 and selection {1} gives "A-1;", while selection {1, 2} gives the all-tables
     * label. With no tables loaded, both flags stay false and the result is empty.
     */
    fun confirmPrintArea(tableIds: HashSet<String>?): String {
        if (tableIds != null) {
            if (tableHashIds != tableIds) {
                tableHashIds.clear()
                tableHashIds.addAll(tableIds)
            }
        }

        val areaList = getTableList()

        val sb = StringBuilder()

        // Set once any table is selected, not only when all are; together with hasUnselected it
        // decides the all-tables case.
        var allSel = false
        var hasUnselected = false
        for (area in areaList) {
            for (table in area.customTableInfoDetails) {
                if (tableHashIds.contains(table.tableNo)) {
                    sb.append("${area.regionalName}-${table.tableNo};")

                    allSel = true
                } else {
                    hasUnselected = true

                }
            }
        }

        // Every table selected: show "all" instead of the table list
        if (allSel && !hasUnselected) {
            sb.clear().append("全部")
        }

        return sb.toString()
    }

    /**
     * Unlike confirmPrintArea, a non-null argument always replaces the set. Counts selected dishes
     * per category. Example: category Hot holding d1, d2 and d3 with selection {d1, d3} yields
     * "Hot（2）;". Categories with no selected dish are left out.
     */
    fun confirmPrintDish(dishIds: HashSet<String>?): String {

        if (dishIds != null) {
            dishHashIds.clear()
            dishHashIds.addAll(dishIds)
        }

        val dishList = getOrderDishList()

        val sb = StringBuilder()


        for (category in dishList) {
            var count = 0
            for (dish in category.cateDishList) {
                if (dishHashIds.contains(dish.dishId)) {
                    count++
                }
            }
            if (count > 0) {
                sb.append("${category.categoryName}（$count）;")
            }
        }

        return sb.toString()

    }


    fun confirmMeituanPrintDish(dishIds: HashSet<String>?): String {
        return confirmWaimaiPrintDish(dishIds, WAIMAI_TYPE_MEITUAN)
    }


    fun confirmElemePrintDish(dishIds: HashSet<String>?): String {
        return confirmWaimaiPrintDish(dishIds, WAIMAI_TYPE_ELEME)
    }

    /**
     * Picks the channel's own set and menu, so each channel keeps a separate selection; counting
     * then works as in confirmPrintDish. Any type other than the two constants returns an empty
     * string without touching a set.
     */
    private fun confirmWaimaiPrintDish(dishIds: HashSet<String>?, type: Int = 0): String {

        if (type != WAIMAI_TYPE_MEITUAN && type != WAIMAI_TYPE_ELEME) {
            return ""
        }


        val printDishHashIds: HashSet<String>
        val dishList: ArrayList<WaimaiMenu>

        when (type) {
            WAIMAI_TYPE_MEITUAN -> {
                printDishHashIds = meituanDishHashIds
                dishList = getMeituanDishList()
            }
            WAIMAI_TYPE_ELEME -> {
                printDishHashIds = elemeDishHashIds
                dishList = getElemeDishList()
            }
            else -> {
                printDishHashIds = HashSet<String>()
                dishList = ArrayList<WaimaiMenu>()
            }
        }

        if (dishIds != null) {
            printDishHashIds.clear()
            printDishHashIds.addAll(dishIds)
        }

        val sb = StringBuilder()


        for (category in dishList) {
            var count = 0
            for (dish in category.cateDishList) {
                if (printDishHashIds.contains(dish.dishId)) {
                    count++
                }
            }
            if (count > 0) {
                sb.append("${category.categoryName}（$count）;")
            }
        }

        return sb.toString()

    }

    /**
     * Checks the name, then tables, then in-house dishes, stopping at the first failure with a
     * prompt; the channel dish sets and ticket types may be empty.
     */
    fun editTagStall(activity: Activity, stallName: String) {
        if (TextUtils.isEmpty(stallName)) {
            Tip.toast("请输入档口名称")
            return
        }


        if (tableHashIds.isEmpty()) {
            Tip.toast("请选择打印区域")
            return
        }

        if (dishHashIds.isEmpty()) {
            Tip.toast("请选择打印菜品")
            return
        }

        request({
            val request = RequestBodyBuilder().apply {
                // The id is sent only once stallId is set; otherwise the request has no id field.
                stallId?.let {
                    put("id", it)
                }
                put("stallName", stallName)
                put("tableNos", tableHashIds.toArray())
                put("dishIdList", dishHashIds.toArray())
                put("tagTicketList", getTicketArray())
                put("meituanDishIdList", meituanDishHashIds.toArray())
                put("elemeDishIdList", elemeDishHashIds.toArray())
            }.build()

            apiService.editTagStall(request)
        }, {
            Tip.toast("保存成功")
            activity.finish()
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * Holds typeValue entries of printTicketTypeList; getTicketArray and getTagStallDetail convert
     * between it and positional flags.
     */
    var ticketTypeSet = HashSet<Int>()
    val printTicketTypeList: List<TicketType> = arrayListOf(
        TicketType(0, "标签制作", 1, true),
        TicketType(1, "外卖标签", 2, true),
    )

    // One flag per ticket type, in list order: 1 when the type is selected
    fun getTicketArray(): IntArray {
        // Example: if ticketTypeSet holds only the second entry's typeValue, the result is [0, 1].
        // The array length follows printTicketTypeList, so adding a type lengthens the array.
        val ticketArray = IntArray(printTicketTypeList.size)
        var index = 0
        printTicketTypeList.forEach {
            ticketArray[index++] = if (ticketTypeSet.contains(it.typeValue)) {
                1
            } else {
                0
            }
        }
        return ticketArray
    }

    /**
     * Fills the sets before publishing the detail, so observers of stallDetailLiveData see the
     * restored selection. Fields missing from the response leave the matching set as it was.
     */
    fun getTagStallDetail(stallId: String) {
        request({
            apiService.getTagStallDetail(stallId)
        }, {

            it.tableNos?.let { list ->
                _tableHashIds.clear()
                _tableHashIds.addAll(list)
            }
            it.dishIdList?.let { list ->
                _dishHashIds.clear()
                _dishHashIds.addAll(list)
            }
            it.tagTicketList?.let { list ->
                ticketTypeSet.clear()
                var index = 0
                printTicketTypeList.forEach {
                    // Reads the flags by position in printTicketTypeList. A null or zero entry, or
                    // a list shorter than the type list, leaves that type unselected. Example: [1,
                    // 0] selects only the first type.
                    if (index < list.size && (list[index] ?: 0) > 0) {
                        ticketTypeSet.add(it.typeValue)
                    }
                    index++
                }
            }

            it.meituanDishIdList?.let { list ->
                meituanDishHashIds.clear()
                meituanDishHashIds.addAll(list)
            }

            it.elemeDishIdList?.let { list ->
                elemeDishHashIds.clear()
                elemeDishHashIds.addAll(list)
            }


            _stallDetailLiveData.value = it

            // The menus are fetched only after the detail arrives. The three requests run
            // independently, so summaries may be built while some lists are still empty.
            getRestaurantTableList()
            getDishList()
            getWaimaiDishList()

        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    private fun getWaimaiDishList(type: Int) {
        request({
            val request = RequestBodyBuilder().apply {
                // The channel constant itself is the code sent, and the same value routes the
                // reply to the matching LiveData.
                put("waimaiChannelCode", type)
            }.build()
            apiService.getWaimaiDishList(request)
        }, {
            when (type) {
                WAIMAI_TYPE_MEITUAN -> {
                    meituanDishListLiveData.value = it.dishList
                }
                WAIMAI_TYPE_ELEME -> {
                    elemeDishListLiveData.value = it.dishList
                }
            }

        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }


    fun getWaimaiDishList() {
        getWaimaiDishList(WAIMAI_TYPE_MEITUAN)
        getWaimaiDishList(WAIMAI_TYPE_ELEME)
    }

    fun delStall(activity: Activity) {
        // Nothing happens when the detail has not loaded yet.
        _stallDetailLiveData.value?.let {
            // A missing preset flag is handled like a preset stall, so deletion is refused.
            if (it.preset == null || it.preset == true) {
                Tip.toast("默认档口不能删除")
                return
            }

            request({
                val request = RequestBodyBuilder().apply {
                    put("id", it.id)
                }.build()
                apiService.delStall(request)
            }, {
                Tip.toast("删除成功")
                activity.finish()
            }, {
                Tip.toast(it.errorMsg)
            }, true)


        }
    }
}
