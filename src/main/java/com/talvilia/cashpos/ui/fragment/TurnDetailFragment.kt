/*
 * Shows the summary of one cash shift: four statistic lists, cash and backup amounts, order
 * counts, income totals, start and end time, and member card activity. onCreate copies the
 * arguments into fields, either a ready detail or the turn id, day and account to load one with.
 * initData draws a ready detail at once or asks the view model to load it, and the detailData
 * observer draws the loaded result. Both paths end in initContent. The backup-amount popup passes
 * a new amount to the view model, and onDestroyView stops the clock, detaches the adapters and
 * drops the observer.
 */
package com.talvilia.cashpos.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.CouponStatisticAdapter
import com.talvilia.cashpos.adapter.CurrentAmountStatisticAdapter
import com.talvilia.cashpos.adapter.DepositStatisticAdapter
import com.talvilia.cashpos.adapter.OrderStatisticAdapter
import com.talvilia.cashpos.app.base.BaseFragment
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.changeWork.EndTurnDetail
import com.talvilia.cashpos.databinding.FragmentTurnDetailBinding
import com.talvilia.cashpos.ui.dialog.CashBackupPopup
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.viewmodel.TurnDetailViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

class TurnDetailFragment : BaseFragment<TurnDetailViewModel, FragmentTurnDetailBinding>() {

    /**
     * The four adapters are created in initView and filled in initContent, so initContent must not
     * run before initView or these lateinit fields throw.
     */
    private lateinit var couponStatisticAdapter: CouponStatisticAdapter
    private lateinit var currentAmountStatisticAdapter: CurrentAmountStatisticAdapter
    private lateinit var depositStatisticAdapter: DepositStatisticAdapter
    private lateinit var orderStatisticAdapter: OrderStatisticAdapter

    /**
     * Set from the arguments or from a successful load. The backup popup reads it, so until it is
     * set the modify button only shows a toast.
     */
    private var detail: EndTurnDetail? = null
    private lateinit var turnId: String
    private lateinit var day: String
    /**
     * Nullable on purpose: only an explicit false counts as an open shift, and null is handled
     * like a finished one.
     */
    private var isTurnFinished: Boolean ?= null
    /**
     * Empty unless the caller passes an account; it is forwarded to the view model on both data
     * paths.
     */
    private var mAccount : String = ""

