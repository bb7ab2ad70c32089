package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.data.model.bean.table.TableOperationType
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

/**
 * Drives the two-step table transfer, dish transfer and merge selection. The caller picks an out
 * car and an in car. This class keeps the per-table and per-car selection flags and state texts in
 * allData in step with that choice.
 */
class TableOperationViewModel : BaseViewModel() {

    /**全部账桌列表*/
    var allData = MutableLiveData<AllTypeTableListBean>()

    /**操作步骤*/
    var operationStepText = MutableLiveData<String>()

    //操作类型
    var operationType = MutableLiveData<TableOperationType>(TableOperationType.DEFAULT)

    //当前操作的步骤（出桌和进桌）
    private lateinit var stepFinished: MutableLiveData<ArrayList<Boolean>>

    //当前操作的步骤的  外层位置 （出桌和进桌）
    private lateinit var stepClickPosition: ArrayList<Int>

    //步骤记录0 出桌位  和1 进桌位 的   0和1
    //出桌 出桌项位置和出桌的车位置   进桌  进桌项的位置和进桌的桌项的车位置
    private var innerClickPosition: HashMap<Int, ArrayList<Int>>? = null

    //判断存在多个出桌
    private var isTurnAnotherShare = false

    /**
     * Starts at 0. Line 638 always assigns outPosition here, and outPosition has passed the check
     * for values below 0, so this class never stores -1 here.
     */
    private var lastClickSharePosition: Int = 0

