package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.node.BaseNode
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.print.PrintTaskManager
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.callback.livedata.BooleanLiveData
import com.ixdevo.fushi.callback.livedata.IntLiveData
import com.ixdevo.fushi.ext.request

class OrderMealViewModel : BaseViewModel() {

    // 自动选择活动是否已完成
    private var mAutoSelectActivityFinished = false

    var mShoppingCar = MutableLiveData<ShoppingCar>()// 购物车

    var mAlreadySelectedIndex = IntLiveData()// 已选中项

    var mSelectedIndex = IntLiveData()// 当前选中项

    var mCurrentOrderDish = MutableLiveData<OrderDishDetail>()// 当前选中菜品
    var mBatchModel = MutableLiveData<Boolean>()// 批量处理模式
    var mSelectedDishList = MutableLiveData<ArrayList<OrderDishDetail>>()// 批量操作的菜品列表
    var mIsAllSelected = BooleanLiveData()// 是否已全选

    // 当前所选中的点单数据操作策略
    var mDataStrategy: OrderMealDataStrategy = mOnlineStrategy

    // 设置默认选中项
    fun setSelectedIndex(index: Int) {
        mSelectedIndex.value = index
    }
    // 设置已选中项
    fun setAlreadySelectedIndex(index: Int) {
        mAlreadySelectedIndex.value = index
    }

    // 设置当前操作的菜品信息
    fun setCurrentDish(orderDish: OrderDishDetail, refreshDishDetailFlag: Boolean) {
        mCurrentOrderDish.value = orderDish
        if (refreshDishDetailFlag) {
            getDishDetail(orderDish.dishId)
        }
    }

    /****** 改单操作 ******/
    // 保存堂食取号标识
    fun saveTakeNo(takeNo: String) {
        mDataStrategy.saveTakeNo(takeNo)
    }

    /*** 菜品操作 类型 ***/

    // 编辑称重商品重量
    fun editWeighDish(count: Int, multiple: Int) {
        mDataStrategy.editWeighDish(count, multiple)
    }

    // 菜品数量减一
    fun reduceDish() {
        var currentDish = mCurrentOrderDish.value ?: return

        // Reducing stops at 0, so a dish that is already empty sends nothing to the strategy.
        if (currentDish.count <= 0) {
            return
        }

        // 拼桌后，非选品模式下数量增减时每次减桌位数
        var count = currentDish.count
        // In shared-table mode outside the must-select view, each step is mTableCount rather than
        // 1, so that every merged table gets the same quantity of the dish.
        if (mUnionFlag && !mIsShowMustView)
            count -= mTableCount
        else {
            count--
        }

        // The floor at 0 matters when the shared-table step is larger than the current count. For
        // example, with count 2 and mTableCount 3, the raw result is -1, so 0 is passed and the
        // strategy sees the dish cleared instead of a negative quantity.
        count = if (count < 0) {
            0
        } else {
            count
        }
        var id = currentDish.id
        mDataStrategy.reduceDish(id, count, currentDish.dishId)
    }

    // 菜品数量加一
    fun plusDish() {
        var currentDish = mCurrentOrderDish.value ?: return

        // A dish whose count is already 0 or less is never incremented from here.
        if (currentDish.count <= 0) {
            return
        }

        // 拼桌后，非选品模式下数量增减时每次加桌位数
        var count = currentDish.count
        if (mUnionFlag && !mIsShowMustView)
            count += mTableCount
        else {
            count++
        }

        var id = currentDish.id

        mDataStrategy.plusDish(id, count, currentDish.dishId)
    }

    // 修改菜品数量
    fun modifyDishCount(newCount: Int) {
        var newCount = newCount

        // Counts below 1 are ignored. Removing a dish goes through deleteDish or reduceDish
        // instead.
        if (newCount < 1) {
            return
        }


        var currentDish = mCurrentOrderDish.value ?: return

        if (currentDish.count <= 0) {
            return
        }

        // 拼桌后，非选品模式下数量乘以桌位数
        var count = newCount
        if (mUnionFlag && !mIsShowMustView)
            // The entered count is per table here. For example, an entry of 2 across 3 shared
            // tables sends 6 to the strategy.
            count = newCount * mTableCount

        var id = currentDish.id

        // This sends an absolute target count rather than a step. It goes through plusDish, the
        // same path that plusDish() uses, whether the new value is above or below the current one.
        mDataStrategy.plusDish(id, count, currentDish.dishId)
    }

    // 删除菜品
    fun deleteDish() {
        mDataStrategy.deleteDish()
    }

