/*
 * Holds typed references to the views of the popup_member_points_pay layout: a points EditText, a
 * close ImageView, a NumKeypadView and two TextViews. Callers get an instance in one of two ways.
 * The static inflate methods inflate the layout. The bind methods wrap a view already inflated
 * from it. Both routes pass the layout id to ViewDataBinding, which builds the concrete subclass
 * and hands the located views to the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public abstract class PopupMemberPointsPayBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPoints;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeypadView keypadView;

  @NonNull
  public final TextView tvReceivablePoints;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already found in the inflated hierarchy; the fields are final, so each
   * reference stays fixed for the binding's life.
   */
  protected PopupMemberPointsPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPoints, ImageView ivClose, NumKeypadView keypadView,
      TextView tvReceivablePoints, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPoints = etPoints;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.tvReceivablePoints = tvReceivablePoints;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupMemberPointsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component last registered through DataBindingUtil.setDefaultComponent,
    // which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMemberPointsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMemberPointsPayBinding>inflateInternal(inflater, R.layout.popup_member_points_pay, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMemberPointsPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupMemberPointsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater creates no layout params for the returned root; the
    // caller attaches it later.
    return ViewDataBinding.<PopupMemberPointsPayBinding>inflateInternal(inflater, R.layout.popup_member_points_pay, null, false, component);
  }

  public static PopupMemberPointsPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMemberPointsPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view is the root of a popup_member_points_pay hierarchy.
    return (PopupMemberPointsPayBinding)bind(component, view, R.layout.popup_member_points_pay);
  }
}
