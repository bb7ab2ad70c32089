/*
 * Provides the container layout and content text view of the turn date item layout as final
 * fields. Callers inflate the layout, into a parent or standalone, or bind a view already inflated
 * from it. The overloads without a component fetch the default one from DataBindingUtil and pass
 * control to the deprecated overloads, which reach ViewDataBinding with the same layout id.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ItemTurnDateBinding extends ViewDataBinding {
  public final LinearLayout layoutTurnDate;

  public final TextView tvContent;

  protected ItemTurnDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTurnDate, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTurnDate = layoutTurnDate;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemTurnDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root with attachToRoot false still lets the parent supply layout
    // parameters without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTurnDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTurnDateBinding>inflateInternal(inflater, R.layout.item_turn_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTurnDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTurnDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached view without parent layout parameters.
    return ViewDataBinding.<ItemTurnDateBinding>inflateInternal(inflater, R.layout.item_turn_date, null, false, component);
  }

  public static ItemTurnDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTurnDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTurnDateBinding)bind(component, view, R.layout.item_turn_date);
  }
}
