package com.talvilia.cashpos.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.Region
import com.talvilia.cashpos.data.model.bean.table.TableOperationType
import com.talvilia.cashpos.data.model.bean.table.TableUIState
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

/**
 * Holds the table list and step state for union, turn, turn-dish and merge operations. Region
 * index 0 is always treated as the "all tables" list, and every stored position refers to that
 * list.
 */
class TableOperationViewModel : BaseViewModel() {
    /**
     * 每一步在台位列表和车辆列表中点击的位置
     */
    private var innerClickPosition: HashMap<Int, ArrayList<Int>>? = null

    // 数据相关
    private var allData = MutableLiveData<AllTypeTableListBean>()

    // 操作相关
    private var operationStepText = MutableLiveData<String>()
    private var operationType = MutableLiveData(TableOperationType.DEFAULT)


    /**
     * 每一步是否已完成
     */
    private lateinit var stepFinished: MutableLiveData<ArrayList<Boolean>>
    private lateinit var stepClickPosition: ArrayList<Int>

    /**
     * 并台 位置
     */
    private lateinit var unionSelectedPositions: MutableLiveData<ArrayList<Int>>


    /**
     * 开始操作的时候点击的车辆（购物车 id）
     */
    lateinit var outerClickShopCarId: String
        private set

    private var lastClickSharePosition: Int = 0

