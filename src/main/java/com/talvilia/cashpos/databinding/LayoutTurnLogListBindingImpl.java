/*
 * Binds the turn log list layout, which includes an amount-title layout whose own binding becomes
 * includeTitle. Static tables give the include slot 1 and the swipe and recycler views slots 2 and
 * 3, with the root in slot 0. The dirty flags use two bits under this object's lock: 0x2 for a
 * full invalidate and 0x1 for a change reported by the nested binding. Every invalidate, pending
 * check, lifecycle owner and execution is passed on to includeTitle.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talvilia.cashpos.BR;
import com.talvilia.cashpos.R;

public class LayoutTurnLogListBindingImpl extends LayoutTurnLogListBinding  {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Size 4 matches the bindings array; setIncludes(0, ...) says the view in slot 0 holds the
		// include named include_amount_title, whose binding goes to slot 1.
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(0, new String[]{"include_amount_title"},
				new int[]{1}, new int[]{R.layout.include_amount_title});

		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.

		swipeRefresh, 2);
		sViewsWithIds.put(R.id.

		recyclerView, 3);
	}

	private long mDirtyFlags = -1;

	public LayoutTurnLogListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private LayoutTurnLogListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 reserves local field 0 for includeTitle, which onFieldChange reads back.
		super(bindingComponent, root, 1

				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (IncludeAmountTitleBinding) bindings[1]


				, (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[3], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
		);
		this.clList.setTag(null);
		setContainedBinding(this.includeTitle);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		includeTitle.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (includeTitle.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		includeTitle.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeIncludeTitle((IncludeAmountTitleBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeIncludeTitle(IncludeAmountTitleBinding IncludeTitle, int fieldId) {
		switch (fieldId) {
			// Only BR._all, a change to the whole nested binding, sets 0x1; any other field id is
			// ignored and returns false.
			case BR._all: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Runs the nested binding's pending work after this binding's flags are cleared.
		executeBindingsOn(includeTitle);
	}
}
