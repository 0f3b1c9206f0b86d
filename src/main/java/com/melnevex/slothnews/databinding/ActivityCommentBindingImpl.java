/*
 * Connects the comment screen's views to a CommentViewModel and keeps two of its observable
 * fields, userAvatar and isLoading, on screen. setViewmodel or a change reported through
 * onFieldChange sets a bit in mDirtyFlags and asks for a rebind; executeBindings then takes and
 * clears those bits, re-reads only the fields whose masks match, re-registers listeners on them
 * and pushes the values to the avatar and the child loading binding. Slot numbers set in the
 * static block link mapBindings, the constructor and the contained LoadingLayoutBinding together,
 * so they must stay in step.
 */
package com.melnevex.slothnews.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the comment screen: the input avatar follows viewmodel.userAvatar through the loadAvatar
 * adapter, and viewmodel.isLoading is forwarded to the included loading_layout.
 */
@SuppressWarnings("unchecked")
public class ActivityCommentBindingImpl extends ActivityCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 13 slots: slot 0 is the root, slot 1 the avatar (found by its binding tag), slot 2 the
        // included loading_layout, and slots 3 to 12 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"loading_layout"}, new int[]{2}, new int[]{com.melnevex.slothnews.R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevex.slothnews.R.id.appbar, 3);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.toolbar, 4);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tvViewmore, 5);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.recyclerView, 6);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.commentLayout, 7);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.replyTo, 8);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.cancelTv, 9);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.inputCommentLayout, 10);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtArticleDetailComment, 11);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imvArticleDetailCommentSend, 12);
    }

    /**
     * The root ConstraintLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the included loading_layout; it receives isLoading and runs its own
     * bindings from executeBindings.
     */
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView01;

    public ActivityCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree once and fills a 13-slot array using sIncludes and
        // sViewsWithIds; the private constructor then reads each view by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local fields: id 0 userAvatar, id 1 isLoading.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.EditText) bindings[11]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tag mapBindings used to find the avatar, so the view's tag is free again.
        this.imvArticleDetailCommentAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[2];
        // Registers the loading_layout binding as a child of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x8; since 0x8 & 0xd and 0x8 & 0xe are both non-zero, the next pass
     * re-reads both fields. The child is invalidated too so its views refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when either this binding has dirty bits or the loading child does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * Only id 3 is accepted; any other id returns false so the caller knows this layout does not
     * use it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.comment.viewmodel.CommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x4, which both masks (0xd and 0xe) contain, so a new viewmodel re-reads userAvatar and
     * isLoading. notifyPropertyChanged(3) uses the same id that setVariable routes here.
     */
    @Override
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.comment.viewmodel.CommentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The child gets the same owner so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings (0 userAvatar, 1
     * isLoading); unknown slots return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelUserAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableField reports its changes with field id 0; only then is bit 0x1 set and true
     * returned.
     */
    private boolean onChangeViewmodelUserAvatar(androidx.databinding.ObservableField<java.lang.String> ViewmodelUserAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as for userAvatar, but sets bit 0x2.
     */
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a change arriving during this pass sets fresh
     * bits for the next one. Example: an isLoading change sets 0x2; 0x2 & 0xd is 0, so the avatar
     * is skipped, while 0x2 & 0xe is 2, so the loading value is forwarded.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnevex.slothnews.ui.comment.viewmodel.CommentViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelUserAvatarGet = null;
        java.lang.Integer viewmodelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelUserAvatar = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;

        // 0xd = userAvatar (0x1) | viewmodel (0x4) | all (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.userAvatar
                viewmodelUserAvatar = viewmodel.getUserAvatar();
            }
            // Registering null when the viewmodel is null drops the listener on the old field;
            // otherwise the listener moves to the current field.
            updateRegistration(0, viewmodelUserAvatar);

            if (viewmodelUserAvatar != null) {
                // read viewmodel.userAvatar.get()
                viewmodelUserAvatarGet = viewmodelUserAvatar.get();
            }
        }
        // 0xe = isLoading (0x2) | viewmodel (0x4) | all (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.isLoading
                viewmodelIsLoading = viewmodel.getIsLoading();
            }
            updateRegistration(1, viewmodelIsLoading);

            if (viewmodelIsLoading != null) {
                // read viewmodel.isLoading.get()
                viewmodelIsLoadingGet = viewmodelIsLoading.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs under the same mask as the read, so loadAvatar gets null when the viewmodel or
            // its field is null.
            com.melnevex.slothnews.ui.comment.viewmodel.CommentViewModel.loadAvatar(this.imvArticleDetailCommentAvatar, viewmodelUserAvatarGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // May pass null when the viewmodel or its isLoading field is absent.
            this.mboundView01.setIsLoading(viewmodelIsLoadingGet);
        }
        // Runs the child's pending bindings now, after its value was set, so the loading view
        // updates in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.userAvatar
        flag 1 (0x2L): viewmodel.isLoading
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
