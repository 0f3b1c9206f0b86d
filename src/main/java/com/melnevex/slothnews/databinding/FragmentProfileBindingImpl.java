/*
 * Keeps the profile name text and the avatar image in step with the viewmodel's displayName and
 * avatarUrl observable fields. Each change sets a bit in mDirtyFlags: a new viewmodel sets 0x4, a
 * change inside either field sets 0x1 or 0x2, and invalidateAll sets 0x8. A rebind is then
 * requested, either directly or, for field changes, by the base class when onFieldChange returns
 * true. executeBindings takes and clears the flags under the lock, rereads only the fields whose
 * masks match, moves the listeners to the current field objects and writes tvProfileName and,
 * through ProfileFragmentViewModel.loadAvatar, imvAvatar.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine slots: the root refreshLayout at 0, the two bound views imvAvatar 1 and
        // tvProfileName 2, then the views found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.btnEdit, 4);
        sViewsWithIds.put(R.id.btnPostNews, 5);
        sViewsWithIds.put(R.id.rvRecommendUser, 6);
        sViewsWithIds.put(R.id.rvArticles, 7);
        sViewsWithIds.put(R.id.imvNoData, 8);
    }
    // views

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine-element array is filled before the private constructor runs; slots 1 and 2 come
        // from the bound views' own tags rather than from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for viewmodel.displayName and slot 1 for
        // viewmodel.avatarUrl.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // These three views carry layout tags used only for mapping; the tags are cleared once the
        // views have been found.
        this.imvAvatar.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvProfileName.setTag(null);
        // Stores this binding on the root so bind or DataBindingUtil.getBinding on that view finds
        // the same instance.
        setRootTag(root);
        // Sets only bit 0x8, and 0x8 lies inside both masks 0xd and 0xe, so the first pass reads
        // and writes both the name and the avatar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 alone selects every branch of
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including field-change bits that have not been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the viewmodel variable
        if (3 == variableId) {
            // A variable of another type fails this cast with a ClassCastException instead of
            // returning false.
            setViewmodel((com.melnevex.slothnews.ui.home.ProfileFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.home.ProfileFragmentViewModel Viewmodel) {
        // The field is written before the dirty bit, so a pass that sees the bit also reads the
        // new viewmodel.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is inside both 0xd and 0xe, so a new viewmodel rereads both fields, and
            // updateRegistration moves the listeners from the old viewmodel's fields to the new
            // ones.
            mDirtyFlags |= 0x4L;
        }
        // Notifies callbacks registered on this binding that its viewmodel property changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings for a later frame instead of running it now.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of updateRegistration in executeBindings: 0 is
        // displayName and 1 is avatarUrl. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayName(androidx.databinding.ObservableField<java.lang.String> ViewmodelDisplayName, int fieldId) {
        // field id 0 means the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only 0x1, which 0xd includes and 0xe excludes, so the name is rebound
                    // and the avatar is not reloaded.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Returning false tells the base class that no rebind is needed.
        return false;
    }
    private boolean onChangeViewmodelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewmodelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x2, which only mask 0xe includes, so only the avatar is reloaded.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change during this pass sets
        // fresh bits and leads to another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewmodelDisplayName = null;
        java.lang.String viewmodelDisplayNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelAvatarUrl = null;
        java.lang.String viewmodelAvatarUrlGet = null;
        // Read once into a local, so the whole pass uses one viewmodel even if setViewmodel runs
        // at the same time.
        com.melnevex.slothnews.ui.home.ProfileFragmentViewModel viewmodel = mViewmodel;

        // 0xf covers all four bits; when no bit is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a displayName change leaves dirtyFlags at 0x1. Since 0x1 & 0xd is nonzero
            // this branch runs, and since 0x1 & 0xe is zero the avatar branch below is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null viewmodel the field stays null, so its listener is released and
                    // the text is set to null.
                    if (viewmodel != null) {
                        // read viewmodel.displayName
                        viewmodelDisplayName = viewmodel.getDisplayName();
                    }
                    // Called even with null, so a listener on an earlier field object is released;
                    // a non-null field gets a listener under local id 0.
                    updateRegistration(0, viewmodelDisplayName);


                    if (viewmodelDisplayName != null) {
                        // read viewmodel.displayName.get()
                        viewmodelDisplayNameGet = viewmodelDisplayName.get();
                    }
            }
            // Mask 0xe selects the avatarUrl, viewmodel and invalidate-all bits. The matching
            // write below passes the value, which may be null, to
            // ProfileFragmentViewModel.loadAvatar.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.avatarUrl
                        viewmodelAvatarUrl = viewmodel.getAvatarUrl();
                    }
                    // Registers the avatar field under local id 1, which onFieldChange routes to
                    // onChangeViewmodelAvatarUrl.
                    updateRegistration(1, viewmodelAvatarUrl);


                    if (viewmodelAvatarUrl != null) {
                        // read viewmodel.avatarUrl.get()
                        viewmodelAvatarUrlGet = viewmodelAvatarUrl.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            com.melnevex.slothnews.ui.home.ProfileFragmentViewModel.loadAvatar(this.imvAvatar, viewmodelAvatarUrlGet);
        }
        // Uses the same mask as the read above, so the text is only set after
        // viewmodelDisplayNameGet has been computed in this pass. A null comes from a null
        // viewmodel, field or value.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileName, viewmodelDisplayNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.displayName
        flag 1 (0x2L): viewmodel.avatarUrl
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
