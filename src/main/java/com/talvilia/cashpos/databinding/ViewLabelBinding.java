/*
 * Holds the title TextView and the RecyclerView list of the view_label layout as final fields, set
 * once by the protected constructor. The RecyclerView still needs a layout manager and adapter
 * from the caller before it shows anything. Instances come from the static factories, and each
 * overload without a component delegates with DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class ViewLabelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLabelList;

  @NonNull
  public final TextView tvLabelTitle;

  /**
   * The two views differ in type, so the compiler catches a swapped argument here.
   */
  protected ViewLabelBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView rvLabelList, @NonNull TextView tvLabelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLabelList = rvLabelList;
    this.tvLabelTitle = tvLabelTitle;
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides layout parameters. attachToRoot decides whether the label view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through DataBindingUtil and returns the binding that holds its views.
    return ViewDataBinding.<ViewLabelBinding>inflateInternal(inflater, R.layout.view_label, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the label view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLabelBinding>inflateInternal(inflater, R.layout.view_label, null, false, component);
  }

  public static ViewLabelBinding bind(@NonNull View view) {
    // Wraps an existing root of this layout instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding by this layout's id makes the cast to this class valid.
    return (ViewLabelBinding)bind(component, view, R.layout.view_label);
  }
}
