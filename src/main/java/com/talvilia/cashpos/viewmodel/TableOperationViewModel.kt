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

class TableOperationViewModel : BaseViewModel() {
    //全量数据,内部修改,提供外部处理
    var allData: MutableLiveData<AllTypeTableListBean> = MutableLiveData()
    var tabIndex = 0
    public var selectedtabIndex: MutableLiveData<Int> = MutableLiveData(0)
    var tabLoaded = false

    //步骤信息
    var operationStepText: MutableLiveData<String> = MutableLiveData()
    //当前操作类型
    var operationType: MutableLiveData<TableOperationType> = MutableLiveData(TableOperationType.DEFAULT)

    /**
     * Holds two flags, one per step.
     */
    var stepFinished: MutableLiveData<ArrayList<Boolean>> = MutableLiveData(arrayListOf<Boolean>(false, false))

    /**
     * A value of -1 means nothing is clicked in that step.
     */
    var stepClickPosition: ArrayList<Int> = arrayListOf(-1, -1)
    var turnTableReturnId: MutableLiveData<UpdateUiState<String?>> = MutableLiveData()
    var turnDishReturnId: MutableLiveData<UpdateUiState<String?>> = MutableLiveData()
    var mergeTableReturnId: MutableLiveData<UpdateUiState<String?>> = MutableLiveData()


    var unionSelectedPositions: MutableLiveData<ArrayList<Int>> = MutableLiveData(arrayListOf())

    var unionTableReturn: MutableLiveData<UpdateUiState<String?>> = MutableLiveData()
    var showUnionOpenTableDialog: MutableLiveData<Boolean> = MutableLiveData(false)
    /**是否有外部点击事件*/
    var outerClickShopCarId: String = ""
    var innerClickPosition: HashMap<Int, ArrayList<Int>>? = null
    /**
     * Only builds the map while it is null, so clicks already recorded are kept. Keys 0 and 1 each
     * start with two -1 slots.
     */
    private fun initInnerPosition() {
        if (innerClickPosition == null) {
            innerClickPosition = HashMap()
            innerClickPosition!![0] = arrayListOf(-1, -1)
            innerClickPosition!![1] = arrayListOf(-1, -1)
        }
    }

    /**
     * Recomputed each time stepFinished is assigned; changing the list in place without setting it
     * again does not notify, so this value would not update.
     */
    val emptyCanClick: LiveData<Boolean> = Transformations.switchMap(stepFinished) {
        liveData<Boolean>(context = Dispatchers.Default) {
            // Runs off the main thread, so postValue is required. The name comes from the plain
            // tabIndex field, not selectedtabIndex.
            operationStepText.postValue(if (operationType.value != TableOperationType.MERGE && operationType.value != TableOperationType.TRUN) getPrepareText() + getSelectedTableName(tabIndex) else "")
            when (operationType.value) {
                TableOperationType.MERGE -> true
                TableOperationType.TRUN, TableOperationType.USE -> true
                TableOperationType.TRUN_SHARE -> it[1]
                // Index 0 is the first step and index 1 the second, so TRUN_SHARE waits for the
                // second step while MERGE_FINISH and UNION need only the first.
                TableOperationType.MERGE_FINISH, TableOperationType.UNION -> it[0]
                else -> false
            }.also {
                emit(it)
            }
        }
    }

    var isTurnAnotherShare = false
    var lastClickSharePosition = -1
    var confirmTurnDialogShow: MutableLiveData<Boolean> = MutableLiveData(false)
    var tabTableListData: LiveData<ArrayList<Table>> = Transformations.switchMap(selectedtabIndex) {
        return@switchMap liveData(context = Dispatchers.Default) {
            // A null result emits nothing, so observers keep the previous list.
            getTablesBelongOneTabCouroutine(it)?.let {
                emit(it)
            }
        }
    }

    /**
     * Always reloads tab 0 when allData changes, whatever tab is selected.
     */
    var tabTableListData2: LiveData<ArrayList<Table>> = Transformations.switchMap(allData) {
        return@switchMap liveData<ArrayList<Table>>(context = Dispatchers.Default) {
            getTablesBelongOneTabCouroutine(0)?.let {
                emit(it)
            }
        }
    }

}
