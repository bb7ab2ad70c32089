/*
 * Exposes the views of the fragment_deposit_manage layout as typed, final fields, and creates an
 * instance either by inflating that layout or by wrapping a view tree already inflated from it.
 * The overloads without a component argument fetch DataBindingUtil's default component and forward
 * to the deprecated overloads. Those overloads pass the layout id to ViewDataBinding, and a
 * subclass such as FragmentDepositManageBindingImpl fills every field once through the protected
 * constructor. No field is reassigned, so a binding stays tied to the one view tree it was built
 * for.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.DepositSearchConditionView;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so the wiring from layout slots to fields lives in a subclass, while callers depend
 * only on these fields and the static factories.
 */
public abstract class FragmentDepositManageBinding extends ViewDataBinding {
  @NonNull
  public final DepositSearchConditionView depositSearchConditionView;

  /**
   * groupEmpty, groupInfo and groupList are ConstraintLayout Group helpers. Setting the visibility
   * on one of them applies it to every view the group references in the layout, so a whole block
   * can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupInfo;

  @NonNull
  public final Group groupList;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout lltContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView ticketRecycleView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderTimeEnd;

  @NonNull
  public final TextView tvOrderTimeStart;

  @NonNull
  public final TextView tvTake;

  @NonNull
  public final View viewDepositInfoBg;

  @NonNull
  public final View viewDepositListBg;

  @NonNull
  public final View viewEmptyBg;

  @NonNull
  public final View viewUserInfoBg;

  /**
   * Each view argument is stored exactly as passed, so a subclass must supply them in this
   * parameter order. The order is alphabetical by field name, not the order of the views in the
   * layout. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentDepositManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DepositSearchConditionView depositSearchConditionView, Group groupEmpty, Group groupInfo,
      Group groupList, ImageView ivEmpty, ImageView ivTip, ImageView ivUser,
      LinearLayout lltContainer, TabLayout tabLayout, RecyclerView ticketRecycleView,
      TextView tvEmpty, TextView tvName, TextView tvOrderId, TextView tvOrderTimeEnd,
      TextView tvOrderTimeStart, TextView tvTake, View viewDepositInfoBg, View viewDepositListBg,
      View viewEmptyBg, View viewUserInfoBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositSearchConditionView = depositSearchConditionView;
    this.groupEmpty = groupEmpty;
    this.groupInfo = groupInfo;
    this.groupList = groupList;
    this.ivEmpty = ivEmpty;
    this.ivTip = ivTip;
    this.ivUser = ivUser;
    this.lltContainer = lltContainer;
    this.tabLayout = tabLayout;
    this.ticketRecycleView = ticketRecycleView;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvOrderTimeEnd = tvOrderTimeEnd;
    this.tvOrderTimeStart = tvOrderTimeStart;
    this.tvTake = tvTake;
    this.viewDepositInfoBg = viewDepositInfoBg;
    this.viewDepositListBg = viewDepositListBg;
    this.viewEmptyBg = viewEmptyBg;
    this.viewUserInfoBg = viewUserInfoBg;
  }

  @NonNull
  public static FragmentDepositManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component on each call and forwards it. With a non-null root and
    // attachToRoot false, LayoutInflater uses root only to build layout params and does not add
    // the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDepositManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_deposit_manage and returns its binding. The
    // explicit type argument gives the result this type without a cast.
    return ViewDataBinding.<FragmentDepositManageBinding>inflateInternal(inflater, R.layout.fragment_deposit_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDepositManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the inflated root gets no layout params from a container and
    // stays detached. Use the three-argument form when the parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDepositManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDepositManageBinding>inflateInternal(inflater, R.layout.fragment_deposit_manage, null, false, component);
  }

  public static FragmentDepositManageBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, such as the root view a fragment holds, without
    // inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentDepositManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_deposit_manage. The layout id tells
    // ViewDataBinding which binding class to produce for it.
    return (FragmentDepositManageBinding)bind(component, view, R.layout.fragment_deposit_manage);
  }
}
