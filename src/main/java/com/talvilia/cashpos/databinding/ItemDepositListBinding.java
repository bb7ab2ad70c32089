/*
 * Exposes typed references to the fourteen views of the item_deposit_list layout, one of them the
 * ConstraintLayout held in root, along with static factories that inflate that layout or bind an
 * existing view of it. The three-argument inflate, the one-argument inflate and the one-argument
 * bind each read DataBindingUtil's default component. Each then forwards to its overload that
 * takes a component, which calls into ViewDataBinding with R.layout.item_deposit_list. Fields are
 * final and filled once by the constructor from views a subclass has already located.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ItemDepositListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkView;

  /**
   * The field named root is separate from the root parameters of the inflate methods; inside those
   * static methods the name refers only to the parent ViewGroup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDepositGetTime;

  @NonNull
  public final TextView tvDepositGetTimePre;

  @NonNull
  public final TextView tvDepositId;

  @NonNull
  public final TextView tvDepositIdPre;

  @NonNull
  public final TextView tvDepositRemain;

  @NonNull
  public final TextView tvPagerTicket;

  @NonNull
  public final TextView tvPagerTicketPre;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoneNumPre;

  @NonNull
  public final TextView tvRemainPre;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vDash;

  /**
   * A subclass must pass views in exactly this order, since each is assigned by position; a
   * swapped pair of TextViews would compile yet point fields at the wrong views.
   */
  protected ItemDepositListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkView, ConstraintLayout root, TextView tvDepositGetTime,
      TextView tvDepositGetTimePre, TextView tvDepositId, TextView tvDepositIdPre,
      TextView tvDepositRemain, TextView tvPagerTicket, TextView tvPagerTicketPre,
      TextView tvPhoneNum, TextView tvPhoneNumPre, TextView tvRemainPre, TextView tvUserName,
      View vDash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.root = root;
    this.tvDepositGetTime = tvDepositGetTime;
    this.tvDepositGetTimePre = tvDepositGetTimePre;
    this.tvDepositId = tvDepositId;
    this.tvDepositIdPre = tvDepositIdPre;
    this.tvDepositRemain = tvDepositRemain;
    this.tvPagerTicket = tvPagerTicket;
    this.tvPagerTicketPre = tvPagerTicketPre;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneNumPre = tvPhoneNumPre;
    this.tvRemainPre = tvRemainPre;
    this.tvUserName = tvUserName;
    this.vDash = vDash;
  }

  @NonNull
  public static ItemDepositListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepositListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDepositListBinding>inflateInternal(inflater, R.layout.item_deposit_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDepositListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepositListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDepositListBinding>inflateInternal(inflater, R.layout.item_deposit_list, null, false, component);
  }

  public static ItemDepositListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDepositListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is an ItemDepositListBinding.
    return (ItemDepositListBinding)bind(component, view, R.layout.item_deposit_list);
  }
}
