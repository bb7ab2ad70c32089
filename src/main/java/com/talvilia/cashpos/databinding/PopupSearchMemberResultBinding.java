/*
 * Exposes the views of the popup_search_member_result layout, including a nested
 * IncludeRecyclerviewBinding for an included layout, two ConstraintLayout containers, a
 * ProgressBar, buttons and titles. The static inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.popup_search_member_result, and the bind overloads
 * reach ViewDataBinding.bind with the same id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that do. The concrete subclass fills
 * every field in the protected constructor, and none of them change after that.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

/**
 * Abstract, so only a subclass can call the constructor; callers get instances through the static
 * inflate and bind methods.
 */
public abstract class PopupSearchMemberResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddMember;

  @NonNull
  public final TextView btnInput;

  @NonNull
  public final TextView btnMemberCancel;

  @NonNull
  public final TextView btnMemberConfirm;

  /**
   * The included layout is exposed as its own binding rather than as a plain view; its views are
   * reached through this object.
   */
  @NonNull
  public final IncludeRecyclerviewBinding includeMemberList;

  @NonNull
  public final ImageView ivClose;

  /**
   * Two separate containers are exposed, so callers can work with the empty-result area and the
   * member area independently.
   */
  @NonNull
  public final ConstraintLayout layoutEmptyMembers;

  @NonNull
  public final ConstraintLayout layoutMember;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoResultTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The _localFieldCount value tells ViewDataBinding how many observed objects to track; the
   * subclass passes 1 for the nested binding.
   */
  protected PopupSearchMemberResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddMember, TextView btnInput, TextView btnMemberCancel,
      TextView btnMemberConfirm, IncludeRecyclerviewBinding includeMemberList, ImageView ivClose,
      ConstraintLayout layoutEmptyMembers, ConstraintLayout layoutMember, ProgressBar progressBar,
      TextView tvNoResultTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMember = btnAddMember;
    this.btnInput = btnInput;
    this.btnMemberCancel = btnMemberCancel;
    this.btnMemberConfirm = btnMemberConfirm;
    this.includeMemberList = includeMemberList;
    this.ivClose = ivClose;
    this.layoutEmptyMembers = layoutEmptyMembers;
    this.layoutMember = layoutMember;
    this.progressBar = progressBar;
    this.tvNoResultTitle = tvNoResultTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupSearchMemberResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root view detached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupSearchMemberResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupSearchMemberResultBinding>inflateInternal(inflater, R.layout.popup_search_member_result, null, false, bindingComponent);
  }

  @NonNull
  public static PopupSearchMemberResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null, its layout parameters are applied; attachToRoot true also makes the
    // inflated view a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   * ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static PopupSearchMemberResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupSearchMemberResultBinding>inflateInternal(inflater, R.layout.popup_search_member_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupSearchMemberResultBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component instead of inflating another
    // copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static PopupSearchMemberResultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the concrete binding the library builds for this view, and the result
    // is cast to this type.
    return (PopupSearchMemberResultBinding)bind(bindingComponent, view, R.layout.popup_search_member_result);
  }
}
