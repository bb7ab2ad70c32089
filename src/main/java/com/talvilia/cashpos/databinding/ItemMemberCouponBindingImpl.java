/*
 * Concrete binding for item_member_coupon that resolves all its views in a single tree walk.
 * mapBindings fills a 21-slot array, putting the root in slot 0 and the views listed in
 * sViewsWithIds in slots 1 to 20. The private constructor casts each slot to its declared type, in
 * the superclass's parameter order. No variables or observed fields exist, so setVariable and
 * onFieldChange do no binding work. executeBindings only clears the dirty flag that invalidateAll
 * set before requesting a rebind.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ItemMemberCouponBindingImpl extends ItemMemberCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers here must match the casts in the constructor; for example, btnPlus is slot
    // 6, so bindings[6] is cast to ImageView as the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutTop, 1);
    sViewsWithIds.put(R.id.tvCouponName, 2);
    sViewsWithIds.put(R.id.tvCouponFaceValue, 3);
    sViewsWithIds.put(R.id.tvThresholdDesc, 4);
    sViewsWithIds.put(R.id.layoutCount, 5);
    sViewsWithIds.put(R.id.btnPlus, 6);
    sViewsWithIds.put(R.id.tvCount, 7);
    sViewsWithIds.put(R.id.btnReduce, 8);
    sViewsWithIds.put(R.id.tvAvailableDes, 9);
    sViewsWithIds.put(R.id.guideLine, 10);
    sViewsWithIds.put(R.id.guideLineFace, 11);
    sViewsWithIds.put(R.id.tvRightCenter, 12);
    sViewsWithIds.put(R.id.layoutBottom, 13);
    sViewsWithIds.put(R.id.tvLeftBottom, 14);
    sViewsWithIds.put(R.id.tvViewReason, 15);
    sViewsWithIds.put(R.id.tvCouponType, 16);
    sViewsWithIds.put(R.id.guideline2, 17);
    sViewsWithIds.put(R.id.guideline3, 18);
    sViewsWithIds.put(R.id.layoutUnavailableReason, 19);
    sViewsWithIds.put(R.id.tvUnavailableReason, 20);
  }
  /**
   * Begins with every bit set, so hasPendingBindings returns true before the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemMemberCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The value 21 is the slot count: 20 id-tagged views plus the root in slot 0. It must grow if
    // an id is added to sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ItemMemberCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[15]
        );
    // Clears any tag on the outer layout, then setRootTag records this binding on the root view so
    // the view can later be mapped back to it.
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules executeBindings, so the first pass runs even though no
    // variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The same lock guards mDirtyFlags in hasPendingBindings and executeBindings, so a reader
    // never sees a half-finished update.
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
    // Clearing the flags to zero is the only work a binding pass does here, which makes
    // hasPendingBindings false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
