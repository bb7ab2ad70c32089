/*
 * Shows the cars sharing one table as a grid in a centered popup, and handles taps on them in one
 * of two modes. setTable stamps each car with the table number and calls updateUi, which sizes the
 * grid and hands the car list to ShareTableAdapter. In normal mode, a tap opens an unlock prompt,
 * a clear confirmation or the order screen, then dismisses the popup. In operation mode, a tap
 * updates a two-slot selection and reports it to ShareTableOperationListener. updateUi reads
 * mBinding, so it relies on onViewCreated having bound the view.
 */
package com.talvilia.cashpos.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.adapter.ShareTableAdapter
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.table.Car
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.databinding.PopupShareTableBinding
import com.talvilia.cashpos.ui.activity.FullOrderActivity
import com.ixdevo.fushi.ext.util.dp2px

import kotlin.math.min

import razerdp.basepopup.BasePopupWindow

/**
 * isOperation decides at tap time whether a click does a table action or updates the two-step
 * selection.
 */
class ShareTablePopup(context: Context, var humanCount: Int = 4, var isOperation: Boolean = false) :
    BasePopupWindow(context) {

    private lateinit var mBinding: PopupShareTableBinding
    private lateinit var itemDecoration: DivideEquallyItemDecoration
    private var mTable: Table? = null
    private var outerTablePosition: Int = 0
    var popupContext: Context = context
    private var mAdapter: ShareTableAdapter? = null
    /**
     * Slot 0 holds the first-step position and slot 1 the second-step position; -1 means the slot
     * is empty.
     */
    private var operationStepClickPosition: ArrayList<Int> = arrayListOf()
    /**
     * Lets updateUi replace the earlier spacing decoration instead of stacking a second one.
     */
    private var decorationAdded = false
    private var finalSpanCount = 0
    private var shareOperationListener: ShareTableOperationListener? = null
    private var shareTableListener: ShareTableListener? = null
    private var mConfirmClearPopUp: CommonChoosePopUp? = null
    private var mUnLockTablePopUp: UnLockTablePopUp? = null
    /**
     * Saved on each normal-mode tap so the clear and unlock callbacks know which car they act on.
     */
    private var currentSelectedCar: Car? = null

    init {
        setContentView(R.layout.popup_share_table)
        finalSpanCount = 2
        // Both slots start empty.
        operationStepClickPosition = arrayListOf(-1, -1)
    }

    fun getOuterPosition(): Int {
        return outerTablePosition
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupShareTableBinding.bind(contentView)
        mConfirmClearPopUp = CommonChoosePopUp(context)
        mUnLockTablePopUp = UnLockTablePopUp(context)
        mBinding.ivClose.setOnClickListener { dismiss() }
        if (mAdapter == null) {
            mAdapter = ShareTableAdapter()
        }
        mBinding.rvTable.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (!isOperation) {
                val car = mAdapter!!.data[position]
                //锁台,弹出验证密码弹窗
                currentSelectedCar = car
                if (car.lockFlag) {
                    mUnLockTablePopUp?.shopCarId = car.shopCarId.toString()
                    mUnLockTablePopUp?.showPopupWindow()
                } else if (car.tableState == TableStateEvent.TABLE_TO_CLEAR) {
                    //待清台
                    val seq = car.seq
                    val finalTableNo: String =
                        car.shareTableNoPrefix + if (seq != null && seq > 0) "-$seq" else ""
                    mConfirmClearPopUp?.setTitle(
                        String.format(
                            popupContext.getString(R.string.table_confirm_clear_tip),
                            finalTableNo
                        ),
                        finalTableNo
                    )
                    mConfirmClearPopUp?.showPopupWindow()
                } else {
                    // Casts popupContext to Activity, so this path needs the popup to be built
                    // with an Activity context.
                    car.shopCarId?.let { FullOrderActivity.start(popupContext as Activity, it, car.tableState) }
                }
                // Runs after every normal-mode tap, including when the unlock or clear popup has
                // just been shown.
                dismiss()
            } else {
                // If slot 0 is set, tapping it again clears it, and tapping any other position
                // toggles slot 1. If slot 0 is empty, tapping the slot-1 position clears slot 1,
                // and any other tap fills slot 0. Example: (-1,-1), tap 3 gives (3,-1), tap 5
                // gives (3,5), and tapping 5 again gives (3,-1).
                if (operationStepClickPosition[0] != -1) {
                    //已经选了第一步
                    if (operationStepClickPosition[0] != position) {
                        //两次点击位置不一致，可以选中第二步
                        if (operationStepClickPosition[1] != position) {
                            //第二步设置为选中
                            operationStepClickPosition[1] = position
                        } else {
                            //已经选中了第二步，取消操作，重新选择第二步
                            operationStepClickPosition[1] = -1
                        }
                    } else {
                        //取消第一步的选择，重新选择
                        operationStepClickPosition[0] = -1
                    }
                } else {
                    //未选择第一步
                    if (operationStepClickPosition[1] != position) {
                        //两次点击位置不一致，说明可以选中第一步
                        operationStepClickPosition[0] = position
                    } else {
                        //两次一致，为已经选中了第二步，取消第二步选择
                        operationStepClickPosition[1] = -1
                    }
                }
                shareOperationListener?.onItemClick(
                    operationStepClickPosition[0],
                    operationStepClickPosition[1],
                    outerTablePosition,
                    position
                )
            }
        }

        //清空订单事件回调
        mConfirmClearPopUp?.setListener(object : CommonChoosePopUp.CommonChooseListener {
            override fun onCancelClick() {
                super.onCancelClick()
            }

            override fun onConfirmClick() {
                // Sends an empty string when no car has been selected.
                shareTableListener?.onClearClick(currentSelectedCar?.shopCarId ?: "")
            }
        })
        mUnLockTablePopUp?.setUnLockListener(object : UnLockTablePopUp.UnlockListener {
            override fun onUnlockSuccess() {
                if (currentSelectedCar == null) return
                // Changes the car object in place; notifying its adapter position redraws it as
                // unlocked.
                currentSelectedCar!!.lockFlag = false
                mAdapter?.data?.let { data ->
                    val indexOf = data.indexOf(currentSelectedCar!!)
                    mAdapter?.notifyItemChanged(indexOf)
                }
            }
        })
    }

    /**
     * 外部传入dialog需要表格数据
     */
    fun setTable(table: Table, position: Int = 0) {
        this.outerTablePosition = position
        this.mTable = table
        // The prefix set here is later used to build the table number shown in the
        // clear-confirmation title.
        table.carList.forEach { car -> car.shareTableNoPrefix = table.tableNo}
        updateUi()
    }

    fun setOperationListener(listener: ShareTableOperationListener) {
        this.shareOperationListener = listener
    }

    fun setNormalListener(listener: ShareTableListener) {
        this.shareTableListener = listener
    }

    private fun updateUi() {
        val table = mTable ?: return
        // A table with fewer than two cars leaves the grid and adapter unchanged.
        if (table.carList.size < 2) return
        // Up to four cars use two columns, and more cars use half the count rounded up, capped at
        // five. Example: 7 cars give 4 columns, and 12 cars give 6, which is capped to 5.
        finalSpanCount = if (table.carList.size > 4) {
            val columnCount = table.carList.size
            if (columnCount % 2 == 0) columnCount / 2 else columnCount / 2 + 1
        } else 2
        finalSpanCount = min(finalSpanCount, 5)
        mBinding.rvTable.layoutManager = GridLayoutManager(popupContext, finalSpanCount)
        itemDecoration =
            DivideEquallyItemDecoration(finalSpanCount, dp2px(popupContext, 13), dp2px(popupContext, 13), dp2px(popupContext, 13))
        if (!decorationAdded) {
            mBinding.rvTable.addItemDecoration(itemDecoration)
            decorationAdded = true
        } else {
            // The decoration at index 0 is the one added by the first call, so this swaps in
            // spacing for the new span count.
            mBinding.rvTable.removeItemDecorationAt(0)
            mBinding.rvTable.addItemDecoration(itemDecoration)
        }
        mAdapter?.setList(mTable?.carList)
    }

    /**
     * 外部调用更新两步选中的位置
     */
    fun updateSelectedPosition(firstPosition: Int, secondPosition: Int) {
        // Overwrites both slots, and the next tap's toggle rules start from these values.
        operationStepClickPosition[0] = firstPosition
        operationStepClickPosition[1] = secondPosition
    }

    /**
     * 更新时间
     */
    fun updateMinutes() {
        // Rebinds every item with the "updateTime" payload instead of sending a plain full-change
        // notification.
        mAdapter?.notifyItemRangeChanged(0, mAdapter!!.itemCount, "updateTime")
    }

    interface ShareTableOperationListener {
        /**
         * The first two arguments are the selection slots after the tap (-1 if empty), then the
         * table position from setTable, then the position just tapped.
         */
        fun onItemClick(firstClickPosition: Int, secondClickPosition: Int, outerPosition: Int, currentClickPosition: Int)
    }

    interface ShareTableListener {
        /**
         * Receives the shop car id of the car whose clear was confirmed.
         */
        fun onClearClick(shopCarId: String)
    }

}
