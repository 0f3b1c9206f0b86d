/*
 * Fills the abstract multi-images binding with real views and keeps the rebind state for a layout
 * whose bindings set no view properties. Construction runs mapBindings once over the inflated
 * tree, using sViewsWithIds to place each view with an id into a numbered slot. The slots are cast
 * into the parent constructor, the root is tagged with this binding, and a first rebind is
 * scheduled. Every access to mDirtyFlags is inside synchronized(this): invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it.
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

public class ItemHomeArticleMultiImagesBindingImpl extends ItemHomeArticleMultiImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes start at 1 because mapBindings puts the root view in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLayout, 1);
        sViewsWithIds.put(R.id.imvMultiImagesOne, 2);
        sViewsWithIds.put(R.id.space1, 3);
        sViewsWithIds.put(R.id.imvMultiImagesTwo, 4);
        sViewsWithIds.put(R.id.space2, 5);
        sViewsWithIds.put(R.id.imvMultiImagesThree, 6);
        sViewsWithIds.put(R.id.tvMultiImagesContent, 7);
        sViewsWithIds.put(R.id.llCreateby, 8);
        sViewsWithIds.put(R.id.imvMultiImagesAvatar, 9);
        sViewsWithIds.put(R.id.tvMultiImagesCreatedBy, 10);
        sViewsWithIds.put(R.id.tvMultiImagesCreatedAt, 11);
        sViewsWithIds.put(R.id.lineMulti, 12);
    }

    public ItemHomeArticleMultiImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHomeArticleMultiImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. The root LinearLayout in bindings[0] becomes
        // llMultiImagesContainer, and bindings[1], the view with R.id.imageLayout, becomes
        // imageLayout; a change to either list must be mirrored in the other.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CircleImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (View) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (View) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.llMultiImagesContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and requests a rebind.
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
            // A nonzero flag means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; the method returns true for any variableId.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no observed change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view properties are set; clearing the flags is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
