/*
 * Gives typed access to the include_table_operation_step layout: TextViews named btnCancel,
 * btnConfirm and tvOperationText, plus the ConstraintLayout rootOperationState. Callers get an
 * instance from inflate, which creates the layout, or from bind, which wraps a view inflated
 * elsewhere. Each public non-deprecated overload adds the default component from DataBindingUtil
 * and forwards to a deprecated overload. That overload calls the ViewDataBinding runtime with the
 * include_table_operation_step resource.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class IncludeTableOperationStepBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout rootOperationState;

  @NonNull
  public final TextView tvOperationText;

  /**
   * The four views are assigned once here; because the fields are final, a new binding is needed
   * to point at different views.
   */
  protected IncludeTableOperationStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnConfirm,
      ConstraintLayout rootOperationState, TextView tvOperationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rootOperationState = rootOperationState;
    this.tvOperationText = tvOperationText;
  }

  @NonNull
  public static IncludeTableOperationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be whatever was registered with DataBindingUtil; it is passed on
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTableOperationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTableOperationStepBinding>inflateInternal(inflater, R.layout.include_table_operation_step, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTableOperationStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTableOperationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<IncludeTableOperationStepBinding>inflateInternal(inflater, R.layout.include_table_operation_step, null, false, component);
  }

  public static IncludeTableOperationStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTableOperationStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from include_table_operation_step.
    return (IncludeTableOperationStepBinding)bind(component, view, R.layout.include_table_operation_step);
  }
}
