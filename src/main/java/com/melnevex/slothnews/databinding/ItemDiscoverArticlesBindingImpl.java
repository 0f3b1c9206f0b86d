/*
 * Concrete binding for the discover articles section. It maps 14 view ids plus the root into a
 * 15-slot array and casts the slots into the superclass fields. It keeps the root LinearLayout
 * privately as mboundView0 and accepts a DiscoverFragmentViewModel through setVariable or
 * setViewmodel. The layout has no bound expressions, so executeBindings just clears the dirty
 * flags and the stored viewmodel is not applied to any view here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.home.DiscoverFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemDiscoverArticlesBindingImpl extends ItemDiscoverArticlesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers are the array indices read in the private constructor, and slot 0 is left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.imvDiscoverImageCover, 2);
        sViewsWithIds.put(R.id.tvDiscoverArticleTitle, 3);
        sViewsWithIds.put(R.id.imvBookmark, 4);
        sViewsWithIds.put(R.id.imvSetting, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.containerList, 7);
        sViewsWithIds.put(R.id.rvDiscoverArticlesListItem, 8);
        sViewsWithIds.put(R.id.imvNoData, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.tvViewMore, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.rvDiscoverRecommendUsers, 13);
        // line3's id is looked up through com.facebook.R, not the app's R, and goes to slot 14.
        sViewsWithIds.put(com.facebook.R.id.line3, 14);
    }

    /**
     * The root LinearLayout has no public field in the superclass, so it is held here instead.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set, so the binding reads as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemDiscoverArticlesBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // A size of 15 is the root plus the 14 ids mapped above, covering slots 0 through 14.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemDiscoverArticlesBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, bindings[7] is
        // containerList and comes first, while bindings[14] (line3) is the eighth argument.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[4]
                , (CircleImageView) bindings[2]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[5]
                , (View) bindings[6]
                , (View) bindings[10]
                , (View) bindings[14]
                , (View) bindings[12]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
        );
        // Slot 0 holds the root view that mapBindings placed at index 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's mapping tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding uses bit 0x2 for a full invalidation. Any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x2L;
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
        // Starts at true and is cleared only when the id is not the viewmodel's, so callers can
        // tell whether the value was taken.
        boolean variableSet = true;
        // 3 is the variable id of the viewmodel
        if (3 == variableId) {
            // A null variable passes the cast and clears the viewmodel. A value of another type
            // throws ClassCastException.
            setViewmodel((com.melnevex.slothnews.ui.home.DiscoverFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable DiscoverFragmentViewModel Viewmodel) {
        // Only stores the reference. Neither the dirty flags nor a rebind request change here.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since no view reads from the viewmodel in this
            // binding.
            mDirtyFlags = 0;
        }
    }
}
