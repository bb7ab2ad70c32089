package com.talvilia.cashpos.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.TableOperationType
import com.talvilia.cashpos.data.model.bean.table.TableUIState
import com.talvilia.cashpos.print.PrintTaskManager
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class TableOperationViewModel : BaseViewModel() {
    //桌号列表
    val allData = MutableLiveData<AllTypeTableListBean>()
    //桌子操作状态
    val operationType = MutableLiveData<TableOperationType>(TableOperationType.DEFAULT)

    /**
     * Must be set, with at least two entries, before turnTable or mergeTable runs; otherwise the
     * access throws.
     */
    lateinit var stepClickPosition: ArrayList<Int>

    var innerClickPosition: HashMap<Int, ArrayList<Int>>? = null

    /**
     * 刷新桌子可点击状态
     */
    fun refreshCanClickTable(isTurnIn: Boolean) {
        switchTurnTableSet(isTurnIn)
    }

    /**
     * 切换转台桌子的可点击状态，可点击的空桌才能作为转入桌
     * @param isTurnIn true表示可转入桌，该桌可点击；false表示不可点击
     */
    private fun switchTurnTableSet(isTurnIn: Boolean) {
        // Returns before the reassignment below, so observers get no update when there is no
        // region data.
        if (allData.value == null || allData.value?.regionList.isNullOrEmpty()) {
            return
        }


        // Click states change only in the TURN and TURN_DISH modes; in other modes observers are
        // notified with unchanged data.
        if (operationType.value == TableOperationType.TURN
            || operationType.value == TableOperationType.TURN_DISH
        ) {
            allData.value!!.regionList.forEach {
                it.tableList.forEach {
                    // Only empty tables that are not selected change, so the selected source table
                    // keeps its own click state.
                    if (it.convertTableUiState() == TableUIState.EmptyTable && !it.isSelected) {
                        it.canClick = isTurnIn
                    }
                }
            }

        }

        // Reassigning the same object notifies observers, because the in-place changes to canClick
        // above do not trigger LiveData on their own.
        allData.value = allData.value
    }

    /**
     * 转台
     */
    fun turnTable() {
        // Index 0 is the source table and index 1 the target; -1 in the source skips this check.
        // Choosing the same table twice is rejected before any request is sent.
        if (stepClickPosition[0] != -1 && stepClickPosition[0] == stepClickPosition[1]) {
            // Can not turn same table.
            Tip.toast(R.string.table_turn_same_table_tips)
            return
        }
        request(
            {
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
                turnTableReturnId.value = UpdateUiState(true, it.shopCarId)
                // Print tasks are queued only after a successful turn.
                PrintTaskManager.getInstance(App.getInstance()!!).addTasks(it.printerTaskIds)
            },
            {
                turnTableReturnId.value = UpdateUiState(false, "", it.errorMsg)
            },
            true
        )
    }

    /**
     * 并台
     */
    fun mergeTable() {
        // Stays empty if the lookup never runs or finds no cart, and the success state then
        // carries "".
        var inShopCarId: String? = ""
        request(
            {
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
                                        // The target cart id is saved while the body is built, so
                                        // the success callback can report it.
                                        inShopCarId = this?.shopCarId
                                        inShopCarId
                                    }
                                }
                            } ?: ""
                        ).build()
                )
            },
            {
                mergeTableReturnId.value = UpdateUiState(true, inShopCarId ?: "")
            },
            {
                mergeTableReturnId.value = UpdateUiState(false, "", it.errorMsg)
                // Only merge failures are logged here; turn failures are passed to the UI state
                // only.
                LogUtils.e(it.errorMsg)
            },
            true
        )
    }

}
