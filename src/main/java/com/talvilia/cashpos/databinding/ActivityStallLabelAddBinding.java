/*
 * Holds typed references to the views of layout activity_stall_label_add, so screen code reaches
 * each view through a final field instead of looking it up by id. The static inflate overloads
 * create the layout and its binding together. bind wraps a view that has already been inflated
 * from this layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, and that twin hands the layout
 * resource id to ViewDataBinding. The class only stores views; a concrete subclass finds them in
 * the inflated tree and passes them to the protected constructor.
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

/**
 * Abstract so that ViewDataBinding can supply the concrete subclass matched to the layout id;
 * callers only ever use this type.
 */
public abstract class ActivityStallLabelAddBinding extends ViewDataBinding {

    /**
     * The only EditText among the bound views, so it is the one field here whose text the user can
     * type into.
     */
    @NonNull
    public final EditText printerNameEdt;

    @NonNull
    public final TextView stallCookAddElemePrintDish;

    @NonNull
    public final TextView stallCookAddMeituanPrintDish;

    @NonNull
    public final RelativeLayout stallCookPrintElemeDishLayout;

    @NonNull
    public final RelativeLayout stallCookPrintMeituanDishLayout;

    @NonNull
    public final RelativeLayout stallLabelAddBottom;

    @NonNull
    public final TextView stallLabelAddCancel;

    @NonNull
    public final TextView stallLabelAddDelete;

    @NonNull
    public final TextView stallLabelAddPrintArea;

    @NonNull
    public final TextView stallLabelAddPrintDish;

    @NonNull
    public final TextView stallLabelAddSave;

    @NonNull
    public final ConstraintLayout stallLabelBaseInfo;

    @NonNull
    public final LinearLayout stallLabelBaseTitle;

    @NonNull
    public final RelativeLayout stallLabelNameLayout;

    @NonNull
    public final RelativeLayout stallLabelPrintAreaLayout;

    @NonNull
    public final ConstraintLayout stallLabelPrintDish;

    @NonNull
    public final RelativeLayout stallLabelPrintDishLayout;

    @NonNull
    public final LinearLayout stallLabelPrintDishTitle;

    @NonNull
    public final LinearLayout stallLabelPrintTicketTitle;

    /**
     * A RecyclerView shows no rows until the screen gives it a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView stallManageTicketList;

    /**
     * An app-specific view from the ui.views package, bound like any other view.
     */
    @NonNull
    public final TopBar topBar;

    /**
     * Every argument is positional, and many share a type: several TextView and several
     * RelativeLayout parameters. A subclass that passes two views in swapped order still compiles
     * but wires the wrong view to the field. _localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected ActivityStallLabelAddBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText printerNameEdt, TextView stallCookAddElemePrintDish, TextView stallCookAddMeituanPrintDish, RelativeLayout stallCookPrintElemeDishLayout, RelativeLayout stallCookPrintMeituanDishLayout, RelativeLayout stallLabelAddBottom, TextView stallLabelAddCancel, TextView stallLabelAddDelete, TextView stallLabelAddPrintArea, TextView stallLabelAddPrintDish, TextView stallLabelAddSave, ConstraintLayout stallLabelBaseInfo, LinearLayout stallLabelBaseTitle, RelativeLayout stallLabelNameLayout, RelativeLayout stallLabelPrintAreaLayout, ConstraintLayout stallLabelPrintDish, RelativeLayout stallLabelPrintDishLayout, LinearLayout stallLabelPrintDishTitle, LinearLayout stallLabelPrintTicketTitle, RecyclerView stallManageTicketList, TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.printerNameEdt = printerNameEdt;
        this.stallCookAddElemePrintDish = stallCookAddElemePrintDish;
        this.stallCookAddMeituanPrintDish = stallCookAddMeituanPrintDish;
        this.stallCookPrintElemeDishLayout = stallCookPrintElemeDishLayout;
        this.stallCookPrintMeituanDishLayout = stallCookPrintMeituanDishLayout;
        this.stallLabelAddBottom = stallLabelAddBottom;
        this.stallLabelAddCancel = stallLabelAddCancel;
        this.stallLabelAddDelete = stallLabelAddDelete;
        this.stallLabelAddPrintArea = stallLabelAddPrintArea;
        this.stallLabelAddPrintDish = stallLabelAddPrintDish;
        this.stallLabelAddSave = stallLabelAddSave;
        this.stallLabelBaseInfo = stallLabelBaseInfo;
        this.stallLabelBaseTitle = stallLabelBaseTitle;
        this.stallLabelNameLayout = stallLabelNameLayout;
        this.stallLabelPrintAreaLayout = stallLabelPrintAreaLayout;
        this.stallLabelPrintDish = stallLabelPrintDish;
        this.stallLabelPrintDishLayout = stallLabelPrintDishLayout;
        this.stallLabelPrintDishTitle = stallLabelPrintDishTitle;
        this.stallLabelPrintTicketTitle = stallLabelPrintTicketTitle;
        this.stallManageTicketList = stallManageTicketList;
        this.topBar = topBar;
    }

    /**
     * Passing attachToRoot as true adds the inflated tree to root. Passing false uses root only to
     * build layout params for the returned root view.
     */
    @NonNull
    public static ActivityStallLabelAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Does the real inflation. It passes R.layout.activity_stall_label_add so the base class can
     * choose the implementation that matches this layout.
     */
    @Deprecated
    @NonNull
    public static ActivityStallLabelAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStallLabelAddBinding>inflateInternal(inflater, R.layout.activity_stall_label_add, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view has no layout params from a container
     * until someone adds it to one.
     */
    @NonNull
    public static ActivityStallLabelAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Calls inflateInternal with a null root and attachToRoot set to false, which leaves the new
     * view tree detached.
     */
    @Deprecated
    @NonNull
    public static ActivityStallLabelAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityStallLabelAddBinding>inflateInternal(inflater, R.layout.activity_stall_label_add, null, false, component);
    }

    /**
     * Use this when the view tree already exists, for example when it was set as content by other
     * means. The view must be the root of activity_stall_label_add.
     */
    public static ActivityStallLabelAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the base bind returning the binding registered for
     * activity_stall_label_add.
     */
    @Deprecated
    public static ActivityStallLabelAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStallLabelAddBinding)bind(component, view, R.layout.activity_stall_label_add);
    }
}
