/*
 * Holds typed references to the ten views with ids in the dialog_base_layout layout: an EditText,
 * three LinearLayouts, a RecyclerView and five TextViews. Dialog code can fill and show whichever
 * of these it needs without searching the tree. Every inflate overload calls
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload calls
 * ViewDataBinding.bind. The shorter forms substitute DataBindingUtil's default component. The
 * protected constructor receives views that a subclass has resolved and stores each one in a final
 * field.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class DialogBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LinearLayout lnBtnLayout;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lsContent;

  @NonNull
  public final RecyclerView recycView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The order of this parameter list fixes which resolved view lands in which field. A subclass
   * must pass them in exactly this order.
   */
  protected DialogBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, LinearLayout lnBtnLayout, LinearLayout lnContent, LinearLayout lsContent,
      RecyclerView recycView, TextView tvCancel, TextView tvConfirm, TextView tvContent,
      TextView tvLsTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.lnBtnLayout = lnBtnLayout;
    this.lnContent = lnContent;
    this.lsContent = lsContent;
    this.recycView = recycView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvLsTitle = tvLsTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * root, when non-null, supplies layout parameters. attachToRoot decides whether the inflated
   * dialog content is also added to root.
   */
  @NonNull
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBaseLayoutBinding>inflateInternal(inflater, R.layout.dialog_base_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, which fits content later handed to a dialog as its view.
   */
  @NonNull
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot are what keep the result detached.
    return ViewDataBinding.<DialogBaseLayoutBinding>inflateInternal(inflater, R.layout.dialog_base_layout, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from dialog_base_layout.
   */
  public static DialogBaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_base_layout, because that layout id
    // decides the binding type built.
    return (DialogBaseLayoutBinding)bind(component, view, R.layout.dialog_base_layout);
  }
}
