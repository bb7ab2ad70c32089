/*
 * Holds typed references to the seven views of layout activity_table, which includes a tab strip,
 * a pager, a search result list and a refresh text view. Screen code reaches each view through a
 * final field. The inflate overloads create the layout and the binding in one step, and bind wraps
 * a tree that has already been inflated. Each overload without a component argument adds
 * DataBindingUtil.getDefaultComponent() and defers to its deprecated twin, which passes
 * R.layout.activity_table to ViewDataBinding.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTableBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat layoutOperation;

    @NonNull
    public final LinearLayoutCompat layoutRegion;

    @NonNull
    public final RecyclerView rvSearchResult;

    /**
     * A Material Components TabLayout. Screen code must add its tabs or connect it to a pager
     * before it shows anything.
     */
    @NonNull
    public final TabLayout tabRegion;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView tvRefreshTable;

    /**
     * A ViewPager2 shows pages only after an adapter is set on it.
     */
    @NonNull
    public final ViewPager2 viewpager;

    /**
     * The views arrive in alphabetical order by field name, not in layout order. Both
     * LinearLayoutCompat parameters come first, so swapping them would compile but exchange
     * layoutOperation and layoutRegion.
     */
    protected ActivityTableBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat layoutOperation, LinearLayoutCompat layoutRegion, RecyclerView rvSearchResult, TabLayout tabRegion, TopBar topBar, TextView tvRefreshTable, ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOperation = layoutOperation;
        this.layoutRegion = layoutRegion;
        this.rvSearchResult = rvSearchResult;
        this.tabRegion = tabRegion;
        this.topBar = topBar;
        this.tvRefreshTable = tvRefreshTable;
        this.viewpager = viewpager;
    }

    /**
     * Delegates with the default component. When attachToRoot is true, the inflated tree is added
     * to root.
     */
    @NonNull
    public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes R.layout.activity_table so the base class can build the implementation that matches
     * this layout.
     */
    @Deprecated
    @NonNull
    public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTableBinding>inflateInternal(inflater, R.layout.activity_table, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root has no container layout params yet.
     */
    @NonNull
    public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTableBinding>inflateInternal(inflater, R.layout.activity_table, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_table tree.
     */
    public static ActivityTableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the base bind returning the binding for R.layout.activity_table.
     */
    @Deprecated
    public static ActivityTableBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTableBinding)bind(component, view, R.layout.activity_table);
    }
}
