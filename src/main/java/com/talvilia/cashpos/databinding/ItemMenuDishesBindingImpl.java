/*
 * Concrete binding for item_menu_dishes. mapBindings walks the tree once into a 13-slot array:
 * slot 0 is the root FrameLayout and slots 1 to 12 are the id-tagged views listed in
 * sViewsWithIds. The private constructor casts the twelve named slots in the superclass's
 * parameter order and keeps the root privately in mboundView0. No variables or observed fields
 * exist, so invalidateAll, requestRebind and executeBindings only set and clear a dirty flag.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ItemMenuDishesBindingImpl extends ItemMenuDishesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here must match the casts in the constructor; for example, CardViewCover is
    // slot 11, so bindings[11] is passed as the first CardView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvWeighType, 3);
    sViewsWithIds.put(R.id.tvCurrentPrice, 4);
    sViewsWithIds.put(R.id.tvMinNum, 5);
    sViewsWithIds.put(R.id.tvLabel, 6);
    sViewsWithIds.put(R.id.tvPrices, 7);
    sViewsWithIds.put(R.id.tvOriginPrice, 8);
    sViewsWithIds.put(R.id.tvStart, 9);
    sViewsWithIds.put(R.id.tvState, 10);
    sViewsWithIds.put(R.id.CardViewCover, 11);
    sViewsWithIds.put(R.id.tvNumber, 12);
  }
  /**
   * Starts with every bit set, so the binding reports pending work until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;
  /**
   * The root FrameLayout has no public field in the superclass, so this binding keeps it here,
   * taken from slot 0.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemMenuDishesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The value 13 covers the 12 id-tagged views plus the root in slot 0; adding an id to
    // sViewsWithIds requires raising it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemMenuDishesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        );
    // Slot 0 always holds the root that mapBindings starts from, so this cast depends on the
    // layout's outermost element being a FrameLayout.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings stays true until
    // executeBindings runs.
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
    // The only work of a binding pass is resetting the flags under the same lock used by
    // invalidateAll and hasPendingBindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
