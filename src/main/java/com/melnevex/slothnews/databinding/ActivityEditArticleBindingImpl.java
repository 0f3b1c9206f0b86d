/*
 * Keeps the edit article screen's loading indicator in step with the EditArticleViewModel.
 * setViewmodel and changes reported by the viewmodel's isLoading field set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears the bits, re-reads isLoading, re-registers
 * its listener and pushes the value into the child LoadingLayoutBinding before running that child.
 * The slot numbers in the static block must match the indexes the private constructor reads.
 */
package com.melnevex.slothnews.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the edit article screen. Only the view model's isLoading value is bound, and it is
 * forwarded to the included loading_layout.
 */
public class ActivityEditArticleBindingImpl extends ActivityEditArticleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 9 slots: the root in slot 0 includes loading_layout into slot 1, and the views with ids
        // fill slots 2 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"loading_layout"}, new int[]{1}, new int[]{com.melnevex.slothnews.R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevex.slothnews.R.id.appbar, 2);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.toolbar, 3);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtContent, 4);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.llEditBar, 5);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imvBold, 6);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imvItalic, 7);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imvInsertImage, 8);
    }

    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for loading_layout; receives isLoading in executeBindings.
     */
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView01;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a 9-slot array in one walk of the view tree; the private constructor
        // reads views from it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityEditArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field: id 0 for isLoading.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[1];
        // Registers the loading_layout binding as a child of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4, which the 0x7 mask in executeBindings catches; the child is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when either this binding or the loading child has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 3 is handled; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.editarticle.viewmodel.EditArticleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass re-reads isLoading from the new viewmodel;
     * notifyPropertyChanged(3) uses the id setVariable routes here.
     */
    @Override
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.editarticle.viewmodel.EditArticleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The child follows the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the only registered field, matching updateRegistration(0, ...) in executeBindings;
     * anything else returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
        // ObservableField reports changes with field id 0; only then is bit 0x1 set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are taken and cleared under the lock so changes during the pass are kept for the
        // next one. Example: a loading change sets 0x1, and 0x1 & 0x7 is 1, so the value is read
        // again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnevex.slothnews.ui.editarticle.viewmodel.EditArticleViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;

        // 0x7 = isLoading (0x1) | viewmodel (0x2) | all (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.isLoading
                viewmodelIsLoading = viewmodel.getIsLoading();
            }
            // Moves the listener to the current isLoading field, or drops it when the viewmodel is
            // null.
            updateRegistration(0, viewmodelIsLoading);

            if (viewmodelIsLoading != null) {
                // read viewmodel.isLoading.get()
                viewmodelIsLoadingGet = viewmodelIsLoading.get();
            }
            // Passes null when the viewmodel or its field is absent.
            this.mboundView01.setIsLoading(viewmodelIsLoadingGet);
        }
        // Runs the child now, after its value was set, so the loading view updates in this pass.
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
