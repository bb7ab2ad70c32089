/*
 * Holds typed references to the nineteen views of the item_table layout, including a
 * HorizontalCircleView from the app's own views package, alongside the text, icon, logo row and
 * lock and operation overlays. Inflate builds the tree from R.layout.item_table and bind wraps an
 * existing one. Both go through ViewDataBinding with that id. The concrete subclass finds every
 * view and supplies them all through the protected constructor, which sets each final field once.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.HorizontalCircleView;

public abstract class ItemTableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgLock;

  @NonNull
  public final ConstraintLayout bgOperation;

  @NonNull
  public final HorizontalCircleView hcv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayoutCompat llLogo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvConsumerCount;

  @NonNull
  public final TextView tvMemberLogo;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOperationText;

  @NonNull
  public final TextView tvScanCodeLogo;

  @NonNull
  public final TextView tvSettleBackLogo;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTableShareText;

  @NonNull
  public final TextView tvTableState;

  @NonNull
  public final TextView tvUnionLogo;

  /**
   * View parameters come in alphabetical field-name order. The subclass passes its found views in
   * exactly this order, so the two must stay in step.
   */
  protected ItemTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgLock, ConstraintLayout bgOperation, HorizontalCircleView hcv,
      ImageView ivCheck, ImageView ivLock, ImageView ivTimeIcon, ImageView ivUserIcon,
      LinearLayoutCompat llLogo, ConstraintLayout root, TextView tvConsumerCount,
      TextView tvMemberLogo, TextView tvOpenTime, TextView tvOperationText, TextView tvScanCodeLogo,
      TextView tvSettleBackLogo, TextView tvTableName, TextView tvTableShareText,
      TextView tvTableState, TextView tvUnionLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLock = bgLock;
    this.bgOperation = bgOperation;
    this.hcv = hcv;
    this.ivCheck = ivCheck;
    this.ivLock = ivLock;
    this.ivTimeIcon = ivTimeIcon;
    this.ivUserIcon = ivUserIcon;
    this.llLogo = llLogo;
    this.root = root;
    this.tvConsumerCount = tvConsumerCount;
    this.tvMemberLogo = tvMemberLogo;
    this.tvOpenTime = tvOpenTime;
    this.tvOperationText = tvOperationText;
    this.tvScanCodeLogo = tvScanCodeLogo;
    this.tvSettleBackLogo = tvSettleBackLogo;
    this.tvTableName = tvTableName;
    this.tvTableShareText = tvTableShareText;
    this.tvTableState = tvTableState;
    this.tvUnionLogo = tvUnionLogo;
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_table and returns its binding. When attachToRoot is false,
    // root only provides layout parameters.
    return ViewDataBinding.<ItemTableBinding>inflateInternal(inflater, R.layout.item_table, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ItemTableBinding>inflateInternal(inflater, R.layout.item_table, null, false, component);
  }

  public static ItemTableBinding bind(@NonNull View view) {
    // Uses the default component and expects the root view of an item_table tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout.
    return (ItemTableBinding)bind(component, view, R.layout.item_table);
  }
}