    // 编辑菜品规格 做法
    fun editSizeAndFlavor(sizeId: String, flavorDetailIdList: ArrayList<String>) {
        mDataStrategy.editSizeAndFlavor(sizeId, flavorDetailIdList)
    }

    // 编辑菜品加料
    fun editSide(sideList: ArrayList<DishSide>) {
        mDataStrategy.editSide(sideList)
    }

    // 编辑菜品备注
    fun editDishRemark(remarkList: ArrayList<RemarkInfo>, inputRemark: String) {
        mDataStrategy.editDishRemark(remarkList, inputRemark)
    }

    // 编辑整单菜品备注
    fun editDishWholeRemark(remarkList: ArrayList<RemarkInfo>, inputRemark: String) {
        mDataStrategy.editDishWholeRemark(remarkList, inputRemark)
    }

    // 菜品打包
    fun packDish(packFlag: Boolean) {
        mDataStrategy.packDish(packFlag)
    }

    // 整单打包
    fun wholePack() {
        mDataStrategy.wholePack()
    }

    // 菜品折扣
    fun discountReduce(discountFlag: Boolean, discountType: Int, discountPrice: Long) {
        mDataStrategy.discountReduce(discountFlag, discountType, discountPrice)
    }

    // 菜品取消折扣
    fun cancelDiscount() {
        mDataStrategy.cancelDiscount()
    }

    // 赠送菜品
    fun giveDish(
        count: Int,
        giveFlag: Boolean,
        coverFlag: Boolean,
        remarkList: ArrayList<RemarkInfo>?,
        inputRemark: String
    ) {
        mDataStrategy.giveDish(
            count,
            giveFlag,
            coverFlag,
            remarkList,
            inputRemark
        )
    }

    // 拆分
    fun separateDish() {
        mDataStrategy.separateDish()
    }

    // 编辑菜品价格
    fun editPrice(price: Long) {
        mDataStrategy.editPrice(price)
    }

    // 菜品退菜
    fun refundDish(
        isRefundDish: Boolean, printFlag: Boolean, count: Int?,
        tableDishCountList: ArrayList<DishAllocationInfo>?,
        remarkList: ArrayList<RemarkInfo>?,
        inputRemark: String
    ) {
        mDataStrategy.refundDish(
            isRefundDish,
            printFlag,
            count,
            tableDishCountList,
            remarkList,
            inputRemark
        )
    }

    /*** 会员操作 ***/

    // 客户查询获取会员信息
    fun findMembershipByLast4(phoneLast4: String) {
        request({
            fetchMembershipByLast4(phoneLast4)
        }, {
            mMemberList.value = it.membershipInfos
        }, {
            onMembershipError(it)
        }, true)
    }

    // 获取当前已登录的会员
    fun getCurrentLoginMember(phoneLast4: String) {
        request({
            fetchMembershipByLast4(phoneLast4)
        }, {
            // Only the first match is treated as the logged-in member. An empty result leaves the
            // previous member values unchanged.
            if (it.membershipInfos.size > 0) {
                mLoginMemberInfo.value = it.membershipInfos[0]
                mShoppingMobile.value = it.membershipInfos[0].phone
                mMemberRechargeAvailable.value =
                    it.membershipInfos[0].rechargeRuleList.isNotEmpty()
            }
        }, {
            onMembershipError(it)
        }, false)
    }

    // 登录会员信息
    fun memberLogin(memberPhone: String) {
        mDataStrategy.memberLogin(memberPhone)
    }

    // 清除已绑定的会员
    fun memberLogout() {
        mDataStrategy.memberLogout()
    }

    /*** 购物车（优惠）操作 ***/

    // 获取可用的优惠活动列表
    fun listAvailableActivity() {
        mDataStrategy.listAvailableActivity()
    }

    // 人工清除活动
    fun clearActivity() {
        // Clearing an activity by hand marks auto-selection as finished, so a later automatic pick
        // will not override the user's choice.
        mAutoSelectActivityFinished = true
        mDataStrategy.clearActivity()
    }

    // 选择活动
    fun selectActivity(activityId: String, isAutoSelect: Boolean = false) {
        // Only an automatic selection sets the finished flag. A manual selection leaves it as it
        // was.
        if (isAutoSelect)
            mAutoSelectActivityFinished = true
        mDataStrategy.selectActivity(activityId)
    }
    /*** 批量操作 ***/

