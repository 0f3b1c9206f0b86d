/*
 * Concrete binding for the post-news screen, a layout with no binding expressions. Construction
 * maps thirteen views, passes them to the parent's fields and marks the binding dirty.
 * setViewmodel only stores the reference. mDirtyFlags uses one bit, 0x2, which invalidateAll sets
 * and executeBindings clears without touching any view, so hasPendingBindings reports true from
 * invalidateAll until the next pass. No observable is registered, so onFieldChange never requests
 * a rebind.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPostNewsBindingImpl extends ActivityPostNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Twelve ids map to slots 1 to 12, and slot 0 is the root container.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevex.slothnews.R.id.appbar, 1);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.toolbar, 2);
        sViewsWithIds.put(com.facebook.R.id.scrollView, 3);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtTitle, 4);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.line, 5);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.contentTv, 6);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.webview, 7);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tilCategoryName, 8);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtCategoryName, 9);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tvHashTagTitle, 10);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.rvHashTag, 11);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtAddHashtag, 12);
    }

    public ActivityPostNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPostNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed. Each cast follows its slot in sViewsWithIds;
        // for example, slot 6 is contentTv and slot 12 is edtAddHashtag.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.melnevex.slothnews.view.CustomEditText) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.webkit.WebView) bindings[7]
            );
        // Clears the mapping tag on the root container, then ties this binding to root so it can
        // be looked up from the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses. Any nonzero value makes
                // hasPendingBindings return true.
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
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.postnews.PostNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.postnews.PostNewsViewModel Viewmodel) {
        // No view in this layout reads the view model, so storing it sets no flag and requests no
        // rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so every change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so the pass only clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