    private fun setTableData(data: AllTypeTableListBean?, outShopCarId: String?) {
        initInnerPosition()
        // Passing null data throws here. The union-area and settle-back regions are removed in
        // place, so index 0 afterwards must be the "all" region that getTableList prepends.
        var iterator = data!!.regionList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (TextUtils.equals(
                    appContext.getString(R.string.table_union_area),
                    next.regionalName
                ) || TextUtils.equals(
                    appContext.getString(R.string.table_settle_back),
                    next.regionalName
                )
            ) {
                iterator.remove()
            }
        }
        // This assumes at least one region survives the removal above; an empty list throws here.
        val region = data.regionList[0]
        // 标记不能点击的台位
        region.tableList.forEach { table ->
            // 找到开始操作时点击的车辆所在的台位
            run analyse@{
                if (!TextUtils.isEmpty(outShopCarId)) {
                    // On a shared table only the matching car is locked and the table stays
                    // clickable, so other cars can still be picked. On a normal table the whole
                    // table is locked instead.
                    if (table.shareFlag) {
                        table.carList.forEach { car ->
                            if (car.shopCarId == outShopCarId) {
                                stepFinished.value?.set(0, true)
                                stepClickPosition[0] = region.tableList.indexOf(table)
                                car.selectedUnEditable = true
                                car.operationStateText =
                                    when (operationType.value) {
                                        TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge_out)
                                        else -> appContext.getString(R.string.table_ready_turn_out)
                                    }
                                table.isSelected = true
                                table.operationStateText =
                                    when (operationType.value) {
                                        TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge_out)
                                        else -> appContext.getString(R.string.table_ready_turn_out)
                                    }
                                // Step 0 records [table index in the "all" list, car index in that
                                // table's carList].
                                innerClickPosition?.put(
                                    0,
                                    arrayListOf(region.tableList.indexOf(table), table.carList.indexOf(car))
                                )
                                lastClickSharePosition = region.tableList.indexOf(table)
                                return@analyse
                            }
                        }
                    } else {
                        table.carList.forEach { car ->
                            if (car.shopCarId == outShopCarId) {
                                stepFinished.value?.set(0, true)
                                stepClickPosition[0] = region.tableList.indexOf(table)
                                table.isSelectedUnEditable = true
                                table.operationStateText =
                                    when (operationType.value) {
                                        TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge_out)
                                        else -> appContext.getString(R.string.table_ready_turn_out)
                                    }
                                table.canClick = false
                                return@analyse
                            }
                        }
                    }
                }
            }

            // These rules only set canClick to false, except the TURN branch at 146, which can
            // turn it back on.
            when (operationType.value) {
                TableOperationType.UNION -> {
                    val unionCanClick = when (table.convertTableUiState()) {
                        TableUIState.EmptyTable, TableUIState.ToOrderTable, TableUIState.ToSettleTable -> {
                            true
                        }
                        else -> false
                    }
                    if (!unionCanClick) {
                        table.canClick = false
                    }
                }
                TableOperationType.TURN, TableOperationType.TURN_DISH -> {
                    val canClick = when (table.convertTableUiState()) {
                        TableUIState.ShareTable, TableUIState.ToOrderTable, TableUIState.ToSettleTable, TableUIState.EmptyTable -> {
                            true
                        }
                        else -> false
                    }
                    if (!canClick) {
                        table.canClick = false
                    }
                    // Without an outgoing car, empty tables stay disabled until step 0 is
                    // finished, because they can only be turn-in targets.
                    if (TextUtils.isEmpty(outShopCarId) && table.convertTableUiState() == TableUIState.EmptyTable) {
                        // 未选好转出台时空台不能点击
                        if (stepFinished.value?.get(0) == false) {
                            table.canClick = false
                        }
                    }
                    // Once the outgoing car is known, empty tables that are not the source become
                    // valid turn-in targets again.
                    if (!TextUtils.isEmpty(outShopCarId) && table.convertTableUiState() == TableUIState.EmptyTable && !table.isSelected) {
                        table.canClick = true
                    }
                }
                TableOperationType.MERGE -> {
                    val canClick = when (table.convertTableUiState()) {
                        TableUIState.ToOrderTable,
                        TableUIState.ToSettleTable,
                        TableUIState.ShareTable,
                        -> {
                            true
                        }
                        else -> false
                    }
                    if (!canClick) {
                        table.canClick = false
                    }
                }
            }
            // This runs after the operation rules, so union and reverse-pay tables are disabled in
            // every mode. It reads carList[0], so each table is expected to have at least one car
            // entry.
            if (table.unionFlag || table.carList[0].reversePayFlag) {
                // 并台台位不可点击
                // 反结账台位不可点击
                table.canClick = false
            }

            updateTable(table)
        }
        allData.value = data
        // The step flags were changed in place above. Reassigning the value makes observers see
        // the change.
        stepFinished.value = stepFinished.value
        // 已有转出车辆的转台/转菜以及合并，进入下一步的提示
        if ((!TextUtils.isEmpty(outShopCarId) && (operationType.value == TableOperationType.TURN || operationType.value == TableOperationType.TURN_DISH)) ||
            operationType.value == TableOperationType.MERGE
        ) {
            operationStepText.value = when (operationType.value) {
                TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge)
                else -> appContext.getString(R.string.table_turn_in)
            }
        }
    }

    private fun getTableList() {
        val params = RequestBodyBuilder()
            .put("keyword", "")
            .build()
        request(
            { requestTableList(params) },
            {
                // Prepending the "all" region keeps the index-0 rule used throughout this class.
                val allList =
                    Region(appContext.getString(R.string.all), it.allTableList)
                val newList = arrayListOf(allList)
                newList.addAll(it.regionList)
                it.regionList = newList
                setTableData(it, outerClickShopCarId)
            },
            {
                LogUtils.e(it)
            },
            true
        )
    }


    /**
     * The step text is chosen from the parameter, not from the LiveData. A null operationType
     * leaves the previous type in place but clears the text.
     */
    fun initData(data: AllTypeTableListBean?, operationType: TableOperationType? = TableOperationType.DEFAULT, outShopCarId: String? = "") {
        operationType?.let {
            this.operationType.value = it
        }
        // This is set before any request starts, so the lateinit field is ready when the
        // getTableList callback reads it.
        outerClickShopCarId = outShopCarId ?: ""
        if (data != null) {
            setTableData(data, outShopCarId)
        } else {
            getTableList()
        }
        when (operationType) {
            TableOperationType.MERGE -> {
                operationStepText.value = appContext.getString(R.string.table_ready_merge)
            }
            TableOperationType.UNION -> {
                operationStepText.value = appContext.getString(R.string.table_union)
            }
            TableOperationType.TURN, TableOperationType.TURN_DISH -> {
                operationStepText.value = appContext.getString(R.string.table_turn_out)
            }
            TableOperationType.DEFAULT -> {
                operationStepText.value = ""
            }
            else -> {
                operationStepText.value = ""
            }
        }
    }


    private fun toggleSelectedState(position: Int, stateText: String) {
        if (allData.value?.regionList == null) {
            return
        }
        // Positions beyond the "all" list are ignored rather than thrown.
        if (position >= allData.value!!.regionList[0].tableList.size) {
            return
        }
        val table = allData.value!!.regionList[0].tableList[position]
        table.isSelected = !table.isSelected
        table.operationStateText = stateText
        updateTable(table)
        // The table is changed in place, so reassigning the value is what notifies observers.
        allData.value = allData.value
    }

    private fun selectedUnionItem(tableListIndex: Int, position: Int) {
        try {
            // 点击的不是全部分类时，换算成全部分类中的位置
            val clickTable = if (tableListIndex == 0) {
                position
            } else {
                allData.value?.regionList?.get(tableListIndex)?.tableList?.get(position).run {
                    allData.value?.regionList?.get(0)?.tableList?.indexOf(this) ?: -1
                }
            }
            if (clickTable < 0) {
                // 出现异常
                LogUtils.e("union table operation out of index...")
                return
            }
            toggleSelectedState(clickTable, appContext.getString(R.string.table_ready_union))
            operationStepText.value = appContext.getString(R.string.table_union)
            // 区域
            val unionLocationIndex = allData.value?.regionList?.get(0)?.tableList?.get(clickTable).run {
                allData.value?.regionList?.get(tableListIndex)?.tableList?.indexOf(this)
            }
            // unionSelectedPositions mirrors isSelected after the toggle. It stores "all"-list
            // indexes with no duplicates.
            if (allData.value?.regionList?.get(0)?.tableList?.get(clickTable)?.isSelected == true) {
                // 处于被选状态
                if (unionSelectedPositions.value?.contains(clickTable) == false) {
                    unionSelectedPositions.value?.add(clickTable)
                }
            } else {
                // 没有被选状态
                if (unionSelectedPositions.value?.contains(clickTable) == true) {
                    unionSelectedPositions.value?.remove(clickTable)
                }
            }
            // The toggled object is written back into the clicked region's slot, so both lists
            // hold the same table state.
            if (unionLocationIndex != null && allData.value?.regionList?.get(0)?.tableList?.get(clickTable) != null) {
                allData.value?.regionList?.get(tableListIndex)?.tableList?.set(
                    unionLocationIndex,
                    allData.value?.regionList?.get(0)?.tableList?.get(clickTable)!!
                )
            }

            // Both lists were changed in place. Reassigning them pushes one update each to
            // observers.
            unionSelectedPositions.value = unionSelectedPositions.value
            allData.value = allData.value

        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.message)
        }
    }

}
