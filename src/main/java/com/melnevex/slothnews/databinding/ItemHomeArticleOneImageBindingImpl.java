/*
 * Binds the one-image item layout. The constructor finds its nine views in one tree walk, with
 * sViewsWithIds giving each id a slot and the root in slot 0, then passes them to the parent
 * binding and schedules a first pass. No expressions are declared, so the flag methods only record
 * whether that pass is still pending. Callers fill texts and images through the public view
 * fields.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;

/**
 * Maps views only, so executeBindings has nothing to write.
 */
public class ItemHomeArticleOneImageBindingImpl extends ItemHomeArticleOneImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings indexes cast in the constructor; the root takes
        // slot 0 and needs no entry.
        sViewsWithIds.put(R.id.imvOneImageCover, 1);
        sViewsWithIds.put(R.id.rightLayout, 2);
        sViewsWithIds.put(R.id.tvOneImageContent, 3);
        sViewsWithIds.put(R.id.llCreatedBy, 4);
        sViewsWithIds.put(R.id.imvOneImageAvatar, 5);
        sViewsWithIds.put(R.id.tvOneImageCreatedBy, 6);
        sViewsWithIds.put(R.id.tvOneImageCreatedAt, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views

    public ItemHomeArticleOneImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: one more than the highest slot, 8, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeArticleOneImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong index here shows up only at runtime, as a ClassCastException or as the wrong
        // view in a field.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the mapping tag on llOneImageContainer now that the views have been found.
        this.llOneImageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because invalidating everything is the only reason this
                // binding rebinds.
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
        // No observables are registered, so no local field id ever reaches this method.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no views to write; resetting the flags makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
