/*
 * Binds the profile registration layout to a ProfileRegisterFragmentViewModel. It places the
 * inflated views into the base class fields, wires the register button to the view model's
 * updateUserInfo, and feeds the view model's isLoading value into an included loading layout.
 * Setters and observable callbacks set bits in a dirty-flag mask under the object lock.
 * executeBindings then takes and clears the mask and updates only what those bits cover. The
 * included loading binding is invalidated, checked for pending work, rebound and given the
 * lifecycle owner along with this one.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.generated.callback.OnClickListener;

public class FragmentRegisterProfileBindingImpl extends FragmentRegisterProfileBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the 21-slot bindings array: 0 is the root, 1 is the
     * register button (found by tag, since it is not listed here), 2 is the included layout, and 3
     * to 20 are these views.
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
    private final android.view.View.OnClickListener mCallback8;

    /**
     * mapBindings walks the root view and fills the 21-entry array from sIncludes and
     * sViewsWithIds. The private constructor then casts each entry into place.
     */
    public FragmentRegisterProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single isLoading registration at
        // slot 0. Each cast assumes the layout holds exactly that view type at that index.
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
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // This must run after mCallback8 exists. It sets flag 0x4, so the first executeBindings
        // attaches the listener to the register button.
        invalidateAll();
    }

    /**
     * Narrows the mask to 0x4, the full-bind flag, then invalidates the included binding and
     * schedules a rebind. Because 0x4 lies inside the 0x7 mask, isLoading is re-read too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only variable id 3 is accepted, and it goes to setViewmodel. Any other id returns false,
     * telling the caller the variable is not part of this layout.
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
     * Accepts null. It sets flag 0x2 and notifies property 3; the re-read of isLoading waits for
     * executeBindings.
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
     * Only fieldId 0 sets flag 0x1 and returns true, asking for a rebind. Any other id is reported
     * as unhandled.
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
     * The mask is snapshot and cleared under the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass.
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

        // Any of the three bits triggers a re-read of isLoading. Example: after setViewmodel the
        // mask is 0x2; 0x2 & 0x7 is non-zero, so isLoading is read, but 0x2 & 0x4 is zero, so the
        // listener is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Points slot 0 at the current isLoading field. With a null view model this passes
                // null, dropping any listener on the old field, and the loading layout receives
                // null.
                updateRegistration(0, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
        }
        // Only a full invalidation attaches the click listener, so later rebinds skip it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRegister.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView01.setIsLoading(viewmodelIsLoadingGet);
        }
        executeBindingsOn(mboundView01);
    }
    /**
     * sourceId is not checked because the single callback uses id 1. The view model is read once,
     * so the null test and the updateUserInfo call use the same reference; with no view model set,
     * a click does nothing.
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
