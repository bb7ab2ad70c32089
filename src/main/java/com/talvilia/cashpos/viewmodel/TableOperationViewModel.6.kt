package com.talvilia.cashpos.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.data.model.bean.table.TableOperationType
import com.talvilia.cashpos.data.model.bean.table.TableUIState
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class TableOperationViewModel : BaseViewModel() {

    
    var tabIndex: Int = 0

    val allData = MutableLiveData<AllTypeTableListBean>()

    //选中的桌子的position
    lateinit var stepClickPosition: ArrayList<Int>

    //选中的二级桌子的position
    var innerClickPosition: HashMap<Int, ArrayList<Int>>? = null

    //操作类型
    val operationType = MutableLiveData(TableOperationType.DEFAULT)

    //合并的列表
    lateinit var unionSelectedPositions: MutableLiveData<ArrayList<Int>>

    //合台返回结果
    lateinit var unionTableReturn: MutableLiveData<UpdateUiState<String>>

    //合台提示
    lateinit var showUnionOpenTableDialog: MutableLiveData<Boolean>

    //外层点击桌子的shopcarid
    var outerClickShopCarId: String? = null

    //加菜返回新桌的shopcarid
    lateinit var turnDishReturnId: MutableLiveData<UpdateUiState<String>>


    //确认转台、加菜、并台或合台
    fun onConfirmClick() {
        when (operationType.value) {
            TableOperationType.TURN -> {
                // stepClickPosition must hold at least two entries. Index 0 is the source table
                // and index 1 is the target; -1 means nothing has been chosen yet.
                if (stepClickPosition[0] >= 0 && stepClickPosition[1] >= 0) {
                    val toTable = allData.value?.regionList?.get(tabIndex)?.tableList?.get(stepClickPosition[1])
                    if (toTable !== null){

                        // A shared target table waits for the user to confirm in a dialog before
                        // turnTable runs. Any other target, including a missing one, is turned at
                        // once.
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
                    // Positions are looked up in the region at tabIndex, whereas unionTable reads
                    // region 0. Both lists must line up for the dialog decision to match what gets
                    // merged.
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

    var confirmTurnDialogShow = MutableLiveData<Boolean>(false)

    //合台 开台人数输入确认
    fun onOpenPopClick(humanCount: String) {
        if (humanCount.isNotEmpty()) {
            // A non-numeric string throws a NumberFormatException here, because toInt() does not
            // return null.
            val count = humanCount.toInt()
            // The head count must be at least the number of selected tables; for example, 3 merged
            // tables need 3 or more people. Empty input, or a count that is too small, falls
            // through to the toast.
            if (count >= (unionSelectedPositions.value?.size ?: 0)) {
                unionTable(humanCount)
                return
            }
        }
        Tip.toast(R.string.table_union_human_count_tips)
    }

    //加菜
    fun turnDish() {
        if (TextUtils.isEmpty(outerClickShopCarId)) return
        if (stepClickPosition[1] >= 0) {
            val table = allData.value?.regionList?.get(tabIndex)?.tableList?.get(stepClickPosition[1])
            if (table?.convertTableUiState() == TableUIState.EmptyTable) {
                request({
                    turnDishRequest(table)
                }, { turnDishReturnDto ->
                    turnDishReturnId.value = UpdateUiState(true, turnDishReturnDto.shopCarId)
                }, {
                    turnDishReturnId.value = UpdateUiState(false, "", it.errorMsg)
                }, true)
            } else if (table?.convertTableUiState() == TableUIState.ShareTable) {
                //当前选中的拼桌选中的内层桌子的shopcarid
                val shopCarId = innerClickPosition?.get(1)?.run {
                    table.carList[this[1]].shopCarId
                }
                turnDishReturnId.value = UpdateUiState(true, shopCarId)
            } else {
                // A table that is neither empty nor shared is assumed to have at least one cart.
                // Its first cart's id is used directly, without any request.
                val shopCarId = table?.carList?.get(0)?.shopCarId
                turnDishReturnId.value = UpdateUiState(true, shopCarId)
            }
        }
    }

    //计算合桌的总人数
    private fun getUnionTotalHumanCount(): Int {
        var num = 0
        unionSelectedPositions.value!!.forEach {
            val table = allData.value?.regionList?.get(tabIndex)?.tableList?.get(it)
            table?.let {
                // An empty table counts its planned humanCount, while an occupied table counts
                // actualHumanCount. Both values come from carList[0], so each table needs at least
                // one cart.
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
        // Merging needs at least two tables; with fewer, nothing is sent and no result is posted.
        if (unionSelectedPositions.value!!.size < 2) return
        request({
            val qrCodeNoList = ArrayList<String>()
            // Selected tables are collected from region 0, not from tabIndex, so region 0 must
            // hold every table with the isSelected flags kept in step with the other regions.
            allData.value?.regionList?.get(0)?.tableList!!.forEach {
                if (it.isSelected) qrCodeNoList.add(it.qrCodeNo)
            }
            // When unionTable is called with the default empty string, toInt() throws inside the
            // request block, so the fallback to getUnionTotalHumanCount is reached only for "0" or
            // a negative count.
            val mergeCount = if (humanCount.toInt() > 0) {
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
            unionTableReturn.value = UpdateUiState(true, "ok")
        }, {
            unionTableReturn.value = UpdateUiState(false, "", it.errorMsg)
        }, true)
    }

    //用新的桌子数据替换其余各区域中桌号相同的桌子
    private fun updateTable(tableInAllList: Table?) {
        val regionList = allData.value?.regionList
        if (regionList.isNullOrEmpty() || tableInAllList == null) return
        // The loop starts at 1 because region 0 holds the table that is passed in. Only the first
        // table with a matching tableNo in each other region is replaced.
        for (i in 1 until regionList.size) {
            val tableList = regionList[i].tableList
            for (table in tableList) {
                if (table.tableNo == tableInAllList.tableNo) {
                    val index = tableList.indexOf(table)
                    tableList[index] = tableInAllList
                    break
                }
            }
        }
    }
}
