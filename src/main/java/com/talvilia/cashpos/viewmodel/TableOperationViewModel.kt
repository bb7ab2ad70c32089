/*
 * Runs the table-picking screen for TURN, TURN_DISH, MERGE and UNION. It loads or receives the
 * table list, marks which tables and cars may be clicked for the chosen operation, turns each
 * click into out and in step choices, and sends the matching request on confirm. Region 0 of
 * allData holds every table, and every stored index points into it. updateTable copies a changed
 * region 0 Table into the other regions by table number so each tab shows the same flags. initData
 * must run first. The click handlers then change tables in place and publish them by reassigning
 * allData and stepFinished to themselves, which also re-runs the derived LiveData for the step
 * prompt, empty-table clicks and tab lists.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.data.model.bean.table.TableOperationType
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.data.model.bean.table.Region
import com.talvilia.cashpos.data.model.bean.table.TableUIState
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.ext.request
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.print.PrintTaskManager

/**
 * initData does not reset stepFinished, stepClickPosition, unionSelectedPositions or
 * lastClickSharePosition. State left by an earlier operation on the same instance therefore
 * carries into the next one.
 */
class TableOperationViewModel : BaseViewModel() {
    //全量数据,内部修改,提供外部处理
    var allData: MutableLiveData<AllTypeTableListBean> = MutableLiveData()
    /**
     * Read as the region index in the step prompt, onConfirmClick, turnDish and
     * getUnionTotalHumanCount, but never written in this class. Unless set from outside it stays
     * 0, the all-tables region, which is the region that the stored step indexes refer to.
     */
    var tabIndex = 0
    /**
     * Drives tabTableListData: each new value restarts that LiveData for the given tab.
     */
    public var selectedtabIndex: MutableLiveData<Int> = MutableLiveData(0)
    var tabLoaded = false

    //步骤信息
    var operationStepText: MutableLiveData<String> = MutableLiveData()
    //当前操作类型
    var operationType: MutableLiveData<TableOperationType> = MutableLiveData(TableOperationType.DEFAULT)

    /**
     * Index 0 is true once the out table or car is chosen, and index 1 once the in table or car is
     * chosen. The list is changed with set, which LiveData does not see. Handlers therefore
     * reassign stepFinished.value to itself, and that assignment is what re-runs emptyCanClick and
     * notifies observers.
     */
    var stepFinished: MutableLiveData<ArrayList<Boolean>> = MutableLiveData(arrayListOf<Boolean>(false, false))

    /**
     * Region 0 table indexes of the chosen out table (index 0) and in table (index 1), with -1
     * meaning none. Both can hold the same index when the out and in cars were picked on one
     * shared table. turnTable rejects that case.
     */
    var stepClickPosition: ArrayList<Int> = arrayListOf(-1, -1)
    /**
     * The outcomes of the turn-table, turn-dish and merge requests. Each is success with the
     * returned shop car id, or failure with an empty id and the error message.
     */
    var turnTableReturnId: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    var turnDishReturnId: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    var mergeTableReturnId: MutableLiveData<UpdateUiState<String>> = MutableLiveData()


    /**
     * Region 0 indexes of the tables chosen for a union. selectedUnionItem keeps it free of
     * duplicates and in step with each table's isSelected. unionTable does nothing with fewer than
     * 2 entries.
     */
    var unionSelectedPositions: MutableLiveData<ArrayList<Int>> = MutableLiveData(arrayListOf())

    /**
     * Union result: success carries the text "ok", failure the server error message.
     */
    var unionTableReturn: MutableLiveData<UpdateUiState<String>> = MutableLiveData()
    /**
     * Set true by onConfirmClick when a chosen union table is empty, so that a head count can be
     * entered. onOpenPopClick then validates that count and calls unionTable.
     */
    var showUnionOpenTableDialog: MutableLiveData<Boolean> = MutableLiveData(false)
    /**是否有外部点击事件*/
    var outerClickShopCarId: String = ""
    /**
     * Key 0 holds [out table index, out car index] and key 1 holds [in table index, in car index],
     * both as region 0 indexes with -1 for none. The car index matters for shared tables, whose
     * cars are picked in a pop-up. The map stays null until initInnerPosition runs.
     */
    var innerClickPosition: HashMap<Int, ArrayList<Int>>? = null
    /**
     * Builds the map once with both keys at [-1, -1]. Later calls leave existing records
     * untouched, so every handler can call it first without losing selections.
     */
    private fun initInnerPosition() {
        if (innerClickPosition == null) {
            innerClickPosition = HashMap()
            innerClickPosition!![0] = arrayListOf(-1, -1)
            innerClickPosition!![1] = arrayListOf(-1, -1)
        }
    }

    /**
     * The prompt word of the step shown with the chosen tables: union waits for more tables,
     * a turn of dishes for the table to turn into.
     */
    private fun getPrepareText(): String = appContext.getString(
        if (operationType.value == TableOperationType.UNION) R.string.table_ready_union else R.string.table_turn_in
    )

    /**
     * Numbers of the selected tables of one tab, joined by commas; empty when none is loaded.
     */
    private fun getSelectedTableName(tabIndex: Int): String =
        allData.value?.regionList?.getOrNull(tabIndex)?.tableList
            ?.filter { it.isSelected }?.joinToString(",") { it.tableNo } ?: ""

    /**
     * Re-runs on every stepFinished assignment inside a background liveData block. It first posts
     * the step prompt: for types other than MERGE and TURN, the prefix from getPrepareText plus
     * the selected table numbers of tab tabIndex, for example prefix plus "3,5" when tables 3 and
     * 5 are selected. It then emits whether empty tables may be chosen.
     */
    val emptyCanClick: LiveData<Boolean> = Transformations.switchMap(stepFinished) {
        liveData<Boolean>(context = Dispatchers.Default) {
            // postValue is used because this block runs on Dispatchers.Default. For MERGE and TURN
            // the posted prompt is an empty string.
            operationStepText.postValue(if (operationType.value != TableOperationType.MERGE && operationType.value != TableOperationType.TURN) getPrepareText() + getSelectedTableName(tabIndex) else "")
            // MERGE emits true at every step, while DEFAULT and any other unlisted type emit
            // false. This flag is separate from each Table's canClick, which setTableData and
            // switchTurnTableSet manage.
            when (operationType.value) {
                TableOperationType.MERGE -> true
                // Empty tables are turn-in targets only once the turn-out table (step 0) is chosen.
                TableOperationType.TURN, TableOperationType.TURN_DISH -> it[0]
                // Index 0 is the first step, so UNION needs only the first.
                TableOperationType.UNION -> it[0]
                else -> false
            }.also {
                emit(it)
            }
        }
    }

    /**
     * Recomputed at the start of each selectedSharePopItem. Inside each step case it chooses
     * between the branch for a first pop-up click and the branch for later clicks.
     */
    var isTurnAnotherShare = false
    /**
     * Region 0 index of the last shared table clicked in the pop-up, or of the shared table
     * holding the outside car found by setTableData. It is -1 before either happens, and nothing
     * in this class sets it back to -1.
     */
    var lastClickSharePosition = -1
    /**
     * Set true by onConfirmClick for a TURN whose target is a shared table, in place of calling
     * turnTable directly.
     */
    var confirmTurnDialogShow: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Each new selectedtabIndex starts a background liveData that passes this ViewModel and the
     * tab index to emitTabTableList.
     */
    var tabTableListData: LiveData<ArrayList<Table>> = Transformations.switchMap(selectedtabIndex) {
        return@switchMap liveData(context = Dispatchers.Default) {
            emitTabTableList(this@TableOperationViewModel, it)
        }
    }

    /**
     * Re-runs on every allData assignment, always for tab 0. Every in-place change published
     * through allData therefore refreshes this list.
     */
    var tabTableListData2: LiveData<ArrayList<Table>> = Transformations.switchMap(allData) {
        return@switchMap liveData<ArrayList<Table>>(context = Dispatchers.Default) {
            emitTabTableList(this@TableOperationViewModel, 0)
        }
    }



