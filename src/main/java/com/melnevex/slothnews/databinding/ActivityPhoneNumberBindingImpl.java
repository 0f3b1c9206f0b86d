/*
 * Binds the phone-number screen layout to a PhoneNumberViewModel and passes the view model's
 * loading value into an included loading layout binding. The constructor maps the view tree into a
 * five-slot array, hands the typed views to the parent class and then marks everything dirty.
 * Setters and observable callbacks only set bits in mDirtyFlags under the object lock and request
 * a rebind. executeBindings later takes and clears those bits, reads viewmodel.getIsLoading(),
 * keeps watching that observable and pushes its value into the included binding. Invalidation,
 * pending-work checks, lifecycle and bind passes are each forwarded to the included binding too.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.melnevex.slothnews.BR;

public class ActivityPhoneNumberBindingImpl extends ActivityPhoneNumberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one included layout, loading_layout, whose binding lands in slot
        // 1 of the mapped array. The 5 must equal the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {1},
            new int[] {com.melnevex.slothnews.R.layout.loading_layout});
        // Views found by id and the array slots they fill: appbar 2, toolbar 3, container 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevex.slothnews.R.id.appbar, 2);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.toolbar, 3);
        sViewsWithIds.put(com.karumi.dexter.R.id.container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding loadingLayout;

    public ActivityPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the five-slot array that the private constructor
        // casts into fields. The slots here must agree with sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches: local field 0,
        // viewmodel.isLoading.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.loadingLayout = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[1];
        // Makes the included binding a child of this one, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.loadingLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag that mapping used to find the root view. setRootTag then ties this
        // binding to root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it is invalidated separately. 0x4 passes
        // the 0x7 mask in executeBindings, so the next pass rereads everything even without a view
        // model.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work may be pending only in the included binding, which keeps its own flags, so it is
        // asked as well.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the one routed to setViewmodel, which also notifies under 3. Any other id
        // returns false and changes nothing.
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 marks the view model reference as changed. notifyPropertyChanged(3) informs
            // observers of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, by updateRegistration in executeBindings, so
        // other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
        // ObservableField reports a newly set value as a change of BR._all. Only that case sets
        // 0x1, and returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
        com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberViewModel viewmodel = mViewmodel;

        // Any of the three bits forces a full reread: a new isLoading value (0x1), a new view
        // model (0x2) or invalidateAll (0x4). With a null view model, both the observable and its
        // value stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Keeps local field 0 registered on whichever observable the current view model
                // exposes, so later sets on it reach onFieldChange.
                updateRegistration(0, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands over the boxed value, which may be null. executeBindingsOn then runs the
            // included binding's pending work within this same pass.
            this.loadingLayout.setIsLoading(viewmodelIsLoadingGet);
        }
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
