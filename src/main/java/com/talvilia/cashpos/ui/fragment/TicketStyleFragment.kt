/*
 * Lets the user pick a ticket type from three collapsible lists (cash, cook and tag tickets) and
 * edit that type's print template. A click in any list goes to the view model. The view model then
 * emits the selection on selectTicketTypeLive. The observer for that emission redraws the lists,
 * swaps the preview image, stores the type in mCurrentTicketTypeEnum and asks for the template
 * detail. The detail comes back on ticketStyleSettingLiveData. setTemplateView then adds any
 * missing section views to the settings container and fills them. confirm reads every section view
 * back into a PrintTemplateSetting and hands it to the view model to save.
 */
package com.talvilia.cashpos.ui.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseFragment
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.print.PrintTemplateSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.data.model.bean.print.TicketTypeEnum
import com.talvilia.cashpos.databinding.FragmentTicketStyleBinding
import com.talvilia.cashpos.ui.views.PrintBarCodeSettingView
import com.talvilia.cashpos.ui.views.PrintBaseSettingView
import com.talvilia.cashpos.ui.views.PrintBottomSettingView
import com.talvilia.cashpos.ui.views.PrintCollectStatSettingView
import com.talvilia.cashpos.ui.views.PrintDeliveryRefundView
import com.talvilia.cashpos.ui.views.PrintDiscountSettingView
import com.talvilia.cashpos.ui.views.PrintDishSettingView
import com.talvilia.cashpos.ui.views.PrintPayInfoSettingView
import com.talvilia.cashpos.ui.views.PrintQueryParamSettingView
import com.talvilia.cashpos.ui.views.PrintRefundInfoSettingView
import com.talvilia.cashpos.ui.views.PrintSettlementSettingView
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil
import com.talvilia.cashpos.viewmodel.TicketStyleViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat

/**
 * 打印设置
 */
class TicketStyleFragment : BaseFragment<TicketStyleViewModel, FragmentTicketStyleBinding>() {
    /**
     * Section views stay null until setTemplateView first sees their section in a template. After
     * that each one is reused for every later ticket type until onDestroyView clears it.
     */
    private var printBaseSettingView: PrintBaseSettingView? = null
    private var printDishSettingView: PrintDishSettingView? = null
    private var printDiscountSettingView: PrintDiscountSettingView? = null
    private var printBottomSettingView: PrintBottomSettingView? = null
    private var printSettlementSettingView: PrintSettlementSettingView? = null

    private var printDeliveryRefundView: PrintDeliveryRefundView? = null

    private var printPayInfoSettingView: PrintPayInfoSettingView? = null

    private var printRefundInfoSettingView: PrintRefundInfoSettingView? = null

    private var printBarCodeSettingView: PrintBarCodeSettingView? = null
    private var printQueryParamSettingView: PrintQueryParamSettingView? = null
    private var printCollectStatSettingView: PrintCollectStatSettingView? = null

    /**
     * Holds the ticket type whose template is on screen. setTemplateView checks it against
     * TicketSettingUtil.getCurrentSupportTicketType() to get the boolean flag it passes to each
     * section view.
     */
    private var mCurrentTicketTypeEnum = TicketTypeEnum.CASH_PRE

    /**
     * There is one adapter per ticket group. All three use the same row layout and the same
     * selection rule, so a selection change must notify all three.
     */
    var cashTypeAdapter: BaseQuickAdapter<TicketTypeEnum, BaseViewHolder>? = null
    var cookTypeAdapter: BaseQuickAdapter<TicketTypeEnum, BaseViewHolder>? = null
    var tagTypeAdapter: BaseQuickAdapter<TicketTypeEnum, BaseViewHolder>? = null

    override fun layoutId(): Int = R.layout.fragment_ticket_style

