/*
 * Fills in DialogSellOutSingleSettingBinding for a real view tree. A static table gives each of 24
 * view ids a slot, and the public constructor has mapBindings collect the views into a 25-slot
 * array. The private constructor casts each slot and passes it up in the parent's parameter order.
 * The layout declares no variables, so the only binding state is mDirtyFlags: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

@SuppressWarnings("unchecked")
public class DialogSellOutSingleSettingBindingImpl extends DialogSellOutSingleSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 24 are handed out in sequence. A snake_case id such as et_sum_count gets slot
        // 9, and the constructor below passes that slot on as the camelCase field etSumCount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvSizeTip, 3);
        sViewsWithIds.put(R.id.tvSumSetting, 4);
        sViewsWithIds.put(R.id.tvCycleSetting, 5);
        sViewsWithIds.put(R.id.tvSumAndCycleSetting, 6);
        sViewsWithIds.put(R.id.tvRulerTip, 7);
        sViewsWithIds.put(R.id.layoutSumSetting, 8);
        sViewsWithIds.put(R.id.et_sum_count, 9);
        sViewsWithIds.put(R.id.tvSumEtTitle, 10);
        sViewsWithIds.put(R.id.tvSumClear, 11);
        sViewsWithIds.put(R.id.layoutDaySetting, 12);
        sViewsWithIds.put(R.id.et_day_count, 13);
        sViewsWithIds.put(R.id.tvDayEtTitle, 14);
        sViewsWithIds.put(R.id.tvDayClear, 15);
        sViewsWithIds.put(R.id.layoutSumAndDaySetting, 16);
        sViewsWithIds.put(R.id.et_day_remain_count, 17);
        sViewsWithIds.put(R.id.tvDayRemainTitle, 18);
        sViewsWithIds.put(R.id.tvDayRemainClear, 19);
        sViewsWithIds.put(R.id.keypadSum, 20);
        sViewsWithIds.put(R.id.keypadDayCount, 21);
        sViewsWithIds.put(R.id.keypadDayRemainCount, 22);
        sViewsWithIds.put(R.id.tvConfirmSetting, 23);
        sViewsWithIds.put(R.id.tvCancel, 24);
    }

    public DialogSellOutSingleSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root in slot 0 plus the 24 ids above, so a new id needs both a table entry and
        // a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogSellOutSingleSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's fields, so the slots appear out of sequence. For
        // example, etDayCount comes first and takes bindings[13], the slot given to et_day_count,
        // while layoutRoot takes bindings[0], the root itself.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.talvilia.cashpos.ui.views.NumKeypadView) bindings[21]
            , (com.talvilia.cashpos.ui.views.NumKeypadView) bindings[22]
            , (com.talvilia.cashpos.ui.views.NumKeypadView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root is reached through layoutRoot because it has an id. Its tag is cleared before
        // setRootTag marks it as belonging to this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value makes hasPendingBindings return true until executeBindings runs.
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
        // Accepts any variable id and reports it as set without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written because there are no bound expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
