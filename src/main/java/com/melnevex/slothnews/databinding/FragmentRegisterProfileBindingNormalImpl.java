/*
 * Ties the profile registration screen to a ProfileRegisterFragmentViewModel through a dirty-flag
 * mask. Mapped views fill the base class fields, a click on the register button calls
 * updateUserInfo, and the view model's isLoading value drives an included loading layout. Changes
 * set mask bits under the object lock. executeBindings later consumes the bits and refreshes only
 * the affected parts, then runs the included binding's own updates in the same pass.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.generated.callback.OnClickListener;

public class FragmentRegisterProfileBindingNormalImpl extends FragmentRegisterProfileBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Index lookup for id-bearing views in the 21-entry bindings array. Index 0 is the root, 1 is
     * the tagged register button, 2 is the included loading layout, and 3 to 20 are the views
     * listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"loading_layout"},
            new int[] {2},
            new int[] {R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.facebook.R.id.scrollView, 3);
        sViewsWithIds.put(R.id.imgvBack, 4);
        sViewsWithIds.put(R.id.tvSkip, 5);
        sViewsWithIds.put(R.id.logoImgv, 6);
        sViewsWithIds.put(R.id.imvAvatar, 7);
        sViewsWithIds.put(R.id.uploadTv, 8);
        sViewsWithIds.put(R.id.helloTv, 9);
        sViewsWithIds.put(R.id.displayNameTv, 10);
        sViewsWithIds.put(R.id.tilFirstName, 11);
        sViewsWithIds.put(R.id.edtFistName, 12);
        sViewsWithIds.put(R.id.tilLastName, 13);
        sViewsWithIds.put(R.id.edtLastName, 14);
        sViewsWithIds.put(R.id.tilGender, 15);
        sViewsWithIds.put(R.id.edtGender, 16);
        sViewsWithIds.put(R.id.tilBirthday, 17);
        sViewsWithIds.put(R.id.edtBirthday, 18);
        sViewsWithIds.put(R.id.tilCountry, 19);
        sViewsWithIds.put(R.id.edtCountry, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Fills the bindings array with mapBindings, then hands it to the private constructor, which
     * casts each entry.
     */
    public FragmentRegisterProfileBindingNormalImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterProfileBindingNormalImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable slot (count 1) is the one used for isLoading. The casts depend on
        // each index holding the stated view type.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.btnRegister.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[2];
        // Attaches the included binding as a child, so it is rebound and tracked with this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Runs after mCallback2 is created. The 0x4 flag it sets is what makes the first bind
        // attach the listener.
        invalidateAll();
    }

    /**
     * Resets the mask to the full-bind flag 0x4, invalidates the included binding and requests a
     * rebind. 0x4 falls inside 0x7, so the loading state is read again as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this mask is non-zero or while the included binding has work pending.
     */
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

    /**
     * Variable id 3 is the only one handled. Other ids return false, and a wrong type for id 3
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, which may be null. It sets flag 0x2, notifies property 3 and requests
     * a rebind; no view is touched until executeBindings.
     */
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel Viewmodel) {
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
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A change with fieldId 0 sets flag 0x1 and returns true. Other ids return false and are
     * ignored.
     */
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed inside the lock, so updates that arrive mid-pass are kept for
     * the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
        com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelIsLoadingGet = null;

        // Example: an isLoading change leaves 0x1. 0x1 & 0x7 is non-zero, so the value is re-read
        // and pushed, while 0x1 & 0x4 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Re-targets slot 0 at the current field. A null view model passes null here,
                // which unhooks the old field and sends null to the loading layout.
                updateRegistration(0, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
        }
        // The listener is set only on a full bind; it does not depend on the view model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRegister.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView01.setIsLoading(viewmodelIsLoadingGet);
        }
        executeBindingsOn(mboundView01);
    }
    /**
     * Only the single callback with id 1 reaches here, so sourceId is unused. The view model is
     * copied into a local before the null check, and with none set the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.updateUserInfo();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
