/*
 * Concrete binding for the home article section. It maps 9 view ids plus the root into a 10-slot
 * array and passes the cast slots to the superclass fields. It tracks a single dirty flag that a
 * binding pass clears, since nothing in the layout is bound to data.
 */
package com.melnevex.slothnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.slothnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemHomeArticleBindingImpl extends ItemHomeArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's number is the array index read in the private constructor, and slot 0 is
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.imvCategory, 2);
        sViewsWithIds.put(R.id.tvHomeArticleTitle, 3);
        sViewsWithIds.put(R.id.cllistHomeArticleItems, 4);
        sViewsWithIds.put(R.id.listHomeArticleItems, 5);
        sViewsWithIds.put(R.id.imvNoData, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.tvViewMore, 8);
        sViewsWithIds.put(R.id.bottomLine, 9);
    }

    /**
     * Every bit is set initially, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 is the root plus the 9 ids above, covering slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemHomeArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, bindings[9] (bottomLine) is
        // first, and bindings[0], the root ConstraintLayout, becomes clHomeArticleContainer.
        super(bindingComponent, root, 0
                , (View) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (CircleImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (View) bindings[7]
                , (RecyclerView) bindings[5]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
        );
        // Clears the root's mapping tag. setRootTag then stores this binding on the root view.
        this.clHomeArticleContainer.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding sets. Any nonzero value reads as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound expressions, resetting the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
}
