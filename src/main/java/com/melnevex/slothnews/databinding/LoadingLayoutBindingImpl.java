/*
 * Keeps two dirty bits: setIsLoading sets 0x1 and invalidateAll sets 0x2. The field starts with
 * every bit set, so the first pass always runs. Each setter call or invalidation asks for a
 * rebind. executeBindings then takes and clears the bits under the lock and, when either bit is
 * present, recomputes the root's visibility from the stored count.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The root LinearLayout is VISIBLE while isLoading is above 0 and GONE otherwise. Nothing is
 * observed: the including binding pushes each new count through setIsLoading.
 */
public class LoadingLayoutBindingImpl extends LoadingLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoadingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root. The progress bar inside has neither id nor binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LoadingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces a pending 0x1 rather than adding to it; nothing is
                // lost, because both bits lead to the same recomputation.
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
        // 1 is the variable id for isLoading.
        if (1 == variableId) {
            setIsLoading((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is raised, so any pass that sees the bit reads the new
     * count; requestRebind then schedules that pass.
     */
    public void setIsLoading(@Nullable java.lang.Integer IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setIsLoading that lands while the view
        // is being written raises a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isLoadingInt0ViewVISIBLEViewGONE = 0;
        java.lang.Integer isLoading = mIsLoading;
        boolean isLoadingInt0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoading = 0;

        // Example: setIsLoading(null) unboxes to 0, 0 > 0 is false and the root goes GONE.
        // setIsLoading(2) makes it VISIBLE, and a negative count also gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read ViewDataBinding.safeUnbox(isLoading)
                androidxDatabindingViewDataBindingSafeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);


                // read ViewDataBinding.safeUnbox(isLoading) > 0
                isLoadingInt0 = (androidxDatabindingViewDataBindingSafeUnboxIsLoading) > (0);


                // read ViewDataBinding.safeUnbox(isLoading) > 0 ? View.VISIBLE : View.GONE
                isLoadingInt0ViewVISIBLEViewGONE = ((isLoadingInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE, so the hidden overlay takes no space in the including
            // layout.
            this.mboundView0.setVisibility(isLoadingInt0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
