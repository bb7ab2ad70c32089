/*
 * Holds typed references to the views of the fragment_turn_detail layout, so callers reach them
 * without findViewById, and offers static factories that create or attach such a binding. The
 * inflate and bind overloads that take no component argument fetch DataBindingUtil's default
 * component and hand off to the deprecated overloads that take one. Those overloads pass
 * R.layout.fragment_turn_detail to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * class is abstract: a subclass hands the views to the protected constructor, which stores them in
 * public final fields in the order of its parameter list.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * ViewDataBinding owns the root view, the binding component and rebind scheduling; this type adds
 * only view fields and factories, and declares no binding variables of its own.
 */
public abstract class FragmentTurnDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCurrentStatistic;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTop;

  /**
   * The seven divider fields are typed as plain View, so only View methods such as setVisibility
   * are available on them without a cast.
   */
  @NonNull
  public final android.view.View divider1;

  @NonNull
  public final android.view.View divider11;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final android.view.View divider3;

  @NonNull
  public final android.view.View divider4;

  @NonNull
  public final android.view.View divider5;

  @NonNull
  public final android.view.View divider6;

  /**
   * The five LinearLayout fields are container rows; showing or hiding one of them affects the
   * TextViews laid out inside it as a group.
   */
  @NonNull
  public final android.widget.LinearLayout llMemberConsume;

  @NonNull
  public final android.widget.LinearLayout llMemberInvest;

  @NonNull
  public final android.widget.LinearLayout llOpenCard;

  @NonNull
  public final android.widget.LinearLayout llRefundCard;

  @NonNull
  public final android.widget.LinearLayout llRevokeInvest;

  /**
   * Nothing in this class attaches an adapter to this or the other three RecyclerView fields, so
   * the owning screen has to set one before any rows appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderRecyclerView;

  /**
   * This field and the other RelativeLayout fields are typed by their real class, so layout params
   * taken from their children are RelativeLayout.LayoutParams.
   */
  @NonNull
  public final android.widget.RelativeLayout rlCurrentStatistic;

  @NonNull
  public final android.widget.RelativeLayout rlCurrentTotal;

  /**
   * Despite the rl prefix it shares with the RelativeLayout fields, this field, rlDiscount and
   * rlOnCreditStatistic are ConstraintLayout; code that casts any of the three to RelativeLayout
   * throws ClassCastException.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlDepositStatistic;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlDiscount;

  @NonNull
  public final android.widget.RelativeLayout rlMemberStatistic;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlOnCreditStatistic;

  @NonNull
  public final android.widget.RelativeLayout rlOrderStatistic;

  /**
   * A second, separate RelativeLayout from rlOrderStatistic; the two fields refer to different
   * views and are set independently.
   */
  @NonNull
  public final android.widget.RelativeLayout rlOrderStatistic2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAmountStatistic;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDepositStatistic;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDiscountStatistic;

  /**
   * The TextView fields only hold references: this binding declares no expressions that fill them,
   * so values reach the screen only when a caller calls setText on them.
   */
  @NonNull
  public final android.widget.TextView tvAllCount;

  @NonNull
  public final android.widget.TextView tvAllSubTotal;

  @NonNull
  public final android.widget.TextView tvBackupAmount;

  @NonNull
  public final android.widget.TextView tvBackupAmountModify;

  @NonNull
  public final android.widget.TextView tvBackupAmountTitle;

  @NonNull
  public final android.widget.TextView tvCashAmount;

  @NonNull
  public final android.widget.TextView tvCashAmountTitle;

  @NonNull
  public final android.widget.TextView tvConsumeGift;

  @NonNull
  public final android.widget.TextView tvConsumeNum;

  @NonNull
  public final android.widget.TextView tvConsumePrincipal;

  @NonNull
  public final android.widget.TextView tvCouponText;

  @NonNull
  public final android.widget.TextView tvCurrentAmount;

  @NonNull
  public final android.widget.TextView tvCurrentAmountSmall;

  @NonNull
  public final android.widget.TextView tvCurrentAmountTitle;

  @NonNull
  public final android.widget.TextView tvCurrentStatisticTitle;

  @NonNull
  public final android.widget.TextView tvDepositText;

  @NonNull
  public final android.widget.TextView tvEndTime;

  /**
   * The one field typed with the app's own view class CustomTextClock, so callers can use that
   * class's methods on it without a cast.
   */
  @NonNull
  public final com.talvilia.cashpos.ui.views.CustomTextClock tvEndTimeClock;

  @NonNull
  public final android.widget.TextView tvEndTimeClockTip;

  @NonNull
  public final android.widget.TextView tvEndTimeValue;

  @NonNull
  public final android.widget.TextView tvInvestAmount;

  @NonNull
  public final android.widget.TextView tvInvestGift;

  @NonNull
  public final android.widget.TextView tvInvestNum;

  @NonNull
  public final android.widget.TextView tvInvestPrincipal;

  @NonNull
  public final android.widget.TextView tvMemberStatisticTitle;

  @NonNull
  public final android.widget.TextView tvNotSettled;

  @NonNull
  public final android.widget.TextView tvNotSettledAmount;

  @NonNull
  public final android.widget.TextView tvNotSettledBackOrderAmount;

  @NonNull
  public final android.widget.TextView tvNotSettledBackOrderCount;

  @NonNull
  public final android.widget.TextView tvNotSettledCount;

  @NonNull
  public final android.widget.TextView tvOnCreditAmount;

  @NonNull
  public final android.widget.TextView tvOnCreditAmountPre;

  @NonNull
  public final android.widget.TextView tvOnCreditCount;

  @NonNull
  public final android.widget.TextView tvOnCreditCountPre;

  @NonNull
  public final android.widget.TextView tvOnCreditText;

  @NonNull
  public final android.widget.TextView tvOpenCardNum;

  @NonNull
  public final android.widget.TextView tvOrderStatisticTitle;

  @NonNull
  public final android.widget.TextView tvRefundCardAmount;

  @NonNull
  public final android.widget.TextView tvRefundCardGift;

  @NonNull
  public final android.widget.TextView tvRefundCardNum;

  @NonNull
  public final android.widget.TextView tvRefundCardPrincipal;

  @NonNull
  public final android.widget.TextView tvRevokeAmount;

  @NonNull
  public final android.widget.TextView tvRevokeGift;

  @NonNull
  public final android.widget.TextView tvRevokeNum;

  @NonNull
  public final android.widget.TextView tvRevokePrincipal;

  @NonNull
  public final android.widget.TextView tvStartTime;

  @NonNull
  public final android.widget.TextView tvSubmitAmount;

  @NonNull
  public final android.widget.TextView tvSubmitAmountTitle;

  @NonNull
  public final android.widget.TextView tvTotalDeposit;

  @NonNull
  public final android.widget.TextView tvTotalIncome;

  @NonNull
  public final android.widget.TextView tvTotalOnAccount;

  @NonNull
  public final android.widget.TextView tvTotalRechargeIncome;

  /**
   * _bindingComponent and _root go to ViewDataBinding, and _localFieldCount tells the base class
   * how many observable fields to track; the shown subclass passes 0. Arguments are stored by
   * position, so the subclass must pass the views in exactly this order: swapping two TextView
   * arguments still compiles but makes each field point at the other's view.
   */
  protected FragmentTurnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clCurrentStatistic,
      androidx.constraintlayout.widget.ConstraintLayout clTop, android.view.View divider1,
      android.view.View divider11, android.view.View divider2, android.view.View divider3,
      android.view.View divider4, android.view.View divider5, android.view.View divider6,
      android.widget.LinearLayout llMemberConsume, android.widget.LinearLayout llMemberInvest,
      android.widget.LinearLayout llOpenCard, android.widget.LinearLayout llRefundCard,
      android.widget.LinearLayout llRevokeInvest,
      androidx.recyclerview.widget.RecyclerView orderRecyclerView,
      android.widget.RelativeLayout rlCurrentStatistic,
      android.widget.RelativeLayout rlCurrentTotal,
      androidx.constraintlayout.widget.ConstraintLayout rlDepositStatistic,
      androidx.constraintlayout.widget.ConstraintLayout rlDiscount,
      android.widget.RelativeLayout rlMemberStatistic,
      androidx.constraintlayout.widget.ConstraintLayout rlOnCreditStatistic,
      android.widget.RelativeLayout rlOrderStatistic, android.widget.RelativeLayout rlOrderStatistic2,
      androidx.recyclerview.widget.RecyclerView rvAmountStatistic,
      androidx.recyclerview.widget.RecyclerView rvDepositStatistic,
      androidx.recyclerview.widget.RecyclerView rvDiscountStatistic, android.widget.TextView tvAllCount,
      android.widget.TextView tvAllSubTotal, android.widget.TextView tvBackupAmount,
      android.widget.TextView tvBackupAmountModify, android.widget.TextView tvBackupAmountTitle,
      android.widget.TextView tvCashAmount, android.widget.TextView tvCashAmountTitle,
      android.widget.TextView tvConsumeGift, android.widget.TextView tvConsumeNum,
      android.widget.TextView tvConsumePrincipal, android.widget.TextView tvCouponText,
      android.widget.TextView tvCurrentAmount, android.widget.TextView tvCurrentAmountSmall,
      android.widget.TextView tvCurrentAmountTitle, android.widget.TextView tvCurrentStatisticTitle,
      android.widget.TextView tvDepositText, android.widget.TextView tvEndTime,
      com.talvilia.cashpos.ui.views.CustomTextClock tvEndTimeClock,
      android.widget.TextView tvEndTimeClockTip, android.widget.TextView tvEndTimeValue,
      android.widget.TextView tvInvestAmount, android.widget.TextView tvInvestGift,
      android.widget.TextView tvInvestNum, android.widget.TextView tvInvestPrincipal,
      android.widget.TextView tvMemberStatisticTitle, android.widget.TextView tvNotSettled,
      android.widget.TextView tvNotSettledAmount,
      android.widget.TextView tvNotSettledBackOrderAmount,
      android.widget.TextView tvNotSettledBackOrderCount,
      android.widget.TextView tvNotSettledCount, android.widget.TextView tvOnCreditAmount,
      android.widget.TextView tvOnCreditAmountPre, android.widget.TextView tvOnCreditCount,
      android.widget.TextView tvOnCreditCountPre, android.widget.TextView tvOnCreditText,
      android.widget.TextView tvOpenCardNum, android.widget.TextView tvOrderStatisticTitle,
      android.widget.TextView tvRefundCardAmount, android.widget.TextView tvRefundCardGift,
      android.widget.TextView tvRefundCardNum, android.widget.TextView tvRefundCardPrincipal,
      android.widget.TextView tvRevokeAmount, android.widget.TextView tvRevokeGift,
      android.widget.TextView tvRevokeNum, android.widget.TextView tvRevokePrincipal,
      android.widget.TextView tvStartTime, android.widget.TextView tvSubmitAmount,
      android.widget.TextView tvSubmitAmountTitle, android.widget.TextView tvTotalDeposit,
      android.widget.TextView tvTotalIncome, android.widget.TextView tvTotalOnAccount,
      android.widget.TextView tvTotalRechargeIncome) {
    // Java requires the super call first, so the base class holds root and component before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies only the reference; the views stay in the tree under the root passed
    // to super.
    this.clCurrentStatistic = clCurrentStatistic;
    this.clTop = clTop;
    this.divider1 = divider1;
    this.divider11 = divider11;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.llMemberConsume = llMemberConsume;
    this.llMemberInvest = llMemberInvest;
    this.llOpenCard = llOpenCard;
    this.llRefundCard = llRefundCard;
    this.llRevokeInvest = llRevokeInvest;
    this.orderRecyclerView = orderRecyclerView;
    this.rlCurrentStatistic = rlCurrentStatistic;
    this.rlCurrentTotal = rlCurrentTotal;
    this.rlDepositStatistic = rlDepositStatistic;
    this.rlDiscount = rlDiscount;
    this.rlMemberStatistic = rlMemberStatistic;
    this.rlOnCreditStatistic = rlOnCreditStatistic;
    this.rlOrderStatistic = rlOrderStatistic;
    this.rlOrderStatistic2 = rlOrderStatistic2;
    this.rvAmountStatistic = rvAmountStatistic;
    this.rvDepositStatistic = rvDepositStatistic;
    this.rvDiscountStatistic = rvDiscountStatistic;
    this.tvAllCount = tvAllCount;
    this.tvAllSubTotal = tvAllSubTotal;
    this.tvBackupAmount = tvBackupAmount;
    this.tvBackupAmountModify = tvBackupAmountModify;
    this.tvBackupAmountTitle = tvBackupAmountTitle;
    this.tvCashAmount = tvCashAmount;
    this.tvCashAmountTitle = tvCashAmountTitle;
    this.tvConsumeGift = tvConsumeGift;
    this.tvConsumeNum = tvConsumeNum;
    this.tvConsumePrincipal = tvConsumePrincipal;
    this.tvCouponText = tvCouponText;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvCurrentAmountSmall = tvCurrentAmountSmall;
    this.tvCurrentAmountTitle = tvCurrentAmountTitle;
    this.tvCurrentStatisticTitle = tvCurrentStatisticTitle;
    this.tvDepositText = tvDepositText;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeClock = tvEndTimeClock;
    this.tvEndTimeClockTip = tvEndTimeClockTip;
    this.tvEndTimeValue = tvEndTimeValue;
    this.tvInvestAmount = tvInvestAmount;
    this.tvInvestGift = tvInvestGift;
    this.tvInvestNum = tvInvestNum;
    this.tvInvestPrincipal = tvInvestPrincipal;
    this.tvMemberStatisticTitle = tvMemberStatisticTitle;
    this.tvNotSettled = tvNotSettled;
    this.tvNotSettledAmount = tvNotSettledAmount;
    this.tvNotSettledBackOrderAmount = tvNotSettledBackOrderAmount;
    this.tvNotSettledBackOrderCount = tvNotSettledBackOrderCount;
    this.tvNotSettledCount = tvNotSettledCount;
    this.tvOnCreditAmount = tvOnCreditAmount;
    this.tvOnCreditAmountPre = tvOnCreditAmountPre;
    this.tvOnCreditCount = tvOnCreditCount;
    this.tvOnCreditCountPre = tvOnCreditCountPre;
    this.tvOnCreditText = tvOnCreditText;
    this.tvOpenCardNum = tvOpenCardNum;
    this.tvOrderStatisticTitle = tvOrderStatisticTitle;
    this.tvRefundCardAmount = tvRefundCardAmount;
    this.tvRefundCardGift = tvRefundCardGift;
    this.tvRefundCardNum = tvRefundCardNum;
    this.tvRefundCardPrincipal = tvRefundCardPrincipal;
    this.tvRevokeAmount = tvRevokeAmount;
    this.tvRevokeGift = tvRevokeGift;
    this.tvRevokeNum = tvRevokeNum;
    this.tvRevokePrincipal = tvRevokePrincipal;
    this.tvStartTime = tvStartTime;
    this.tvSubmitAmount = tvSubmitAmount;
    this.tvSubmitAmountTitle = tvSubmitAmountTitle;
    this.tvTotalDeposit = tvTotalDeposit;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalOnAccount = tvTotalOnAccount;
    this.tvTotalRechargeIncome = tvTotalRechargeIncome;
  }

  /**
   * Inflates with no parent and attachToRoot false, so LayoutInflater ignores the XML root's
   * layout params; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentTurnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent supplies the component, so callers of this overload
    // never pick one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for callers that pass a component explicitly; the null parent and false
   * flag give a view tree with no parent.
   */
  @NonNull
  @Deprecated
  public static FragmentTurnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The type argument fixes the return type, and the layout id selects which layout
    // inflateInternal inflates.
    return ViewDataBinding.<FragmentTurnDetailBinding>inflateInternal(inflater, R.layout.fragment_turn_detail, null, false, bindingComponent);
  }

  /**
   * With a non-null root the XML root's layout params are built for that parent; attachToRoot true
   * also adds the new view to root, and false leaves the adding to the caller.
   */
  @NonNull
  public static FragmentTurnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same defaulting as the one-argument inflate: the default component is fetched and the work
    // delegated.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTurnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes root and attachToRoot through unchanged, so their LayoutInflater meaning carries over
    // exactly.
    return ViewDataBinding.<FragmentTurnDetailBinding>inflateInternal(inflater, R.layout.fragment_turn_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree already inflated from fragment_turn_detail instead of inflating a new one.
   */
  @NonNull
  public static FragmentTurnDetailBinding bind(@NonNull View view) {
    // Fetches the default component, then delegates to the two-argument bind.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTurnDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id tells
    // the library which binding class to build for the view.
    return (FragmentTurnDetailBinding)bind(bindingComponent, view, R.layout.fragment_turn_detail);
  }
}
