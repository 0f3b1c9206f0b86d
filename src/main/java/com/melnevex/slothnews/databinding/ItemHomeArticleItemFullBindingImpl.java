/*
 * Fills the abstract item-full binding with real views and keeps minimal rebind bookkeeping for a
 * layout whose bindings set no view properties. The constructor walks the inflated tree once
 * through mapBindings, which uses sViewsWithIds to put each view with an id into its slot. It then
 * hands the slots to the parent constructor, tags the root and schedules a first rebind.
 * mDirtyFlags, read and written under synchronized(this), is the only mutable state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.melnevex.slothnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemHomeArticleItemFullBindingImpl extends ItemHomeArticleItemFullBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids are numbered from 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvCover, 1);
        sViewsWithIds.put(R.id.tvFullTitle, 2);
        sViewsWithIds.put(R.id.llReaction, 3);
        sViewsWithIds.put(R.id.imvFullAvatar, 4);
        sViewsWithIds.put(R.id.llCreateBy, 5);
        sViewsWithIds.put(R.id.tvCreatedBy, 6);
        sViewsWithIds.put(R.id.tvCreatedAt, 7);
        sViewsWithIds.put(R.id.imvLike, 8);
        sViewsWithIds.put(R.id.tvNumLike, 9);
        sViewsWithIds.put(R.id.imvComment, 10);
        sViewsWithIds.put(R.id.tvNumComment, 11);
        sViewsWithIds.put(R.id.lineFull, 12);
    }

    public ItemHomeArticleItemFullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 is the root slot plus the twelve ids above; mapBindings must run
        // before the private constructor so the casts have views to read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHomeArticleItemFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must agree with sViewsWithIds. For example, bindings[10] is the view with
        // R.id.imvComment, cast to ImageView for imvComment, and bindings[0] is the root, cast to
        // ConstraintLayout for clContainer.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (CircleImageView) bindings[4]
            , (ImageView) bindings[8]
            , (View) bindings[12]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        // Clears the tag on the root before setRootTag stores this binding on it, so the binding
        // can later be found from the view.
        this.clContainer.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones start value to 1 and requests a rebind.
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
            // A nonzero value means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The method stores nothing and returns true for every variableId.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view properties are set here; clearing the flags is all a rebind does, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
