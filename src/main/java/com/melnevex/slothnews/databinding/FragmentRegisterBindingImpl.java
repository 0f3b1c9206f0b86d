/*
 * Binds the registration layout that includes a separate loading layout. It maps the inflated
 * views into slots, wires the register button to the view model, and forwards the view model's
 * loading value into the included binding. State flows through mDirtyFlags: setViewmodel,
 * invalidateAll and changes to the observed loading field set bits, and requestRebind then
 * schedules executeBindings. executeBindings takes and clears those bits before it updates the
 * views. The included binding is kept in step: invalidation, the lifecycle owner and pending
 * checks are passed on to it, and its bindings run at the end of each pass.
 */
package com.melnevex.slothnews.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements com.melnevex.slothnews.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 15 binding slots in all; slot 0, the root, includes loading_layout, and that
        // included binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {2},
            new int[] {com.melnevex.slothnews.R.layout.loading_layout});
        // Views with plain ids go in slots 3 to 14. Slots 0 and 1 are found through their binding
        // tags instead, which the constructor clears once they are held in fields.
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
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Dirty bits: 0x1 means the observed loading field changed, 0x2 means a new view model was
     * set, and 0x4 means a full invalidate. Starting at -1 leaves every bit set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 15 entries, indexed by the
        // slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.btnRegister.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[2];
        // Registering the included binding as contained lets the base class manage it together
        // with this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback9 = new com.melnevex.slothnews.generated.callback.OnClickListener(this, 1);
        // Forces the first binding pass, so the click listener and loading state are applied even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set here, but executeBindings tests 0x7, so the loading
                // update reruns too.
                mDirtyFlags = 4L;
        }
        // The included layout is invalidated as well, so it does not keep stale values after a
        // full refresh.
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
        // Pending work in the included layout counts as pending here, so callers see both layouts.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is viewmodel, the same id passed to notifyPropertyChanged below. Any other
        // id returns false, which tells the caller this layout does not handle that variable.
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
            // Bit 0x2 makes the next pass reread getIsLoading from the new view model and move the
            // field registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layout observe lifecycle-aware values with the
        // same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
        // ObservableField reports a new value with field id 0. Returning true tells the base class
        // to schedule a rebind.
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
            // Because the flags are copied and cleared under the lock, a change that arrives
            // during the pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ViewmodelIsLoadingGet = null;
        com.melnevex.slothnews.ui.mvbase.BaseViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Replaces any earlier registration in slot 0. When the view model or the field is
                // null the slot is cleared, so an old view model's field no longer triggers
                // rebinds.
                updateRegistration(0, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    ViewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full invalidate, because mCallback9 never changes and reads mViewmodel
            // only when clicked.
            this.btnRegister.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null is passed through when there is no view model, field or value; the included
            // layout decides how to show it.
            this.mboundView01.setIsLoading(ViewmodelIsLoadingGet);
        }
        // Runs the included layout's pending bindings now, so it updates in the same pass as this
        // binding.
        executeBindingsOn(mboundView01);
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
