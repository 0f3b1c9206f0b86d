/*
 * Fills the notification confirmation binding from an inflated root. mapBindings gathers a
 * four-slot array using sViewsWithIds. The private constructor then passes slot 0 as container,
 * slot 3 as llDelete, slot 2 as llMarkRead and slot 1 as titleTv. mDirtyFlags is the only state:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;

/**
 * Maps views only, so executeBindings has nothing to write.
 */
public class DialogNotificationConfirmBindingImpl extends DialogNotificationConfirmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes the private constructor casts. Swapping 2 and
        // 3 would put the mark-read row into llDelete.
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.llMarkRead, 2);
        sViewsWithIds.put(R.id.llDelete, 3);
    }
    // views

    public DialogNotificationConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogNotificationConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // container is the root itself (slot 0), so this clears the root's tag before setRootTag
        // links the binding to it.
        this.container.setTag(null);
        setRootTag(root);
        // Starts with one pass pending.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
