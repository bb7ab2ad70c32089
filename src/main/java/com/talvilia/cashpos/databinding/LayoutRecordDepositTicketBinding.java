/*
 * Declares the binding for the record deposit ticket layout: a ConstraintLayout, a RecyclerView,
 * six TextViews and a background View, each set once by the constructor from the subclass.
 * Overloads without a component supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which inflate R.layout.layout_record_deposit_ticket through inflateInternal.
 * bind wraps a view already inflated from that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class LayoutRecordDepositTicketBinding extends ViewDataBinding {

	public final ConstraintLayout clTicketList;
	public final RecyclerView recordRecyclerView;
	public final TextView tvMark;
	public final TextView tvName;
	public final TextView tvOperate;
	public final TextView tvOperator;
	public final TextView tvTime;
	public final TextView tvWaiter;
	public final View viewListBg;

	/**
	 * Arguments arrive in field-name order, not layout order, so a subclass passes each view to
	 * the matching parameter. _localFieldCount sets how many observed fields the base class
	 * tracks.
	 */
	protected LayoutRecordDepositTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
											   ConstraintLayout clTicketList, RecyclerView recordRecyclerView,
											   TextView tvMark, TextView tvName, TextView tvOperate,
											   TextView tvOperator, TextView tvTime, TextView tvWaiter,
											   View viewListBg
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clTicketList = clTicketList;
		this.recordRecyclerView = recordRecyclerView;
		this.tvMark = tvMark;
		this.tvName = tvName;
		this.tvOperate = tvOperate;
		this.tvOperator = tvOperator;
		this.tvTime = tvTime;
		this.tvWaiter = tvWaiter;
		this.viewListBg = viewListBg;
	}


	/**
	 * attachToRoot true adds the inflated hierarchy to root; false uses root only for layout
	 * parameters.
	 */
	@NonNull
	public static LayoutRecordDepositTicketBinding inflate(@NonNull LayoutInflater inflater,
														   @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutRecordDepositTicketBinding inflate(@NonNull LayoutInflater inflater,
														   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
																   component) {
		return ViewDataBinding.<LayoutRecordDepositTicketBinding>inflateInternal(inflater, R.layout.layout_record_deposit_ticket, root,
				attachToRoot, component);
	}

	@NonNull
	public static LayoutRecordDepositTicketBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutRecordDepositTicketBinding inflate(@NonNull LayoutInflater inflater,
														   @Nullable Object component) {
		// No parent and no attaching, so the returned root view carries no parent layout
		// parameters.
		return ViewDataBinding.<LayoutRecordDepositTicketBinding>inflateInternal(inflater, R.layout.layout_record_deposit_ticket, null, false, component);
	}

	/**
	 * Uses the default component, like the inflate overloads.
	 */
	public static LayoutRecordDepositTicketBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutRecordDepositTicketBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when view is the root of layout_record_deposit_ticket.
		return (LayoutRecordDepositTicketBinding)bind(component, view, R.layout.layout_record_deposit_ticket);
	}

}
