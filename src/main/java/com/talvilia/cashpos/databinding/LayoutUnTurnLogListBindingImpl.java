/*
 * Binds layout_un_turn_log_list: the root ConstraintLayout fills slot 0 and eight id-mapped views
 * fill slots 1 to 8. No variables or observed fields are bound, so a single dirty flag under this
 * object's lock is the only state, set by invalidateAll and cleared by executeBindings.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class LayoutUnTurnLogListBindingImpl extends LayoutUnTurnLogListBinding  {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots start at 1, as slot 0 is the root; the order here decides which index each cast
		// below reads.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.

		view_list_bg, 1);
		sViewsWithIds.put(R.id.

		tvNumber, 2);
		sViewsWithIds.put(R.id.

		tvName, 3);
		sViewsWithIds.put(R.id.

		tvTime, 4);
		sViewsWithIds.put(R.id.

		tvPay, 5);
		sViewsWithIds.put(R.id.

		tvOperate, 6);
		sViewsWithIds.put(R.id.

		swipeRefresh, 7);
		sViewsWithIds.put(R.id.

		recyclerView, 8);
	}

	private long mDirtyFlags = -1;

	public LayoutUnTurnLogListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 is the root plus the eight mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private LayoutUnTurnLogListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 means no observed fields, so onFieldChange has nothing to handle.
		super(bindingComponent, root, 0

				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[8]

				, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7], (android.widget.TextView) bindings[3]

				, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6]

				, (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4]

				, (android.view.View) bindings[1]

		);
		// Removes the layout tag from the root view once it has been mapped; setRootTag then ties
		// this binding to root.
		this.clList.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