    companion object{
        private const val DETAIL = "detail"
        private const val TURN_ID = "turnId"
        private const val DAY = "day"
        private const val TURN_FINISHED = "isTurnFinished"
        private const val ACCOUNT = "account"

        /**
         * Builds from an already-loaded detail. turnId and day are set to empty strings so the
         * lateinit fields are initialised, but initData never reads them on this path. The values
         * go in the arguments, which onCreate reads, so a fragment the system rebuilds (rotation,
         * process restored) has them too.
         */
        fun newInstance(detail: EndTurnDetail, isTurnFinished: Boolean?, account: String = ""): TurnDetailFragment {
            val fragment = TurnDetailFragment()
            fragment.arguments = bundleOf(DETAIL to detail, TURN_ID to "", DAY to "", TURN_FINISHED to isTurnFinished, ACCOUNT to account)
            return fragment
        }

        /**
         * Leaves the DETAIL key out, so onCreate leaves detail null and initData loads the detail
         * by turnId and day.
         */
        fun newInstance(turnId: String, day: String, isTurnFinished: Boolean ?, account: String = ""): TurnDetailFragment {
            val fragment = TurnDetailFragment()
            fragment.arguments = bundleOf(TURN_ID to turnId, DAY to day, TURN_FINISHED to isTurnFinished, ACCOUNT to account)
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_turn_detail

    /**
     * Builds views only; no data is shown here, because detail may still be null until initData or
     * the observer fills it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        couponStatisticAdapter = CouponStatisticAdapter()
        currentAmountStatisticAdapter = CurrentAmountStatisticAdapter()
        depositStatisticAdapter = DepositStatisticAdapter()
        orderStatisticAdapter = OrderStatisticAdapter()

        // Each RecyclerView gets its own LayoutManager, since one manager cannot be attached to
        // two lists.
        val couponLayoutManager = LinearLayoutManager(context)
        val amountLayoutManager = LinearLayoutManager(context)
        val depositLayoutManager = LinearLayoutManager(context)
        val orderLayoutManager = LinearLayoutManager(context)
        couponLayoutManager.orientation = LinearLayoutManager.VERTICAL
        amountLayoutManager.orientation = LinearLayoutManager.VERTICAL
        depositLayoutManager.orientation = LinearLayoutManager.VERTICAL
        orderLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDatabind.rvDiscountStatistic.init(couponLayoutManager, couponStatisticAdapter)
        mDatabind.rvAmountStatistic.init(amountLayoutManager, currentAmountStatisticAdapter)
        mDatabind.rvDepositStatistic.init(depositLayoutManager, depositStatisticAdapter)
        mDatabind.orderRecyclerView.init(orderLayoutManager, orderStatisticAdapter)

        // Only the current-amount list gets a divider. If there is no context or the drawable is
        // missing, the decoration keeps its default drawable.
        val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        context?.let {
            val drawable = ContextCompat.getDrawable(it, R.drawable.shape_divider_grey)
            if(drawable != null) {
                divider.setDrawable(drawable)
            }
        }
        mDatabind.rvAmountStatistic.addItemDecoration(divider)

        mDatabind.tvBackupAmountModify.clickNoRepeat{
            detail?.let {
                // The popup starts from the current backup amount, converted with toLong.
                CashBackupPopup(requireContext(), it.backupAmount.toLong()).apply {
                    this.setOnBackupCashConfirmListener(object: CashBackupPopup.OnCashBackupListener{
                        override fun onCashBackupConfirm(amount: Long) {
                            // Only forwards the confirmed amount. This fragment does not redraw
                            // the backup field itself, so a new value appears only if detailData
                            // emits again.
                            mViewModel.modifyBackupAmount(amount)
                        }

                    })
                }.showPopupWindow()
            }

            // Reached when no detail has arrived yet, for example while loading or after a failed
            // load.
            if (detail == null) Tip.toast("详情数据为空")
        }
        // An isTurnFinished of true or null both hide the modify button.
        if(isTurnFinished == false){
            mDatabind.tvBackupAmountModify.visibility = View.VISIBLE
        }else{
            mDatabind.tvBackupAmountModify.visibility = View.GONE
        }

    }

    /**
     * Runs before the view exists, so the values are ready when initView and initData read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On the turnId path the DETAIL key is absent, so this yields null and the cast to a
            // nullable type does not throw.
            detail = it.getSerializable(DETAIL) as EndTurnDetail?
            turnId = it.getString(TURN_ID, "")
            day = it.getString(DAY, "")
            // Read with get rather than getBoolean because a missing or null value would become
            // false and wrongly show the modify button.
            isTurnFinished = it.get(TURN_FINISHED) as Boolean?
            mAccount = it.getString(ACCOUNT, "")
        }
    }

    override fun onResume() {
        super.onResume()
        mDatabind.root.requestLayout()
    }

    override fun initData() {
        super.initData()
        // With no detail, the view model loads it from turnId, day and account. Otherwise the turn
        // id comes from the detail, because on that path the turnId argument is only an empty
        // string.
        if (detail == null) {
            mViewModel.setTurnId(turnId)
            mViewModel.setDay(day)
            mViewModel.setAccount(mAccount)
            mViewModel.getEndTurnDetail()
        } else {
            mViewModel.setAccount(mAccount)
            mViewModel.setTurnId(detail!!.id)
            initContent(detail!!)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Observed with the fragment, not its view lifecycle, which is why onDestroyView removes
        // the observer by hand. Non-success states are ignored, so a failed load leaves the views
        // empty.
        mViewModel.detailData.observe(this) { state ->
            if (state.isSuccess) {
                detail = state.data
                // The non-null assertion means a success state with null data throws here.
                initContent(state.data!!)
            }
        }
    }

    /**
     * Wraps changeF2Y and appends the yuan sign, for example changeF2Y's result "12.50" becomes
     * "12.50元".
     */
    private fun convert2Money(data: Double): String{
        return "${AmountUtil.changeF2Y(data)}元"
    }

    /**
     * Sets every field from the data, but member sections are only ever made visible. On a second
     * call, sections shown by an earlier call stay visible.
     */
    private fun initContent(data: EndTurnDetail) {
        couponStatisticAdapter.setList(data.preferentialStatisticsList)
        currentAmountStatisticAdapter.setList(data.currentTurnTotalList)
        depositStatisticAdapter.setList(data.depositStatisticsList)

        mDatabind.tvCurrentAmount.text = AmountUtil.changeF2Y(data.settledAmount)
        mDatabind.tvCashAmount.text = AmountUtil.changeF2Y(data.cashAmount)
        mDatabind.tvBackupAmount.text = AmountUtil.changeF2Y(data.backupAmount)
        mDatabind.tvSubmitAmount.text = AmountUtil.changeF2Y(data.handCash)

        orderStatisticAdapter.setList(data.orderStatisticsList)

        mDatabind.tvNotSettledCount.text = "${data.notSettledOrderCount}单"
        mDatabind.tvNotSettledAmount.text = convert2Money(data.allNotSettledAmount)
        mDatabind.tvNotSettledBackOrderCount.text = "${data.notSettledBackOrderCount}单"
        mDatabind.tvNotSettledBackOrderAmount.text = AmountUtil.changeF2Y(data.notSettledBackOrderAmount) + "元"
        mDatabind.tvAllCount.text = "${data.totalCount}笔"
        // allBusinessIncome and allSubTotalAmount are shown as given, without changeF2Y, so they
        // must already be formatted amounts.
        mDatabind.tvTotalIncome.text = data.allBusinessIncome + "元"
        mDatabind.tvAllSubTotal.text = data.allSubTotalAmount + "元"
        mDatabind.tvTotalRechargeIncome.text = convert2Money(data.totalRechargeIncome)
        mDatabind.tvTotalOnAccount.text = convert2Money(data.totalOnAccountPay.toDouble())
        mDatabind.tvTotalDeposit.text = convert2Money(data.totalOnDepositPay.toDouble())
        // With totalCount 12 the text reads "共12笔 " followed by the convert2Money text of
        // settledAmount.
        mDatabind.tvCurrentAmountSmall.text = String.format("共%s笔 %s",data.totalCount, convert2Money(data.settledAmount))
        mDatabind.tvOnCreditCount.text = "${data.turnDetailOnCreditStatistics.onCreditPaymentCount}笔"
        mDatabind.tvOnCreditAmount.text = convert2Money(data.turnDetailOnCreditStatistics.onCreditPaymentAmount.toDouble())
        mDatabind.tvStartTime.text = "开班时间：" + data.startTime
        // A missing end time means the shift is still open, so a live clock replaces the fixed end
        // time and stays registered until onDestroyView.
        if(data.endTime.isNullOrEmpty()) {
            mDatabind.tvEndTimeValue.gone()
            mDatabind.tvEndTimeClock.visible()
            mDatabind.tvEndTimeClockTip.visible()
            mDatabind.tvEndTimeClock.registerClock()
        } else {
            mDatabind.tvEndTimeValue.text = data.endTime
            mDatabind.tvEndTimeValue.visible()
            mDatabind.tvEndTimeClock.gone()
            mDatabind.tvEndTimeClockTip.gone()
        }

        val membershipStatistics = data.membershipStatistics
        // With no member entries, the member sections keep the visibility the layout gave them.
        if(membershipStatistics.isNullOrEmpty()) return
        // One entry can set several flags and fill several sections. If two entries share a flag,
        // the later one overwrites the earlier one's texts.
        membershipStatistics.forEach {
            if(it.isConsume) {
                mDatabind.llMemberConsume.visible()
                mDatabind.tvConsumeNum.text = String.format("%s笔", it.operateCount)
                mDatabind.tvConsumePrincipal.text = convert2Money(it.principalAmount)
                mDatabind.tvConsumeGift.text = convert2Money(it.giftAmount)
            }
            if(it.isInvest) {
                mDatabind.llMemberInvest.visible()
                mDatabind.tvInvestNum.text = String.format("%s笔", it.operateCount)
                mDatabind.tvInvestAmount.text = convert2Money(it.operateAmount)
                mDatabind.tvInvestPrincipal.text = convert2Money(it.principalAmount)
                mDatabind.tvInvestGift.text = convert2Money(it.giftAmount)
            }

            if(it.isRevokeInvest) {
                mDatabind.llRevokeInvest.visible()
                mDatabind.tvRevokeNum.text = String.format("%s笔", it.operateCount)
                mDatabind.tvRevokeAmount.text = convert2Money(it.operateAmount)
                mDatabind.tvRevokePrincipal.text = convert2Money(it.principalAmount)
                mDatabind.tvRevokeGift.text = convert2Money(it.giftAmount)
            }

            if(it.isRefundCard) {
                mDatabind.llRefundCard.visible()
                mDatabind.tvRefundCardNum.text = String.format("%s笔", it.operateCount)
                mDatabind.tvRefundCardAmount.text = convert2Money(it.operateAmount)
                mDatabind.tvRefundCardPrincipal.text = convert2Money(it.principalAmount)
                mDatabind.tvRefundCardGift.text = convert2Money(it.giftAmount)
            }

            // For card openings only the count is shown, with no amounts.
            if(it.isOpenCard) {
                mDatabind.llOpenCard.visible()
                mDatabind.tvOpenCardNum.text = String.format("%s笔", it.operateCount)
            }
        }
    }

    /**
     * The clock is unregistered and the adapters are detached so the destroyed views are released.
     * The observer is removed because it was tied to the fragment, which outlives its view, and a
     * new view would otherwise add a second observer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDatabind.tvEndTimeClock.unregisterClock()
        mDatabind.rvDiscountStatistic.adapter = null
        mDatabind.rvAmountStatistic.adapter = null
        mDatabind.rvDepositStatistic.adapter = null
        mDatabind.orderRecyclerView.adapter = null
        mViewModel.detailData.removeObservers(this)
    }

}
