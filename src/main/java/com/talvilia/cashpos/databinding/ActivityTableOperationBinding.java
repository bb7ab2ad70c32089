/*
 * Holds typed references to the views of layout activity_table_operation. includeBottom is itself
 * a binding for an included layout, not a plain view. The inflate overloads create the layout and
 * its binding together, and bind wraps a tree that has already been inflated. Each overload
 * without a component argument adds DataBindingUtil.getDefaultComponent() and defers to the
 * deprecated twin, which passes R.layout.activity_table_operation to ViewDataBinding.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTableOperationBinding extends ViewDataBinding {

    /**
     * Reach the included layout's views through this nested binding. Its pending work and
     * lifecycle owner are kept in step by the implementing subclass.
     */
    @NonNull
    public final IncludeTableOperationStepBinding includeBottom;

    /**
     * A FrameLayout, which is typically the container into which screen code places a fragment.
     */
    @NonNull
    public final FrameLayout layoutFragment;

    @NonNull
    public final LinearLayoutCompat layoutRegion;

    @NonNull
    public final TabLayout tabRegion;

    @NonNull
    public final TopBar topBar;

    /**
     * Arguments are positional and ordered by field name. The subclass passes the nested binding
     * first, ahead of the plain views.
     */
    protected ActivityTableOperationBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTableOperationStepBinding includeBottom, FrameLayout layoutFragment, LinearLayoutCompat layoutRegion, TabLayout tabRegion, TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBottom = includeBottom;
        this.layoutFragment = layoutFragment;
        this.layoutRegion = layoutRegion;
        this.tabRegion = tabRegion;
        this.topBar = topBar;
    }

    /**
     * Delegates with the default component. When attachToRoot is true, the inflated tree is added
     * to root.
     */
    @NonNull
    public static ActivityTableOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTableOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes R.layout.activity_table_operation so the base class can build the matching
        // implementation, including the nested binding.
        return ViewDataBinding.<ActivityTableOperationBinding>inflateInternal(inflater, R.layout.activity_table_operation, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent, so the root has no container layout params.
     */
    @NonNull
    public static ActivityTableOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTableOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTableOperationBinding>inflateInternal(inflater, R.layout.activity_table_operation, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_table_operation tree.
     */
    public static ActivityTableOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the base bind returning the binding registered for this layout.
     */
    @Deprecated
    public static ActivityTableOperationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTableOperationBinding)bind(component, view, R.layout.activity_table_operation);
    }
}
