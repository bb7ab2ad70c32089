/*
 * Holds typed references to the twenty-two identified views of the fragment_deposit_history
 * layout, including two project view classes, one ConstraintLayout group, a RecyclerView and
 * fourteen text views. The abstract class only stores the views handed to its protected
 * constructor and offers static factories that either inflate a fresh tree or wrap an existing
 * one, all keyed on R.layout.fragment_deposit_history.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.BottomPageSelectorView;
import com.talvilia.cashpos.ui.views.DepositSearchConditionView;

public abstract class FragmentDepositHistoryBinding extends ViewDataBinding {
  /**
   * The binding stores the instance found in the layout and calls nothing on it.
   */
  @NonNull
  public final BottomPageSelectorView bottomPageSelector;

  @NonNull
  public final DepositSearchConditionView depositSearchConditionView;

  /**
   * Group visibility applies to all views it references, so one call shows or hides that whole
   * set.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Needs an adapter and layout manager from the caller; the binding sets neither.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDish;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPageSize;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalPage;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final View viewHistoryBg;

  @NonNull
  public final View viewListTitleBg;

  @NonNull
  public final View viewPageSizeBg;

  /**
   * Views arrive positionally, so this order must match the subclass's casts; a misordered pair of
   * TextViews would still compile.
   */
  protected FragmentDepositHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomPageSelectorView bottomPageSelector,
      DepositSearchConditionView depositSearchConditionView, Group groupEmpty, ImageView ivEmpty,
      RecyclerView recyclerView, TextView tvDate, TextView tvDish, TextView tvEmpty,
      TextView tvEndTime, TextView tvManager, TextView tvMark, TextView tvNum, TextView tvOperate,
      TextView tvOperator, TextView tvPageSize, TextView tvPhone, TextView tvTime,
      TextView tvTotalPage, TextView tvUser, View viewHistoryBg, View viewListTitleBg,
      View viewPageSizeBg) {
    // The base class receives root and component; the count of observed local fields is zero when
    // called from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPageSelector = bottomPageSelector;
    this.depositSearchConditionView = depositSearchConditionView;
    this.groupEmpty = groupEmpty;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvDish = tvDish;
    this.tvEmpty = tvEmpty;
    this.tvEndTime = tvEndTime;
    this.tvManager = tvManager;
    this.tvMark = tvMark;
    this.tvNum = tvNum;
    this.tvOperate = tvOperate;
    this.tvOperator = tvOperator;
    this.tvPageSize = tvPageSize;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvTotalPage = tvTotalPage;
    this.tvUser = tvUser;
    this.viewHistoryBg = viewHistoryBg;
    this.viewListTitleBg = viewListTitleBg;
    this.viewPageSizeBg = viewPageSizeBg;
  }

  @NonNull
  public static FragmentDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentDepositHistoryBinding>inflateInternal(inflater, R.layout.fragment_deposit_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root stays detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentDepositHistoryBinding>inflateInternal(inflater, R.layout.fragment_deposit_history, null, false, component);
  }

  public static FragmentDepositHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDepositHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_deposit_history; the base result
    // is cast to this type.
    return (FragmentDepositHistoryBinding)bind(component, view, R.layout.fragment_deposit_history);
  }
}
