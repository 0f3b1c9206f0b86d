/*
 * Concrete binding for the terms layout that keeps an included loading layout in step with the
 * view model's isLoading field. The constructor fills 15 view slots, passes 13 of them to the
 * parent, adopts the included LoadingLayoutBinding as a child and schedules a first rebind.
 * Setting the model, or a change to isLoading, sets a dirty bit and requests a rebind.
 * executeBindings then reads the value, moves its listener, pushes the value into the child and
 * runs the child's bindings. Invalidation, pending checks and the lifecycle owner are forwarded to
 * the child.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityTermConditionBindingImpl extends ActivityTermConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include, loading_layout, whose binding lands in slot 1; the
        // array has 15 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {1},
            new int[] {com.melnevex.slothnews.R.layout.loading_layout});
        // Maps view ids to slots 2 to 14, matching the casts in the constructor, e.g. btnContinue
        // at slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imgvBack, 2);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.logoImgv, 3);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.llTitle, 4);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tvTitle, 5);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.webview, 6);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.clBottom, 7);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.llAccept, 8);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.cbAccept, 9);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tvRequire, 10);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.llNoAccept, 11);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.cbNotAccept, 12);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.btnContinue, 13);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.copyrightTv, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView0;

    public ActivityTermConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTermConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field: the model's isLoading, tracked as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[6]
            );
        this.mboundView0 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; because it lies inside the 0x7 mask, it forces
                // isLoading to be read again.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.term.TermConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.term.TermConditionViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 marks a new model, so the next pass fetches isLoading from it and moves the
            // listener there.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
        // Only fieldId 0, a change to the whole value, sets bit 0x1; returning true makes the
        // binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelIsLoadingBoxed = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
        com.melnevex.slothnews.ui.mvbase.BaseViewModel viewmodel = mViewmodel;

        // Example: after setViewmodel the flags are 0x2, and 0x2 & 0x7 is non-zero, so isLoading
        // is read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Points observer slot 0 at the current field; with a null model it gets null and
                // stops observing.
                updateRegistration(0, viewmodelIsLoading);

                if(viewmodelIsLoading != null){
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingBoxed = viewmodelIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            mboundView0.setIsLoading(viewmodelIsLoadingBoxed);
        }
        // Runs the included layout's pending updates after its loading value has been set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
