/*
 * Binds the own-article item layout. The constructor walks the tree once, with sViewsWithIds
 * giving six views slots 1 to 6 and the root slot 0, then hands the seven views to
 * ItemMyProfileArticleBinding and schedules a first pass. No expressions exist, so the flags only
 * mark that pass as pending until executeBindings clears them.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;

/**
 * Maps views only, so executeBindings has nothing to write.
 */
public class ItemMyProfileArticleBindingImpl extends ItemMyProfileArticleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings indexes used in the constructor.
        sViewsWithIds.put(R.id.imvOneImageCover, 1);
        sViewsWithIds.put(R.id.tvOneImageContent, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.infoIcon, 4);
        sViewsWithIds.put(R.id.tvOneImageCreatedAt, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views

    public ItemMyProfileArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyProfileArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the parent constructor: 1 cover, 4 infoIcon, 6 line, 0 root
        // container, 2 content, 5 date, 3 status.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The container is slot 0, the root; its mapping tag is cleared after lookup.
        this.llOneImageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the one reason to rebind, a full invalidation.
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
        // No observables are registered, so nothing can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no views to write; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
