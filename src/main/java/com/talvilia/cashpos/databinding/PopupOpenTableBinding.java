/*
 * Gives typed, final references to the views of the popup_open_table layout, so callers reach them
 * by field instead of looking them up. It also has static factories that either inflate that
 * layout or attach to a view already inflated from it. The inflate and bind overloads without a
 * component argument fetch DataBindingUtil's default component and pass it to their deprecated
 * twins. Those twins hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A subclass finds the views and passes them to the protected constructor,
 * which only stores them.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.InterceptConstraintLayout;
import com.talvilia.cashpos.ui.views.TableNumKeypadView;

public abstract class PopupOpenTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddMember;

  @NonNull
  public final TextView btnInput;

  @NonNull
  public final TextView btnMemberConfirm;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etHumanCount;

  @NonNull
  public final EditText etNum;

  /**
   * Not a plain view but the nested binding of an included layout; the list's own views are
   * reached through it, not through this class.
   */
  @NonNull
  public final IncludeRecyclerviewBinding includeMemberList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoMemberLogo;

  @NonNull
  public final InterceptConstraintLayout layoutCount;

  @NonNull
  public final ConstraintLayout layoutEmptyMembers;

  @NonNull
  public final ConstraintLayout layoutInputNum;

  @NonNull
  public final ConstraintLayout layoutMember;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountStar;

  @NonNull
  public final TextView tvMemberText;

  @NonNull
  public final TextView tvTableNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TableNumKeypadView viewKeypad;

  /**
   * Parameters follow the field order, and a subclass must pass them in that order: swapping two
   * TextView arguments still compiles but attaches each field to the wrong widget.
   */
  protected PopupOpenTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddMember, TextView btnInput, TextView btnMemberConfirm, TextView btnOpen,
      TextView btnSearch, EditText etHumanCount, EditText etNum,
      IncludeRecyclerviewBinding includeMemberList, ImageView ivClose, ImageView ivNoMemberLogo,
      InterceptConstraintLayout layoutCount, ConstraintLayout layoutEmptyMembers,
      ConstraintLayout layoutInputNum, ConstraintLayout layoutMember, ProgressBar progressBar,
      TextView tvCount, TextView tvCountStar, TextView tvMemberText, TextView tvTableNo,
      TextView tvTitle, TableNumKeypadView viewKeypad) {
    // _localFieldCount is passed through unchanged and tells the base class how many observed
    // fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMember = btnAddMember;
    this.btnInput = btnInput;
    this.btnMemberConfirm = btnMemberConfirm;
    this.btnOpen = btnOpen;
    this.btnSearch = btnSearch;
    this.etHumanCount = etHumanCount;
    this.etNum = etNum;
    this.includeMemberList = includeMemberList;
    this.ivClose = ivClose;
    this.ivNoMemberLogo = ivNoMemberLogo;
    this.layoutCount = layoutCount;
    this.layoutEmptyMembers = layoutEmptyMembers;
    this.layoutInputNum = layoutInputNum;
    this.layoutMember = layoutMember;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
    this.tvCountStar = tvCountStar;
    this.tvMemberText = tvMemberText;
    this.tvTableNo = tvTableNo;
    this.tvTitle = tvTitle;
    this.viewKeypad = viewKeypad;
  }

  @NonNull
  public static PopupOpenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOpenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for it. With
    // attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PopupOpenTableBinding>inflateInternal(inflater, R.layout.popup_open_table, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOpenTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOpenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached and has no parent
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<PopupOpenTableBinding>inflateInternal(inflater, R.layout.popup_open_table, null, false, component);
  }

  /**
   * For a view that is already inflated. It must be the root of a popup_open_table layout, because
   * the layout id is what selects the binding.
   */
  public static PopupOpenTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOpenTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding's type.
    return (PopupOpenTableBinding)bind(component, view, R.layout.popup_open_table);
  }
}
