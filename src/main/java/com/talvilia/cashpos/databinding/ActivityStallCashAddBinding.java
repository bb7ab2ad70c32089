/*
 * Declares typed references to the views of the activity_stall_cash_add layout and static ways to
 * obtain them; a generated subclass fills the references in from the inflated tree. The inflate
 * overloads build a new hierarchy from the layout resource, while bind wraps a hierarchy that is
 * already inflated. The overloads without a component fetch the library's default component and
 * forward to the deprecated forms that take one. Each field is final and assigned once in the
 * constructor, so the references stay fixed for the life of the binding.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;

public abstract class ActivityStallCashAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText printerNameEdt;

  @NonNull
  public final RelativeLayout stallCashAddBottom;

  @NonNull
  public final TextView stallCashAddCancel;

  @NonNull
  public final TextView stallCashAddDelete;

  @NonNull
  public final TextView stallCashAddPrintArea;

  @NonNull
  public final TextView stallCashAddSave;

  @NonNull
  public final ConstraintLayout stallCashBaseInfo;

  @NonNull
  public final LinearLayout stallCashBaseTitle;

  @NonNull
  public final RelativeLayout stallCashDishMergeDishLayout;

  /**
   * A RecyclerView shows no rows until its user gives it an adapter and a layout manager; the
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView stallCashDishMergeDishRv;

  @NonNull
  public final RelativeLayout stallCashDishPrintOrderLayout;

  @NonNull
  public final RecyclerView stallCashDishPrintOrderRv;

  @NonNull
  public final RelativeLayout stallCashNameLayout;

  @NonNull
  public final TextView stallCashOrderSource;

  @NonNull
  public final RelativeLayout stallCashOrderSourceLayout;

  @NonNull
  public final RelativeLayout stallCashPrintAreaLayout;

  @NonNull
  public final LinearLayout stallCashPrintTicketTitle;

  @NonNull
  public final LinearLayout stallCashReportTicketTitle;

  @NonNull
  public final RecyclerView stallManageReportList;

  @NonNull
  public final RecyclerView stallManageTicketList;

  /**
   * App-defined view; the layout element must really be a TopBar, or the subclass's cast of its
   * slot throws ClassCastException.
   */
  @NonNull
  public final TopBar topBar;

  /**
   * Parameters follow the field names in alphabetical order, not the order of views in the layout,
   * and the subclass picks the matching array slot for each one. _localFieldCount sizes the
   * library's table of observed fields; the subclass passes 0 because it observes none.
   */
  protected ActivityStallCashAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText printerNameEdt, RelativeLayout stallCashAddBottom, TextView stallCashAddCancel,
      TextView stallCashAddDelete, TextView stallCashAddPrintArea, TextView stallCashAddSave,
      ConstraintLayout stallCashBaseInfo, LinearLayout stallCashBaseTitle,
      RelativeLayout stallCashDishMergeDishLayout, RecyclerView stallCashDishMergeDishRv,
      RelativeLayout stallCashDishPrintOrderLayout, RecyclerView stallCashDishPrintOrderRv,
      RelativeLayout stallCashNameLayout, TextView stallCashOrderSource,
      RelativeLayout stallCashOrderSourceLayout, RelativeLayout stallCashPrintAreaLayout,
      LinearLayout stallCashPrintTicketTitle, LinearLayout stallCashReportTicketTitle,
      RecyclerView stallManageReportList, RecyclerView stallManageTicketList, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printerNameEdt = printerNameEdt;
    this.stallCashAddBottom = stallCashAddBottom;
    this.stallCashAddCancel = stallCashAddCancel;
    this.stallCashAddDelete = stallCashAddDelete;
    this.stallCashAddPrintArea = stallCashAddPrintArea;
    this.stallCashAddSave = stallCashAddSave;
    this.stallCashBaseInfo = stallCashBaseInfo;
    this.stallCashBaseTitle = stallCashBaseTitle;
    this.stallCashDishMergeDishLayout = stallCashDishMergeDishLayout;
    this.stallCashDishMergeDishRv = stallCashDishMergeDishRv;
    this.stallCashDishPrintOrderLayout = stallCashDishPrintOrderLayout;
    this.stallCashDishPrintOrderRv = stallCashDishPrintOrderRv;
    this.stallCashNameLayout = stallCashNameLayout;
    this.stallCashOrderSource = stallCashOrderSource;
    this.stallCashOrderSourceLayout = stallCashOrderSourceLayout;
    this.stallCashPrintAreaLayout = stallCashPrintAreaLayout;
    this.stallCashPrintTicketTitle = stallCashPrintTicketTitle;
    this.stallCashReportTicketTitle = stallCashReportTicketTitle;
    this.stallManageReportList = stallManageReportList;
    this.stallManageTicketList = stallManageTicketList;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityStallCashAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is the process-wide one, or null when none was set, and
    // the call forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStallCashAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the top element.
    return ViewDataBinding.<ActivityStallCashAddBinding>inflateInternal(inflater, R.layout.activity_stall_cash_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStallCashAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top element's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStallCashAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned tree is detached and its root layout parameters
    // come from no parent.
    return ViewDataBinding.<ActivityStallCashAddBinding>inflateInternal(inflater, R.layout.activity_stall_cash_add, null, false, component);
  }

  @NonNull
  public static ActivityStallCashAddBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_stall_cash_add layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStallCashAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding registered for this layout id, and the cast relies on that
    // id matching the view.
    return (ActivityStallCashAddBinding)bind(component, view, R.layout.activity_stall_cash_add);
  }
}
