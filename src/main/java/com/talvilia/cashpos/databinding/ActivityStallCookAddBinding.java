/*
 * Declares typed references to the views of the activity_stall_cook_add layout and static factory
 * methods that produce a binding for it; a generated subclass supplies the actual views. inflate
 * creates the hierarchy from the layout resource, optionally attaching it to a parent, while bind
 * adopts a hierarchy that already exists. The overloads that take no component look up
 * DataBindingUtil's default component and delegate to the deprecated variants. All references are
 * final and set only in the constructor, so each one points to the same view for as long as the
 * binding lives.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;

public abstract class ActivityStallCookAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView allOrderPrint;

  @NonNull
  public final TextView dishCutUpPrint;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing and only serves as an anchor for
   * sibling constraints; it is held here because it carries an id.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView packageMergePrint;

  @NonNull
  public final TextView packageSeperatePrint;

  /**
   * Editable input; every other reference here is a label, a container, a list or the top bar.
   */
  @NonNull
  public final EditText printerNameEdt;

  @NonNull
  public final TextView seperateOrderPrint;

  @NonNull
  public final RelativeLayout stallCookAddBottom;

  @NonNull
  public final TextView stallCookAddCancel;

  @NonNull
  public final TextView stallCookAddDelete;

  @NonNull
  public final TextView stallCookAddElemePrintDish;

  @NonNull
  public final TextView stallCookAddMeituanPrintDish;

  @NonNull
  public final TextView stallCookAddPrintArea;

  @NonNull
  public final TextView stallCookAddPrintDish;

  @NonNull
  public final TextView stallCookAddSave;

  /**
   * One of two ConstraintLayout sections, the other being stallCookPrintDish; the views' nesting
   * is defined by the layout, not by this class.
   */
  @NonNull
  public final ConstraintLayout stallCookBaseInfo;

  @NonNull
  public final LinearLayout stallCookBaseTitle;

  @NonNull
  public final RelativeLayout stallCookCutUpLayout;

  @NonNull
  public final RelativeLayout stallCookCutWayLayout;

  @NonNull
  public final RelativeLayout stallCookNameLayout;

  @NonNull
  public final ConstraintLayout stallCookPrintDish;

  @NonNull
  public final RelativeLayout stallCookPrintDishLayout;

  @NonNull
  public final LinearLayout stallCookPrintDishTitle;

  @NonNull
  public final RelativeLayout stallCookPrintElemeDishLayout;

  @NonNull
  public final RelativeLayout stallCookPrintMeituanDishLayout;

  @NonNull
  public final RelativeLayout stallCookPrintSourceLayout;

  @NonNull
  public final LinearLayout stallCookPrintTicketTitle;

  @NonNull
  public final RelativeLayout stallCookPrintWayLayout;

  /**
   * Shows rows only after the binding's user supplies an adapter and a layout manager, because the
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView stallManageTicketList;

  /**
   * App-defined view; the layout element must be a TopBar, or the subclass's cast fails at
   * construction.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView typeCutUpPrint;

  /**
   * The thirty-one view parameters are in alphabetical order of their field names, which differs
   * from their order in the layout; the subclass passes each one from the array slot its id maps
   * to. _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected ActivityStallCookAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allOrderPrint, TextView dishCutUpPrint, Guideline guideLine,
      TextView packageMergePrint, TextView packageSeperatePrint, EditText printerNameEdt,
      TextView seperateOrderPrint, RelativeLayout stallCookAddBottom, TextView stallCookAddCancel,
      TextView stallCookAddDelete, TextView stallCookAddElemePrintDish,
      TextView stallCookAddMeituanPrintDish, TextView stallCookAddPrintArea,
      TextView stallCookAddPrintDish, TextView stallCookAddSave, ConstraintLayout stallCookBaseInfo,
      LinearLayout stallCookBaseTitle, RelativeLayout stallCookCutUpLayout,
      RelativeLayout stallCookCutWayLayout, RelativeLayout stallCookNameLayout,
      ConstraintLayout stallCookPrintDish, RelativeLayout stallCookPrintDishLayout,
      LinearLayout stallCookPrintDishTitle, RelativeLayout stallCookPrintElemeDishLayout,
      RelativeLayout stallCookPrintMeituanDishLayout, RelativeLayout stallCookPrintSourceLayout,
      LinearLayout stallCookPrintTicketTitle, RelativeLayout stallCookPrintWayLayout,
      RecyclerView stallManageTicketList, TopBar topBar, TextView typeCutUpPrint) {
    // Must run first: the library base class sets up the root and the observer table before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.allOrderPrint = allOrderPrint;
    this.dishCutUpPrint = dishCutUpPrint;
    this.guideLine = guideLine;
    this.packageMergePrint = packageMergePrint;
    this.packageSeperatePrint = packageSeperatePrint;
    this.printerNameEdt = printerNameEdt;
    this.seperateOrderPrint = seperateOrderPrint;
    this.stallCookAddBottom = stallCookAddBottom;
    this.stallCookAddCancel = stallCookAddCancel;
    this.stallCookAddDelete = stallCookAddDelete;
    this.stallCookAddElemePrintDish = stallCookAddElemePrintDish;
    this.stallCookAddMeituanPrintDish = stallCookAddMeituanPrintDish;
    this.stallCookAddPrintArea = stallCookAddPrintArea;
    this.stallCookAddPrintDish = stallCookAddPrintDish;
    this.stallCookAddSave = stallCookAddSave;
    this.stallCookBaseInfo = stallCookBaseInfo;
    this.stallCookBaseTitle = stallCookBaseTitle;
    this.stallCookCutUpLayout = stallCookCutUpLayout;
    this.stallCookCutWayLayout = stallCookCutWayLayout;
    this.stallCookNameLayout = stallCookNameLayout;
    this.stallCookPrintDish = stallCookPrintDish;
    this.stallCookPrintDishLayout = stallCookPrintDishLayout;
    this.stallCookPrintDishTitle = stallCookPrintDishTitle;
    this.stallCookPrintElemeDishLayout = stallCookPrintElemeDishLayout;
    this.stallCookPrintMeituanDishLayout = stallCookPrintMeituanDishLayout;
    this.stallCookPrintSourceLayout = stallCookPrintSourceLayout;
    this.stallCookPrintTicketTitle = stallCookPrintTicketTitle;
    this.stallCookPrintWayLayout = stallCookPrintWayLayout;
    this.stallManageTicketList = stallManageTicketList;
    this.topBar = topBar;
    this.typeCutUpPrint = typeCutUpPrint;
  }

  @NonNull
  public static ActivityStallCookAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStallCookAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding class registered for this layout id;
    // attachToRoot decides whether the tree is added to root or root only lends layout parameters.
    return ViewDataBinding.<ActivityStallCookAddBinding>inflateInternal(inflater, R.layout.activity_stall_cook_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStallCookAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStallCookAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is a detached tree whose top element
    // keeps no parent-specific layout parameters.
    return ViewDataBinding.<ActivityStallCookAddBinding>inflateInternal(inflater, R.layout.activity_stall_cook_add, null, false, component);
  }

  @NonNull
  public static ActivityStallCookAddBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_stall_cook_add layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStallCookAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id on the view; the cast holds only if the
    // view came from that layout.
    return (ActivityStallCookAddBinding)bind(component, view, R.layout.activity_stall_cook_add);
  }
}
