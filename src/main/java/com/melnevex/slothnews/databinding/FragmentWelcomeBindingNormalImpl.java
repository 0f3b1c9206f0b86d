/*
 * Concrete welcome binding for a layout variant that also has the open-source-license button, so
 * all thirteen view fields are filled and none is null. Construction maps the tree into fourteen
 * slots, passes slots 1 to 13 to the parent, keeps slot 0 as the ConstraintLayout root, tags it
 * and calls invalidateAll. The model is held for getModel, but executeBindings writes nothing to
 * the views and only clears the dirty flag.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;

public class FragmentWelcomeBindingNormalImpl extends FragmentWelcomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollLayout, 1);
        sViewsWithIds.put(R.id.logoImgv, 2);
        sViewsWithIds.put(R.id.helloTv, 3);
        sViewsWithIds.put(R.id.welcomeBackTv, 4);
        sViewsWithIds.put(R.id.btnApple, 5);
        sViewsWithIds.put(R.id.btnFacebook, 6);
        sViewsWithIds.put(R.id.orLayout, 7);
        sViewsWithIds.put(R.id.btnMelnevex, 8);
        sViewsWithIds.put(R.id.signUpLayout, 9);
        sViewsWithIds.put(R.id.tvSignUp, 10);
        sViewsWithIds.put(R.id.tvSkip, 11);
        sViewsWithIds.put(R.id.copyrightTv, 12);
        // This entry is the extra one compared with the other welcome binding, and it raises the
        // slot count passed to mapBindings from 13 to 14.
        sViewsWithIds.put(R.id.tvOpenSourceLicense, 13);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentWelcomeBindingNormalImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingNormalImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the parent's alphabetical field order, so tvOpenSourceLicense, tenth
        // in that order, takes bindings[13], while tvSignUp takes bindings[10].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (2 == variableId) {
            setModel((com.melnevex.slothnews.ui.welcome.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melnevex.slothnews.ui.welcome.WelcomeViewModel Model) {
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