    // 分享布局中有新的账桌项选中
    fun selectedSharePopItem(
        tableListIndex: Int,
        outPosition: Int,
        innerFirstPosition: Int,
        innerSecondPosition: Int,
        clickPosition: Int
    ) {
        var operation = ""
        var outPosition = outPosition
        // A negative car position means nothing was hit. Return before any state is touched.
        if (clickPosition < 0)
            return
        // Must run before the !! reads of innerClickPosition keys 0 and 1 below. Those reads sit
        // outside the try, so a missing key would not be caught.
        initInnerPosition()
        // Region 0 holds every table. A position in any other region is turned into that table's
        // index in region 0, so all stored positions share one index space. For example, the table
        // at index 2 of region 3 may become 7 in region 0.
        if (tableListIndex != 0) {
            val tableInList =
                allData.value?.regionList?.get(tableListIndex)?.tableList?.get(outPosition)
            outPosition = allData.value?.regionList?.get(0)?.tableList?.indexOf(tableInList) ?: -1
        }
        // indexOf gives -1 when the table is not in region 0, and a null region gives -1 through
        // the elvis. Both stop here.
        if (outPosition < 0) {
            LogUtils.e("share table turn operation out of index...")
            return
        }
        // As written, the three alternatives together cover every case: the out and in tables
        // differ, or the position changed, or the position is the same and the tables match. So
        // the result is true whenever lastClickSharePosition is not -1.
        this.isTurnAnotherShare =
            lastClickSharePosition != -1 && ((innerClickPosition?.get(0)?.get(0)!!) != (innerClickPosition?.get(1)?.get(
                0
            )!!)
                    || outPosition != lastClickSharePosition
                    || (outPosition == lastClickSharePosition && ((innerClickPosition?.get(0)?.get(
                0
            )!!) == (innerClickPosition?.get(1)?.get(0)!!))))

        // Edits go through the region 0 instance. indexOf finds the same object in the clicked
        // region so line 634 can write it back there.
        val clickTable = allData.value!!.regionList!![0]?.tableList!![outPosition]
        val indexOf = allData.value!!.regionList!![tableListIndex]?.tableList!!.indexOf(
            clickTable
        )
        // Clears every car on the clicked table first. Each branch then marks only the cars that
        // should stay selected: the clicked car, and the stored out or in car when it lives on
        // this table.
        clickTable.carList.forEach { it.selected = false }
        // Other operation types only clear this table's car flags above and re-post the data.
        if (operationType.value == TableOperationType.TURN || operationType.value == TableOperationType.TURN_DISH || operationType.value == TableOperationType.MERGE) {
            // Any index error inside the branches is only logged. Steps already done stay applied,
            // and lines 634 to 640 still run.
            try {

                //点的第一步（出桌）
                if (stepFinished.value?.get(0) == false && stepFinished.value?.get(1) == false) {
                    val flag =
                        if (operationType.value == TableOperationType.MERGE) appContext.getString(
                            R.string.table_ready_merge_out
                        ) else appContext.getString(R.string.table_ready_turn_out)
                    operation = flag
                    clickTable.carList?.get(clickPosition)!!.selected = true
                    clickTable.carList?.get(clickPosition)!!.operationStateText =
                        flag

                    operationStepText.value =
                        if (operationType.value == TableOperationType.MERGE) appContext.getString(
                            R.string.table_ready_merge
                        ) else appContext.getString(R.string.table_turn_in)
                    stepFinished?.value?.set(0, true)
                    // The in step is reset at the same time, so a stale in record cannot outlive a
                    // new out choice.
                    innerClickPosition?.put(0, arrayListOf(outPosition, clickPosition))
                    innerClickPosition?.put(1, arrayListOf(-1, -1))
                    stepClickPosition[0] = outPosition
                    //TODO  找到了出桌项
                    clickTable.selected = true
                    switchTurnTableSet(true)
                }
                //出桌和进桌都已选择
                else if (stepFinished.value?.get(0) != false && stepFinished.value?.get(1) != false) {
                    // Same-share path: either undo the out car, undo the in car, or replace the in
                    // car with a new one.
                    if (!isTurnAnotherShare) {
                        //如果是同一个合并出桌再次点击     同一步骤中的 第一步选择了
                        if (innerClickPosition?.get(0)?.get(0) == outPosition && innerClickPosition?.get(
                                0
                            )?.get(1) == clickPosition
                        ) {
                            //判断是在进桌中已经有了  如果有了   那么那个桌项不变  只需要取消选择进桌项中的新增车位
                            //如果进桌项中没有新增车位，那么回到初始状态
                            clickTable.carList?.get(clickPosition)!!.selected = false
                            clickTable.carList?.get(clickPosition)!!.operationStateText =
                                ""
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_in)
                            // The in step is still chosen. That car is re-marked because line 74
                            // cleared it when it sits on this table.
                            if (innerClickPosition?.get(1)!![0]!! >= 0) {
                                clickTable.carList[
                                    innerClickPosition?.get(1)!![1]!!
                                ].selected = true
                                clickTable.carList[
                                    innerClickPosition?.get(1)!![1]!!
                                ].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else appContext.getString(R.string.table_ready_turn_in)
                                clickTable.selected = true
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else appContext.getString(R.string.table_ready_turn_in)
                                clickTable.operationStateText = operation
                            } else {
                                //如果进桌项的车位没有新的桌项   那么   出桌项的选择也要还原
                                clickTable.selected = false
                            }
                            stepFinished?.value?.set(0, false)
                            stepClickPosition[0] = -1
                            innerClickPosition?.put(0, arrayListOf(-1, -1))
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_out)
                            // false is passed once the out step is undone; every path that keeps
                            // an out step passes true.
                            switchTurnTableSet(false)
                        } else if (innerClickPosition?.get(1)?.get(0) == outPosition && innerClickPosition?.get(
                                1
                            )?.get(1) == clickPosition
                        ) {

                            clickTable.carList?.get(clickPosition)!!.selected = false
                            clickTable.carList?.get(clickPosition)!!.operationStateText =
                                ""

                            // The out step is still chosen, so its car is re-marked as the out
                            // car.
                            if (innerClickPosition!![0]!![0]!! >= 0) {
                                clickTable.carList[
                                    innerClickPosition!![0]!![1]!!
                                ].selected = true
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else appContext.getString(R.string.table_ready_turn_out)
                                clickTable.carList[
                                    innerClickPosition!![0]!![1]!!
                                ].operationStateText = operation

                                clickTable.selected = true
                                clickTable.operationStateText = operation

                            } else {
                                //如果进桌项的车位没有新的桌项   那么   出桌项的选择也要还原
                                clickTable.selected = false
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
                                tableInAllList?.selected =
                                    true
                                tableInAllList?.operationStateText = if (operationType.value == TableOperationType.MERGE
                                ) appContext.getString(R.string.table_ready_merge_out)
                                else
                                    appContext.getString(R.string.table_ready_turn_out)
                                updateTable(tableInAllList)
                            } else if (stepClickPosition[1] >= 0 && outPosition != stepClickPosition[1]) {
                                val tableInAllList =
                                    allData.value?.regionList?.get(0)?.tableList?.get(stepClickPosition[1])
                                tableInAllList?.selected =
                                    false
                                tableInAllList?.operationStateText = ""
                                updateTable(tableInAllList)
                            }
                            //TODO   点的又是其他新的桌项的情况
                            operation =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_in
                                ) else appContext.getString(R.string.table_ready_turn_in)
                            clickTable.carList?.get(clickPosition)!!.selected =
                                true
                            clickTable.carList?.get(clickPosition)!!.operationStateText =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_in
                                ) else appContext.getString(R.string.table_ready_turn_in)
                            innerClickPosition?.put(1, arrayListOf(outPosition, clickPosition))
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_in)
                            clickTable.selected = true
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
                        // State is read by comparing against the same string resources that set
                        // it. Any change to those texts keeps both sides equal because both use
                        // getString.
                        if (operationStateText == "") {
                            // The previous in table: taken from the car record if set, else from
                            // the table step record.
                            val tableInAllList: Table? = if (innerClickPosition?.get(1)!![0]!! >= 0) {
                                allData.value?.regionList?.get(0)?.tableList?.get(innerClickPosition?.get(
                                    1
                                )!![0]!!)
                            } else {
                                allData.value?.regionList?.get(0)?.tableList?.get(stepClickPosition[1])
                            }
                            // The new in car is on the out table itself, so that table shows the
                            // share label and keeps its out car marked.
                            if (innerClickPosition?.get(0)?.get(0) == outPosition) {
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_share_merge
                                    ) else appContext.getString(R.string.table_share_turn_in)
                                tableInAllList?.selected = false
                                tableInAllList?.operationStateText = ""
                                clickTable.carList?.get(innerClickPosition?.get(0)!![1]!!)?.selected = true
                                clickTable.carList?.get(innerClickPosition?.get(0)!![1]!!)?.operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else appContext.getString(R.string.table_ready_turn_out)
                            } else {
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else appContext.getString(R.string.table_ready_turn_in)
                                // The old in table also holds the out car, so it stays marked as
                                // the out table instead of being cleared.
                                if (innerClickPosition?.get(1)!![0]!! >= 0
                                    && innerClickPosition?.get(0)!![0]!! == innerClickPosition?.get(1)?.get(0)
                                ) {
                                    tableInAllList?.selected = true
                                    tableInAllList?.operationStateText =
                                        if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                            R.string.table_ready_merge_out
                                        ) else appContext.getString(R.string.table_ready_turn_out)
                                } else {
                                    tableInAllList?.selected = false
                                    tableInAllList?.operationStateText = ""
                                }
                            }
                            //清除原进桌项中选中的车位
                            if (innerClickPosition?.get(1)!![1]!! >= 0) {
                                tableInAllList?.carList?.get(innerClickPosition?.get(1)!![1]!!)?.selected = false
                                tableInAllList?.carList?.get(innerClickPosition?.get(1)!![1]!!)?.operationStateText = ""
                            }
                            updateTable(tableInAllList)
                            clickTable.operationStateText = operation
                            clickTable.selected = true
                            clickTable.carList?.get(clickPosition)!!.operationStateText =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_in
                                ) else appContext.getString(R.string.table_ready_turn_in)
                            clickTable.carList?.get(clickPosition)!!.selected = true
                            stepClickPosition[1] = outPosition
                            innerClickPosition?.put(1, arrayListOf(outPosition, clickPosition))
                            switchTurnTableSet(true)
                            stepFinished?.value?.set(0, true)
                        } else if (operationStateText == appContext.getString(R.string.table_ready_turn_in)
                            || operationStateText == appContext.getString(R.string.table_ready_merge_in)
                        ) {
                            clickTable.carList?.get(clickPosition)!!.operationStateText = ""
                            clickTable.carList?.get(clickPosition)!!.selected = false
                            if (innerClickPosition?.get(0)?.get(0) == outPosition) {
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else
                                        appContext.getString(R.string.table_ready_turn_out)
                                clickTable.selected = true
                                clickTable.operationStateText = operation
                                clickTable.carList[innerClickPosition?.get(0)!![1]!!].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else
                                        appContext.getString(R.string.table_ready_turn_out)
                                clickTable.carList[innerClickPosition?.get(0)!![1]!!].selected =
                                    true
                            } else {
                                clickTable.selected = false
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
                            clickTable.carList?.get(clickPosition)!!.operationStateText = ""
                            clickTable.carList?.get(clickPosition)!!.selected = false
                            if (innerClickPosition?.get(1)?.get(0) == outPosition) {
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else
                                        appContext.getString(R.string.table_ready_turn_in)
                                clickTable.selected = true
                                clickTable.operationStateText = operation
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else
                                        appContext.getString(R.string.table_ready_turn_in)
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].selected =
                                    true
                            } else {
                                clickTable.selected = false
                                clickTable.operationStateText = ""
                            }
                            //移除出桌项，出桌项的选择车位记录置空
                            innerClickPosition?.put(0, arrayListOf(-1, -1))
                            switchTurnTableSet(false)
                            stepFinished?.value?.set(0, false)
                            stepClickPosition[0] = -1
                        }
                        operationStepText.value =
                            if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                R.string.table_ready_merge
                            ) else appContext.getString(R.string.table_turn_in)
                        // Runs after every several-out branch, so it replaces the -1 written at
                        // line 318 with the clicked table.
                        stepClickPosition[1] = outPosition
                    }
                }
                //已选了进桌，点的是出桌
                else if (stepFinished.value?.get(0) == false && stepFinished.value?.get(1) != false) {
                    if (!isTurnAnotherShare) {
                        val turnOutText = appContext.getString(R.string.table_ready_turn_out)
                        //再次点击进桌项中已选的车位
                        if (innerClickPosition?.get(1)?.get(0) == outPosition && innerClickPosition?.get(
                                1
                            )?.get(1) == clickPosition
                        ) {
                            clickTable.carList?.get(clickPosition)!!.selected = false
                            clickTable.carList?.get(clickPosition)!!.operationStateText = ""
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_in)
                            if (innerClickPosition?.get(0)?.get(0)!! < 0) {
                                clickTable.selected = false
                            } else {
                                clickTable.carList[innerClickPosition?.get(0)?.get(1)!!].selected = true
                                clickTable.carList[innerClickPosition?.get(0)?.get(1)!!].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else appContext.getString(R.string.table_ready_turn_out)
                                clickTable.selected = true
                                clickTable.operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else appContext.getString(R.string.table_ready_turn_out)
                            }
                            operation =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_share_merge
                                ) else appContext.getString(R.string.table_share_turn_in)
                            innerClickPosition?.put(1, arrayListOf(-1, -1))
                            stepClickPosition[1] = -1
                            stepFinished?.value?.set(1, false)
                            switchTurnTableSet(true)
                        } else {
                            clickTable.carList?.get(clickPosition)!!.selected = true
                            clickTable.carList?.get(clickPosition)!!.operationStateText = turnOutText
                            // The out car shares a table with the in car, so both cars stay marked
                            // and the table shows the share label.
                            operation = if (innerClickPosition?.get(1)?.get(0)!! == outPosition) {
                                clickTable.carList[innerClickPosition?.get(1)?.get(1)!!].selected = true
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
                            clickTable.selected = true
                            innerClickPosition?.put(0, arrayListOf(outPosition, clickPosition))
                            stepClickPosition[0] = outPosition
                            switchTurnTableSet(true)
                        }
                    } else {
                        clickTable.carList?.get(clickPosition)!!.selected = true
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
                            // The clicked car is the in car itself, so both steps are undone and
                            // the flow returns to the start.
                            if (innerClickPosition?.get(1)?.get(1) == clickPosition) {
                                //点的是进桌中已选的车位，两步都还原
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].selected = false
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].operationStateText = ""
                                clickTable.selected = false
                                innerClickPosition?.put(1, arrayListOf(-1, -1))
                                innerClickPosition?.put(0, arrayListOf(-1, -1))
                                stepClickPosition[0] = -1
                                stepFinished?.value?.set(0, false)
                                operationStepText.value = appContext.getString(R.string.table_turn_out)
                                switchTurnTableSet(false)
                            } else {
                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_share_merge
                                    ) else appContext.getString(R.string.table_share_turn_in)
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].selected = true
                                clickTable.carList[innerClickPosition?.get(1)!![1]!!].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_in
                                    ) else appContext.getString(R.string.table_ready_turn_in)
                                clickTable.selected = true
                                innerClickPosition?.put(0, arrayListOf(outPosition, clickPosition))
                                stepClickPosition[0] = outPosition
                                stepFinished?.value?.set(0, true)
                                stepFinished?.value?.set(1, true)
                                switchTurnTableSet(true)
                            }
                        } else {
                            operation =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_out
                                ) else appContext.getString(R.string.table_ready_turn_out)
                            clickTable.selected = true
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
                            clickTable.carList?.get(clickPosition)!!.selected = false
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
                            clickTable.selected = false

                            innerClickPosition?.put(0, arrayListOf(-1, -1))
                            stepClickPosition[0] = -1
                            switchTurnTableSet(false)
                        } else {
                            //可以打开进桌或出桌选择步骤来进来这这步
                            //根据进桌中第二内层面的点击  已经有了进桌选中的车位，那么点的是   1保留之前选择的出桌项信息还是2转而成为新的出桌项信息
                            clickTable.carList?.get(clickPosition)!!.selected = true
                            clickTable.carList?.get(clickPosition)!!.operationStateText =
                                readyInText
                            operationStepText.value =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge
                                ) else appContext.getString(R.string.table_turn_in)
                            stepFinished?.value?.set(1, true)
                            clickTable.selected = true
                            // The in car lands on the out table, so the out car is re-marked and
                            // the table shows the share label.
                            operation = if (stepClickPosition[0] == outPosition) {
                                if (innerClickPosition?.get(0)!![0]!! >= 0) {
                                    clickTable.carList[
                                        innerClickPosition?.get(
                                            0
                                        )!![1]!!
                                    ].selected = true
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
                            // An earlier in table that is not the clicked one loses its
                            // table-level selection.
                            if (stepClickPosition[1] >= 0) {
                                if (stepClickPosition[1] == null || stepClickPosition[1] != outPosition) {
                                    val t =
                                        allData.value!!.regionList!![tableListIndex]?.tableList!![stepClickPosition[1]]
                                    t?.selected = false
                                }
                            }
                            stepClickPosition[1] = outPosition
                            innerClickPosition?.put(1, arrayListOf(outPosition, clickPosition))
                            switchTurnTableSet(true)
                        }
                    } else {
                        //只选择进桌车位的时候
                        clickTable.carList?.get(clickPosition)!!.selected = true
                        clickTable.carList?.get(clickPosition)!!.operationStateText =
                            if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                R.string.table_ready_merge_in
                            ) else appContext.getString(R.string.table_ready_turn_in)
                        //点了另一个出桌车位再进行的进桌操作

                        if (innerClickPosition?.get(0)?.get(0) == outPosition
                        ) {
                            if (innerClickPosition?.get(0)?.get(1) == clickPosition) {
                                //返回第一内层的操作，选择进桌中的车位
                                clickTable.carList[
                                    innerClickPosition?.get(0)!![1]!!
                                ].selected =
                                    false
                                clickTable.carList[
                                    innerClickPosition?.get(
                                        0
                                    )!![1]!!
                                ].operationStateText = ""
                                clickTable.selected = false
                                stepFinished?.value?.set(0, false)
                                innerClickPosition?.put(0, arrayListOf(-1, -1))
                                operationStepText.value =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge
                                    ) else appContext.getString(R.string.table_turn_out)
                                stepClickPosition[0] = -1
                            } else {

                                operation =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_share_merge
                                    ) else appContext.getString(R.string.table_share_turn_in)

                                clickTable.carList[
                                    innerClickPosition?.get(0)!![1]!!
                                ].selected =
                                    true
                                clickTable.carList[
                                    innerClickPosition?.get(0)!![1]!!
                                ].operationStateText =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge_out
                                    ) else appContext.getString(R.string.table_ready_turn_out)
                                clickTable.selected = true
                                stepFinished?.value?.set(1, true)
                                innerClickPosition?.put(1, arrayListOf(outPosition, clickPosition))
                                operationStepText.value =
                                    if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                        R.string.table_ready_merge
                                    ) else appContext.getString(R.string.table_turn_in)
                                stepClickPosition[1] = outPosition
                            }

                        } else {


                            operation =
                                if (operationType.value == TableOperationType.MERGE) appContext.getString(
                                    R.string.table_ready_merge_in
                                ) else appContext.getString(R.string.table_ready_turn_in)
                            clickTable.selected = true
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
                e.printStackTrace()
                LogUtils.e(e.message)
            }
            // Writes the edited table back at its index in the clicked region.
            allData.value?.regionList?.get(tableListIndex)?.tableList?.set(indexOf, clickTable)
            // The table-level label always ends as operation. It is an empty string when no branch
            // assigned one.
            clickTable.operationStateText = operation
            updateTable(clickTable)
        }
        // Recorded for every operation type, including ones that skip the selection logic.
        lastClickSharePosition = outPosition
        // The lists and tables were changed in place, so the same values are posted again to
        // notify observers.
        stepFinished?.value = stepFinished?.value
        allData.value = allData.value
    }

}
