/*
 * Concrete binding for popup_dish_type_setting that finds the root ConstraintLayout and ten
 * id-bearing views in a single mapBindings pass and hands them to PopupDishTypeSettingBinding. The
 * static table maps each view id to a slot in the bindings array, and the private constructor
 * casts those slots into the parent's fields. No variable is stored and executeBindings updates no
 * view, so the dirty-flag cycle only records that a rebind is pending. invalidateAll sets the
 * flag, requestRebind schedules a pass, and executeBindings clears the flag. Until that first
 * pass, the flag stays nonzero and the binding reads as pending.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PopupDishTypeSettingBindingImpl extends PopupDishTypeSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills; slot 0 holds the root, so the ids
        // use slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.viewCtrlBg, 3);
        sViewsWithIds.put(R.id.tvCtrlTitle, 4);
        sViewsWithIds.put(R.id.tvCtrlInfo, 5);
        sViewsWithIds.put(R.id.viewTipBg, 6);
        sViewsWithIds.put(R.id.ivTip, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
        sViewsWithIds.put(R.id.tvCancel, 9);
        sViewsWithIds.put(R.id.tvConfirm, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public PopupDishTypeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: one root slot plus the ten mapped ids, for example tvConfirm at
        // slot 10 is the last index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupDishTypeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: ivClose comes from slot
        // 2 and ivTip from slot 7. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[3]
            , (View) bindings[8]
            , (View) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings matched on the root; setRootTag then records this
        // binding on root so later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the next scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because nothing else can be dirty; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings and invalidateAll write under, so a
            // check from another thread sees a consistent value.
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
        // No fields are observed (local field count 0), so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: no view depends on data, so only the pending
            // state changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
