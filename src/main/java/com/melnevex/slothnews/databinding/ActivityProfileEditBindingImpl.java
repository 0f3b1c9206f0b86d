/*
 * Binds the profile-edit layout to a ProfileEditViewModel. It shows or hides the content block
 * from viewmodel.isLoading and sends btnRegister clicks to viewmodel.updateUserInfo().
 * Construction maps eighteen slots, creates one click callback with id 1 and marks everything
 * dirty. A new view model sets bit 0x2, a new isLoading value sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x4; each then requests a rebind. executeBindings takes and clears the bits
 * under the object lock, attaches the click listener only on a 0x4 pass, and recomputes visibility
 * on any of the three bits.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.BR;

/**
 * Also serves as the listener that the OnClickListener wrapper calls back into, passing its source
 * id.
 */
public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding implements com.melnevex.slothnews.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Fifteen views are found by id in slots 3 to 17. Slots 0 to 2 (root,
        // btnRegister, contentLayout) have no entry here and are filled by mapBindings from their
        // layout tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevex.slothnews.R.id.appbar, 3);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.toolbar, 4);
        sViewsWithIds.put(com.facebook.R.id.scrollView, 5);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilDisplayName, 6);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtDisplayName, 7);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilFirstName, 8);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtFirstName, 9);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilLastName, 10);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtLastName, 11);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilGender, 12);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtGender, 13);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilBirthday, 14);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtBirthday, 15);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilCountry, 16);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtCountry, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Built once in the constructor and attached to btnRegister in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root, the two views with binding expressions in slots 1 and 2, and
        // the fifteen views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, viewmodel.isLoading under local id 0. Each cast matches its slot in
        // sViewsWithIds; for example, edtBirthday is slot 15 and tilBirthday is 14.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The three tag-mapped views have their tags cleared once mapped. setRootTag then ties
        // this binding to root so it can be looked up from the view.
        this.btnRegister.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melnevex.slothnews.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x7 mask, so the next pass recomputes visibility. It is also the
                // only bit that makes the pass attach the click listener.
                mDirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.profile.editprofile.ProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.profile.editprofile.ProfileEditViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread isLoading from the new view model. The click
            // listener needs no reattaching, because the callback reads mViewmodel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false.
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

    /**
     * Runs when btnRegister is clicked, through mCallback1. The null check and the call use the
     * same local copy of mViewmodel, and without a view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.melnevex.slothnews.ui.profile.editprofile.ProfileEditViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.updateUserInfo();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during this pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelIsLoadingGet = null;
        int viewmodelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGet0 = false;
        com.melnevex.slothnews.ui.profile.editprofile.ProfileEditViewModel viewmodel = mViewmodel;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGet = 0;

        // Recomputes when the loading value, the view model or everything has changed. Example: if
        // isLoading holds 2, safeUnbox gives 2, 2 > 0 is true, and contentLayout becomes VISIBLE.
        // A null view model, observable or value unboxes to 0, which gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {




                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.getIsLoading();
                    }
                    // Keeps local field 0 registered on the current view model's observable, so
                    // later sets on it reach onFieldChange.
                    updateRegistration(0, viewmodelIsLoading);


                    if (viewmodelIsLoading != null) {
                        // read viewmodel.isLoading.get()
                        viewmodelIsLoadingGet = viewmodelIsLoading.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoading.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoading.get()) > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGet0 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGet) > (0);
            // Records which branch the visibility choice took, in the local copy only: 0x10 for
            // values above zero and 0x8 otherwise.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGet0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoading.get()) > 0 ? View.VISIBLE : View.GONE
                viewmodelIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGet0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidation, such as the one at construction, attaches the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRegister.setOnClickListener(mCallback1);
        }
        // Uses the same mask as the computation above, so the visibility set here is always the
        // value derived in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.contentLayout.setVisibility(viewmodelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.isLoading.get() > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewmodel.isLoading.get() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
