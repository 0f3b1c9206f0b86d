/*
 * Binds the other-user profile layout, embedding a loading_layout binding and passing the view
 * model's isLoading observable into it. The dirty mask uses three bits: 0x1 when isLoading
 * changes, 0x2 when the view model is replaced, and 0x4 for full invalidation. All three are
 * checked through 0x7, so any of them leads to the same single update. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are also applied to the included binding.
 * executeBindings ends by running that binding's own pending work.
 */
package com.melnevex.slothnews.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOtherUserProfileBindingImpl extends ActivityOtherUserProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 18 matches the bindings array size. The include entry says the root, at index 0, holds
        // one loading_layout whose binding is placed at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"loading_layout"}, new int[]{2}, new int[]{com.melnevex.slothnews.R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 0 and 2 are not listed because they hold the root and the included loading
        // binding.
        sViewsWithIds.put(com.melnevex.slothnews.R.id.layout404, 1);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.llAppbar, 3);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.backIcn, 4);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imvSetting, 5);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.lineAppbar, 6);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.refreshLayout, 7);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.scrollView, 8);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imvAvatar, 9);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tvProfileName, 10);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.btnFollowUser, 11);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.line, 12);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tvRecommendTitle, 13);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.rvRecommendUser, 14);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.line2, 15);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.rvArticles, 16);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imvNoData, 17);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView01;

    /**
     * All bits set means everything is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityOtherUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 18 slots: the root, the included binding and sixteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityOtherUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 local observable field: isLoading, registered as id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[2];
        // Registers the loading binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside 0x7, so the next pass re-reads isLoading. The included binding is
            // invalidated too, so both redraw fully.
            mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, even when this binding's
        // own mask is zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the view model's variable id, matching the id in notifyPropertyChanged. Other ids
        // return false.
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.otheruser.OtherUserProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.otheruser.OtherUserProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x2 is inside 0x7, so a new view model re-registers isLoading and pushes its value
            // to the loading layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
        // fieldId 0 is what ObservableField reports when set replaces its value. Other ids return
        // false and schedule no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnevex.slothnews.ui.otheruser.OtherUserProfileViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The inner check uses the same 0x7 mask as the outer one, so it always holds once the
            // outer one does.
            if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Registers local field 0 on the current isLoading observable. When it is null,
                // the earlier registration is cleared.
                updateRegistration(0, viewmodelIsLoading);


                // With no view model or no observable, viewmodelIsLoadingGet stays null, and null
                // is what gets passed to setIsLoading.
                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The boxed Integer goes to the loading binding as it is, with no unboxing here.
            this.mboundView01.setIsLoading(viewmodelIsLoadingGet);
        }
        // Runs the included binding's pending bindings now, including the setIsLoading call just
        // made, so both layouts update in the same pass.
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
