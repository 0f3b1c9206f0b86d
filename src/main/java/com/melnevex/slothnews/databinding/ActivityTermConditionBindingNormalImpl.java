/*
 * Concrete binding for the terms layout that mirrors the view model's isLoading ObservableField
 * into the included loading layout. It looks up 15 view slots, gives 13 named views to the parent,
 * treats the include as a child binding and schedules an initial rebind. A new model or a change
 * to the observed field sets dirty bits and requests a rebind. executeBindings later re-reads
 * isLoading, re-targets its observer, passes the value to the child and runs the child. The child
 * also receives this binding's invalidations, pending-state checks and lifecycle owner.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityTermConditionBindingNormalImpl extends ActivityTermConditionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 contains the single include loading_layout, stored in slot 1, out of
        // 15 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {1},
            new int[] {com.melnevex.slothnews.R.layout.loading_layout});
        // Assigns slots 2 to 14 by view id, and each slot index matches a cast in the constructor,
        // e.g. webview at slot 6.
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

    public ActivityTermConditionBindingNormalImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTermConditionBindingNormalImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 covers the one observed field, isLoading, registered as local field 0.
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
                // Sets only the 0x4 bit; since 0x4 & 0x7 is non-zero, the next pass refreshes
                // isLoading.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so its own views refresh on the same pass.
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
        // Reports true if the included layout still has updates to run.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 routes to setViewmodel; other ids return false and leave the model alone.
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
            // Bit 0x2 records a replaced model, so the next executeBindings reads isLoading from
            // the new one.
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
        // A fieldId of 0 means the field's value changed; it sets bit 0x1 and returns true so a
        // rebind follows.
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
            // Taking and zeroing the flags together under the lock means a change during the pass
            // leaves new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelIsLoadingBoxed = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
        com.melnevex.slothnews.ui.mvbase.BaseViewModel viewmodel = mViewmodel;

        // Example: a change to isLoading leaves flags at 0x1, and 0x1 & 0x7 is non-zero, so the
        // new value is fetched.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Re-registers local field 0 on the current field; a null model passes null and
                // ends the observation.
                updateRegistration(0, viewmodelIsLoading);

                if(viewmodelIsLoading != null){
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingBoxed = viewmodelIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or field passes null to the loading layout.
            mboundView0.setIsLoading(viewmodelIsLoadingBoxed);
        }
        // Runs the child's bindings after its loading value is updated.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
