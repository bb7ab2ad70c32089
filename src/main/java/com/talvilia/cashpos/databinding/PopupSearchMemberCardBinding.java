/*
 * Gives typed access to the views of the popup_search_member_card layout: a text input, a close
 * image, a NumKeypadView, a RecyclerView and three text views. The inflate overloads go through
 * ViewDataBinding.inflateInternal, and the bind overloads go through ViewDataBinding.bind; both
 * use R.layout.popup_search_member_card. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, so the library
 * decides which concrete subclass fills the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

/**
 * Abstract so that callers hold this type while the library creates the layout-specific subclass
 * through the static factories.
 */
public abstract class PopupSearchMemberCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMemberNum;

  @NonNull
  public final ImageView ivClose;

  /**
   * The field's type is the app's own NumKeypadView, so the layout's view at this id must be that
   * class for the subclass's cast to succeed.
   */
  @NonNull
  public final NumKeypadView keypadView;

  /**
   * A RecyclerView displays items only after an adapter is set on it; this binding just exposes
   * the view.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvMemberConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views found by the subclass in final fields; the order of the parameters must match
   * the order in which the subclass passes them.
   */
  protected PopupSearchMemberCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMemberNum, ImageView ivClose, NumKeypadView keypadView,
      RecyclerView rvMemberList, TextView tvAddMember, TextView tvMemberConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMemberNum = etMemberNum;
    this.ivClose = ivClose;
    this.keypadView = keypadView;
    this.rvMemberList = rvMemberList;
    this.tvAddMember = tvAddMember;
    this.tvMemberConfirm = tvMemberConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupSearchMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the root comes back detached and the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupSearchMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupSearchMemberCardBinding>inflateInternal(inflater, R.layout.popup_search_member_card, null, false, bindingComponent);
  }

  @NonNull
  public static PopupSearchMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters; attachToRoot true additionally adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupSearchMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupSearchMemberCardBinding>inflateInternal(inflater, R.layout.popup_search_member_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupSearchMemberCardBinding bind(@NonNull View view) {
    // Binds an existing view with the default component, so no second copy of the layout is
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static PopupSearchMemberCardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the library build the binding that matches this view, and the result is
    // cast to this type.
    return (PopupSearchMemberCardBinding)bind(bindingComponent, view, R.layout.popup_search_member_card);
  }
}
