/*
 * Holds typed references to the thirty-one identified views of the fragment_deposit_add layout,
 * among them three edit texts, two ConstraintLayout groups, a RecyclerView and fifteen text views.
 * The abstract class only stores the views handed to its protected constructor, which a subclass
 * calls after locating each view in the inflated tree. The static inflate overloads build a fresh
 * tree from R.layout.fragment_deposit_add, while bind wraps a tree already inflated from it.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.widget.CenterCheckBox;

/**
 * Instances come from a subclass that supplies the located views; callers reach them through the
 * static factories below.
 */
public abstract class FragmentDepositAddBinding extends ViewDataBinding {
  @NonNull
  public final CenterCheckBox checkbox;

  @NonNull
  public final EditText etMark;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupEmpty;

  /**
   * Works the same way as groupEmpty for a separate set of views; the two are independent fields
   * and nothing here keeps their visibilities opposite.
   */
  @NonNull
  public final Group groupListNotNone;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout lltDay;

  @NonNull
  public final RelativeLayout lltMark;

  @NonNull
  public final LinearLayout lltName;

  @NonNull
  public final LinearLayout lltPhone;

  /**
   * No adapter or layout manager is set by the binding; whoever uses it must supply both before
   * any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltManager;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDepositNum;

  @NonNull
  public final TextView tvDepositTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyAdd;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaiter;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View viewAddInfoBg;

  @NonNull
  public final View viewDepositListBg;

  @NonNull
  public final View viewDepositListTitleBg;

  /**
   * Views arrive positionally, so this parameter order must match the subclass's casts; swapping
   * two TextView arguments would still compile but bind the wrong views.
   */
  protected FragmentDepositAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenterCheckBox checkbox, EditText etMark, EditText etName, EditText etPhone,
      Group groupEmpty, Group groupListNotNone, ImageView ivEmpty, LinearLayout lltDay,
      RelativeLayout lltMark, LinearLayout lltName, LinearLayout lltPhone,
      RecyclerView recyclerView, RelativeLayout rltManager, TextView tvAdd, TextView tvClear,
      TextView tvConfirm, TextView tvCount, TextView tvDay, TextView tvDepositNum,
      TextView tvDepositTitle, TextView tvEmpty, TextView tvEmptyAdd, TextView tvMark,
      TextView tvNum, TextView tvOperate, TextView tvTitle, TextView tvWaiter, TextView tvWeight,
      View viewAddInfoBg, View viewDepositListBg, View viewDepositListTitleBg) {
    // _localFieldCount tells the base class how many observable fields to watch; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.etMark = etMark;
    this.etName = etName;
    this.etPhone = etPhone;
    this.groupEmpty = groupEmpty;
    this.groupListNotNone = groupListNotNone;
    this.ivEmpty = ivEmpty;
    this.lltDay = lltDay;
    this.lltMark = lltMark;
    this.lltName = lltName;
    this.lltPhone = lltPhone;
    this.recyclerView = recyclerView;
    this.rltManager = rltManager;
    this.tvAdd = tvAdd;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvDay = tvDay;
    this.tvDepositNum = tvDepositNum;
    this.tvDepositTitle = tvDepositTitle;
    this.tvEmpty = tvEmpty;
    this.tvEmptyAdd = tvEmptyAdd;
    this.tvMark = tvMark;
    this.tvNum = tvNum;
    this.tvOperate = tvOperate;
    this.tvTitle = tvTitle;
    this.tvWaiter = tvWaiter;
    this.tvWeight = tvWeight;
    this.viewAddInfoBg = viewAddInfoBg;
    this.viewDepositListBg = viewDepositListBg;
    this.viewDepositListTitleBg = viewDepositListTitleBg;
  }

  @NonNull
  public static FragmentDepositAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDepositAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_deposit_add through the base helper; with attachToRoot true the new tree
    // is added to root, otherwise root only lends layout parameters.
    return ViewDataBinding.<FragmentDepositAddBinding>inflateInternal(inflater, R.layout.fragment_deposit_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDepositAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that delegates to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDepositAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentDepositAddBinding>inflateInternal(inflater, R.layout.fragment_deposit_add, null, false, component);
  }

  public static FragmentDepositAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDepositAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_deposit_add; the layout id selects the matching
    // binding type, and the result is cast.
    return (FragmentDepositAddBinding)bind(component, view, R.layout.fragment_deposit_add);
  }
}
