/*
 * Holds the binding for layout_must_menu, whose one exposed view is a MustMenuView. The inflate
 * overloads without a component fill in DataBindingUtil's default component and call the
 * deprecated overloads, which inflate R.layout.layout_must_menu through inflateInternal. bind
 * wraps a view already inflated from that layout.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.MustMenuView;

public abstract class LayoutMustMenuBinding extends ViewDataBinding {

	public final MustMenuView mustMenuView;

	/**
	 * The subclass passes the MustMenuView it found in the layout; it is kept in a final field for
	 * the binding's lifetime.
	 */
	protected LayoutMustMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
									MustMenuView mustMenuView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mustMenuView = mustMenuView;
	}


	@NonNull
	public static LayoutMustMenuBinding inflate(@NonNull LayoutInflater inflater,
												@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutMustMenuBinding inflate(@NonNull LayoutInflater inflater,
												@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
														component) {
		// inflateInternal inflates the layout and returns the binding made for it, typed by the
		// explicit type argument.
		return ViewDataBinding.<LayoutMustMenuBinding>inflateInternal(inflater, R.layout.layout_must_menu, root,
				attachToRoot, component);
	}

	@NonNull
	public static LayoutMustMenuBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutMustMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<LayoutMustMenuBinding>inflateInternal(inflater, R.layout.layout_must_menu, null, false,
				component);
	}

	public static LayoutMustMenuBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutMustMenuBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when view is the root of layout_must_menu.
		return (LayoutMustMenuBinding)bind(component, view, R.layout.layout_must_menu);
	}

}
