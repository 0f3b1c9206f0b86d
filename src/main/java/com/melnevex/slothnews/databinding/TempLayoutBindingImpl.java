/*
 * Implements the temp_layout binding: it finds the views in one pass, then keeps them in step with
 * the view model through a dirty-flag bitmask. Bit 0x1 marks a change in the view model's
 * isLoading field, 0x2 a newly set view model, and 0x4 a full refresh. executeBindings reads and
 * clears the mask, shows or hides the progress view, and installs the register click listener only
 * on a full refresh. Clicks on btnRegister pass through OnClickListener with source id 1 back into
 * _internalCallbackOnClick, which calls updateUserInfo on the current view model.
 */
package com.melnevex.slothnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnevex.slothnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TempLayoutBindingImpl extends TempLayoutBinding implements com.melnevex.slothnews.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the 21-entry bindings array; slots 0, 1 and 2 (root, btnRegister,
     * progress view) have no entry here and are filled by mapBindings from binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgvBack, 3);
        sViewsWithIds.put(R.id.tvSkip, 4);
        sViewsWithIds.put(R.id.logoImgv, 5);
        sViewsWithIds.put(R.id.imvAvatar, 6);
        sViewsWithIds.put(R.id.uploadTv, 7);
        sViewsWithIds.put(R.id.helloTv, 8);
        sViewsWithIds.put(R.id.displayNameTv, 9);
        sViewsWithIds.put(R.id.bottomTv, 10);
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
    /**
     * Loading indicator, shown only while isLoading holds a value above zero.
     */
    @NonNull
    private final com.singh.daman.proprogressviews.DottedArcProgress mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills an array indexed by the slot numbers in
     * sViewsWithIds.
     */
    public TempLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot table: for example slot 10 is bottomTv and slot 1 is
     * btnRegister. The 1 passed to super is the single observable slot used for isLoading.
     */
    private TempLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[10]
            , (AppCompatButton) bindings[1]
            , (TextView) bindings[9]
            , (EditText) bindings[18]
            , (EditText) bindings[20]
            , (TextInputEditText) bindings[12]
            , (EditText) bindings[16]
            , (TextInputEditText) bindings[14]
            , (TextView) bindings[8]
            , (AppCompatButton) bindings[3]
            , (CircleImageView) bindings[6]
            , (ImageView) bindings[5]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[19]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[13]
            , (AppCompatButton) bindings[4]
            , (TextView) bindings[7]
            );
        // These tags served only to locate the views in mapBindings, so they are cleared once the
        // references are held.
        this.btnRegister.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.singh.daman.proprogressviews.DottedArcProgress) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so a binding lookup from the root view returns it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.melnevex.slothnews.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass installs the click listener and sets the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, which falls inside the 0x7 mask that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means some change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id handled for viewmodel; any other id returns false so the caller
        // knows it was not applied.
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // This bit makes executeBindings read isLoading from the new view model and move the
            // observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the observable that executeBindings registers for isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
        // fieldId 0 means the whole ObservableField value changed; setting 0x1 schedules only the
        // visibility update.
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelIsLoadingValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingValue = 0;
        int viewmodelIsLoadingValueInt1 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingInt0ViewVISIBLEViewGONE = false;

        // True when isLoading changed, the view model was replaced, or a full refresh is due.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Registering null when there is no view model drops any observer on the old
                // field, so a replaced view model stops causing rebinds.
                updateRegistration(0, viewmodelIsLoading);


                // A null field or a null value unboxes to 0 through safeUnbox and hides the
                // indicator; for example isLoading 2 gives VISIBLE, while 0 or -1 gives GONE.
                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingValue = viewmodelIsLoading.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoading.get())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoading.get()) > 0
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingInt0ViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingValue) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingInt0ViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoading.get()) > 0 ? View.VISIBLE : View.GONE
                viewmodelIsLoadingValueInt1 = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingInt0ViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mCallback11 never changes, so the listener is installed only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRegister.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applies the visibility worked out above; for example an isLoading of 1 shows the
            // progress view.
            this.mboundView2.setVisibility(viewmodelIsLoadingValueInt1);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The view model was read once into a local, so a concurrent setViewmodel cannot null it
        // between the check and the call. sourceId is not checked because this binding has a
        // single callback.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            // Pressing register before a view model is set does nothing.
            viewmodel.updateUserInfo();
        }
    }
}