    override fun initView(savedInstanceState: Bundle?) {
        // Tapping a group header toggles its list between GONE and VISIBLE and flips the arrow to
        // match. The cook and tag headers below repeat this pattern for their own lists.
        mDatabind.ticketStyleCashLl.clickNoRepeat {
            if (mDatabind.ticketStyleCashList.isVisible) {
                mDatabind.ticketStyleCashList.visibility = View.GONE
                mDatabind.ticketStyleCashArrow.setImageResource(R.drawable.ic_arrow_down)
            } else {
                mDatabind.ticketStyleCashList.visibility = View.VISIBLE
                mDatabind.ticketStyleCashArrow.setImageResource(R.drawable.ic_arrow_up)
            }
        }
        mDatabind.ticketStyleCookLl.clickNoRepeat {
            if (mDatabind.ticketStyleCookList.isVisible) {
                mDatabind.ticketStyleCookList.visibility = View.GONE
                mDatabind.ticketStyleCookArrow.setImageResource(R.drawable.ic_arrow_down)
            } else {
                mDatabind.ticketStyleCookList.visibility = View.VISIBLE
                mDatabind.ticketStyleCookArrow.setImageResource(R.drawable.ic_arrow_up)
            }
        }
        mDatabind.ticketStyleTagLl.clickNoRepeat {
            if (mDatabind.ticketStyleTagList.isVisible) {
                mDatabind.ticketStyleTagList.visibility = View.GONE
                mDatabind.ticketStyleTagArrow.setImageResource(R.drawable.ic_arrow_down)
            } else {
                mDatabind.ticketStyleTagList.visibility = View.VISIBLE
                mDatabind.ticketStyleTagArrow.setImageResource(R.drawable.ic_arrow_up)
            }
        }

        // Each row shows the type name after a "· " prefix. isSelected is set from the view model
        // on every bind, so rows only change their selected state when the adapter is notified.
        cashTypeAdapter = object :
            BaseQuickAdapter<TicketTypeEnum, BaseViewHolder>(R.layout.ticket_style_type_item) {
            override fun convert(holder: BaseViewHolder, item: TicketTypeEnum) {
                holder.setText(R.id.ticket_style_type_name, "· " + item.typeName)
                holder.getView<TextView>(R.id.ticket_style_type_name).isSelected =
                    mViewModel.isTicketTypeSelect(item)
            }
        }
        cookTypeAdapter = object :
            BaseQuickAdapter<TicketTypeEnum, BaseViewHolder>(R.layout.ticket_style_type_item) {
            override fun convert(holder: BaseViewHolder, item: TicketTypeEnum) {
                holder.setText(R.id.ticket_style_type_name, "· " + item.typeName)
                holder.getView<TextView>(R.id.ticket_style_type_name).isSelected =
                    mViewModel.isTicketTypeSelect(item)
            }
        }
        tagTypeAdapter = object :
            BaseQuickAdapter<TicketTypeEnum, BaseViewHolder>(R.layout.ticket_style_type_item) {
            override fun convert(holder: BaseViewHolder, item: TicketTypeEnum) {
                holder.setText(R.id.ticket_style_type_name, "· " + item.typeName)
                holder.getView<TextView>(R.id.ticket_style_type_name).isSelected =
                    mViewModel.isTicketTypeSelect(item)
            }
        }

        // A click only reports the item to the view model. The rows redraw later, when the
        // observer on selectTicketTypeLive calls notifyDataSetChanged.
        cashTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            mViewModel.selectTicketType(adapter.getItem(position) as TicketTypeEnum)
        }

        cookTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            mViewModel.selectTicketType(adapter.getItem(position) as TicketTypeEnum)
        }
        tagTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            mViewModel.selectTicketType(adapter.getItem(position) as TicketTypeEnum)
        }

        mDatabind.ticketStyleCashList.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.ticketStyleCashList.adapter = cashTypeAdapter

        mDatabind.ticketStyleCookList.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.ticketStyleCookList.adapter = cookTypeAdapter

        mDatabind.ticketStyleTagList.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.ticketStyleTagList.adapter = tagTypeAdapter
        // Only entries whose show flag is true are listed. Hidden types cannot be clicked from
        // this screen.
        cashTypeAdapter?.setList(mViewModel.cashTicketTypeList.filter { it.show })
        cookTypeAdapter?.setList(mViewModel.cookTicketTypeList.filter { it.show })
        tagTypeAdapter?.setList(mViewModel.tagTicketTypeList.filter { it.show })

        mDatabind.ticketStyleSaveTemplate.clickNoRepeat {
            confirm()
        }

        //恢复默认设置
        mDatabind.ticketStyleBackDefault.clickNoRepeat {
            mViewModel.setBackDefault()
        }

        // Defers initData until the main thread's message queue is idle. Returning false removes
        // the handler, so initData runs only once for this call.
        Looper.getMainLooper().queue.addIdleHandler {
            mViewModel.initData()
            return@addIdleHandler false
        }

        // The loading dialog request goes through postValue, so observers receive it on a later
        // main-thread pass.
        mViewModel.loadingChange.showDialog.postValue("请稍等")
    }

    override fun createObserver() {
        super.createObserver()
        // All three adapters are refreshed because the old and new selection can sit in different
        // groups. mCurrentTicketTypeEnum is set before getTicketTemplateDetail, so the support
        // flag computed in setTemplateView matches the type being loaded.
        mViewModel.selectTicketTypeLive.observe(this) {
            cashTypeAdapter?.notifyDataSetChanged()
            cookTypeAdapter?.notifyDataSetChanged()
            tagTypeAdapter?.notifyDataSetChanged()
            mDatabind.ticketStyleTemplateIv.setImageResource(it.templateRes)
            mCurrentTicketTypeEnum = it
            mViewModel.getTicketTemplateDetail(it)
        }
        // Each emission of template settings for the current type is passed straight to
        // setTemplateView.
        mViewModel.ticketStyleSettingLiveData.observe(this) {
            setTemplateView(it)
        }
    }

    /**
     * Observers were registered with the fragment as owner, not the view lifecycle, so they are
     * removed here. Otherwise a recreated view would get a second set of observers. Nulling the
     * section views makes setTemplateView create new ones inside the next binding instead of
     * reusing views from the old layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cashTypeAdapter = null
        cookTypeAdapter = null
        tagTypeAdapter = null
        printBaseSettingView = null
        printDishSettingView = null
        printDiscountSettingView = null
        printBottomSettingView = null
        printSettlementSettingView = null
        printDeliveryRefundView = null
        printPayInfoSettingView = null
        printRefundInfoSettingView = null
        printBarCodeSettingView = null
        printQueryParamSettingView = null
        printCollectStatSettingView = null
        mViewModel.clearViewFlag()
        mViewModel.selectTicketTypeLive.removeObservers(this)
        mViewModel.ticketStyleSettingLiveData.removeObservers(this)
    }

    /**
     * Runs in two passes. The first adds a view for each non-null section that has no view yet, at
     * mViewModel.getRealIndex(n), with n fixed per section from 0 (base) to 10 (bottom). The
     * second calls setData on every view that exists. Views are never removed here. A view created
     * for an earlier ticket type still receives setData, possibly with a null section, when the
     * new template lacks that section.
     */
    private fun setTemplateView(ticketStyle: TicketStyleSetting) {
        if (ticketStyle.templateSetting?.baseSetting != null && printBaseSettingView == null) {
            printBaseSettingView = PrintBaseSettingView(requireContext())
            mDatabind.ticketStyleSettingLayout.addView(
                printBaseSettingView,
                mViewModel.getRealIndex(0)
            )
        }

        if (ticketStyle.templateSetting?.dishSetting != null && printDishSettingView == null) {
            printDishSettingView = PrintDishSettingView(requireContext())
            mDatabind.ticketStyleSettingLayout.addView(
                printDishSettingView,
                mViewModel.getRealIndex(1)
            )
        }

        if (ticketStyle.templateSetting?.settlementSetting != null && printSettlementSettingView == null) {
            printSettlementSettingView = PrintSettlementSettingView(requireContext())
            mDatabind.ticketStyleSettingLayout.addView(
                printSettlementSettingView,
                mViewModel.getRealIndex(2)
            )
        }

        // The discount view serves two sections. It is created when either discountSetting or
        // orderInfoSetting is present, and both share slot 3.
        if (ticketStyle.templateSetting?.discountSetting != null || ticketStyle.templateSetting?.orderInfoSetting != null) {
            if (printDiscountSettingView == null) {
                printDiscountSettingView = PrintDiscountSettingView(requireContext())
                mDatabind.ticketStyleSettingLayout.addView(
                    printDiscountSettingView,
                    mViewModel.getRealIndex(3)
                )
            }
        }

        if (ticketStyle.templateSetting?.deliveryAndRefundSetting != null && printDeliveryRefundView == null) {
            printDeliveryRefundView = PrintDeliveryRefundView(requireContext())
            mDatabind.ticketStyleSettingLayout.addView(
                printDeliveryRefundView,
                mViewModel.getRealIndex(4)
            )
        }

        if (ticketStyle.templateSetting?.payInfoSetting != null && printPayInfoSettingView == null) {
            printPayInfoSettingView = PrintPayInfoSettingView(requireContext())
            mDatabind.ticketStyleSettingLayout.addView(
                printPayInfoSettingView,
                mViewModel.getRealIndex(5)
            )
        }

        if (ticketStyle.templateSetting?.barCodeSetting != null && printBarCodeSettingView == null) {
            printBarCodeSettingView = PrintBarCodeSettingView(requireContext())
            mDatabind.ticketStyleSettingLayout.addView(
                printBarCodeSettingView,
                mViewModel.getRealIndex(6)
            )
        }

        if (ticketStyle.templateSetting?.refundInfoSetting != null && printRefundInfoSettingView == null) {
            printRefundInfoSettingView = PrintRefundInfoSettingView(requireContext())
            mDatabind.ticketStyleSettingLayout.addView(
                printRefundInfoSettingView,
                mViewModel.getRealIndex(7)
            )
        }

        if (ticketStyle.templateSetting?.queryParamSetting != null && printQueryParamSettingView == null) {
            printQueryParamSettingView = PrintQueryParamSettingView(requireContext())
            mDatabind.ticketStyleSettingLayout.addView(
                printQueryParamSettingView,
                mViewModel.getRealIndex(8)
            )
        }

        if (ticketStyle.templateSetting?.collectStatSetting != null && printCollectStatSettingView == null) {
            printCollectStatSettingView = PrintCollectStatSettingView(requireContext())
            mDatabind.ticketStyleSettingLayout.addView(
                printCollectStatSettingView,
                mViewModel.getRealIndex(9)
            )
        }

        if (ticketStyle.templateSetting?.bottomSetting != null && printBottomSettingView == null) {
            printBottomSettingView = PrintBottomSettingView(requireContext())
            mDatabind.ticketStyleSettingLayout.addView(
                printBottomSettingView,
                mViewModel.getRealIndex(10)
            )
        }

        // The last argument, repeated for every section below, is true only when the current type
        // is in the supported-type list returned by TicketSettingUtil.
        printBaseSettingView?.setData(
            ticketStyle.templateSetting?.baseSetting,
            ticketStyle.shopLogo,
            TicketSettingUtil.getCurrentSupportTicketType().contains(mCurrentTicketTypeEnum)
        )

        // For supported types the discount view is filled from orderInfoSetting, and otherwise
        // from discountSetting. The second argument tells the view which of the two it received.
        if (TicketSettingUtil.getCurrentSupportTicketType().contains(mCurrentTicketTypeEnum)) {
            printDiscountSettingView?.setData(ticketStyle.templateSetting?.orderInfoSetting, true)
        } else {
            printDiscountSettingView?.setData(
                ticketStyle.templateSetting?.discountSetting,
                false
            )
        }

        printDishSettingView?.setData(
            ticketStyle.templateSetting?.dishSetting,
            TicketSettingUtil.getCurrentSupportTicketType().contains(mCurrentTicketTypeEnum)
        )
        printSettlementSettingView?.setData(
            ticketStyle.templateSetting?.settlementSetting,
            TicketSettingUtil.getCurrentSupportTicketType().contains(mCurrentTicketTypeEnum)
        )
        // Besides its own section, the bottom view also gets the slogan, shop address and shop
        // phone from the top level of the style. confirm reads these back from the view.
        printBottomSettingView?.setData(
            ticketStyle.templateSetting?.bottomSetting,
            ticketStyle.slogan,
            ticketStyle.shopAddress,
            ticketStyle.shopPhone,
            TicketSettingUtil.getCurrentSupportTicketType().contains(mCurrentTicketTypeEnum)
        )

        printDeliveryRefundView?.setData(
            ticketStyle.templateSetting?.deliveryAndRefundSetting,
            TicketSettingUtil.getCurrentSupportTicketType().contains(mCurrentTicketTypeEnum)
        )

        printPayInfoSettingView?.setData(
            ticketStyle.templateSetting?.payInfoSetting,
            TicketSettingUtil.getCurrentSupportTicketType().contains(mCurrentTicketTypeEnum)
        )

        printRefundInfoSettingView?.setData(
            ticketStyle.templateSetting?.refundInfoSetting,
            TicketSettingUtil.getCurrentSupportTicketType().contains(mCurrentTicketTypeEnum)
        )

        printQueryParamSettingView?.setData(
            ticketStyle.templateSetting?.queryParamSetting,
            TicketSettingUtil.getCurrentSupportTicketType().contains(mCurrentTicketTypeEnum)
        )

        printCollectStatSettingView?.setData(
            ticketStyle.templateSetting?.collectStatSetting,
            TicketSettingUtil.getCurrentSupportTicketType().contains(mCurrentTicketTypeEnum)
        )

        printBarCodeSettingView?.setData(
            ticketStyle.templateSetting?.barCodeSetting,
            TicketSettingUtil.getCurrentSupportTicketType().contains(mCurrentTicketTypeEnum)
        )

        // Logs the render-finish time at error level.
        LogUtils.e("完成渲染${DateUtil.getStringDate()}")
    }

    /**
     * Saving is skipped, with only the toast from checkDishSelectedIsFour, when too many dish
     * columns are ticked. Each field is null when its section view was never created.
     */
    fun confirm() {
        if (checkDishSelectedIsFour()) return
        // discountSetting and orderInfoSetting both take printDiscountSettingView.getData(), so
        // one result fills both fields whichever section was originally shown.
        val data = PrintTemplateSetting(
            baseSetting = printBaseSettingView?.getData(),
            dishSetting = printDishSettingView?.getData(),
            discountSetting = printDiscountSettingView?.getData(),
            bottomSetting = printBottomSettingView?.getData(),
            settlementSetting = printSettlementSettingView?.getData(),
            deliveryAndRefundSetting = printDeliveryRefundView?.getData(),
            payInfoSetting = printPayInfoSettingView?.getData(),
            barCodeSetting = printBarCodeSettingView?.getData(),
            refundInfoSetting = printRefundInfoSettingView?.getData(),
            queryParamSetting = printQueryParamSettingView?.getData(),
            collectStatSetting = printCollectStatSettingView?.getData(),
            orderInfoSetting = printDiscountSettingView?.getData()
        )
        // Slogan, address and phone are passed separately from the template object. They are null
        // when the bottom section view does not exist.
        mViewModel.saveTemplate(
            printBottomSettingView?.sLogan,
            printBottomSettingView?.shopAddress,
            printBottomSettingView?.shopPhone,
            data
        )
    }

    companion object {
        /**
         * Returns a fragment with an empty arguments Bundle. Nothing is read from it in this
         * class.
         */
        fun newInstance(): TicketStyleFragment = TicketStyleFragment().apply {
            arguments = Bundle()
        }
    }

    //最多只能打印三个
    private fun checkDishSelectedIsFour(): Boolean {
        // Counts how many of the four dish columns (unitPrice, subtotal, coupon, count) have
        // isPrint == true, with a null entry or missing dish view counting as 0. It returns true
        // only when the count exceeds 3, which with four entries means all four are ticked.
        // Example: unitPrice, subtotal and count ticked gives 3, so it returns false and the save
        // proceeds. Ticking all four gives 4, which shows the toast and returns true.
        val data = printDishSettingView?.getData()
        val settingList =
            arrayOf(data?.unitPrice, data?.subtotal, data?.coupon, data?.count)
        var count = 0
        // The range 0..3 covers exactly the four entries built above. Adding a column to
        // settingList requires widening this range.
        for (i in 0..3) {
            val bean = settingList[i]
            if (bean?.isPrint == true) {
                count++
            }
        }
        if (count > 3) {
            Tip.toast("单价、数量、小计、优惠价最多只能打印3个，请先取消勾选一个再进行勾选")
            return true
        }
        return false
    }
}
