/*
 * Declares the binding for the turn log list layout: a ConstraintLayout, a SwipeRecyclerView, a
 * SwipeRefreshLayout and includeTitle, the nested binding of an included amount-title layout.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which inflate R.layout.layout_turn_log_list through inflateInternal. bind wraps an already
 * inflated view.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvilia.cashpos.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class LayoutTurnLogListBinding extends ViewDataBinding {

	public final ConstraintLayout clList;
	/**
	 * This is a binding rather than a view, so callers reach the included layout's views through
	 * it; the subclass registers it as a contained binding so the two rebind together.
	 */
	public final IncludeAmountTitleBinding includeTitle;
	public final SwipeRecyclerView recyclerView;
	public final SwipeRefreshLayout swipeRefresh;

	/**
	 * _localFieldCount sets how many observed fields the base class tracks; the views and the
	 * nested binding are stored as passed.
	 */
	protected LayoutTurnLogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
									   ConstraintLayout clList, IncludeAmountTitleBinding includeTitle,
									   SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clList = clList;
		this.includeTitle = includeTitle;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}


	/**
	 * attachToRoot true adds the hierarchy to root; false uses root only for layout parameters.
	 */
	@NonNull
	public static LayoutTurnLogListBinding inflate(@NonNull LayoutInflater inflater,
												   @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutTurnLogListBinding inflate(@NonNull LayoutInflater inflater,
												   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
														   component) {
		return ViewDataBinding.<LayoutTurnLogListBinding>inflateInternal(inflater, R.layout.layout_turn_log_list, root,
				attachToRoot, component);
	}

	@NonNull
	public static LayoutTurnLogListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutTurnLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<LayoutTurnLogListBinding>inflateInternal(inflater, R.layout.layout_turn_log_list, null, false,
				component);
	}

	public static LayoutTurnLogListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutTurnLogListBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when view is the root of layout_turn_log_list.
		return (LayoutTurnLogListBinding)bind(component, view, R.layout.layout_turn_log_list);
	}

}
