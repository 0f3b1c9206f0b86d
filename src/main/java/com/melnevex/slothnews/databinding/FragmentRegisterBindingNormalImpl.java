/*
 * Binds the registration layout that has no included loading layout. Instead, a LinearLayout in
 * slot 2 of the same layout serves as the loading view, shown or hidden from the view model's
 * loading count. The register button is wired to the view model's registerClick. Changes reach the
 * views through mDirtyFlags: setViewmodel, invalidateAll and notifications from the observed
 * loading field set bits, and requestRebind schedules executeBindings. executeBindings takes and
 * clears those bits before it updates the views. The loading field is registered in the single
 * observable slot, so only the current view model's field triggers rebinds.
 */
package com.melnevex.slothnews.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRegisterBindingNormalImpl extends FragmentRegisterBinding implements com.melnevex.slothnews.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so slot 2 is an ordinary view found by its binding tag.
        sIncludes = null;
        // Views with plain ids go in slots 3 to 14. Slots 0, 1 and 2 are found through binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.facebook.R.id.scrollView, 3);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imgvBack, 4);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.logoImgv, 5);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.createAccountTv, 6);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilEmail, 7);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtEmail, 8);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilPassword, 9);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtPassword, 10);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilConfirmPassword, 11);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtConfirmPassword, 12);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tvLoginNow, 13);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.copyrightTv, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Dirty bits: 0x1 means the loading field changed, 0x2 means a new view model was set, and 0x4
     * means a full invalidate. Starting at -1 keeps every bit set until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterBindingNormalImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingNormalImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // The tags used to find slots 0, 1 and 2 during mapping are cleared once those views are
        // held in fields.
        this.btnRegister.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.melnevex.slothnews.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, yet the 0x7 tests in executeBindings also rerun
                // the visibility update.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because there is no contained binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is viewmodel, matching notifyPropertyChanged below. Other ids return
        // false, so the caller knows this layout does not handle the variable.
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.register.RegisterFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.register.RegisterFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new view model's loading field and register on
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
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
        // ObservableField reports a new value with field id 0. Returning true schedules a rebind.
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
            // Because the flags are copied and cleared under the lock, changes that arrive
            // mid-pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.Integer viewmodelIsLoadingGet = null;
        int safeUnboxViewmodelIsLoadingGet = 0;
        com.melnevex.slothnews.ui.mvbase.BaseViewModel viewmodel = mViewmodel;
        boolean viewmodelIsLoadingGetInt0viewmodelIsLoadingViewVISIBLEViewGONE = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Moves slot 0's registration to the current field, or clears it when there is
                // none, so a replaced view model's field stops causing rebinds.
                updateRegistration(0, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }


                // read safeUnbox(viewmodel.isLoading.get())
                safeUnboxViewmodelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingGet);


                // read safeUnbox(viewmodel.isLoading.get()) > 0
                viewmodelIsLoadingGetInt0viewmodelIsLoadingViewVISIBLEViewGONE = (safeUnboxViewmodelIsLoadingGet) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelIsLoadingGetInt0viewmodelIsLoadingViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read safeUnbox(viewmodel.isLoading.get()) > 0 ? View.VISIBLE : View.GONE
                viewmodelIsLoadingViewVISIBLEViewGONE = ((safeUnboxViewmodelIsLoadingGet) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full invalidate; mCallback4 stays the same and reads mViewmodel only
            // when clicked.
            this.btnRegister.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any of the three low bits is set, so a new view model, a loading
            // change or a full invalidate all refresh visibility in the same pass.
            this.mboundView2.setVisibility(viewmodelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melnevex.slothnews.ui.register.RegisterFragmentViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;



        // When no view model is set, the click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.registerClick();
        }
    }
}
