/*
 * Holds the state of a screen that edits how each printed ticket type is laid out: the selected
 * ticket type and the setting being edited, each in its own LiveData. Selecting a type and calling
 * getTicketTemplateDetail loads that type's setting from the server, and the code falls back to
 * local settings from TicketSettingUtil when the server sends no template or the call fails.
 * setBackDefault and saveTemplate work on whatever setting was last loaded. After a save, the
 * app-wide template list is refreshed and the selected type is read back. A separate flag array
 * turns a module's order into its insert position in the layout.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.print.PrintTemplateSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.data.model.bean.print.TicketTypeEnum
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class TicketStyleViewModel : BaseViewModel() {

    // 收银小票类型
    val cashTicketTypeList = listOf(
        TicketTypeEnum.CASH_SETTLE,//结账小票
        TicketTypeEnum.CASH_PRE,//预结单小票
        TicketTypeEnum.CASH_CUSTOMER,//顾客联
        TicketTypeEnum.CASH_REFUND,//退款小票
        TicketTypeEnum.CASH_TAKE_MEAL,//消费凭证小票
        TicketTypeEnum.CASH_WAIMAI_CUSTOMER,//外卖顾客小票
        TicketTypeEnum.CASH_WAIMAI_MERCHANT,//外卖商家联
        TicketTypeEnum.HANDOVER,//交接班小票
        TicketTypeEnum.CASH_TAKEOUT_MERCHANT,//未就餐外带商家联
        TicketTypeEnum.CASH_TAKEOUT_CUSTOMER,//未就餐外带顾客联
        TicketTypeEnum.CASH_DEPOSIT_CERTIFICATE,//寄存凭证小票
        TicketTypeEnum.CASH_DEPOSIT_REFUND_CERTIFICATE,//寄存退款凭证
        TicketTypeEnum.CASH_PRE_ORDER,//预定单小票
        TicketTypeEnum.BUSINESS_COLLECTION_STAT//营业台帐小票
    )

    // 厨打小票类型
    val cookTicketTypeList = listOf(
        TicketTypeEnum.KITCHEN_WHOLE,//后厨总单
        TicketTypeEnum.KITCHEN_REFUND,//后厨退菜
        TicketTypeEnum.KITCHEN_URGE,//后厨催菜
        TicketTypeEnum.KITCHEN_SERVER,//后厨传菜
        TicketTypeEnum.KITCHEN_CHANGE_DISH,//后厨换菜
        TicketTypeEnum.KITCHEN_CHANGE_TABLE,//后厨换桌
        TicketTypeEnum.KITCHEN_PASS_DISH,//后厨划菜
        TicketTypeEnum.KITCHEN_WAIMAI,//外卖后厨小票
        TicketTypeEnum.KITCHEN_WAIMAI_URGE,//外卖后厨催菜
        TicketTypeEnum.KITCHEN_WAIMAI_REFUND,//外卖后厨退菜
        TicketTypeEnum.KITCHEN_TAKEOUT//外带后厨小票
    )

    //标签小票类型
    val tagTicketTypeList = listOf(
        TicketTypeEnum.TAG,
        TicketTypeEnum.TAG_WAIMAI
    )

    /**
     * The ticket type being edited. setBackDefault and getSyncTypeList read it, and after a
     * successful save it decides which detail is reloaded.
     */
    var selectTicketTypeLive = MutableLiveData<TicketTypeEnum>()
    /**
     * The setting shown in the editor. The detail load, the local fallback and setBackDefault
     * write it; saveTemplate reads its id, category and type.
     */
    var ticketStyleSettingLiveData = MutableLiveData<TicketStyleSetting>()

    fun initData() {
        LogUtils.e("initData->" + DateUtil.getStringDate())
        // Selects CASH_SETTLE, the first cash type, so observers of the selection start from a
        // known type.
        selectTicketTypeLive.value = cashTicketTypeList[0]
    }

    /**
     * 根据小票类型获取对应的展示设置
     */
    fun getSettingByType(ticketTypeEnum: TicketTypeEnum): TicketStyleSetting? {
        // Returns whatever TicketSettingUtil exposes for the type, or null through else for any
        // type not listed here. Callers skip the LiveData update on null.
        return when (ticketTypeEnum) {
            TicketTypeEnum.CASH_SETTLE -> TicketSettingUtil.cashSettleSetting
            TicketTypeEnum.CASH_PRE -> TicketSettingUtil.cashPreSetting
            TicketTypeEnum.CASH_CUSTOMER -> TicketSettingUtil.cashCustomerSetting
            TicketTypeEnum.CASH_REFUND -> TicketSettingUtil.cashRefundSetting
            TicketTypeEnum.KITCHEN_WHOLE -> TicketSettingUtil.kitchenWholeSetting
            TicketTypeEnum.KITCHEN_REFUND -> TicketSettingUtil.kitchenRefundSetting
            TicketTypeEnum.KITCHEN_URGE -> TicketSettingUtil.kitchenUrgeSetting
            TicketTypeEnum.KITCHEN_SERVER -> TicketSettingUtil.kitchenServerSetting
            TicketTypeEnum.KITCHEN_CHANGE_DISH -> TicketSettingUtil.kitchenChangeDishSetting
            TicketTypeEnum.KITCHEN_CHANGE_TABLE -> TicketSettingUtil.kitchenChangeTableSetting
            TicketTypeEnum.CASH_WAIMAI_CUSTOMER -> TicketSettingUtil.waimaiCustomerSetting
            TicketTypeEnum.CASH_WAIMAI_MERCHANT -> TicketSettingUtil.waimaiMerchantSetting
            TicketTypeEnum.CASH_DEPOSIT_CERTIFICATE -> TicketSettingUtil.depositSetting
            TicketTypeEnum.CASH_DEPOSIT_REFUND_CERTIFICATE -> TicketSettingUtil.depositRefundSetting
            TicketTypeEnum.CASH_PRE_ORDER -> TicketSettingUtil.preOrderSetting
            TicketTypeEnum.BUSINESS_COLLECTION_STAT -> TicketSettingUtil.businessCollectStatSetting
            TicketTypeEnum.KITCHEN_WAIMAI -> TicketSettingUtil.waimaiKitchenSetting
            TicketTypeEnum.KITCHEN_WAIMAI_URGE -> TicketSettingUtil.waimaiKitchenUrgeSetting
            TicketTypeEnum.KITCHEN_WAIMAI_REFUND -> TicketSettingUtil.waimaiKitchenRefundSetting
            TicketTypeEnum.TAG -> TicketSettingUtil.tagSetting
            TicketTypeEnum.TAG_WAIMAI -> TicketSettingUtil.wmTagSetting
            else -> null
        }
    }

    /**
     * 根据小票类型获取对应的恢复默认系统设置
     */
    fun getBackDefault(ticketTypeEnum: TicketTypeEnum): TicketStyleSetting? {
        // Mirrors getSettingByType but reads the default properties. Callers use only the
        // templateSetting of the result.
        return when (ticketTypeEnum) {
            TicketTypeEnum.CASH_SETTLE -> TicketSettingUtil.cashSettleDefaultSetting
            TicketTypeEnum.CASH_PRE -> TicketSettingUtil.cashPreDefaultSetting
            TicketTypeEnum.CASH_CUSTOMER -> TicketSettingUtil.cashCustomerDefaultSetting
            TicketTypeEnum.CASH_REFUND -> TicketSettingUtil.cashRefundDefaultSetting
            TicketTypeEnum.KITCHEN_WHOLE -> TicketSettingUtil.kitchenWholeDefaultSetting
            TicketTypeEnum.KITCHEN_REFUND -> TicketSettingUtil.kitchenRefundDefaultSetting
            TicketTypeEnum.KITCHEN_URGE -> TicketSettingUtil.kitchenUrgeDefaultSetting
            TicketTypeEnum.KITCHEN_SERVER -> TicketSettingUtil.kitchenServerDefaultSetting
            TicketTypeEnum.KITCHEN_CHANGE_DISH -> TicketSettingUtil.kitchenChangeDishDefaultSetting
            TicketTypeEnum.KITCHEN_CHANGE_TABLE -> TicketSettingUtil.kitchenChangeTableDefaultSetting
            TicketTypeEnum.CASH_WAIMAI_CUSTOMER -> TicketSettingUtil.waimaiCustomerDefaultSetting
            TicketTypeEnum.CASH_WAIMAI_MERCHANT -> TicketSettingUtil.waimaiMerchantDefaultSetting
            TicketTypeEnum.CASH_DEPOSIT_CERTIFICATE -> TicketSettingUtil.depositCertificateDefaultSetting
            TicketTypeEnum.CASH_DEPOSIT_REFUND_CERTIFICATE -> TicketSettingUtil.depositRefundCertificateDefaultSetting
            TicketTypeEnum.CASH_PRE_ORDER -> TicketSettingUtil.preOrderDefaultSetting
            TicketTypeEnum.BUSINESS_COLLECTION_STAT -> TicketSettingUtil.businessCollectStatDefaultSetting
            TicketTypeEnum.KITCHEN_WAIMAI -> TicketSettingUtil.waimaiKitchenDefaultSetting
            TicketTypeEnum.KITCHEN_WAIMAI_URGE -> TicketSettingUtil.waimaiKitchenUrgeDefaultSetting
            TicketTypeEnum.KITCHEN_WAIMAI_REFUND -> TicketSettingUtil.waimaiKitchenRefundDefaultSetting
            TicketTypeEnum.TAG -> TicketSettingUtil.tagDefaultSetting
            TicketTypeEnum.TAG_WAIMAI -> TicketSettingUtil.tagWaimaiDefaultSetting
            else -> null
        }
    }

    /**
     * 恢复成默认样式
     */
    fun setBackDefault() {
        // Does nothing unless a type is selected and a setting is loaded. The check on the type
        // comes first.
        val curType = selectTicketTypeLive.value ?: return
        val curStyle = ticketStyleSettingLiveData.value ?: return
        val backDefault = getBackDefault(curType)
        // Only templateSetting is replaced; id, category and type stay, so a later save still
        // edits the same server record. If the type has no default, every section of the new
        // template is null.
        copyTemplateSetting(curStyle, backDefault?.templateSetting)
        // The same object is set again because it was changed in place; setValue still notifies
        // observers, so the editor redraws.
        ticketStyleSettingLiveData.value = curStyle
    }

    /**
     * 选择小票样式类型
     */
    fun selectTicketType(ticketType: TicketTypeEnum) {
        // Skips the set when the type is unchanged, so tapping the selected type again does not
        // notify observers a second time.
        if (selectTicketTypeLive.value != ticketType) {
            selectTicketTypeLive.value = ticketType
        }
    }

    /**
     * 根据小票类型判断是否为当前选择的小票类型
     */
    fun isTicketTypeSelect(ticketType: TicketTypeEnum): Boolean {
        return selectTicketTypeLive.value == ticketType
    }

    //获取能被同步的其他小票样式列表
    fun getSyncTypeList(): List<TicketTypeEnum> {
        val cur = selectTicketTypeLive.value
        // Offers the other types in the selected type's group whose show flag is true; the
        // selected type is left out. For example, with KITCHEN_URGE selected, only kitchen types
        // are returned. A null selection, or a type in no group, gives an empty list.
        return if (cashTicketTypeList.contains(cur)) cashTicketTypeList.filter { cur != it && it.show }
        else if (cookTicketTypeList.contains(cur)) cookTicketTypeList.filter { cur != it && it.show }
        else if (tagTicketTypeList.contains(cur)) tagTicketTypeList.filter { cur != it && it.show }
        else ArrayList()
    }

    /**
     * 深拷贝模板设置
     */
    private fun copyTemplateSetting(
        objectSetting: TicketStyleSetting,
        templateSetting: PrintTemplateSetting?
    ) {
        // When templateSetting is null, every section below is null and the result is an empty
        // template. Otherwise each section goes through its own copyValue.
        val baseSetting = templateSetting?.baseSetting?.copyValue()
        val dishSetting = templateSetting?.dishSetting?.copyValue()
        val discountSetting = templateSetting?.discountSetting?.copyValue()
        val bottomSetting = templateSetting?.bottomSetting?.copyValue()
        val settlementSetting = templateSetting?.settlementSetting?.copyValue()
        val deliveryAndRefundSetting = templateSetting?.deliveryAndRefundSetting?.copyValue()
        val payInfoSetting = templateSetting?.payInfoSetting?.copyValue()
        val barCodeSetting = templateSetting?.barCodeSetting?.copyValue()
        val refundInfoSetting = templateSetting?.refundInfoSetting?.copyValue()
        val queryParamSetting = templateSetting?.queryParamSetting?.copyValue()
        val collectStatSetting = templateSetting?.collectStatSetting?.copyValue()
        val orderInfoSetting = templateSetting?.orderInfoSetting?.copyValue()
        // The arguments are positional, so these twelve values must keep the order of
        // PrintTemplateSetting's constructor parameters.
        objectSetting.templateSetting = PrintTemplateSetting(
            baseSetting,
            dishSetting,
            discountSetting,
            bottomSetting,
            settlementSetting,
            deliveryAndRefundSetting,
            payInfoSetting,
            barCodeSetting,
            refundInfoSetting,
            queryParamSetting,
            collectStatSetting,
            orderInfoSetting
        )
    }

    /**
     * 获取小票模板详情
     */
    fun getTicketTemplateDetail(ticketTypeEnum: TicketTypeEnum) {
        LogUtils.e("调用获取详情接口前" + DateUtil.getStringDate())
        // The request goes through the base request helper with three handlers: a block that calls
        // the API, one for success and one for failure.
        request(
            { apiService.getTicketTemplateDetail(ticketTypeEnum.ticketCategory, ticketTypeEnum.ticketType) },
            {
                // A server record with no template keeps its own id and fields, and only the
                // template comes from the type's default.
                if (it.templateSetting == null) {
                    //接口返回的模板设置为空时，使用默认模板设置
                    val backDefault = getBackDefault(ticketTypeEnum)
                    copyTemplateSetting(it, backDefault?.templateSetting)
                }
                LogUtils.e("调用获取详情接口后" + DateUtil.getStringDate())
                ticketStyleSettingLiveData.value = it
            },
            {
                LogUtils.e(it.errorMsg)
                // On failure the local setting for the type is shown. A type with no local setting
                // leaves the LiveData unchanged, so the previous type's setting stays on screen.
                val defaultSetting = getSettingByType(ticketTypeEnum)
                defaultSetting?.let { setting ->
                    ticketStyleSettingLiveData.value = setting
                }
            },
            true
        )
    }

    /**
     * 反显默认值
     */
    fun getDefalutTemplateDetail(ticketTypeEnum: TicketTypeEnum) {
        // Same local fallback as the failure path above, with no network call. A null lookup
        // leaves the current value in place.
        val defaultSetting = getSettingByType(ticketTypeEnum)
        defaultSetting?.let { setting ->
            ticketStyleSettingLiveData.value = setting
        }
    }

    /**
     * 保存小票模板
     */
    fun saveTemplate(
        slogan: String?,
        shopAddress: String?,
        shopPhone: String?,
        templateSetting: PrintTemplateSetting
    ) {
        // Captured before the request, so the id that decides add or edit is the one loaded at the
        // time of the call.
        val curData = ticketStyleSettingLiveData.value
        request({
            RequestBodyBuilder().apply {
                // Only non-null fields are put into the body; templateSetting is always sent. With
                // no loaded setting, no id, category or type is sent and the add API is used.
                curData?.id?.let {
                    put("id", it)
                }
                curData?.ticketCategory?.let {
                    put("ticketCategory", it)
                }
                curData?.ticketType?.let {
                    put("ticketType", it)
                }
                slogan?.let {
                    put("slogan", it)
                }
                shopAddress?.let {
                    put("shopAddress", it)
                }
                shopPhone?.let {
                    put("shopPhone", it)
                }
                put("templateSetting", templateSetting)
            }.build().let {
                if (curData?.id == null) {
                    //没有id 则为新增
                    apiService.addTicketTemplate(it)
                } else {
                    //有id 则为编辑
                    apiService.editTicketTemplate(it)
                }
            }
        }, {
            // On success the app-wide template list is refreshed first, then the selected type is
            // reloaded below.
            Tip.toast("保存成功")
            appViewModel.getTicketTemplateList()
            // The saved template is read back, so a template just added carries its id and the next save edits it.
            selectTicketTypeLive.value?.let { getTicketTemplateDetail(it) }
        }, {
            // On failure only the message is shown, and the loaded setting stays as it was, id
            // included.
            Tip.toast(it.errorMsg)
        }, true)
    }


    // 模板中显示过的模块标志数组 默认false
    private val templateViewAddFlag = BooleanArray(12) { false }

    /**
     * 计算第 order 个模块在父布局中的插入位置：
     * 1 加上 order 之前已添加过的模块数，并把第 order 个模块标记为已添加。
     * order 超出模块数时直接返回 1。
     */
    fun getRealIndex(order: Int): Int {
        // Any order at or past twelve returns 1 and sets no flag. order must not be negative, or
        // addViewFlag's array access throws.
        if (order >= templateViewAddFlag.size) return 1
        var realIndex = 1
        // Counts the modules with a lower order that were already added. Example: with flags 0 and
        // 2 set, order 3 gives 1 + 2 = 3 and then sets flag 3. Calling again with 3 still gives 3.
        for (i in 0 until order) {
            if (templateViewAddFlag[i]) realIndex++
        }
        //添加标志位
        addViewFlag(order)
        return realIndex
    }

    /**
     * 给对应位置加上标识
     * @param index 传数组的index
     */
    private fun addViewFlag(index: Int) {
        // No bounds check here; its only caller, getRealIndex, has already rejected orders past
        // the end.
        templateViewAddFlag[index] = true
    }

    /**
     * Clears every flag. The flags count the module views in the layout, so the fragment clears
     * them when it releases those views with its own view.
     */
    fun clearViewFlag() {
        templateViewAddFlag.fill(false)
    }
}
