/*
 * Gives typed access to the two TextViews of the view_call_number_title layout, tabCallTake and
 * tabCustomCall. The fields are set once in the protected constructor. Instances come from the
 * static inflate and bind overloads, and those without a component forward to the ones with one,
 * using DataBindingUtil's default component.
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

public abstract class ViewCallNumberTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabCallTake;

  @NonNull
  public final TextView tabCustomCall;

  /**
   * Both views are TextView, so a caller that swaps the two arguments compiles but wires each tab
   * to the other's field.
   */
  protected ViewCallNumberTitleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView tabCallTake, @NonNull TextView tabCustomCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabCallTake = tabCallTake;
    this.tabCustomCall = tabCustomCall;
  }

  @NonNull
  public static ViewCallNumberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. The new view is added to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCallNumberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation through DataBindingUtil returns this layout's binding rather than a plain View.
    return ViewDataBinding.<ViewCallNumberTitleBinding>inflateInternal(inflater, R.layout.view_call_number_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCallNumberTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCallNumberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCallNumberTitleBinding>inflateInternal(inflater, R.layout.view_call_number_title, null, false, component);
  }

  public static ViewCallNumberTitleBinding bind(@NonNull View view) {
    // Builds the binding over an already inflated root of this layout instead of creating new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCallNumberTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed is this layout's own, so the cast is to the matching binding class.
    return (ViewCallNumberTitleBinding)bind(component, view, R.layout.view_call_number_title);
  }
}
