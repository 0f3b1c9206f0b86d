/*
 * Maps the all-results search layout's views into the base class fields. The layout has no binding
 * expressions, so the dirty-flag mask is only set by invalidateAll and cleared by executeBindings.
 * The view model is stored but never read here.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;

public class FragmentSearchAllBindingImpl extends FragmentSearchAllBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 14-slot array holds the root at index 0 and these 13 id-bearing views at indices 1
        // to 13. There are no included layouts, so sIncludes stays null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llNoData, 1);
        sViewsWithIds.put(R.id.scrollSearchAll, 2);
        sViewsWithIds.put(R.id.tvPostsTitle, 3);
        sViewsWithIds.put(R.id.topLinePosts, 4);
        sViewsWithIds.put(R.id.recyclerviewPosts, 5);
        sViewsWithIds.put(R.id.bottomLinePosts, 6);
        sViewsWithIds.put(R.id.tvViewMorePost, 7);
        sViewsWithIds.put(R.id.tvUsersTitle, 8);
        sViewsWithIds.put(R.id.topLineUsers, 9);
        sViewsWithIds.put(R.id.recyclerviewUsers, 10);
        sViewsWithIds.put(R.id.bottomLineUsers, 11);
        sViewsWithIds.put(R.id.tvViewMoreUser, 12);
        sViewsWithIds.put(R.id.bottomViewMoreUser, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSearchAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are needed because no view reads an observable value. Each index
        // is cast to the view type the layout must hold there.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 0x2 and schedules a rebind; hasPendingBindings stays true until
     * executeBindings clears the mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 3 is the only accepted variable; any other id returns false.
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.search.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no flag and requests no rebind, and executeBindings never
     * reads it.
     */
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.search.viewmodel.SearchViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * No slots are registered, so every change is reported as unhandled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no views to update, so a pass just clears the mask under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