    /**
     * Prepares freshly loaded data for the current operation and publishes it. It drops the
     * regions named by table_union_area and table_settle_back, preselects the car matching
     * outShopCarId as the out step, then lowers canClick per table from its UI state and flags.
     * operationType must already be set, since every rule reads it. data must be non-null and keep
     * a region 0 after the removal.
     */
    private fun setTableData(data: AllTypeTableListBean?, outShopCarId: String?) {
        initInnerPosition()
        // Removing through the iterator avoids a ConcurrentModificationException. The match is on
        // the region's display name against the localized strings, so it depends on the server
        // naming regions with the same text.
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
        // After the removal, region 0 is taken as the all-tables region, as built by getTableList
        // or given by the caller. An empty region list throws here.
        val region = data.regionList[0]
        // 标记不能点击的台位
        region.tableList.forEach { table ->
            // 找到开始操作时点击的车辆所在的台位
            run analyse@{
                // Only a non-empty outShopCarId triggers the preselect. return@analyse leaves this
                // run block once a match is found, skipping the remaining cars of this table while
                // the outer forEach goes on with the clickability rules.
                if (!TextUtils.isEmpty(outShopCarId)) {
                    // On a shared table only the matching car is locked and marked, and the table
                    // stays clickable so its other cars can still be picked in the pop-up. On a
                    // plain table the whole table is locked and made unclickable.
                    if (table.shareFlag) {
                        table.carList.forEach { car ->
                            if (car.shopCarId == outShopCarId) {
                                // Changed in place; the stepFinished reassignment after the loop
                                // publishes it.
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
                                // Records [table index, car index] of the outside car. Later
                                // pop-up clicks and the requests use it to find the out car on the
                                // shared table.
                                innerClickPosition?.put(
                                    0,
                                    arrayListOf(region.tableList.indexOf(table), table.carList.indexOf(car))
                                )
                                // From now on selectedSharePopItem computes isTurnAnotherShare as
                                // true.
                                lastClickSharePosition = region.tableList.indexOf(table)
                                return@analyse
                            }
                        }
                    } else {
                        table.carList.forEach { car ->
                            if (car.shopCarId == outShopCarId) {
                                stepFinished.value?.set(0, true)
                                stepClickPosition[0] = region.tableList.indexOf(table)
                                table.selectedUnEditable = true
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

            // Clickability by operation. UNION keeps empty, to-order and to-settle tables. TURN
            // and TURN_DISH also keep shared tables. MERGE keeps to-order, to-settle and shared
            // tables but not empty ones. Tables in other states get canClick false, and kept
            // tables retain the canClick they arrived with.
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
                    // Without an outside car the out step is normally still open, and empty tables
                    // can only be targets. They stay locked until switchTurnTableSet(true) opens
                    // them once an out table is chosen.
                    if (TextUtils.isEmpty(outShopCarId) && table.convertTableUiState() == TableUIState.EmptyTable) {
                        // 未选好转出台时空台不能点击
                        if (stepFinished.value?.get(0) == false) {
                            table.canClick = false
                        }
                    }
                    // With an outside car the out step is already done, so unselected empty tables
                    // open as targets at once. This is the only place here that raises canClick.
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
                else -> {}
            }
            // Reads carList[0] without a check, so every table, empty ones included, must carry at
            // least one car entry. getUnionTotalHumanCount relies on the same rule.
            if (table.unionFlag || table.carList[0].reversePayFlag) {
                // 并台台位不可点击
                // 反结账台位不可点击
                table.canClick = false
            }

            // Copies this prepared region 0 table into the other regions by table number so every
            // tab shows the same flags.
            updateTable(table)
        }
        // Publishing allData re-runs tabTableListData2. Reassigning stepFinished re-runs
        // emptyCanClick, so the prompt and empty-table flag reflect the preselect.
        allData.value = data
        stepFinished.value = stepFinished.value
        // 已有转出车辆的转台/转菜以及合并，进入下一步的提示
        if ((!TextUtils.isEmpty(outShopCarId) && (operationType.value == TableOperationType.TURN || operationType.value == TableOperationType.TURN_DISH)) ||
            operationType.value == TableOperationType.MERGE
        ) {
            // Sets the prompt for the next step. When initData passed the data in directly, its
            // own when block runs after this and replaces the text.
            operationStepText.value = when (operationType.value) {
                TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge)
                else -> appContext.getString(R.string.table_turn_in)
            }
        }
    }

    /**
     * Fetches all tables with an empty keyword. It prepends a region titled R.string.all built
     * from allTableList, so region 0 holds every table, then hands the result to setTableData with
     * the stored outside car id. A failed request is only logged.
     */
    private fun getTableList() {
        val params = RequestBodyBuilder()
            .put("keyword", "")
            .build()
        request(
            { getTableListRequest(params) },
            {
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
     * Entry point that must run before any click. It sets the operation type, where a null
     * argument keeps the current one, and stores the outside car id, with null becoming empty. It
     * then prepares the given data, or fetches it when data is null, and sets the first-step
     * prompt. Example: initData(null, TURN, "") starts getTableList and shows table_turn_out.
     */
    fun initData(data: AllTypeTableListBean?, operationType: TableOperationType? = TableOperationType.DEFAULT, outShopCarId: String? = "") {
        // Must precede setTableData, which reads operationType.value for every clickability rule.
        operationType?.let {
            this.operationType.value = it
        }
        outerClickShopCarId = outShopCarId ?: ""
        if (data != null) {
            setTableData(data, outShopCarId)
        } else {
            getTableList()
        }
        // Switches on the parameter, not the LiveData: a null argument reaches the else branch and
        // clears the prompt, even though operationType keeps its previous value.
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


    /**
     * Flips isSelected of one region 0 table, writes the given label, syncs the table to the other
     * regions and publishes allData. Positions past the end are ignored. Negative ones are not
     * checked here, and both callers reject them before calling.
     */
    private fun toggleSelectedState(position: Int, stateText: String) {
        if (allData.value?.regionList == null) {
            return
        }
        if (position >= allData.value!!.regionList[0].tableList.size) {
            return
        }
        val table = allData.value!!.regionList[0].tableList[position]
        table.isSelected = !table.isSelected
        table.operationStateText = stateText
        updateTable(table)
        allData.value = allData.value
    }

    /**
     * Handles a union click. It maps the clicked tab position to region 0, toggles that table,
     * keeps unionSelectedPositions in step with its isSelected flag, and writes the region 0 Table
     * back into the clicked tab. Example: tab 2 position 1 holding the table at region 0 index 7
     * toggles table 7 and adds 7 to the positions. Any exception, such as a position past the
     * tab's list, is logged and the click dropped.
     */
    private fun selectedUnionItem(tableListIndex: Int, position: Int) {
        try {
            // 点击的不是全部分类时，换算成全部分类中的位置
            val clickTable = if (tableListIndex == 0) {
                position
            } else {
                // indexOf relies on Table's equals. A tab table with no matching region 0 entry
                // yields -1, and the click is logged and dropped below.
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
            // Writing the region 0 object into the tab keeps both lists pointing at the same Table
            // after the toggle.
            if (unionLocationIndex != null && allData.value?.regionList?.get(0)?.tableList?.get(clickTable) != null) {
                allData.value?.regionList?.get(tableListIndex)?.tableList?.set(
                    unionLocationIndex,
                    allData.value?.regionList?.get(0)?.tableList?.get(clickTable)!!
                )
            }

            // The add and remove above do not notify observers, so both LiveData are reassigned to
            // publish the changes.
            unionSelectedPositions.value = unionSelectedPositions.value
            allData.value = allData.value

        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.message)
        }
    }



    /**
     * Handles a click on a whole table for TURN, TURN_DISH and MERGE, as a two-step state machine
     * over stepFinished and stepClickPosition. While step 0 is open, a click picks the out table,
     * or clears a target chosen earlier when that target is clicked again. Once step 0 is done,
     * clicking the out table clears it, and any other click picks, replaces or clears the target.
     * Each branch toggles the table, sets the prompt, and opens or locks empty tables through
     * switchTurnTableSet.
     */
    private fun selectedTurnItem(tableListIndex: Int, position: Int) {
        initInnerPosition()
        // Region 0 index of the clicked table. Clicks from other tabs are mapped by indexOf, and a
        // table not found there gives -1, so the click is ignored.
        var src = position
        //position代表的是餐桌集合里坐标
        if (tableListIndex != 0) {
            val table = allData.value?.regionList?.get(tableListIndex)?.tableList?.get(position)
            src = allData.value?.regionList?.get(0)?.tableList?.indexOf(table) ?: -1
        }
        if (src < 0) {
            LogUtils.e("turn table out of index...")
            return
        }
        if (stepFinished.value?.get(0) == false) {// 第一步选择餐桌还未完成
            if (stepClickPosition[1] != null && src == stepClickPosition[1]) {// 前一步选择了目标桌 本步再次选同一张桌，清除前一步选择
                val operationStartText = when (operationType.value) {
                    TableOperationType.TURN, TableOperationType.TURN_DISH -> appContext.getString(R.string.table_turn_out)
                    TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge)
                    TableOperationType.UNION -> appContext.getString(R.string.table_union)
                    else -> ""
                }
                // This local val shadows the operationStepText field, which is why the field is
                // reached through this below. The local holds the per-table label, the field the
                // screen prompt.
                val operationStepText = when (operationType.value) {
                    TableOperationType.TURN, TableOperationType.TURN_DISH -> appContext.getString(R.string.table_ready_turn_out)
                    TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge_out)
                    TableOperationType.UNION -> appContext.getString(R.string.table_ready_union)
                    else -> ""
                }
                // Only the target is dropped here. Step 0 stays open, and
                // switchTurnTableSet(false) locks empty tables again.
                stepFinished.value?.set(1, false)
                stepClickPosition[1] = -1
                innerClickPosition?.set(1, arrayListOf(-1, -1))
                // toggleSelectedState flips the flag, so the previously selected target becomes
                // unselected.
                toggleSelectedState(src, operationStepText)
                this.operationStepText.value = operationStartText
                switchTurnTableSet(false)
            } else {// 选择了目标桌以外的桌，作为转出桌
                val operationStartText = when (operationType.value) {
                    TableOperationType.TURN, TableOperationType.TURN_DISH -> appContext.getString(R.string.table_turn_in)
                    TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge)
                    TableOperationType.UNION -> appContext.getString(R.string.table_union)
                    else -> ""
                }
                val operationStepText = when (operationType.value) {
                    TableOperationType.TURN, TableOperationType.TURN_DISH -> appContext.getString(R.string.table_ready_turn_out)
                    TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge_out)
                    TableOperationType.UNION -> appContext.getString(R.string.table_ready_union)
                    else -> ""
                }
                // Picking the out table completes step 0, and switchTurnTableSet(true) opens
                // unselected empty tables as targets. Example: TURN with nothing chosen, click
                // table 4 gives stepFinished [true, false], stepClickPosition [4, -1] and the
                // prompt table_turn_in.
                stepFinished.value?.set(0, true)
                stepClickPosition[0] = src
                toggleSelectedState(src, operationStepText)
                this.operationStepText.value = operationStartText
                switchTurnTableSet(true)
            }
        } else {//第一步已完成
            if (stepClickPosition[0] != null && src == stepClickPosition[0]) {// 再次选中已选的转出桌，取消转出桌选择
                // Clearing the out table also wipes its car record and locks empty tables again. A
                // chosen target stays selected and recorded.
                innerClickPosition?.set(0, arrayListOf(-1, -1))
                stepFinished.value?.set(0, false)
                stepClickPosition[0] = -1
                val operationStartText = when (operationType.value) {
                    TableOperationType.TURN, TableOperationType.TURN_DISH -> appContext.getString(R.string.table_ready_turn_out)
                    TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge_out)
                    TableOperationType.UNION -> appContext.getString(R.string.table_ready_union)
                    else -> ""
                }
                val operationStepText = when (operationType.value) {
                    TableOperationType.TURN, TableOperationType.TURN_DISH -> appContext.getString(R.string.table_turn_out)
                    TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge)
                    TableOperationType.UNION -> appContext.getString(R.string.table_union)
                    else -> ""
                }
                this.operationStepText.value = operationStepText
                toggleSelectedState(src, operationStartText)
                switchTurnTableSet(false)
            } else {// 选择了转出桌以外的桌，作为目标桌
                val operationStartText = when (operationType.value) {
                    TableOperationType.TURN, TableOperationType.TURN_DISH -> appContext.getString(R.string.table_ready_turn_in)
                    TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge_in)
                    TableOperationType.UNION -> appContext.getString(R.string.table_ready_union)
                    else -> ""
                }
                val operationStepText = when (operationType.value) {
                    TableOperationType.TURN, TableOperationType.TURN_DISH -> appContext.getString(R.string.table_turn_in)
                    TableOperationType.MERGE -> appContext.getString(R.string.table_ready_merge)
                    TableOperationType.UNION -> appContext.getString(R.string.table_union)
                    else -> ""
                }

                if (stepClickPosition[1] != null && src == stepClickPosition[1]) {// 再次选中已选的目标桌，取消目标桌选择
                    // Clearing the target leaves step 0 done. The shared toggle below then
                    // unselects the table.
                    stepFinished.value?.set(1, false)
                    stepClickPosition[1] = -1
                    innerClickPosition?.set(1, arrayListOf(-1, -1))
                    this.operationStepText.value = operationStepText
                } else {
                    // Before a new target is taken, the old one is restored. A shared old target
                    // loses all car marks. If the old target is also the out table, both steps
                    // having been on one shared table, it stays selected with table_ready_turn_out
                    // and its out car is re-marked from innerClickPosition. Otherwise it is
                    // unselected.
                    if (stepClickPosition[1] >= 0) {
                        val region = allData.value!!.regionList!![0]
                        val table = region.tableList!![stepClickPosition[1]]
                        if (table.convertTableUiState() == TableUIState.ShareTable) {
                            table.carList?.forEach {
                                it.isSelected = false
                                it.operationStateText = ""
                            }
                        }
                        if (stepClickPosition[0] != -1 && stepClickPosition[0] == stepClickPosition[1]) {
                            table.isSelected = true
                            table.operationStateText = appContext.getString(R.string.table_ready_turn_out)
                            table.carList?.let {
                                it[innerClickPosition?.get(0)?.get(1)!!].isSelected = true
                                it[innerClickPosition?.get(0)?.get(1)!!].operationStateText =
                                    appContext.getString(R.string.table_ready_turn_out)
                            }
                        } else {
                            table.isSelected = false
                            table.operationStateText = ""
                        }
                        updateTable(table)

                    }

                    // The new target is recorded without a car index, since a car is recorded only
                    // when picked from the shared pop-up.
                    stepFinished.value?.set(1, true)
                    innerClickPosition?.set(1, arrayListOf(-1, -1))
                    stepClickPosition[1] = src
                    this.operationStepText.value = operationStepText
                }
                // Runs for both the clear and the pick: it deselects the target that was just
                // cleared, or selects the new one.
                toggleSelectedState(src, operationStartText)
                switchTurnTableSet(true)
            }
        }
        // Publishes the step and table changes; the stepFinished reassignment also re-runs
        // emptyCanClick.
        stepFinished.value = stepFinished.value
        allData.value = allData.value
    }