    // 切换批量模式
    fun toggleBatchModel() {
        mBatchModel.value = !(mBatchModel.value ?: false)
        // Every toggle into or out of batch mode starts from an empty selection, so items picked
        // in an earlier batch session never carry over.
        mSelectedDishList.value = arrayListOf()
        mIsAllSelected.value = false
        // On leaving batch mode, the current index is re-posted so that observers restore the
        // single-dish highlight.
        if (mBatchModel.value == false) {
            // 退出批量模式后，重新设置当前选中项
            setSelectedIndex(mSelectedIndex.value)
        }
    }

    // 选择/取消选择菜品
    fun toggleSelectedDish(node: BaseNode) {
        if (node is OrderDishDetail) {
            var list = mSelectedDishList.value ?: arrayListOf()
            // The selection list is edited in place and then re-assigned, so observers are
            // notified even though the list object is the same.
            if (list.contains(node)) {
                list.remove(node)
            } else {
                list.add(node)
            }
            mSelectedDishList.value = list
            // The all-selected state is derived from size only: it is true when the selection
            // count equals the cart's dish count. With an empty list and no cart, null equals 0 is
            // false.
            mIsAllSelected.value = mShoppingCar.value?.dishList?.size == list.size
        }
    }

    // 全选/全不选
    fun setAllSelected() {
        // This toggles. If everything is selected, the selection is cleared. Otherwise every
        // missing cart dish is appended, and the contains check keeps the list free of duplicates.
        if (mIsAllSelected.value) {// 取消全选
            mSelectedDishList.value = arrayListOf()
            mIsAllSelected.value = false
        } else {// 全选

            // An empty or missing cart leaves the state untouched, so the all-selected flag is
            // never set with nothing to select.
            if ((mShoppingCar.value?.dishList?.size ?: 0) == 0) {
                return
            }
            var list = mSelectedDishList.value ?: arrayListOf()
            mShoppingCar.value?.dishList!!.forEach {
                if (!list.contains(it)) {
                    list.add(it)
                }
            }

            mSelectedDishList.value = list

            mIsAllSelected.value = true
        }
    }

    /*** 临时保存订单 ***/

    // 获取临时订单数量
    fun getTempOrderNum() {
        mDataStrategy.getTempOrderNum()
    }

    // 获取临时订单列表
    fun getTempOrderList() {
        mDataStrategy.getTempOrderList()
    }

    // 临时订单保存
    fun saveTempOrder() {
        mDataStrategy.saveTempOrder()
    }

    // 删除临时订单
    fun deleteTempOrder(id: String) {
        mDataStrategy.deleteTempOrder(id)
    }

    // 点击临时订单单子，将临时订单提取到下单车内
    fun popOrderToCar(id: String) {
        mDataStrategy.popOrderToCar(id)
    }

    // 将菜品分配至桌位
    fun allocateTableDish(allocationList: ArrayList<DishAllocationInfo>) {
        request({

            val body = RequestBodyBuilder()
                .put("id", mCurrentOrderDish.value?.id ?: "")
                .put("shopCarId", mShopCarId)
                .put("allocationList", allocationList)
                .build()

            apiService.allocateTableDish(body)
        }, {
            onAllocateTableDishSuccess(it)
        }, {
            onAllocateTableDishError(it)
        }, true)
    }

    /*** 前厅上下单业务 ***/

    // 获取必选菜品列表
    fun getMustDishList() {
        mDataStrategy.getMustDishList()
    }

    // 确定必选项菜品
    fun confirmMustDish() {
        mDataStrategy.confirmMustDish()
    }

    // 下单叫号
    fun waitForCall(waitFlag: Boolean) {
        mDataStrategy.waitForCall(waitFlag)
    }

    // 下单做菜
    fun makeDish() {
        request({
            val builder = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)

            // In batch mode every selected dish is sent. Otherwise only the current dish is sent,
            // or an empty id if none is set.
            if (mBatchModel.value == true) {
                builder.put("dishList", mSelectedDishList.value?.map { it.id } ?: arrayListOf())
            } else {
                builder.put("dishList", arrayListOf(mCurrentOrderDish.value?.id ?: ""))
            }

            val body = builder.build()
            apiService.makeDish(body)
        }, {
            // The server returns the updated cart. It replaces the local one before the selection
            // is re-applied and the returned printer tasks are queued.
            mShoppingCar.value = it
            // 重新设置当前选中项
            setSelectedIndex(mSelectedIndex.value)

            PrintTaskManager.getInstance(App.getInstance())
                .addTasks(it.printerTaskIds)
        }, {
            onMakeDishError(it)
        }, true)
    }

    companion object

}
