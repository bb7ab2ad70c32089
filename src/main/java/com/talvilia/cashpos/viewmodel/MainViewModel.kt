/*
 * Backs the home screen: it pages the module grid and fires background requests whose results land
 * in Repository, in the app-wide view model or in the LiveData here. initModuleList supplies the
 * module list. switchOrderMode and showOrHideCallNum later change that same list in place and
 * reassign it to originalModuleItemList. The switchMap in init then maps each new value to a page
 * map of up to twelve items per page. Before each reassignment, isMoreThanOnePage stores the page
 * state from before the change, so the switchMap can tell when the page count has changed. In that
 * case it raises needUpdatePageSize instead of emitting pages.
 */
package com.talvilia.cashpos.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.enum_.MealCateringType
import com.talvilia.cashpos.data.model.HomeWarnPopBean
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.data.model.bean.MainItem
import com.talvilia.cashpos.data.model.bean.MultiRenewalNotificationBean
import com.talvilia.cashpos.data.model.bean.PayMethodRsp
import com.talvilia.cashpos.data.model.bean.VersionBean
import com.talvilia.cashpos.data.model.bean.orderMeal.BookPayInfoListBean
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkType
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.callback.livedata.BooleanLiveData
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel : BaseViewModel() {
    /**
     * Set just before each reassignment of originalModuleItemList and compared in init against the
     * new size to detect a change in page count.
     */
    private var isMoreThanOnePage = false
    var pageNo = 0

    /**
     * 首页升级版本返回参数
     */
    var VersionData = MutableLiveData<UpdateUiState<VersionBean>>()

    /**菜品列表返回参数*/
    var menuDishList = MutableLiveData<ArrayList<OrderMenu>>()

    /**
     * 首页弹窗提示备注列表数据返回参数
     */
    var homeWarnTipList = MutableLiveData<ArrayList<HomeWarnPopBean>>()

    /**
     * The item found at index 8 of the list passed to initModuleList, kept so showOrHideCallNum
     * can reinsert it after removing it.
     */
    private var callNumItem: MainItem? = null

    var isFirstLoaded = true

    /**
     * Set true by the switchMap when the new list's page count differs from isMoreThanOnePage.
     */
    var needUpdatePageSize = BooleanLiveData()

    lateinit var originalModuleItemList: MutableLiveData<ArrayList<MainItem>>
    lateinit var updateModuleItemList: LiveData<HashMap<Int, List<MainItem>>?>

    /**
     * Starts at -1 so the first switchOrderMode call with a real mode always applies the enable
     * flags.
     */
    private var cateringType = -1

    /**
     * Ensures the marketing renewal tip is appended at most once for this view model's lifetime.
     */
    private var hasShownMarketingRenewalTips = false

    init {
        originalModuleItemList = MutableLiveData<ArrayList<MainItem>>()
        // 每页最多12个模块，分页结果按页码存放
        updateModuleItemList = Transformations.switchMap(originalModuleItemList, { list ->
            if (!isFirstLoaded && ((list.size > 12 && isMoreThanOnePage) || (list.size <= 12 && !isMoreThanOnePage))) {
                val result = HashMap<Int, List<MainItem>>()
                return@switchMap liveData<HashMap<Int, List<MainItem>>?>(Dispatchers.Default) {
                    if (list.size >= 12) {
                        // Range 0..11, the first twelve items.
                        result[0] = list.slice(0..12 - 1)
                    } else {
                        result[0] = list.slice(0..list.size - 1)
                    }
                    if (list.size > 12) result[1] = list.slice(12..list.size - 1)
                    emit(result)
                }
            } else if (isFirstLoaded) {
                // While isFirstLoaded stays true, observers receive null instead of pages.
                return@switchMap liveData<HashMap<Int, List<MainItem>>?>(Dispatchers.Default) {
                    emit(null)
                }
            } else {
                // Assigned synchronously when the new value arrives, before the null emission
                // reaches observers.
                needUpdatePageSize.value = true
                return@switchMap liveData<HashMap<Int, List<MainItem>>?>(Dispatchers.Default) {
                    emit(null)
                }
            }
        })
    }

    /**
     * 查询当前用户是否上班
     */
    fun isCurrentUserTurn() {
        request({ apiService.isTurn(Repository.getInstance().getUserAccount()) }, {
            // Publishes the shift status on the app-wide view model rather than locally.
            App.appViewModelInstance.isTurnStarted.value = it
        }, {
            LogUtils.warnInfo(it.errorMsg)
        }, false)
    }


    /**
     * 切换点餐模式后需要调整首页的应用
     */
    fun switchOrderMode(cateringType: Int) {
        val list = originalModuleItemList.value
        if(list != null){
            if(this.cateringType != cateringType){
                // Both index 0 and index 3 are written below, so at least four items are required.
                if(list.size >= 4){
                    // ORDER_MEAL_MODE disables the first module and FULL_MEAL_MODE disables the
                    // fourth; any other type enables both.
                    list[0].itemEnable = cateringType != MealCateringType.ORDER_MEAL_MODE.typeInt
                    list[3].itemEnable = cateringType != MealCateringType.FULL_MEAL_MODE.typeInt
                    //以下这一行，用来触发observe
                    isMoreThanOnePage = list.size >= 12

                    // Reassigning the same mutated instance is what re-runs the switchMap.
                    originalModuleItemList.value = list
                }

            }
        }
        // Recorded even when no list exists yet, so a later call with the same type changes
        // nothing.
        this.cateringType = cateringType
    }
    /**
     * 展示显示或隐藏叫号
     */
    fun showOrHideCallNum(show: Boolean) {
        if (show) {
            // Requires a value from initModuleList first; with no list the !! throws.
            if (originalModuleItemList.value?.size!! > 8 && originalModuleItemList.value?.get(8) != null) {
                // The name check keeps repeated show calls from inserting the call-number module
                // twice.
                if (!TextUtils.equals(appContext.getString(R.string.main_call_number), originalModuleItemList.value?.get(8)?.itemName)) {
                    // Measured before insertion: 12 items gives false, the insert makes 13, and
                    // the switchMap flags a page-count change.
                    isMoreThanOnePage = originalModuleItemList.value?.size!! > 12
                    if (callNumItem != null) originalModuleItemList.value?.add(8, callNumItem!!)
                    originalModuleItemList.value = originalModuleItemList.value
                }
            }
        } else {
            if (originalModuleItemList.value?.size!! > 8 && originalModuleItemList.value?.get(8) != null) {
                if (TextUtils.equals(appContext.getString(R.string.main_call_number), originalModuleItemList.value?.get(8)?.itemName)) {
                    // Measured before removal: 13 items gives true, removal leaves 12, and the
                    // switchMap flags a page-count change.
                    isMoreThanOnePage = originalModuleItemList.value?.size!! > 12
                    originalModuleItemList.value?.removeAt(8)
                    originalModuleItemList.value = originalModuleItemList.value
                }
            }
        }

    }

    /**
     * 查询支付方式
     */
    fun checkoutMethodlist() {
        request({ apiService.checkoutMethodlist() }, {
            Repository.getInstance().setPayMethodRsp(PayMethodRsp(it))
        }, {
            LogUtils.warnInfo(it.errorMsg)
        }, false)
    }

    /**
     * 初始化主模块列表
     */
    fun initModuleList(list: ArrayList<MainItem>) {
        // Only a non-empty list is applied, and only while isFirstLoaded is true; callNumItem
        // below is captured either way.
        if (list.isNotEmpty() && isFirstLoaded) {
            isMoreThanOnePage = list.size > 12
            originalModuleItemList.value = list
        }
        if (list.size > 8) callNumItem = list[8]
    }

    /**
     * 获取全单备注列表
     */
    fun getWholeRemarkList() {
        // Failures of this request and the other remark requests are ignored without logging.
        request({ apiService.getRemarkList(RemarkType.ORDER_REMARK.typeInt) }, {
            Repository.getInstance().saveWholeRemarkList(it)
        }, {

        })
    }

    /**
     * 获取赠送备注列表
     */
    fun getGiveRemarkList() {
        request({ apiService.getRemarkList(RemarkType.GIVE_REMARK.typeInt) }, {
            Repository.getInstance().saveGiveRemarkList(it)
        }, {

        })
    }


    /**
     * 获取退菜备注列表
     */
    fun getRefundRemarkList() {
        request({ apiService.getRemarkList(RemarkType.REFUND_REMARK.typeInt) }, {
            Repository.getInstance().saveRefundRemarkList(it)
        }, {

        })
    }

    /**
     * 获取可用的挂账类型
     */
    fun getBookPayList() {
        request({ apiService.listAvailableChargeAccountType() }, {
            val rsp = BookPayInfoListBean(it)
            Repository.getInstance().setBookPayList(rsp)
        }, {

        })
    }

    /**
     * 获取临时菜的基本信息
     */
    fun getTempDishBasicInfo() {
        request({ apiService.getTempDishBasicInfo() }, {
            Repository.getInstance().saveTempDishBasicInfo(it)
        }, {
        })
    }

    /**
     * 获取续费提醒数据
     */
    fun getWarnPopList() {
        // Skips the request once tips are already held, so the list is fetched at most while
        // empty.
        if (homeWarnTipList.value.isNullOrEmpty()) {
            request({
                // The two calls run one after the other and are merged into one response with code
                // 0 and an empty message.
                val requestRenewal = withContext(viewModelScope.coroutineContext) {
                    apiService.getWarnPopList()
                }
                val requestActive = withContext(viewModelScope.coroutineContext) {
                    apiService.getMarketingOpened()
                }
                LeposBaseRsp(0, "", MultiRenewalNotificationBean(requestRenewal.data, requestActive.data))
            }, {
                // Example: an activated marketing service with remainDays 12 adds a tip built from
                // the shop name and "12"; at 31 days no tip is added.
                if (!hasShownMarketingRenewalTips && it.marketingRenewalData.isActivated && it.marketingRenewalData.remainDays <= 30) {
                    it.serviceRenewalList.add(HomeWarnPopBean(1, null, String.format(appContext.getString(
                        R.string.marketing_renewal_tips_format), Repository.getInstance().loginInfo.shopName, it.marketingRenewalData.remainDays.toString()
                    ), ""))
                    hasShownMarketingRenewalTips = true
                }
                // The marketing state is published even when no tip was added.
                appViewModel.marketingActivateState.value = it.marketingRenewalData
                homeWarnTipList.value = it.serviceRenewalList
            }, {
                LogUtils.warnInfo(it.errorMsg)
            })
        }
    }


    /**
     * 修改续费通知状态为已读
     */
    fun updateWarnState() {
        // The success result is ignored; failures are only logged.
        request({ apiService.updateWarnState() }, {

        }, {
            LogUtils.warnInfo(it.errorMsg)
        })
    }

}
