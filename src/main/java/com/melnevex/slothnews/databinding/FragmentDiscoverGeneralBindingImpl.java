/*
 * Concrete binding for fragment_discover_general that mirrors the view model's observable
 * isLoading value into an included loading_layout binding. Dirty state is a bit mask: 0x1 means
 * isLoading fired a change, 0x2 means a new view model was set, and 0x4 means a full invalidation.
 * executeBindings snapshots and clears the mask, then re-reads isLoading when any of these bits is
 * set and passes the value to the included binding. That binding is invalidated, given the
 * lifecycle owner and checked for pending work alongside this one, and it is executed at the end
 * of each pass.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;

public class FragmentDiscoverGeneralBindingImpl extends FragmentDiscoverGeneralBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root ConstraintLayout and slot 1 receives the binding of the
        // loading_layout included under it. Slots 2 to 4 hold the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {1},
            new int[] {com.melnevex.slothnews.R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rvDiscoverArticles, 3);
        sViewsWithIds.put(R.id.imvNoData, 4);
    }
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public FragmentDiscoverGeneralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverGeneralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which updateRegistration(0, ...)
        // fills with the isLoading field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[1];
        // Attaches the included binding to this one as its container, so the two are managed
        // together.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits; it still triggers a full re-read, since
                // 0x4 lies inside the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view-model property id, the same id the setter passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverGeneralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverGeneralViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 records a model swap, which forces isLoading to be re-read from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
     * Only fieldId 0, the whole-value change an ObservableField raises on set, marks bit 0x1 and
     * returns true so a rebind follows; other ids are ignored.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
        com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverGeneralViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, viewmodelIsLoading stays null, so the registration below
                // drops any earlier listener and the included layout receives null.
                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Registration runs on every pass. After setViewmodel sets 0x2, and 0x2 & 0x7 is
                // nonzero, the listener therefore moves to the new model's field.
                updateRegistration(0, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every bit this class sets lies inside 0x7, so this test matches the one above and
            // the value just read is always applied.
            this.mboundView0.setIsLoading(viewmodelIsLoadingGet);
        }
        // Runs the included binding's own pending work in the same pass, so the loading state
        // shows without waiting for a later frame.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
