/*
 * Concrete binding for item_main_item_normal. The public constructor walks the inflated tree once
 * with mapBindings, filling a four-slot array with the root and the three id-tagged views. The
 * private constructor then hands those slots to the superclass fields. No variables or observables
 * exist, so the binding cycle runs only from invalidateAll through requestRebind to
 * executeBindings, which clears the dirty flag.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ItemMainItemNormalBindingImpl extends ItemMainItemNormalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array, and numbering starts at 1 because slot 0
    // holds the root view.
    sViewsWithIds.put(R.id.vModuleIcon, 1);
    sViewsWithIds.put(R.id.tvModuleName, 2);
    sViewsWithIds.put(R.id.tvMoreModule, 3);
  }
  /**
   * Starts as all bits set, so the binding counts as pending until the first executeBindings runs;
   * invalidateAll later sets only bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public ItemMainItemNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMainItemNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    this.rlRoot.setTag(null);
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
