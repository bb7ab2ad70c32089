/*
 * Binds the layout of ActivityChangeWorkBinding, handing 25 named views to the parent class:
 * TextViews used as buttons and labels, ConstraintLayout sections, a LinearLayout, a TopBar, one
 * TextClock and a plain View. Each view is taken from the slot its id holds in sViewsWithIds and
 * passed on in slot order. No variables or observable fields exist, so the only work is
 * bookkeeping on mDirtyFlags: the constructor sets it through invalidateAll, requestRebind
 * schedules executeBindings, and that pass clears it.
 */
package com.talvilia.cashpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityChangeWorkBindingImpl extends ActivityChangeWorkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 25 in alphabetical order of name, with slot 0 kept for the root;
        // any change to an index must be mirrored in the matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnStartWork, 1);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnStartWorkStateStart, 2);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnWatchRecord, 3);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.btnWatchRecordStateStart, 4);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.cslStateClose, 5);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.cslStateOpen, 6);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.llOverDayTurn, 7);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.llView, 8);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.topBar, 9);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvChangeMan, 10);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvChangeManTip, 11);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvChangeRole, 12);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvChangeTimeDate, 13);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvChangeTimeHour, 14);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvChangeTimeTip, 15);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvFinishOrderTip, 16);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvOrderNumber, 17);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvOrderTip, 18);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvStartTimeDate, 19);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvStartTimeHour, 20);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvStartTimeTip, 21);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvTip, 22);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvUnTurnLog, 23);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.tvUnTurnTip, 24);
        sViewsWithIds.put(com.talvilia.cashpos.R.id.viewUnTurnBg, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangeWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root at 0 plus the 25 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityChangeWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 is cast to TextClock and slot 8 to ConstraintLayout, so tvChangeTimeHour and
        // llView must keep those widget types in the layout whatever their prefixes suggest; a
        // mismatch throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.talvilia.cashpos.ui.views.TopBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextClock) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            );
        // mboundView0 is the root at slot 0; its plain tag is cleared, and setRootTag then
        // attaches this binding to root so it can be looked up from the view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; assigning it replaces whatever was there,
                // including the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use; with no child
            // bindings, the flag alone decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value while storing nothing, since the class defines no
        // variable fields.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
