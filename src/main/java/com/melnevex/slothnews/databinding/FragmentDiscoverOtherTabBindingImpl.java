/*
 * Concrete binding for fragment_discover_other_tab that drives two outputs from the view model:
 * the bookmark icon from the observable isFollow flag, and the included loading layout from the
 * observable isLoading value. Dirty bits are 0x1 for isFollow changed, 0x2 for isLoading changed,
 * 0x4 for model replaced and 0x8 for full invalidation. executeBindings snapshots and clears the
 * mask, then tests 0xd for the follow path and 0xe for the loading path. A change to one field
 * therefore re-reads only that field, while a new model or a full invalidation re-reads both. The
 * included loading binding is invalidated, given the lifecycle owner, checked for pending work and
 * executed together with this one.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;

public class FragmentDiscoverOtherTabBindingImpl extends FragmentDiscoverOtherTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots. Slot 0 is the root, slot 1 is the bookmark view, found by tag because it has
        // no id entry below, slot 2 is the included loading binding, and slots 3 to 8 are views
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {2},
            new int[] {com.melnevex.slothnews.R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.llTitle, 4);
        sViewsWithIds.put(R.id.imvDiscoverImageCover, 5);
        sViewsWithIds.put(R.id.tvDiscoverArticleTitle, 6);
        sViewsWithIds.put(R.id.rvDiscoverArticles, 7);
        sViewsWithIds.put(R.id.imvNoData, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView01;

    public FragmentDiscoverOtherTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverOtherTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to isFollow and slot 1 to isLoading, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the lookup tag on the bookmark view once it has been found, just as is done for
        // the root below.
        this.imvBookmark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0xd and 0xe, so a full invalidation recomputes the icon and
                // the loading value.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view-model property id; any other id returns false and leaves state
        // unchanged.
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverOtherFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverOtherFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so swapping the model re-reads both observables
            // and moves both listeners.
            mDirtyFlags |= 0x4L;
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
                return onChangeViewmodelIsFollow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which is inside 0xd but not 0xe: a follow toggle recomputes only the icon.
     */
    private boolean onChangeViewmodelIsFollow(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelIsFollow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is inside 0xe but not 0xd: a loading change updates only the included
     * layout.
     */
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelIsFollowGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
        android.graphics.drawable.Drawable viewmodelIsFollowImvBookmarkAndroidDrawableIcBookmarkViewmodelIsFollowImvBookmarkContextDrawableIcNot_bookmark = null;
        com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverOtherFragmentViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIsFollow = null;

        // 0xf covers all four input bits, so the block below is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.isFollow
                    viewmodelIsFollow = viewmodel.getIsFollow();
                }
                // Registering on each follow pass keeps one listener on the current model's
                // isFollow, and passing null drops the old listener.
                updateRegistration(0, viewmodelIsFollow);


                if (viewmodelIsFollow != null) {
                    // read viewmodel.isFollow.get()
                    viewmodelIsFollowGet = viewmodelIsFollow.get();
                }

                // 0x20 records the following branch and 0x10 the other. Both are written only to
                // the local copy and lie outside 0xd and 0xe, so later tests are unaffected.
                if ((dirtyFlags & 0xdL) != 0) {
                    // safeUnbox turns a null Boolean into false. With no model, or with the field
                    // holding null, ic_not_bookmark is chosen.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsFollowGet)) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read safeUnbox(viewmodel.isFollow.get())
                    viewmodelIsFollowGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsFollowGet);
                    // read safeUnbox(viewmodel.isFollow.get()) ? @drawable/ic_bookmark : @drawable/ic_not_bookmark
                    viewmodelIsFollowImvBookmarkAndroidDrawableIcBookmarkViewmodelIsFollowImvBookmarkContextDrawableIcNot_bookmark = ((viewmodelIsFollowGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imvBookmark.getContext(), R.drawable.ic_bookmark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imvBookmark.getContext(), R.drawable.ic_not_bookmark)));
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.getIsLoading();
                    }
                    // Slot 1 holds the isLoading listener; a null model clears it, and the
                    // included layout then receives null.
                    updateRegistration(1, viewmodelIsLoading);


                    if (viewmodelIsLoading != null) {
                        // read viewmodel.isLoading.get()
                        viewmodelIsLoadingGet = viewmodelIsLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs whenever 0x1, 0x4 or 0x8 was set, so the drawable computed above is always
            // current when applied.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imvBookmark, viewmodelIsFollowImvBookmarkAndroidDrawableIcBookmarkViewmodelIsFollowImvBookmarkContextDrawableIcNot_bookmark);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for 0x2, 0x4 or 0x8. The value may be null when there is no model.
            this.mboundView01.setIsLoading(viewmodelIsLoadingGet);
        }
        // Executes the included binding's pending work in the same pass, so the loading state
        // updates together with the icon.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
