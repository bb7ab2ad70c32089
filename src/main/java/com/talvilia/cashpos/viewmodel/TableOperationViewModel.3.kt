package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.TableOperationType
import com.talvilia.cashpos.data.model.bean.table.TableUIState
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

/**
 * Drives a two-step table pick: step 0 is the source table, step 1 the target. stepFinished and
 * stepClickPosition are indexed by step, and -1 in stepClickPosition means that step has no pick.
 */
class TableOperationViewModel : BaseViewModel() {

    private val allData = MutableLiveData<AllTypeTableListBean>()
    private val operationType = MutableLiveData(TableOperationType.DEFAULT)
    private val operationStepText = MutableLiveData<String>()
    /**
     * Keyed by step (0 or 1). The value is a pair whose second entry is the index into a share
     * table's carList. It is reset to (-1, -1) when that step's pick is cleared.
     */
    private var innerClickPosition: HashMap<Int, ArrayList<Int>>? = null
    private lateinit var stepFinished: MutableLiveData<ArrayList<Boolean>>
    private lateinit var stepClickPosition: ArrayList<Int>

    private fun selectedTurnItem(tableListIndex: Int, position: Int) {
        initInnerPosition()
        var src = position
        //position代表的是餐桌集合里坐标
        if (tableListIndex != 0) {
            val table = allData.value?.regionList?.get(tableListIndex)?.tableList?.get(position)
            src = allData.value?.regionList?.get(0)?.tableList?.indexOf(table) ?: -1
        }
        // indexOf returns -1 when the table is not in region 0, and a null chain also gives -1. In
        // that case the click is ignored so that no -1 index reaches the step arrays.
        if (src < 0) {
            LogUtils.e("turn table out of index...")
            return
        }
        if (stepFinished.value?.get(0) == false) {// 第一步选择餐桌还未完成
            // Reaching this branch means the target was picked while step 0 was open. Clicking
            // that same table again undoes the target and leaves step 0 still open.
            if (stepClickPosition[1] != null && src == stepClickPosition[1]) {// 前一步选择了目标桌 本步再次选同一张桌，清除前一步选择
                val operationStartText = when (operationType.value) {
                    TableOperationType.TURN, TableOperationType.TURN_DISH -> appContext.getString(R.string.table_turn_out)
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
                stepFinished.value?.set(1, false)
                stepClickPosition[1] = -1
                innerClickPosition?.set(1, arrayListOf(-1, -1))
                // The text passed to toggleSelectedState and the text posted as the step prompt
                // are built by separate when blocks, and both follow operationType. TURN and
                // TURN_DISH always share the same strings.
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
                stepFinished.value?.set(0, true)
                stepClickPosition[0] = src
                toggleSelectedState(src, operationStepText)
                this.operationStepText.value = operationStartText
                switchTurnTableSet(true)
            }
        } else {//第一步已完成
            if (stepClickPosition[0] != null && src == stepClickPosition[0]) {// 再次选中已选的转出桌，取消转出桌选择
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

                // Source and target differ here, so a second click on the current target only
                // clears step 1. The source pick stays in place.
                if (stepClickPosition[1] != null && src == stepClickPosition[1]) {// 再次选中已选的目标桌，取消目标桌选择
                    stepFinished.value?.set(1, false)
                    stepClickPosition[1] = -1
                    innerClickPosition?.set(1, arrayListOf(-1, -1))
                    this.operationStepText.value = operationStepText
                } else {
                    // A new target replaces an earlier one, so the old target's highlight is
                    // undone first. When old target and source are one share table, only the
                    // source car's mark is restored.
                    if (stepClickPosition[1] >= 0) {
                        val region = allData.value!!.regionList!![0]
                        val table = region.tableList!![stepClickPosition[1]]
                        if (table.convertTableUiState() == TableUIState.ShareTable) {
                            table.carList?.forEach {
                                it.selected = false
                                it.operationStateText = ""
                            }
                        }
                        // The source and old target can be the same table when a share table is
                        // used. In that case the table-level and car-level "ready turn out" marks
                        // are kept so the source still shows.
                        if (stepClickPosition[0] != -1 && stepClickPosition[0] == stepClickPosition[1]) {
                            table.selected = true
                            table.operationStateText = appContext.getString(R.string.table_ready_turn_out)
                            table.carList?.let {
                                // This relies on innerClickPosition[0] holding a car index for the
                                // source. A -1 there would index out of range, and a null would
                                // throw on the !! check.
                                it[innerClickPosition?.get(0)?.get(1)!!].selected = true
                                it[innerClickPosition?.get(0)?.get(1)!!].operationStateText =
                                    appContext.getString(R.string.table_ready_turn_out)
                            }
                        } else {
                            table.selected = false
                            table.operationStateText = ""
                        }
                        updateTable(table)

                    }

                    stepFinished.value?.set(1, true)
                    innerClickPosition?.set(1, arrayListOf(-1, -1))
                    stepClickPosition[1] = src
                    this.operationStepText.value = operationStepText
                }
                toggleSelectedState(src, operationStartText)
                switchTurnTableSet(true)
            }
        }
        // Setting a value onto itself makes LiveData notify observers. This is needed because the
        // list and the tables were changed in place, and in-place changes do not notify.
        stepFinished.value = stepFinished.value
        allData.value = allData.value
    }

    /**
     * The click entry point. TURN, TURN_DISH and MERGE share the source/target flow. UNION has its
     * own handler, and any other type, including DEFAULT, ignores clicks.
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

}
