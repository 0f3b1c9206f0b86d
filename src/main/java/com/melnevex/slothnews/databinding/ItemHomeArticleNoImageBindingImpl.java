/*
 * Fills the abstract no-image binding with its seven views and keeps the rebind state for a layout
 * whose bindings set no view properties. The constructor runs mapBindings once, uses sViewsWithIds
 * to place each view with an id in its slot, casts the slots into the parent constructor, tags the
 * root and schedules a first rebind. mDirtyFlags is the only mutable state and is touched only
 * under synchronized(this): invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package com.melnevex.slothnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemHomeArticleNoImageBindingImpl extends ItemHomeArticleNoImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 6; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNoImageContent, 1);
        sViewsWithIds.put(R.id.llCreatedNoImageBy, 2);
        sViewsWithIds.put(R.id.imvNoImageAvatar, 3);
        sViewsWithIds.put(R.id.tvNoImageCreatedBy, 4);
        sViewsWithIds.put(R.id.tvNoImageCreatedAt, 5);
        sViewsWithIds.put(R.id.lineNoImage, 6);
    }

    public ItemHomeArticleNoImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 is the root slot plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeArticleNoImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root LinearLayout, becomes llNoImageContainer, and bindings[3], the
        // view with R.id.imvNoImageAvatar, becomes the CircleImageView avatar; slot numbers must
        // match the map above.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[3]
            , (View) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding there.
        this.llNoImageContainer.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from all ones to 1 and requests a rebind.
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
                // Nonzero means executeBindings has not run since the last invalidation.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for any variableId.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view properties are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
