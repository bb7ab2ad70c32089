/*
 * Holds typed references to the six views of the item_member_level_rule layout: three TextViews
 * for a level name, an upgrade-rule description and a further description, and three plain Views
 * used as two dividers and a mark. The inflate overloads send R.layout.item_member_level_rule to
 * ViewDataBinding.inflateInternal, either attached to a given parent or standalone. The bind
 * overloads wrap a view that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the subclass fills every field through the protected
 * constructor.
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

@SuppressWarnings("unchecked")
public abstract class ItemMemberLevelRuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvUpgradeRuleDesc;

  @NonNull
  public final TextView tvVipDecs;

  /**
   * Typed only as View, so callers can change visibility or background but need a cast for
   * anything more specific.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vMark;

  /**
   * The view parameters are ordered by field name, so the subclass must pass its array slots in
   * that order.
   */
  protected ItemMemberLevelRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLevelName, TextView tvUpgradeRuleDesc, TextView tvVipDecs, View vDivider1,
      View vDivider2, View vMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevelName = tvLevelName;
    this.tvUpgradeRuleDesc = tvUpgradeRuleDesc;
    this.tvVipDecs = tvVipDecs;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vMark = vMark;
  }

  @NonNull
  public static ItemMemberLevelRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberLevelRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root at once; otherwise root only shapes the
    // layout parameters.
    return ViewDataBinding.<ItemMemberLevelRuleBinding>inflateInternal(inflater, R.layout.item_member_level_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberLevelRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberLevelRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result must be added to a container by
    // the caller.
    return ViewDataBinding.<ItemMemberLevelRuleBinding>inflateInternal(inflater, R.layout.item_member_level_rule, null, false, component);
  }

  public static ItemMemberLevelRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberLevelRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_member_level_rule, because the binding
    // class is chosen by that layout id.
    return (ItemMemberLevelRuleBinding)bind(component, view, R.layout.item_member_level_rule);
  }
}
