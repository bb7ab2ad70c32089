/*
 * Concrete binding for popup_modify_dish_count. Its constructor maps the inflated hierarchy into
 * an array of eight slots and passes slots 1 to 7 to the parent as typed views. Slot 0 is kept as
 * the FrameLayout root. The layout has no variables or observable fields, so the only state is the
 * dirty-flag cycle: invalidateAll sets one bit and schedules a rebind, and executeBindings clears
 * the flags without writing to any view.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.NumKeypadView;

public class PopupModifyDishCountBindingImpl extends PopupModifyDishCountBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; for example R.id.etNum goes to slot 5,
    // which the private constructor casts to EditText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.tvConfirm, 3);
    sViewsWithIds.put(R.id.etNumBg, 4);
    sViewsWithIds.put(R.id.etNum, 5);
    sViewsWithIds.put(R.id.tvNumHint, 6);
    sViewsWithIds.put(R.id.keypadView, 7);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  // all bits set: everything needs rebinding initially
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PopupModifyDishCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: the root at slot 0 plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PopupModifyDishCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are declared. Each cast relies on the layout's view classes, and a
    // different class at any slot throws ClassCastException.
    super(bindingComponent, root, 0
      , (EditText) bindings[5]
      , (View) bindings[4]
      , (ImageView) bindings[2]
      , (NumKeypadView) bindings[7]
      , (TextView) bindings[3]
      , (TextView) bindings[6]
      , (TextView) bindings[1]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that later lookups from that view return it.
    setRootTag(root);
    // Runs last, after every field is assigned, so the scheduled rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with the single bit this layout uses; the lock keeps
        // this write from interleaving with executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means executeBindings has not run since the last invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids exist here, so the value is not stored, yet true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change notification ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind step; no view receives a bound value.
      mDirtyFlags = 0;
    }
  }
}
