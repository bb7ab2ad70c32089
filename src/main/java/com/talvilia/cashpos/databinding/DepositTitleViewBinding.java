/*
 * Holds typed references to the three TextViews in the deposit_title_view layout, which callers
 * can use to set text or click handling. Inflation goes through ViewDataBinding.inflateInternal
 * with this layout id, and binding an existing view goes through ViewDataBinding.bind. The default
 * component fills in when none is given.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class DepositTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddDeposit;

  @NonNull
  public final TextView tvDepositHistory;

  @NonNull
  public final TextView tvDepositManage;

  /**
   * A subclass passes the three resolved TextViews, and each is kept in a final field.
   */
  protected DepositTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddDeposit, TextView tvDepositHistory, TextView tvDepositManage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddDeposit = tvAddDeposit;
    this.tvDepositHistory = tvDepositHistory;
    this.tvDepositManage = tvDepositManage;
  }

  /**
   * With a non-null root and attachToRoot true, the title view is inflated and added to that
   * container in one step.
   */
  @NonNull
  public static DepositTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DepositTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DepositTitleViewBinding>inflateInternal(inflater, R.layout.deposit_title_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static DepositTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DepositTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DepositTitleViewBinding>inflateInternal(inflater, R.layout.deposit_title_view, null, false, component);
  }

  /**
   * Wraps a deposit_title_view tree that was inflated elsewhere.
   */
  public static DepositTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from deposit_title_view.
    return (DepositTitleViewBinding)bind(component, view, R.layout.deposit_title_view);
  }
}