    /**
     * Routes a whole-table click by operation type. DEFAULT and any other type ignore it.
     */
    fun selectedItem(tableListIndex: Int, position: Int) {
        when (operationType.value) {
            TableOperationType.TURN, TableOperationType.TURN_DISH, TableOperationType.MERGE -> {
                selectedTurnItem(tableListIndex, position)
            }
            TableOperationType.UNION -> {
                selectedUnionItem(tableListIndex, position)
            }
            else -> {

            }
        }
    }



    // 分享布局中有新的账桌项选中
    fun selectedSharePopItem(
        tableListIndex: Int,
        outPosition: Int,
        innerFirstPosition: Int,
        innerSecondPosition: Int,
        clickPosition: Int
    ) {
        // Handles a click on the car at clickPosition in a shared table's pop-up, where
        // outPosition is the table's position in tab tableListIndex. Below, the out label means
        // table_ready_turn_out or, for MERGE, table_ready_merge_out. The in label means
        // table_ready_turn_in or table_ready_merge_in, and the shared label table_share_turn_in or
        // table_share_merge. operation collects the label the clicked table gets at the end.
        var operation = ""
        var outPosition = outPosition
        // A negative car index is ignored before any state changes.
        if (clickPosition < 0)
            return
        initInnerPosition()
        // Maps the tab position to the region 0 index, which every stored position uses.
        if (tableListIndex != 0) {
            val tableInList =
                allData.value?.regionList?.get(tableListIndex)?.tableList?.get(outPosition)
            outPosition = allData.value?.regionList?.get(0)?.tableList?.indexOf(tableInList) ?: -1
        }
        if (outPosition < 0) {
            LogUtils.e("share table turn operation out of index...")
            return
        }
        // Taking the three alternatives case by case, they cover every combination. The result is
        // therefore true exactly when lastClickSharePosition is not -1. Since this method sets
        // lastClickSharePosition at its end, only a pop-up click made before any other, and
        // without a preselected outside shared car, sees false.
        this.isTurnAnotherShare =
            lastClickSharePosition != -1 && ((innerClickPosition?.get(0)?.get(0)!!) != (innerClickPosition?.get(1)?.get(
                0
            )!!)
                    || outPosition != lastClickSharePosition
                    || (outPosition == lastClickSharePosition && ((innerClickPosition?.get(0)?.get(
                0
            )!!) == (innerClickPosition?.get(1)?.get(0)!!))))

        // The clicked table from region 0 and its position in the clicked tab, where it is written
        // back after the branches.
        val clickTable = allData.value!!.regionList!![0]?.tableList!![outPosition]
        val indexOf = allData.value!!.regionList!![tableListIndex]?.tableList!!.indexOf(
            clickTable
        )
        // All cars of the clicked table are deselected first, and each branch re-selects the cars
        // that should stay marked. Labels are not cleared here, so a car whose label no branch
        // rewrites keeps its old text.
        clickTable.carList.forEach { it.isSelected = false }
        // Only these three types change selections. For any other type the method just records
        // lastClickSharePosition and republishes.
        if (operationType.value == TableOperationType.TURN || operationType.value == TableOperationType.TURN_DISH || operationType.value == TableOperationType.MERGE) {
            try {

                //点的第一步（出桌）
                if (stepFinished.value?.get(0) == false && stepFinished.value?.get(1) == false) {
                    // Neither step is done, so the clicked car becomes the out car, any in record
                    // is wiped, and empty tables open as targets. Example: TURN, car 2 of region 0
                    // table 5 gives innerClickPosition {0: [5, 2], 1: [-1, -1]},
                    // stepClickPosition[0] = 5, stepFinished [true, false] and the prompt
                    // table_turn_in.
                    val flag =
                        if (operationType.value == TableOperationType.MERGE) appContext.getString(
                            R.string.table_ready_merge_out
                        ) else appContext.getString(R.string.table_ready_turn_out)
                    operation = flag
                    clickTable.carList?.get(clickPosition)!!.isSelected = true
                    clickTable.carList?.get(clickPosition)!!.operationStateText =
                        flag

                    operationStepText.value =
                        if (operationType.value == TableOperationType.MERGE) appContext.getString(
                            R.string.table_ready_merge
                        ) else appContext.getString(R.string.table_turn_in)
                    stepFinished?.value?.set(0, true)
                    innerClickPosition?.put(0, arrayListOf(outPosition, clickPosition))
                    innerClickPosition?.put(1, arrayListOf(-1, -1))
                    stepClickPosition[0] = outPosition
                    //TODO  找到了出桌项
                    clickTable.isSelected = true
                    switchTurnTableSet(true)
                }
                //出桌和进桌都已选择
                else if (stepFinished.value?.get(0) != false && stepFinished.value?.get(1) != false) {
                    // Both steps done on a first pop-up click. The cases are: the recorded out car
                    // clicked again, the recorded in car clicked again, or another car that
                    // becomes the new in car.
                    if (!isTurnAnotherShare) {
                        //如果是同一个合并出桌再次点击     同一步骤中的 第一步选择了
                        if (innerClickPosition?.get(0)?.get(0) == outPosition && innerClickPosition?.get(
                                0
                            )?.get(1) == clickPosition
                        ) {
                            //判断是在进桌中已经有了  如果有了   那么那个桌项不变  只需要取消选择进桌项中的新增车位
                            //如果进桌项中没有新增车位，那么回到初始状态
                            clickTable.carList?.get(clickPosition)!!.isSelected = false
                            clickTable.carList?.get(clickPosition)!!.operationStateText =
                                ""
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_in)
                            // When an in car is recorded, the car at its index on this clicked
                            // table is re-marked with the in label and the table keeps that label.
                            // Either way the out record and step 0 are then cleared and empty
                            // tables locked.
                            if (innerClickPosition?.get(1)!![0]!! >= 0) {
                                clickTable.carList[
                                    innerClickPosition?.get(1)!![1]!!
                                ].isSelected = true
                                clickTable.carList[
                                    innerClickPosition?.get(1)!![1]!!
                                ].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else appContext.getString(R.string.table_ready_turn_in)
                                clickTable.isSelected = true
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else appContext.getString(R.string.table_ready_turn_in)
                                clickTable.operationStateText = operation
                            } else {
                                //如果进桌项的车位没有新的桌项   那么   出桌项的选择也要还原
                                clickTable.isSelected = false
                            }
                            stepFinished?.value?.set(0, false)
                            stepClickPosition[0] = -1
                            innerClickPosition?.put(0, arrayListOf(-1, -1))
                            // This assignment replaces the prompt set a few statements above; the
                            // later text is the one observers get.
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_out)
                            switchTurnTableSet(false)
                        } else if (innerClickPosition?.get(1)?.get(0) == outPosition && innerClickPosition?.get(
                                1
                            )?.get(1) == clickPosition
                        ) {

                            // The in car is unmarked. If an out car is recorded, the car at its
                            // index on this table is re-marked and the table keeps the out label.
                            // The in record and step 1 are then cleared, while empty tables stay
                            // open because step 0 is still done.
                            clickTable.carList?.get(clickPosition)!!.isSelected = false
                            clickTable.carList?.get(clickPosition)!!.operationStateText =
                                ""

                            if (innerClickPosition!![0]!![0]!! >= 0) {
                                clickTable.carList[
                                    innerClickPosition!![0]!![1]!!
                                ].isSelected = true
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else appContext.getString(R.string.table_ready_turn_out)
                                clickTable.carList[
                                    innerClickPosition!![0]!![1]!!
                                ].operationStateText = operation

                                clickTable.isSelected = true
                                clickTable.operationStateText = operation

                            } else {
                                //如果进桌项的车位没有新的桌项   那么   出桌项的选择也要还原
                                clickTable.isSelected = false
                                clickTable.operationStateText = ""
                            }
                            innerClickPosition?.put(1, arrayListOf(-1, -1))
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_in)
                            stepClickPosition[1] = -1
                            stepFinished?.value?.set(1, false)
                            switchTurnTableSet(true)
                        } else {
                            //点了其他桌项的情况  取消第二内层选择的桌项，非多次点击同桌项

                            if (innerClickPosition?.get(1)!![0]!! >= 0) {
                                val tableInAllList: Table? =
                                    allData.value?.regionList?.get(0)?.tableList?.get(
                                        innerClickPosition?.get(
                                            1
                                        )!![0]!!
                                    )
                                tableInAllList?.isSelected =
                                    true
                                tableInAllList?.operationStateText = if (operationType.value == TableOperationType.MERGE
                                ) appContext.getString(R.string.table_ready_merge_out)
                                else
                                    appContext.getString(R.string.table_ready_turn_out)
                                updateTable(tableInAllList)
                            } else if (stepClickPosition[1] >= 0 && outPosition != stepClickPosition[1]) {
                                val tableInAllList =
                                    allData.value?.regionList?.get(0)?.tableList?.get(stepClickPosition[1])
                                tableInAllList?.isSelected =
                                    false
                                tableInAllList?.operationStateText = ""
                                updateTable(tableInAllList)
                            }
                            //TODO   点的又是其他新的桌项的情况
                            operation =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_in
                                ) else appContext.getString(R.string.table_ready_turn_in)
                            clickTable.carList?.get(clickPosition)!!.isSelected =
                                true
                            clickTable.carList?.get(clickPosition)!!.operationStateText =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_in
                                ) else appContext.getString(R.string.table_ready_turn_in)
                            // Records [table index, car index] of the new in car, which mergeTable
                            // and turnDish read to find its shop car id.
                            innerClickPosition?.put(1, arrayListOf(outPosition, clickPosition))
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_in)
                            clickTable.isSelected = true
                            clickTable.operationStateText = operation
                            stepFinished?.value?.set(1, true)
                            stepClickPosition[1] = outPosition
                        }
                    }
                    //开启同一个界面点了两个或多个出桌项
                    else {
                        //如果第二内层面的出桌项中的插入车类型正确，那么操作类型一致，
                        val operationStateText =
                            clickTable.carList?.get(clickPosition)!!.operationStateText
                        // After the first pop-up click, the clicked car's label chooses the case.
                        // No label makes it the new in car, an in label clears it as the in car,
                        // and an out label clears it as the out car. The label survives the
                        // deselect loop above, which only resets isSelected, and is compared with
                        // the localized strings.
                        if (operationStateText == "") {
                            // The old in table is the one holding the recorded in car, or else the
                            // whole-table target kept in stepClickPosition[1].
                            val tableInAllList: Table? = if (innerClickPosition?.get(1)!![0]!! >= 0) {
                                allData.value?.regionList?.get(0)?.tableList?.get(innerClickPosition?.get(
                                    1
                                )!![0]!!)
                            } else {
                                allData.value?.regionList?.get(0)?.tableList?.get(stepClickPosition[1])
                            }
                            // When the clicked table also holds the out car, the table takes the
                            // shared label and its out car is re-marked, while the old in table is
                            // cleared.
                            if (innerClickPosition?.get(0)?.get(0) == outPosition) {
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_share_merge
                                    ) else appContext.getString(R.string.table_share_turn_in)
                                tableInAllList?.isSelected = false
                                tableInAllList?.operationStateText = ""
                                clickTable.carList?.get(innerClickPosition?.get(0)!![1]!!)?.isSelected = true
                                clickTable.carList?.get(innerClickPosition?.get(0)!![1]!!)?.operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else appContext.getString(R.string.table_ready_turn_out)
                            } else {
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else appContext.getString(R.string.table_ready_turn_in)
                                // Otherwise the old in table keeps the out label only when it also
                                // holds the out car, and is cleared when it does not.
                                if (innerClickPosition?.get(1)!![0]!! >= 0
                                    && innerClickPosition?.get(0)!![0]!! == innerClickPosition?.get(1)?.get(0)
                                ) {
                                    tableInAllList?.isSelected = true
                                    tableInAllList?.operationStateText =
                                        if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                            R.string.table_ready_merge_out
                                        ) else appContext.getString(R.string.table_ready_turn_out)
                                } else {
                                    tableInAllList?.isSelected = false
                                    tableInAllList?.operationStateText = ""
                                }
                            }
                            //清除原进桌项中选中的车位
                            if (innerClickPosition?.get(1)!![1]!! >= 0) {
                                tableInAllList?.carList?.get(innerClickPosition?.get(1)!![1]!!)?.isSelected = false
                                tableInAllList?.carList?.get(innerClickPosition?.get(1)!![1]!!)?.operationStateText = ""
                            }
                            updateTable(tableInAllList)
                            clickTable.operationStateText = operation
                            clickTable.isSelected = true
                            clickTable.carList?.get(clickPosition)!!.operationStateText =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_in
                                ) else appContext.getString(R.string.table_ready_turn_in)
                            clickTable.carList?.get(clickPosition)!!.isSelected = true
                            // The clicked table becomes the target with this car recorded, and
                            // step 0 is set done as well.
                            stepClickPosition[1] = outPosition
                            innerClickPosition?.put(1, arrayListOf(outPosition, clickPosition))
                            switchTurnTableSet(true)
                            stepFinished?.value?.set(0, true)
                        } else if (operationStateText == appContext.getString(R.string.table_ready_turn_in)
                            || operationStateText == appContext.getString(R.string.table_ready_merge_in)
                        ) {
                            // The in car is unmarked. If the out car sits on this table, the table
                            // falls back to the out label with the out car re-marked; otherwise
                            // the table is unselected. Step 1 is cleared, and empty tables stay
                            // open because the out step is unchanged.
                            clickTable.carList?.get(clickPosition)!!.operationStateText = ""
                            clickTable.carList?.get(clickPosition)!!.isSelected = false
                            if (innerClickPosition?.get(0)?.get(0) == outPosition) {
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else
                                        appContext.getString(R.string.table_ready_turn_out)
                                clickTable.isSelected = true
                                clickTable.operationStateText = operation
                                clickTable.carList[innerClickPosition?.get(0)!![1]!!].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else
                                        appContext.getString(R.string.table_ready_turn_out)
                                clickTable.carList[innerClickPosition?.get(0)!![1]!!].isSelected =
                                    true
                            } else {
                                clickTable.isSelected = false
                                clickTable.operationStateText = ""
                            }
                            //移除进桌项，和第二个桌项的选择车位记录置空
                            innerClickPosition?.put(1, arrayListOf(-1, -1))
                            switchTurnTableSet(true)
                            stepFinished?.value?.set(1, false)
                            stepClickPosition[1] = -1
                        } else if (operationStateText == appContext.getString(R.string.table_ready_turn_out)
                            || operationStateText == appContext.getString(R.string.table_ready_merge_out)
                        ) {
                            // The out car is unmarked. If the in car sits on this table, the table
                            // falls back to the in label with the in car re-marked; otherwise it
                            // is unselected. The out record and step 0 are then cleared and empty
                            // tables locked.
                            clickTable.carList?.get(clickPosition)!!.operationStateText = ""
                            clickTable.carList?.get(clickPosition)!!.isSelected = false
                            if (innerClickPosition?.get(1)?.get(0) == outPosition) {
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else
                                        appContext.getString(R.string.table_ready_turn_in)
                                clickTable.isSelected = true
                                clickTable.operationStateText = operation
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else
                                        appContext.getString(R.string.table_ready_turn_in)
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].isSelected =
                                    true
                            } else {
                                clickTable.isSelected = false
                                clickTable.operationStateText = ""
                            }
                            //移除出桌项，出桌项的选择车位记录置空
                            innerClickPosition?.put(0, arrayListOf(-1, -1))
                            switchTurnTableSet(false)
                            stepFinished?.value?.set(0, false)
                            stepClickPosition[0] = -1
                        }
                        // Every case after the first click ends on the table_ready_merge or
                        // table_turn_in prompt, including the one that just cleared the out step.
                        operationStepText.value =
                            if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                R.string.table_ready_merge
                            ) else appContext.getString(R.string.table_turn_in)
                        // Runs after every several-out branch and keeps the clicked table as the
                        // in table only while the in car is recorded on it.
                        if (innerClickPosition?.get(1)?.get(0) == outPosition) {
                            stepClickPosition[1] = outPosition
                        }
                    }
                }
                //已选了进桌，点的是出桌
                else if (stepFinished.value?.get(0) == false && stepFinished.value?.get(1) != false) {
                    if (!isTurnAnotherShare) {
                        // Only the in step is done on a first pop-up click. The click either
                        // clears the recorded in car or makes the clicked car the out car.
                        val turnOutText = appContext.getString(R.string.table_ready_turn_out)
                        //再次点击进桌项中已选的车位
                        if (innerClickPosition?.get(1)?.get(0) == outPosition && innerClickPosition?.get(
                                1
                            )?.get(1) == clickPosition
                        ) {
                            clickTable.carList?.get(clickPosition)!!.isSelected = false
                            clickTable.carList?.get(clickPosition)!!.operationStateText = ""
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_in)
                            // With no out car recorded the table is unselected. Otherwise the car
                            // at the out index on this table keeps the out label, as does the
                            // table.
                            if (innerClickPosition?.get(0)?.get(0)!! < 0) {
                                clickTable.isSelected = false
                            } else {
                                clickTable.carList[innerClickPosition?.get(0)?.get(1)!!].isSelected = true
                                clickTable.carList[innerClickPosition?.get(0)?.get(1)!!].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else appContext.getString(R.string.table_ready_turn_out)
                                clickTable.isSelected = true
                                clickTable.operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else appContext.getString(R.string.table_ready_turn_out)
                            }
                            // Clearing the in car leaves step 0 as it was, so empty tables are
                            // reopened by switchTurnTableSet(true).
                            operation =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_share_merge
                                ) else appContext.getString(R.string.table_share_turn_in)
                            innerClickPosition?.put(1, arrayListOf(-1, -1))
                            stepClickPosition[1] = -1
                            stepFinished?.value?.set(1, false)
                            switchTurnTableSet(true)
                        } else {
                            clickTable.carList?.get(clickPosition)!!.isSelected = true
                            clickTable.carList?.get(clickPosition)!!.operationStateText = turnOutText
                            // When the in car sits on this same table, it is re-marked and the
                            // table takes the shared label; otherwise the table shows the out
                            // label.
                            operation = if (innerClickPosition?.get(1)?.get(0)!! == outPosition) {
                                clickTable.carList[innerClickPosition?.get(1)?.get(1)!!].isSelected = true
                                clickTable.carList[innerClickPosition?.get(1)?.get(1)!!].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else appContext.getString(R.string.table_ready_turn_in)
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_share_merge
                                ) else appContext.getString(R.string.table_share_turn_in)
                            } else {
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_out
                                ) else appContext.getString(R.string.table_ready_turn_out)
                            }
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_in)
                            stepFinished?.value?.set(0, true)
                            clickTable.isSelected = true
                            innerClickPosition?.put(0, arrayListOf(outPosition, clickPosition))
                            stepClickPosition[0] = outPosition
                            switchTurnTableSet(true)
                        }
                    } else {
                        // Only the in step is done after an earlier pop-up click. The clicked car
                        // is marked as the out car first, and is unmarked again below when it
                        // turns out to be the recorded in car.
                        clickTable.carList?.get(clickPosition)!!.isSelected = true
                        clickTable.carList?.get(clickPosition)!!.operationStateText =
                            if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                R.string.table_ready_merge_out
                            ) else appContext.getString(R.string.table_ready_turn_out)
                        operationStepText.value =
                            if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                R.string.table_ready_merge
                            ) else appContext.getString(R.string.table_turn_in)
                        stepFinished?.value?.set(0, true)
                        if (innerClickPosition?.get(1)?.get(0) == outPosition) {
                            // Clicking the recorded in car clears both car records and the out
                            // step. The table is unselected and empty tables are locked.
                            if (innerClickPosition?.get(1)?.get(1) == clickPosition) {
                                //点的是进桌中已选的车位，两步都还原
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].isSelected = false
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].operationStateText = ""
                                clickTable.isSelected = false
                                innerClickPosition?.put(1, arrayListOf(-1, -1))
                                innerClickPosition?.put(0, arrayListOf(-1, -1))
                                stepClickPosition[0] = -1
                                stepFinished?.value?.set(0, false)
                                operationStepText.value = appContext.getString(R.string.table_turn_out)
                                switchTurnTableSet(false)
                            } else {
                                // A different car on the in table becomes the out car, so one
                                // shared table now carries both records and the shared label.
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_share_merge
                                    ) else appContext.getString(R.string.table_share_turn_in)
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].isSelected = true
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else appContext.getString(R.string.table_ready_turn_in)
                                clickTable.isSelected = true
                                innerClickPosition?.put(0, arrayListOf(outPosition, clickPosition))
                                stepClickPosition[0] = outPosition
                                stepFinished?.value?.set(0, true)
                                stepFinished?.value?.set(1, true)
                                switchTurnTableSet(true)
                            }
                        } else {
                            // The out car lies on another table than the in car; both steps are
                            // marked done and empty tables open.
                            operation =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_out
                                ) else appContext.getString(R.string.table_ready_turn_out)
                            clickTable.isSelected = true
                            innerClickPosition?.put(0, arrayListOf(outPosition, clickPosition))
                            stepClickPosition[0] = outPosition
                            stepFinished?.value?.set(0, true)
                            stepFinished?.value?.set(1, true)
                            switchTurnTableSet(true)
                        }
                    }
                }
                //点的第二步（进桌） 名称面板显示进桌选择状态
                else if (stepFinished.value?.get(0) != false && stepFinished.value?.get(1) == false) {
                    if (!isTurnAnotherShare) {
                        // Only the out step is done on a first pop-up click. Clicking the recorded
                        // out car again clears the out step, and any other car becomes the in car.
                        val readyInText =
                            if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                R.string.table_ready_merge_in
                            ) else appContext.getString(R.string.table_ready_turn_in)
                        //选中了之前的出桌项的车，之前进桌项相当于取消了，取消了selection,扣除相关记录
                        //如果多次点击第一内层面选择的出桌项中同一个车位
                        if (innerClickPosition?.get(0)?.get(0) == outPosition && innerClickPosition?.get(
                                0
                            )?.get(1) == clickPosition
                        ) {
                            // The out car and its table are unmarked, the out record is wiped and
                            // empty tables locked, so neither step is done.
                            clickTable.carList?.get(clickPosition)!!.isSelected = false
                            clickTable.carList?.get(clickPosition)!!.operationStateText = ""
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_out)
                            stepFinished?.value?.set(0, false)
                            operation =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_out
                                ) else
                                    appContext.getString(R.string.table_ready_turn_out)
                            clickTable.isSelected = false

                            innerClickPosition?.put(0, arrayListOf(-1, -1))
                            stepClickPosition[0] = -1
                            switchTurnTableSet(false)
                        } else {
                            //可以打开进桌或出桌选择步骤来进来这这步
                            //根据进桌中第二内层面的点击  已经有了进桌选中的车位，那么点的是   1保留之前选择的出桌项信息还是2转而成为新的出桌项信息
                            clickTable.carList?.get(clickPosition)!!.isSelected = true
                            clickTable.carList?.get(clickPosition)!!.operationStateText =
                                readyInText
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_in)
                            stepFinished?.value?.set(1, true)
                            clickTable.isSelected = true
                            // When the clicked table is the out table, its out car is re-marked
                            // and the table takes the shared label; otherwise it takes the in
                            // label.
                            operation = if (stepClickPosition[0] == outPosition) {
                                if (innerClickPosition?.get(0)!![0]!! >= 0) {
                                    clickTable.carList[
                                        innerClickPosition?.get(
                                            0
                                        )!![1]!!
                                    ].isSelected = true
                                    clickTable.carList[
                                        innerClickPosition?.get(
                                            0
                                        )!![1]!!
                                    ].operationStateText =
                                        if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                            R.string.table_ready_merge_out
                                        ) else appContext.getString(R.string.table_ready_turn_out)
                                }
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_share_merge
                                ) else appContext.getString(R.string.table_share_turn_in)
                            } else {
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_in
                                ) else appContext.getString(R.string.table_ready_turn_in)

                            }
                            // A previous whole-table target on a different table is unselected
                            // before this table takes its place.
                            if (stepClickPosition[1] >= 0) {
                                if (stepClickPosition[1] == null || stepClickPosition[1] != outPosition) {
                                    val t =
                                        allData.value!!.regionList!![0]?.tableList!![stepClickPosition[1]]
                                    t?.isSelected = false
                                }
                            }
                            stepClickPosition[1] = outPosition
                            innerClickPosition?.put(1, arrayListOf(outPosition, clickPosition))
                            switchTurnTableSet(true)
                        }
                    } else {
                        //只选择进桌车位的时候
                        clickTable.carList?.get(clickPosition)!!.isSelected = true
                        clickTable.carList?.get(clickPosition)!!.operationStateText =
                            if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                R.string.table_ready_merge_in
                            ) else appContext.getString(R.string.table_ready_turn_in)
                        //点了另一个出桌车位再进行的进桌操作

                        if (innerClickPosition?.get(0)?.get(0) == outPosition
                        ) {
                            // The recorded out car was clicked again, so the mark just set is
                            // undone, the table is unselected and the out record wiped. This
                            // leaves neither step done.
                            if (innerClickPosition?.get(0)?.get(1) == clickPosition) {
                                //返回第一内层的操作，选择进桌中的车位
                                clickTable.carList[
                                    innerClickPosition?.get(0)!![1]!!
                                ].isSelected =
                                    false
                                clickTable.carList[
                                    innerClickPosition?.get(
                                        0
                                    )!![1]!!
                                ].operationStateText = ""
                                clickTable.isSelected = false
                                stepFinished?.value?.set(0, false)
                                innerClickPosition?.put(0, arrayListOf(-1, -1))
                                operationStepText.value =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge
                                    ) else appContext.getString(R.string.table_turn_out)
                                stepClickPosition[0] = -1
                            } else {

                                // A different car on the out table becomes the in car. The out car
                                // is re-marked and the table gets the shared label.
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_share_merge
                                    ) else appContext.getString(R.string.table_share_turn_in)

                                clickTable.carList[
                                    innerClickPosition?.get(0)!![1]!!
                                ].isSelected =
                                    true
                                clickTable.carList[
                                    innerClickPosition?.get(0)!![1]!!
                                ].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else appContext.getString(R.string.table_ready_turn_out)
                                clickTable.isSelected = true
                                stepFinished?.value?.set(1, true)
                                innerClickPosition?.put(1, arrayListOf(outPosition, clickPosition))
                                operationStepText.value =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge
                                    ) else appContext.getString(R.string.table_turn_in)
                                stepClickPosition[1] = outPosition
                            }

                        } else {


                            // On another table the clicked car becomes the in car and that table
                            // the target.
                            operation =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_in
                                ) else appContext.getString(R.string.table_ready_turn_in)
                            clickTable.isSelected = true
                            stepFinished?.value?.set(1, true)
                            innerClickPosition?.put(1, arrayListOf(outPosition, clickPosition))

                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_in)
                            stepClickPosition[1] = outPosition
                        }
                    }
                    //TODO  点了之前的出桌项移除进桌项，将进桌选中的车位清空  这里的车位清空可能存在问题

                }
            } catch (e: Exception) {
                // An exception in the branches, such as a recorded car index of -1 or past the car
                // list, is logged. The write-back below still runs on whatever was changed.
                e.printStackTrace()
                LogUtils.e(e.message)
            }
            // Puts the region 0 object back into the clicked tab and overwrites the table's label
            // with operation, which is empty when no branch set one. It then syncs the table to
            // the other regions.
            allData.value?.regionList?.get(tableListIndex)?.tableList?.set(indexOf, clickTable)
            clickTable.operationStateText = operation
            updateTable(clickTable)
        }
        // Stored for every handled click, even for types that changed nothing, so
        // isTurnAnotherShare is true from the next click on.
        lastClickSharePosition = outPosition
        // Reassigning both LiveData publishes the in-place step and table changes and re-runs
        // emptyCanClick.
        stepFinished?.value = stepFinished?.value
        allData.value = allData.value
    }


    /**
     * 刷新桌子可点击状态
     */
    fun refreshCanClickTable(isTurnIn: Boolean) {
        // Lets the screen reopen or lock empty target tables without a click. It only changes
        // tables for TURN and TURN_DISH, but always republishes allData when data exists.
        switchTurnTableSet(isTurnIn)
    }

    /**
     * 切换转台桌子的可点击状态，可点击的空桌才能作为转入桌
     * @param isTurnIn true表示可转入桌，该桌可点击；false表示不可点击
     */
    private fun switchTurnTableSet(isTurnIn: Boolean) {
        // With no data or no regions there is nothing to update, and allData is not republished.
        if (allData.value == null || allData.value?.regionList.isNullOrEmpty()) {
            return
        }


        // Walks every region, so tables held as separate objects in tab lists are updated too.
        // Selected empty tables are skipped, so a chosen target keeps its canClick. Other
        // operation types change nothing here but still republish allData.
        if (operationType.value == TableOperationType.TURN
            || operationType.value == TableOperationType.TURN_DISH
        ) {
            allData.value!!.regionList.forEach {
                it.tableList.forEach {
                    if (it.convertTableUiState() == TableUIState.EmptyTable && !it.isSelected) {
                        it.canClick = isTurnIn
                    }
                }
            }

        }

        allData.value = allData.value
    }

    /**
     * 转台
     */
    fun turnTable() {
        // Sends the turn request from the region 0 selections. onConfirmClick calls it only after
        // checking that both step indexes are set. A request whose out and in indexes are equal,
        // as when both cars were picked on one shared table, is refused with a tip.
        if (stepClickPosition[0] != -1 && stepClickPosition[0] == stepClickPosition[1]) {
            // Can not turn same table.
            Tip.toast(R.string.table_turn_same_table_tips)
            return
        }
        request(
            {
                // The out car is the outside car when one was given. Otherwise it is the car at
                // the recorded out car index on the out table, with a missing or -1 index raised
                // to car 0. Example: innerClickPosition[0] = [-1, -1] and stepClickPosition[0] = 3
                // send car 0 of table 3. The target is sent by its qrCodeNo.
                apiService.turnTable(
                    RequestBodyBuilder()
                        .put(
                            "outShopCarId", (if (TextUtils.isEmpty(outerClickShopCarId))
                                allData.value?.regionList?.get(0).run {
                                    this?.tableList?.get(stepClickPosition[0]).run {
                                        this?.carList?.get(
                                            (innerClickPosition?.get(0)?.get(1))?.coerceAtLeast(0) ?: 0
                                        ).run {
                                            this?.shopCarId
                                        }
                                    }
                                }
                            else outerClickShopCarId) ?: ""
                        )
                        .put(
                            "inQrCodeNo", allData.value?.regionList?.get(0).run {
                                this?.tableList?.get(stepClickPosition[1]).run {
                                    this?.qrCodeNo
                                }
                            } ?: ""
                        ).build()
                )
            },
            {
                // On success the new shop car id goes to the screen, and the returned printer task
                // ids are queued with PrintTaskManager.
                turnTableReturnId.value = UpdateUiState(true, it.shopCarId)
                PrintTaskManager.getInstance(App.getInstance()!!).addTasks(it.printerTaskIds)
            },
            {
                // Failure is reported with an empty id and the server's error message.
                turnTableReturnId.value = UpdateUiState(false, "", it.errorMsg)
            },
            true
        )
    }

    /**
     * 并台
     */
    fun mergeTable() {
        // inShopCarId is filled while the request body is built, so the success callback can pass
        // the target car id to onMergeTableSuccess.
        var inShopCarId: String? = ""
        request(
            {
                // The source car follows the same rule as in turnTable. The target car is the
                // recorded in car of the target table, or car 0 when no car was recorded.
                apiService.mergeTable(
                    RequestBodyBuilder()
                        .put(
                            "shopCartIdFrom", (if (TextUtils.isEmpty(outerClickShopCarId))
                                allData.value?.regionList?.get(0).run {
                                    this?.tableList?.get(stepClickPosition[0]).run {
                                        this?.carList?.get(
                                            (innerClickPosition?.get(0)?.get(
                                                1
                                            ))?.coerceAtLeast(0) ?: 0
                                        ).run {
                                            this?.shopCarId
                                        }
                                    }
                                }
                            else outerClickShopCarId) ?: ""
                        )
                        .put(
                            "shopCartIdTo",
                            allData.value?.regionList?.get(0).run {
                                this?.tableList?.get(stepClickPosition[1]).run {
                                    this?.carList?.get(
                                        (innerClickPosition?.get(1)?.get(1))?.coerceAtLeast(0) ?: 0
                                    ).run {
                                        inShopCarId = this?.shopCarId
                                        inShopCarId
                                    }
                                }
                            } ?: ""
                        ).build()
                )
            },
            {
                onMergeTableSuccess(this, inShopCarId ?: "", it)
            },
            {
                // Failure is reported with the server's message and also logged.
                mergeTableReturnId.value = UpdateUiState(false, "", it.errorMsg)
                LogUtils.e(it.errorMsg)
            },
            true
        )
    }



    //确认转台、加菜、并台或合台
    fun onConfirmClick() {
        // Starts the action for the current type once its steps are complete. TURN, TURN_DISH and
        // MERGE need both step indexes at 0 or above, and otherwise do nothing. UNION acts on
        // whatever tables are selected.
        when (operationType.value) {
            TableOperationType.TURN -> {
                if (stepClickPosition[0] >= 0 && stepClickPosition[1] >= 0) {
                    // The target is read from tab tabIndex with a region 0 index, so the two agree
                    // only while tabIndex is 0. A shared target raises the confirm dialog, and a
                    // non-shared or missing one goes straight to turnTable.
                    val toTable = allData.value?.regionList?.get(tabIndex)?.tableList?.get(stepClickPosition[1])
                    if (toTable !== null){

                        if(toTable?.shareFlag == true){
                            confirmTurnDialogShow.value = true
                        }else{
                            turnTable()
                            return
                        }

                    }
                    else{
                        turnTable()
                        return
                    }
                }
            }
            TableOperationType.TURN_DISH -> {
                if (stepClickPosition[0] >= 0 && stepClickPosition[1] >= 0) {
                    turnDish()
                }
            }
            TableOperationType.MERGE -> {
                if (stepClickPosition[0] >= 0 && stepClickPosition[1] >= 0) {
                    mergeTable()
                }
            }
            TableOperationType.UNION -> {
                //检查目标桌中是否有空桌，没有空桌不需要弹窗，直接调用合台接口
                val needShowDialog = unionSelectedPositions.value?.any {
                    allData.value?.regionList?.get(tabIndex)?.tableList?.get(it)?.convertTableUiState() == TableUIState.EmptyTable
                } == true
                if (needShowDialog) {
                    showUnionOpenTableDialog.value = true
                }else {
                    unionTable()
                }
            }
            else -> {

            }
        }

    }

    //合台 开台人数输入确认
    fun onOpenPopClick(humanCount: String) {
        // Accepts the entered count only when it is at least the number of chosen tables. Example:
        // with 3 tables, "2" shows the tip and "4" sends a union with 4. An empty string also
        // shows the tip, while text that is not a number throws from toInt.
        if (humanCount.isNotEmpty()) {
            val count = humanCount.toInt()
            if (count >= (unionSelectedPositions.value?.size ?: 0)) {
                unionTable(humanCount)
                return
            }
        }
        Tip.toast(R.string.table_union_human_count_tips)
    }

    //加菜
    fun turnDish() {
        // Requires an outside car and a chosen target. An empty target goes to the server. For a
        // shared target the id of the recorded in car is reported as success without a request,
        // and for other targets the id of car 0.
        if (TextUtils.isEmpty(outerClickShopCarId)) return
        if (stepClickPosition[1] >= 0) {
            val table = allData.value?.regionList?.get(tabIndex)?.tableList?.get(stepClickPosition[1])
            if (table?.convertTableUiState() == TableUIState.EmptyTable) {
                // With a Table argument this call resolves to another turnDish function, not to
                // this one.
                request({
                    turnDish(table)
                }, { turnDishReturnDto ->
                    turnDishReturnId.value = UpdateUiState(true, turnDishReturnDto.shopCarId)
                }, {
                    turnDishReturnId.value = UpdateUiState(false, "", it.errorMsg)
                }, true)
            } else if (table?.convertTableUiState() == TableUIState.ShareTable) {
                //当前选中的拼桌选中的内层桌子的shopcarid
                val shopCarId = innerClickPosition?.get(1)?.run {
                    // Takes the car at the in car index recorded from the pop-up on this shared
                    // target.
                    table.carList[this[1]].shopCarId
                }
                turnDishReturnId.value = UpdateUiState(true, shopCarId)
            } else {
                val shopCarId = table?.carList?.get(0)?.shopCarId
                turnDishReturnId.value = UpdateUiState(true, shopCarId)
            }
        }
    }

    //计算合桌的总人数
    private fun getUnionTotalHumanCount(): Int {
        // Sums the head count of each chosen union table from its first car: humanCount for an
        // empty table, actualHumanCount otherwise. Example: an empty table with humanCount 4 and
        // an occupied one with actualHumanCount 2 give 6.
        var num = 0
        unionSelectedPositions.value!!.forEach {
            val table = allData.value?.regionList?.get(tabIndex)?.tableList?.get(it)
            table?.let {
                num += if (table.convertTableUiState() == TableUIState.EmptyTable) {
                    table.carList[0].humanCount
                } else {
                    table.carList[0].actualHumanCount
                }
            }
        }
        return num
    }

    //合台
    fun unionTable(humanCount: String = "") {
        // Needs at least two chosen tables. The qrCodeNo list is built from the isSelected flags
        // of region 0 tables, in table order, not from unionSelectedPositions, so the two must
        // agree. That agreement is what selectedUnionItem maintains.
        if (unionSelectedPositions.value!!.size < 2) return
        request({
            val qrCodeNoList = ArrayList<String>()
            allData.value?.regionList?.get(0)?.tableList!!.forEach {
                if (it.isSelected) qrCodeNoList.add(it.qrCodeNo)
            }
            // An empty, zero or negative count falls back to getUnionTotalHumanCount.
            val mergeCount = if ((humanCount.toIntOrNull() ?: 0) > 0) {
                humanCount.toInt()
            } else {
                getUnionTotalHumanCount()
            }
            val params = RequestBodyBuilder()
                .put("qrCodeNoList", qrCodeNoList)
                .put("customerNum", mergeCount)
                .build()
            apiService.unionTable(params)
        }, {
            // Success carries the fixed text "ok" in place of an id.
            unionTableReturn.value = UpdateUiState(true, "ok")
        }, {
            unionTableReturn.value = UpdateUiState(false, "", it.errorMsg)
        }, true)
    }

    //用新的桌子数据替换其余各区域中桌号相同的桌子
    private fun updateTable(tableInAllList: Table?) {
        // Region 0 is skipped because the argument comes from it. In each other region only the
        // first table with the same tableNo is replaced, and null data or a null table does
        // nothing.
        val regionList = allData.value?.regionList
        if (regionList.isNullOrEmpty() || tableInAllList == null) return
        for (i in 1 until regionList.size) {
            val tableList = regionList[i].tableList
            for (table in tableList) {
                if (table.tableNo == tableInAllList.tableNo) {
                    // Replacing through set changes no list size, and the break ends the iteration
                    // right after the write.
                    val index = tableList.indexOf(table)
                    tableList[index] = tableInAllList
                    break
                }
            }
        }
    }
}
