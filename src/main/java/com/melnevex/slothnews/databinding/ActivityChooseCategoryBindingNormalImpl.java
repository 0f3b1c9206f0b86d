/*
 * Binds a ChooseCategoryViewModel to the activity_choose_category views, driving imgvBack's
 * visibility from isShowToolbar and the included loading layout from isLoading. Changes are
 * recorded as bits in mDirtyFlags by setViewmodel, invalidateAll and the observable callbacks, and
 * each of these schedules a rebind. executeBindings consumes those bits, so it only re-reads and
 * re-registers the observables whose inputs changed before writing to the views. Construction
 * order matters: mapBindings fills the slot array from the static tables, then the views are cast
 * and stored, and a final invalidateAll forces a full first pass.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChooseCategoryBindingNormalImpl extends ActivityChooseCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has nine entries. Slot 0 holds the root layout, slot 1 the tagged back button,
        // slot 2 the loading_layout include placed under slot 0, and slots 3 through 8 the views
        // with plain ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {2},
            new int[] {com.melnevex.slothnews.R.layout.loading_layout});
        // Maps each plain view id to its slot, so mapBindings can fill bindings[3] to bindings[8]
        // for the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevex.slothnews.R.id.logoImgv, 3);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.helloTv, 4);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.welcomeBackTv, 5);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.rvCategory, 6);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.btnGetStarted, 7);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.copyrightTv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView01;

    public ActivityChooseCategoryBindingNormalImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChooseCategoryBindingNormalImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the super constructor in its own parameter order, not by index; for
        // example, imgvBack comes from slot 1 although it is the fourth view argument. The 2
        // reserves observable slots 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the marker tags on the bound back button and on the root that mapBindings used to
        // find them.
        this.imgvBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[2];
        // Makes the include a child of this binding so its rebinds are driven from here.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8. Every mask tested in executeBindings includes 0x8, so each output
                // is recomputed, with a null model yielding INVISIBLE and a null loading value.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the include as well keeps hasPendingBindings true until its own pass has
        // also run.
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
        // Pending work in the include counts as pending work here, even when this binding's own
        // flags are already zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "viewmodel" variable
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.choosecategory.ChooseCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.choosecategory.ChooseCategoryViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is set whether the new model is null or not. Both the 0xd and 0xe branches then
            // run, swapping the registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        // Id 3 matches the viewmodel variable id handled by setVariable, so property listeners see
        // the change before the views are rebound.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout observe with the same lifecycle as this
        // one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the isShowToolbar field and slot 1 the isLoading field, as registered in
        // executeBindings. Unknown slots report false, so no rebind is scheduled for them.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsShowToolbar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowToolbar(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelIsShowToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
        // A whole-value change (fieldId 0) sets flag 1 (0x2). On the next pass that triggers only
        // the isLoading branch, since 0x2 & 0xd is 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Holding the lock only for the copy and reset means bits set by callbacks during the view
        // updates survive until the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIsShowToolbar = null;
        int viewmodelIsShowToolbarViewVISIBLEViewINVISIBLE = 0;
        java.lang.Integer viewmodelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading1 = null;
        com.melnevex.slothnews.ui.choosecategory.ChooseCategoryViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelIsShowToolbar1 = null;
        boolean viewmodelIsShowToolbarBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // Example: after setViewmodel the flags are 0x4. Then 0x4 & 0xd is 4, so this
                // branch re-reads isShowToolbar from the new model.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowToolbar
                        viewmodelIsShowToolbar = viewmodel.getIsShowToolbar();
                    }
                    // Listens to the current isShowToolbar field in slot 0. Passing null when
                    // there is no model removes the old listener.
                    updateRegistration(0, viewmodelIsShowToolbar);


                    if (viewmodelIsShowToolbar != null) {
                        // read viewmodel.isShowToolbar.get()
                        viewmodelIsShowToolbar1 = viewmodelIsShowToolbar.get();
                    }


                    // read safeUnbox(viewmodel.isShowToolbar.get())
                    viewmodelIsShowToolbarBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowToolbar1);
                    if((dirtyFlags & 0xdL) != 0) {
                        // safeUnbox returns false for a null Boolean, so the button is shown only
                        // when the field holds true; otherwise it is INVISIBLE, not GONE.
                        if(viewmodelIsShowToolbarBoolean) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read safeUnbox(viewmodel.isShowToolbar.get()) ? View.VISIBLE : View.INVISIBLE
                    viewmodelIsShowToolbarViewVISIBLEViewINVISIBLE = ((viewmodelIsShowToolbarBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading1 = viewmodel.getIsLoading();
                    }
                    // Slot 1 follows the current isLoading field in the same way slot 0 follows
                    // isShowToolbar.
                    updateRegistration(1, viewmodelIsLoading1);


                    if (viewmodelIsLoading1 != null) {
                        // read viewmodel.isLoading.get()
                        viewmodelIsLoading = viewmodelIsLoading1.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.imgvBack.setVisibility(viewmodelIsShowToolbarViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The Integer may be null when the model or its value is missing, and it is handed
            // over as is.
            this.mboundView01.setIsLoading(viewmodelIsLoading);
        }
        // Flushes the include's pending bindings now, so its isLoading update is applied in this
        // same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isShowToolbar
        flag 1 (0x2L): viewmodel.isLoading
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.isShowToolbar ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewmodel.isShowToolbar ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
