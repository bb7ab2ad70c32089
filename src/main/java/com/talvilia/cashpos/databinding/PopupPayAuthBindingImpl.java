/*
 * Fills in the popup_pay_auth binding at runtime. It resolves each view by id into an array slot,
 * passes the slots to the parent constructor, and tracks whether a rebind is due. mapBindings
 * walks the root view once and places each view whose id appears in sViewsWithIds at that id's
 * index, with the root at index 0. mDirtyFlags is the only mutable state. invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it. No
 * expressions or variables are bound, so a rebind pass only marks the binding clean.
 */
package com.talvilia.cashpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public class PopupPayAuthBindingImpl extends PopupPayAuthBinding {

    /**
     * With no included layouts, sIncludes stays null and mapBindings relies only on the id table
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is reserved for the root, so the ids take slots 1 through 24. The array
        // mapBindings builds therefore needs 25 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvTips, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.guideLine, 4);
        sViewsWithIds.put(R.id.tvTitleWechat, 5);
        sViewsWithIds.put(R.id.tvWechatState, 6);
        sViewsWithIds.put(R.id.tvAlipayState, 7);
        sViewsWithIds.put(R.id.tvTitleAlipay, 8);
        sViewsWithIds.put(R.id.vGradientLine, 9);
        sViewsWithIds.put(R.id.vCircleWechat, 10);
        sViewsWithIds.put(R.id.vCircleAlipay, 11);
        sViewsWithIds.put(R.id.layoutWechat, 12);
        sViewsWithIds.put(R.id.ivWechatQrcode, 13);
        sViewsWithIds.put(R.id.layoutWechatError, 14);
        sViewsWithIds.put(R.id.ivWarning, 15);
        sViewsWithIds.put(R.id.tvWechatError, 16);
        sViewsWithIds.put(R.id.tvWechatSp, 17);
        sViewsWithIds.put(R.id.layoutAlipay, 18);
        sViewsWithIds.put(R.id.ivAlipayQrcode, 19);
        sViewsWithIds.put(R.id.tvAliSp, 20);
        sViewsWithIds.put(R.id.tvWechatGuide, 21);
        sViewsWithIds.put(R.id.tvAlipayGuide, 22);
        sViewsWithIds.put(R.id.ivWechatSuccess, 23);
        sViewsWithIds.put(R.id.ivAlipaySuccess, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupPayAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the 24 id slots plus the root at index 0. A view added to the table above would
        // raise it to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PopupPayAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked by the numbers in sViewsWithIds. For example, R.id.guideLine was put
        // at 4, so bindings[4] becomes guideLine. Renumbering the table without changing the
        // matching cast here gives a field the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view, so
        // later lookups from that view find this instance.
        this.rootView.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, so a scheduled rebind never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock. This keeps invalidateAll,
        // hasPendingBindings and executeBindings consistent when called from different threads.
        synchronized(this) {
                // This narrows the all-ones start value to one bit. Any nonzero value counts as
                // pending until executeBindings resets it to 0.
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
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent receives a local field count of 0, so no observed fields exist and no change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, so hasPendingBindings returns false
            // afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
