/*
 * Declares the typed views of the deposit view menu layout and the static ways to get a binding
 * for it. Each overload without a component passes DataBindingUtil's default component to its
 * deprecated twin, which inflates R.layout.layout_deposit_view_menu through inflateInternal. bind
 * instead wraps a view already inflated from that layout. A concrete subclass supplies the views,
 * which are stored once in final fields.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class LayoutDepositViewMenuBinding extends ViewDataBinding {

	public final LinearLayout llType;
	public final LinearLayout rvMenuEmptyLayout;
	public final RecyclerView rvMenuList;
	public final RecyclerView rvMenuType;
	public final TextView tvTip;

	/**
	 * _localFieldCount tells the base class how many observed fields to track; the views are
	 * stored as passed.
	 */
	protected LayoutDepositViewMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
										   LinearLayout llType, LinearLayout rvMenuEmptyLayout,
										   RecyclerView rvMenuList, RecyclerView rvMenuType, TextView tvTip
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.llType = llType;
		this.rvMenuEmptyLayout = rvMenuEmptyLayout;
		this.rvMenuList = rvMenuList;
		this.rvMenuType = rvMenuType;
		this.tvTip = tvTip;
	}


	/**
	 * With attachToRoot true, the new hierarchy is added to root; with false, root only supplies
	 * layout parameters.
	 */
	@NonNull
	public static LayoutDepositViewMenuBinding inflate(@NonNull LayoutInflater inflater,
													   @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutDepositViewMenuBinding inflate(@NonNull LayoutInflater inflater,
													   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
															   component) {
		return ViewDataBinding.<LayoutDepositViewMenuBinding>inflateInternal(inflater, R.layout.layout_deposit_view_menu, root,
				attachToRoot, component);
	}

	@NonNull
	public static LayoutDepositViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutDepositViewMenuBinding inflate(@NonNull LayoutInflater inflater,
													   @Nullable Object component) {
		// A null parent and false give a view with no parent layout parameters, left unattached.
		return ViewDataBinding.<LayoutDepositViewMenuBinding>inflateInternal(inflater, R.layout.layout_deposit_view_menu, null, false, component);
	}

	public static LayoutDepositViewMenuBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutDepositViewMenuBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when view is the root of layout_deposit_view_menu.
		return (LayoutDepositViewMenuBinding)bind(component, view, R.layout.layout_deposit_view_menu);
	}

}
