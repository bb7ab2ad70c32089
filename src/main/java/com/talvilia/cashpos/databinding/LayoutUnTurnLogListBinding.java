/*
 * Declares the binding for layout_un_turn_log_list: a ConstraintLayout, a SwipeRecyclerView, a
 * SwipeRefreshLayout, five TextViews and a background View, each set once from the subclass.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which inflate the layout through inflateInternal. bind wraps a view already inflated from it.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvilia.cashpos.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class LayoutUnTurnLogListBinding extends ViewDataBinding {

	public final ConstraintLayout clList;
	public final SwipeRecyclerView recyclerView;
	public final SwipeRefreshLayout swipeRefresh;
	public final TextView tvName;
	public final TextView tvNumber;
	public final TextView tvOperate;
	public final TextView tvPay;
	public final TextView tvTime;
	public final View viewListBg;

	/**
	 * Parameters come in field-name order, so the subclass maps its slots to them; for example,
	 * tvNumber from slot 2 goes after tvName from slot 3. _localFieldCount sets how many observed
	 * fields the base class tracks.
	 */
	protected LayoutUnTurnLogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
										 ConstraintLayout clList, SwipeRecyclerView recyclerView,
										 SwipeRefreshLayout swipeRefresh, TextView tvName, TextView tvNumber,
										 TextView tvOperate, TextView tvPay, TextView tvTime, View viewListBg
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clList = clList;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
		this.tvName = tvName;
		this.tvNumber = tvNumber;
		this.tvOperate = tvOperate;
		this.tvPay = tvPay;
		this.tvTime = tvTime;
		this.viewListBg = viewListBg;
	}


	/**
	 * attachToRoot true adds the hierarchy to root; false uses root only for layout parameters.
	 */
	@NonNull
	public static LayoutUnTurnLogListBinding inflate(@NonNull LayoutInflater inflater,
													 @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutUnTurnLogListBinding inflate(@NonNull LayoutInflater inflater,
													 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
															 component) {
		return ViewDataBinding.<LayoutUnTurnLogListBinding>inflateInternal(inflater, R.layout.layout_un_turn_log_list, root,
				attachToRoot, component);
	}

	@NonNull
	public static LayoutUnTurnLogListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutUnTurnLogListBinding inflate(@NonNull LayoutInflater inflater,
													 @Nullable Object component) {
		// No parent and no attaching, so the root view has no parent layout parameters.
		return ViewDataBinding.<LayoutUnTurnLogListBinding>inflateInternal(inflater, R.layout.layout_un_turn_log_list, null, false, component);
	}

	/**
	 * Same as bind(view, component) with the default component.
	 */
	public static LayoutUnTurnLogListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutUnTurnLogListBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when view is the root of layout_un_turn_log_list.
		return (LayoutUnTurnLogListBinding)bind(component, view, R.layout.layout_un_turn_log_list);
	}

}
