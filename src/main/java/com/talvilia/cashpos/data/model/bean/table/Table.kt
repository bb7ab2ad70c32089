/*
 * Table model carrying share and union flags, QR and table numbers, and its cars, plus selection
 * state inherited from TableOperationState. convertTableUiState maps it to a TableUIState. equals
 * and hashCode let lists of tables be compared by content.
 */
package com.talvilia.cashpos.data.model.bean.table

import com.talvilia.cashpos.data.event.TableStateEvent
import java.util.Objects

/**
 * 桌位信息
 */
data class Table(
    /**
     * 联台标志
     */
    val unionFlag: Boolean = false,
    /**
     * 分台标志
     */
    val shareFlag: Boolean = false,
    /**
     * 二维码编号
     */
    val qrCodeNo: String = "",
    /**
     * 桌子编号
     */
    val tableNo: String = "",
    /**
     * 桌子车的详细信息
     */
    val carList: List<Car> = arrayListOf(Car())
) : TableOperationState() {

    /**
     * 转化成表UI状态
     *
     * 根据是否分台、联台区分；单台则根据车台的状态区分为空、待点餐、待结账和待清洁
     */
    fun convertTableUiState(): TableUIState {
        // The flags win over car state, and if both are set shareFlag decides, so the result is
        // ShareTable.
        return if (shareFlag || unionFlag) {
            if (shareFlag) {
                TableUIState.ShareTable
            } else {
                TableUIState.UnionTable
            }
        } else when (carList[0].tableState) {
            TableStateEvent.TABLE_EMPTY -> TableUIState.EmptyTable
            TableStateEvent.TABLE_TO_ORDER -> TableUIState.ToOrderTable
            TableStateEvent.TABLE_TO_SETTLE -> TableUIState.ToSettleTable
            TableStateEvent.TABLE_TO_CLEAR -> TableUIState.ToClearTable
            else -> TableUIState.Unknown
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Table) return false
        // Cars compare as sets in both directions with equal sizes, so [A, B] equals [B, A]. The
        // share, union and selectedUnEditable fields are not compared.
        return tableNo == other.tableNo
                && qrCodeNo == other.qrCodeNo
                && carList.size == other.carList.size
                && isSelected == other.isSelected
                && operationStateText == other.operationStateText
                && canClick == other.canClick
                && carList.containsAll(other.carList) && other.carList.containsAll(carList)
    }

    /**
     * Hashes only what equals compares; cars count by number, since equals ignores their order.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            tableNo,
            qrCodeNo,
            carList.size,
            isSelected,
            operationStateText,
            canClick
        )
    }
}
