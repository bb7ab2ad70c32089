/*
 * Gives typed access to seven views of R.layout.popup_search_oncredit_customer. It builds
 * instances either by inflating that layout or by binding a view tree that already exists. The
 * short inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * Object-typed overloads, which hand the layout id to ViewDataBinding. The class is abstract with
 * a protected constructor, so callers get instances only through these factories.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

/**
 * Holds final references to the views of R.layout.popup_search_oncredit_customer. Each is set
 * once by the constructor and never reassigned.
 */
public abstract class PopupSearchOncreditCustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final RecyclerView rvCustomers;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvTitle;

  protected PopupSearchOncreditCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSearch, EditText etInput, ImageView ivClose,
      ConstraintLayout layoutInput, RecyclerView rvCustomers, TextView tvCustomer,
      TextView tvTitle) {
    // Java requires the ViewDataBinding constructor to run before any field is assigned, and it
    // takes the component, the root view and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.layoutInput = layoutInput;
    this.rvCustomers = rvCustomers;
    this.tvCustomer = tvCustomer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupSearchOncreditCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent yields the component set through DataBindingUtil.setDefaultComponent, or
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupSearchOncreditCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, the layout's own root gets no layout parameters from a parent; with
    // attachToRoot true, the inflated views are also added to root.
    return ViewDataBinding.<PopupSearchOncreditCustomerBinding>inflateInternal(inflater, R.layout.popup_search_oncredit_customer, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSearchOncreditCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static PopupSearchOncreditCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place getRoot() into a container
    // itself.
    return ViewDataBinding.<PopupSearchOncreditCustomerBinding>inflateInternal(inflater, R.layout.popup_search_oncredit_customer, null, false, component);
  }

  public static PopupSearchOncreditCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopupSearchOncreditCustomerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an already inflated popup_search_oncredit_customer
    // layout, and the cast narrows the base-class result to this type.
    return (PopupSearchOncreditCustomerBinding)bind(component, view, R.layout.popup_search_oncredit_customer);
  }
}
