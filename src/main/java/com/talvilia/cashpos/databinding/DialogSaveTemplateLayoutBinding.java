/*
 * Holds the views of the save-template dialog as public final fields and offers inflate and bind
 * entry points for R.layout.dialog_save_template_layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the inherited bind with that
 * layout id. The shorter overloads only add the default DataBindingComponent. Subclasses supply
 * the views through the protected constructor.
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

public abstract class DialogSaveTemplateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnBtnLayout;

  @NonNull
  public final LinearLayout lnContent;

  /**
   * Declared with its fully qualified RecyclerView type; nothing in this class sets its adapter or
   * contents.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView syncTicketList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assignments only. View lookup and casting happen in the subclass, which must match this
   * parameter order.
   */
  protected DialogSaveTemplateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lnBtnLayout, LinearLayout lnContent,
      androidx.recyclerview.widget.RecyclerView syncTicketList, TextView tvCancel,
      TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnBtnLayout = lnBtnLayout;
    this.lnContent = lnContent;
    this.syncTicketList = syncTicketList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSaveTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout params, and attachToRoot decides whether
    // the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSaveTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSaveTemplateLayoutBinding>inflateInternal(inflater, R.layout.dialog_save_template_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSaveTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<DialogSaveTemplateLayoutBinding>inflateInternal(inflater, R.layout.dialog_save_template_layout, null, false, component);
  }

  public static DialogSaveTemplateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveTemplateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the bound result to this type, so the view should be the root of this layout.
    return (DialogSaveTemplateLayoutBinding)bind(component, view, R.layout.dialog_save_template_layout);
  }
}
