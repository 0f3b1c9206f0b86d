/*
 * Concrete binding for fragment_otp that only maps views, with no included layouts and no observed
 * fields. The constructor finds ten views by slot and hands nine of them to the superclass, then
 * invalidates. Its long dirty flag starts with every bit set. invalidateAll narrows it to bit 0x2,
 * and executeBindings only clears it, so no view is ever written.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;

/**
 * The layout binds no expressions, so this binding only exposes views and stores the viewmodel.
 */
public class FragmentOtpBindingImpl extends FragmentOtpBinding  {

    /**
     * Null because fragment_otp includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root (0) plus the nine id'd views in slots 1 to 9.
        sIncludes = null;
        // The constructor casts by these slot numbers, so each value must match the index it reads
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstNumber, 1);
        sViewsWithIds.put(R.id.secondNumber, 2);
        sViewsWithIds.put(R.id.thirdNumber, 3);
        sViewsWithIds.put(R.id.fourtNumber, 4);
        sViewsWithIds.put(R.id.fifthNumber, 5);
        sViewsWithIds.put(R.id.sixthNumber, 6);
        sViewsWithIds.put(R.id.okBtn, 7);
        sViewsWithIds.put(R.id.expireNumTv, 8);
        sViewsWithIds.put(R.id.resendOTPTv, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root in slot 0 plus the nine id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The arguments follow the
        // superclass's parameter order, e.g. expireNumTv comes from slot 8 and fifthNumber from
        // slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, whose executeBindings pass only clears
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with just the invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between invalidateAll and the next executeBindings, since no other
            // method sets a flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewmodel variable id; any other id leaves the binding unchanged and returns
        // false.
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
        // Stores the reference only: no dirty bit, no notifyPropertyChanged and no rebind request,
        // so views are left as they are.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags without reading the viewmodel or writing to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
