/*
 * Gives typed access to twenty views of the activity_deposit_choose layout: a DepositMenuView, a
 * RecyclerView, a ConstraintLayout Group, three ImageViews, seven TextViews, six plain Views and a
 * TopBar. ActivityDepositChooseBindingImpl supplies the concrete views, which it collects from the
 * inflated tree. The static inflate and bind methods hand R.layout.activity_deposit_choose to the
 * base class to build the binding. Overloads without a component fetch DataBindingUtil's default
 * component first.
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
import com.talvilia.cashpos.ui.views.DepositMenuView;
import com.talvilia.cashpos.ui.views.TopBar;

public abstract class ActivityDepositChooseBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes the visibility
   * of every view it references in the layout, so those views can be shown or hidden together
   * through this one field.
   */
  @NonNull
  public final Group groupEmptySelectDish;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMinus;

  /**
   * Declared with the DepositMenuView type, so the view under the menuView id must be of that
   * class, or the cast in the implementation fails.
   */
  @NonNull
  public final DepositMenuView menuView;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvChooseNum;

  @NonNull
  public final TextView tvChooseTitle;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountOpt;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The count views here are plain Views, so only generic operations such as visibility and
   * background apply to them.
   */
  @NonNull
  public final View viewCountBg;

  @NonNull
  public final View viewCountLine1;

  @NonNull
  public final View viewCountLine2;

  @NonNull
  public final View viewLeftBg;

  @NonNull
  public final View viewLeftDividerHorizontal;

  @NonNull
  public final View viewLeftDividerVertical;

  /**
   * The views must arrive in the same order as the fields are declared. With seven TextViews and
   * six Views among the parameters, a misordered call still compiles but binds the wrong views.
   */
  protected ActivityDepositChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupEmptySelectDish, ImageView ivAdd, ImageView ivEmpty,
      ImageView ivMinus, DepositMenuView menuView, RecyclerView selectRecyclerView, TopBar topBar,
      TextView tvChooseNum, TextView tvChooseTitle, TextView tvClear, TextView tvConfirm,
      TextView tvCountOpt, TextView tvDelete, TextView tvEmpty, View viewCountBg, View viewCountLine1,
      View viewCountLine2, View viewLeftBg, View viewLeftDividerHorizontal,
      View viewLeftDividerVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEmptySelectDish = groupEmptySelectDish;
    this.ivAdd = ivAdd;
    this.ivEmpty = ivEmpty;
    this.ivMinus = ivMinus;
    this.menuView = menuView;
    this.selectRecyclerView = selectRecyclerView;
    this.topBar = topBar;
    this.tvChooseNum = tvChooseNum;
    this.tvChooseTitle = tvChooseTitle;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvCountOpt = tvCountOpt;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.viewCountBg = viewCountBg;
    this.viewCountLine1 = viewCountLine1;
    this.viewCountLine2 = viewCountLine2;
    this.viewLeftBg = viewLeftBg;
    this.viewLeftDividerHorizontal = viewLeftDividerHorizontal;
    this.viewLeftDividerVertical = viewLeftDividerVertical;
  }

  @NonNull
  public static ActivityDepositChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflate paths end in inflateInternal with the same layout id; they differ only in where
    // the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositChooseBinding>inflateInternal(inflater, R.layout.activity_deposit_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepositChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back detached and must be attached by the caller.
    return ViewDataBinding.<ActivityDepositChooseBinding>inflateInternal(inflater, R.layout.activity_deposit_choose, null, false, component);
  }

  @NonNull
  public static ActivityDepositChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding for this layout id on the given view; the result is then
    // cast down to this type.
    return (ActivityDepositChooseBinding)bind(component, view, R.layout.activity_deposit_choose);
  }
}
