/*
 * Holds the views of the popup_deposit layout: an EditText with a NumKeypadView, a loading
 * container with a ProgressBar, a deposit list in a MaxHeightRecyclerView, price text views and a
 * confirm button. inflate loads the layout via ViewDataBinding.inflateInternal, and the concrete
 * object is PopupDepositBindingImpl, which finds each view by id and passes it to the constructor
 * below. bind wraps an already inflated view. Overloads without a component use DataBindingUtil's
 * default.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.InterceptConstraintLayout;
import com.talvilia.cashpos.ui.views.MaxHeightRecyclerView;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupDepositBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etDepositInfo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as the app's NumKeypadView, so keypad-specific methods need no cast.
   */
  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final ConstraintLayout layoutDepositList;

  /**
   * Declared as InterceptConstraintLayout rather than a plain ConstraintLayout, so its own API can
   * be reached directly.
   */
  @NonNull
  public final InterceptConstraintLayout layoutInput;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as MaxHeightRecyclerView. Nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final MaxHeightRecyclerView rvDepositList;

  @NonNull
  public final TextView tvConsumeAmount;

  @NonNull
  public final TextView tvDepositPrice;

  @NonNull
  public final TextView tvRmbUnit;

  @NonNull
  public final TextView tvTitle;

  protected PopupDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText etDepositInfo, ImageView ivClose, NumKeypadView keypadView,
      ConstraintLayout layoutDepositList, InterceptConstraintLayout layoutInput,
      ConstraintLayout layoutLoading, ConstraintLayout layoutSearch, ProgressBar progressBar,
      MaxHeightRecyclerView rvDepositList, TextView tvConsumeAmount, TextView tvDepositPrice,
      TextView tvRmbUnit, TextView tvTitle) {
    // Argument order must match PopupDepositBindingImpl, which passes its binding slots in this
    // alphabetical sequence. The three ConstraintLayout and four TextView parameters could be
    // swapped without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etDepositInfo = etDepositInfo;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.layoutDepositList = layoutDepositList;
    this.layoutInput = layoutInput;
    this.layoutLoading = layoutLoading;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.rvDepositList = rvDepositList;
    this.tvConsumeAmount = tvConsumeAmount;
    this.tvDepositPrice = tvDepositPrice;
    this.tvRmbUnit = tvRmbUnit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDepositBinding>inflateInternal(inflater, R.layout.popup_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no container layout parameters apply until the view is attached.
    return ViewDataBinding.<PopupDepositBinding>inflateInternal(inflater, R.layout.popup_deposit, null, false, component);
  }

  public static PopupDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from popup_deposit.
    return (PopupDepositBinding)bind(component, view, R.layout.popup_deposit);
  }
}
