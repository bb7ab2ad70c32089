/*
 * Binds the deposit search-condition layout: the root ConstraintLayout fills slot 0 of the
 * bindings array, and the eight id-mapped views fill slots 1 to 8 through the static table. With
 * no variables or observed fields, the only state is a dirty flag under this object's lock, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class LayoutDepositSearchConditionBindingImpl extends LayoutDepositSearchConditionBinding  {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Each put pairs a view id with its bindings slot, starting at 1 because slot 0 is the
		// root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.

		view_condition_edit_bg, 1);
		sViewsWithIds.put(R.id.

		et_phone, 2);
		sViewsWithIds.put(R.id.

		tv_day_select, 3);
		sViewsWithIds.put(R.id.

		tv_day_type, 4);
		sViewsWithIds.put(R.id.

		tv_status_select, 5);
		sViewsWithIds.put(R.id.

		tv_status, 6);
		sViewsWithIds.put(R.id.

		tv_clear, 7);
		sViewsWithIds.put(R.id.

		tv_query, 8);
	}

	/**
	 * -1 keeps every bit set until the constructor's invalidateAll narrows it to 0x1.
	 */
	private long mDirtyFlags = -1;

	@NonNull
	private final ConstraintLayout mboundView0;

	public LayoutDepositSearchConditionBindingImpl(@Nullable DataBindingComponent bindingComponent,
												   @NonNull View root) {
		// 9 is the root slot plus the eight mapped ids, so a new id in the table needs this count
		// raised.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private LayoutDepositSearchConditionBindingImpl(DataBindingComponent bindingComponent, View root,
													Object[] bindings) {
		// The casts follow the table's indices in the superclass's argument order: et_phone was
		// put at 2, so bindings[2] is passed as the EditText.
		super(bindingComponent, root, 0

				, (android.widget.EditText) bindings[2], (android.widget.TextView) bindings[7]

				, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]

				, (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6]

				, (android.widget.TextView) bindings[5], (android.view.View) bindings[1]

		);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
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
