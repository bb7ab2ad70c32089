/*
 * Implements the keypad binding by walking the inflated view tree once and storing each keyed view
 * in its field. The static table sViewsWithIds maps each view id to a slot in a 21-slot array
 * filled by mapBindings, with slot 0 holding the root ConstraintLayout; the private constructor
 * then hands the slots to the superclass in its parameter order. The layout binds no variables, so
 * the dirty-flag cycle only records whether a bind pass is pending: invalidateAll sets the flag,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class ViewNumKeypadBindingImpl extends ViewNumKeypadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 follow the view ids listed below. Changing a number here requires moving
        // the matching bindings[...] cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 1);
        sViewsWithIds.put(R.id.layout2, 2);
        sViewsWithIds.put(R.id.layout3, 3);
        sViewsWithIds.put(R.id.layout4, 4);
        sViewsWithIds.put(R.id.layout5, 5);
        sViewsWithIds.put(R.id.layout6, 6);
        sViewsWithIds.put(R.id.layout7, 7);
        sViewsWithIds.put(R.id.layout8, 8);
        sViewsWithIds.put(R.id.layout9, 9);
        sViewsWithIds.put(R.id.layoutPoint, 10);
        sViewsWithIds.put(R.id.ivPoint, 11);
        sViewsWithIds.put(R.id.layout0, 12);
        sViewsWithIds.put(R.id.layoutBackspaceOr00, 13);
        sViewsWithIds.put(R.id.ivBackspace, 14);
        sViewsWithIds.put(R.id.iv00, 15);
        sViewsWithIds.put(R.id.layoutRight, 16);
        sViewsWithIds.put(R.id.layoutClear, 17);
        sViewsWithIds.put(R.id.layoutBackspace2, 18);
        sViewsWithIds.put(R.id.layoutConfirm, 19);
        sViewsWithIds.put(R.id.tvConfirm, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public ViewNumKeypadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, one more than the highest slot in sViewsWithIds, so that slot 0
        // can hold the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewNumKeypadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Each cast picks the slot registered for
        // the view the superclass expects at that position; for example, bindings[15] is iv00 and
        // bindings[12] is layout0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root view itself. Clearing its tag removes the layout marker left by
        // inflation, and setRootTag then stores this binding on the root so the binding can be
        // looked up from the view.
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing in this layout depends on binding
                // variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings first clears the flag.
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
        // Clearing the flag under the lock is the entire bind pass; no view values are written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
