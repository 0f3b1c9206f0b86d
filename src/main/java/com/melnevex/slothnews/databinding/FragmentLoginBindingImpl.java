/*
 * Connects fragment_login to a LoginViewModel. It watches the view model's isLoading observable
 * field, copies its Integer value into the included loading_layout binding and routes btnLogin
 * clicks to loginClick. mDirtyFlags uses 0x1 for an isLoading change, 0x2 for a new view model and
 * 0x4 for a full invalidation. setViewmodel, the field-change callback and invalidateAll set these
 * bits and lead to a rebind, and executeBindings reads and clears them in one pass.
 */
package com.melnevex.slothnews.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows loading state through an included loading_layout binding and forwards login button clicks
 * to the view model.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.melnevex.slothnews.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 binding slots, indices 0 to 12. The included loading_layout fills slot 2, inside the
        // root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"loading_layout"},
            new int[] {2},
            new int[] {com.melnevex.slothnews.R.layout.loading_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are not in this id table: the root and btnLogin are found through their
        // binding tags, and slot 2 belongs to the include.
        sViewsWithIds.put(com.melnevex.slothnews.R.id.scrollView, 3);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imgvBack, 4);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.logoImgv, 5);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.loginTv, 6);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilEmail, 7);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtEmail, 8);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilPassword, 9);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtPassword, 10);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.forgotPasswordTv, 11);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.copyrightTv, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable registration slot, index 0, which is used for
        // viewmodel.isLoading.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        this.btnLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[2];
        // Registers the include as contained in this binding; the overrides below also invalidate
        // it, ask it for pending work, rebind it and pass it the lifecycle owner.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback12 = new com.melnevex.slothnews.generated.callback.OnClickListener(this, 1);
        // The 0x4 bit this sets is what makes the next pass attach mCallback12 to btnLogin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; any pending 0x1 or 0x2 bit is covered anyway, because
                // 0x4 alone already triggers the full 0x7 work.
                mDirtyFlags = 4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.login.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so any other slot is ignored and returns false.
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
        // A true result makes the base class schedule a rebind; other field ids leave the flags
        // untouched.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelIsLoadingGet = null;
        com.melnevex.slothnews.ui.login.LoginViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;

        // Any of the three bits forces a fresh read: after setViewmodel the flags are 0x2, 0x2 &
        // 0x7 is nonzero, so isLoading is read from the new view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Moves the slot 0 listener to the current field; with a null view model this
                // passes null and drops any listener left on an earlier field.
                updateRegistration(0, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
        }
        // Only the 0x4 bit from invalidateAll sets the listener; a pass caused only by 0x1 or 0x2
        // leaves it as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnLogin.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or null field gives null here, which reaches the included binding
            // unchanged.
            this.mboundView01.setIsLoading(viewmodelIsLoadingGet);
        }
        // Runs after setIsLoading, so the included binding's pass sees the new loading value.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melnevex.slothnews.ui.login.LoginViewModel viewmodel = mViewmodel;
        // sourceId is not checked because this binding creates only one click callback, with id 1.
        boolean viewmodelJavaLangObjectNull = false;



        // A click with no view model set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.loginClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
