/*
 * Binds the article detail screen's views to an ArticleDetailViewModel. The constructor collects
 * the views into a 32-slot array. Six observable fields of the view model then drive the scroll
 * view and web view visibility, the like icon, the like and comment counts, the comment avatar and
 * an included loading layout. A field change reaches onFieldChange and sets one bit in
 * mDirtyFlags, while setViewmodel and invalidateAll set the view-model and invalidate-all bits,
 * and each of these asks for a rebind. executeBindings snapshots and clears the flags under the
 * object's lock, recomputes only values whose mask meets the snapshot, writes them to the views,
 * and finally runs the loading binding.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;

/**
 * The suppression covers the casts in onFieldChange, where the raw observable object is cast to
 * ObservableField of Boolean, String or Integer.
 */
@SuppressWarnings("unchecked")
public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding  {

    /**
     * Describes the single include: the root in slot 0 contains a loading_layout whose binding
     * lands in slot 8, inside the same 32 slots that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {8},
            new int[] {com.melnevex.slothnews.R.layout.loading_layout});
        // Ids take slots 7 and 9 to 31; slots 0 to 6 are left to mapBindings' binding-tag lookup,
        // and slot 8 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevex.slothnews.R.id.layout404, 7);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.appbar, 9);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.toolbar, 10);
        sViewsWithIds.put(R.id.overview, 11);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.llArticleDetail, 12);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.articleDetailTitle, 13);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.articleTitleLayout, 14);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.articleDetailCategory, 15);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imvArticleDetailAvatar, 16);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tvArticleDetailCreatedBy, 17);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tvArticleDetailCreatedAt, 18);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.vArticleDetailLine, 19);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tvArticleDetailReadView, 20);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.vArticleDetailLine2, 21);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.tvArticleRelativeTitle, 22);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.rvArticleRelative, 23);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.vArticleDetailLine3, 24);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.llCommentContainer, 25);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imvArticleDetailComment, 26);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imvArticleDetailShare, 27);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.commentLayout, 28);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.inputCommentLayout, 29);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.edtArticleDetailComment, 30);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.imvArticleDetailCommentSend, 31);
    }
    /**
     * Root ConstraintLayout from slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout from slot 8; invalidation, pending checks, lifecycle
     * owner and execution are all forwarded to it from this binding.
     */
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView01;

    /**
     * mapBindings walks root once and returns the 32-slot array that the private constructor casts
     * into typed view fields.
     */
    public ActivityArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable fields, matching ids 0 to 5 used by
        // updateRegistration and onFieldChange; each later argument is the view at its slot, e.g.
        // slot 2 is the webview whose visibility executeBindings sets.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.EditText) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[7]
            , (View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.webkit.WebView) bindings[2]
            );
        // Views located through their binding tags have the tag reset to null once collected.
        this.imvArticleDetailCommentAvatar.setTag(null);
        this.imvArticleDetailLike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[8];
        // Registering the child routes the loading layout's rebind requests through this binding.
        setContainedBinding(this.mboundView01);
        this.scrollMain.setTag(null);
        this.tvArticleDetailNumComment.setTag(null);
        this.tvArticleDetailNumLike.setTag(null);
        this.webview.setTag(null);
        // Stores this binding on the root view so binding lookups on that view return it.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x80 and schedules the first pass, so every
        // view value is written once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough, because bit 0x80 lies inside every branch mask
        // (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) and so forces all of them.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The loading layout is invalidated too, so its own bindings refresh in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is outstanding; otherwise the answer depends on the
            // included binding.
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
        // Variable id 3 is the viewmodel variable, a numbering separate from local field ids,
        // where 3 means isLoading; any other id is ignored and reported as not set.
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.articledetail.ArticleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.articledetail.ArticleDetailViewModel Viewmodel) {
        // Stores the reference before raising 0x40, which is in every branch mask, so the next
        // pass re-reads all six observables from the new model and moves the listeners onto them.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 3 changed, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding keeps the included binding on the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isReadView, 1 userAvatar, 2
        // commentCount, 3 isLoading, 4 likeCount, 5 isLiked; returning true tells the caller a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsReadView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelUserAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCommentCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelLikeCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsLiked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsReadView(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelIsReadView, int fieldId) {
        // Only fieldId 0, which ObservableField reports for a whole-value change, marks the field
        // dirty; other property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUserAvatar(androidx.databinding.ObservableField<java.lang.String> ViewmodelUserAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCommentCount(androidx.databinding.ObservableField<java.lang.String> ViewmodelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelIsLoading, int fieldId) {
        // Bit 0x8 pairs with mask 0xc8, the branch that re-reads isLoading and pushes it into the
        // loading layout.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLikeCount(androidx.databinding.ObservableField<java.lang.String> ViewmodelLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLiked(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelIsLiked, int fieldId) {
        // Bit 0x20 pairs with mask 0xe0, the branch that recomputes the like drawable.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsReadViewViewWebview = 0;
        java.lang.String viewmodelUserAvatarGetValue = null;
        // The model is read once into a local so a concurrent setViewmodel cannot switch models
        // halfway through; every getter below is guarded against it being null.
        com.melnevex.slothnews.ui.articledetail.ArticleDetailViewModel viewmodel = mViewmodel;
        int viewmodelIsReadViewViewScrollMainAndroidxDatabindingViewDataBindingSafeUnboxViewmode = 0;
        java.lang.String viewmodelCommentCountGetValue = null;
        java.lang.Integer viewmodelIsLoadingGetValue = null;
        java.lang.String viewmodelLikeCountGetValue = null;
        java.lang.Boolean viewmodelIsLikedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadView = false;
        android.graphics.drawable.Drawable viewmodelIsLikedImvArticleDetailLikeAndroidxDatabindingViewDataBindingSafeUnboxViewmode = null;
        boolean viewmodelIsLikedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsLiked = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIsLiked = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelLikeCount = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelCommentCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelUserAvatar = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIsReadView = null;
        boolean viewmodelIsReadViewAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadView = false;
        java.lang.Boolean viewmodelIsReadViewGetValue = null;

        // 0xff covers flags 0 to 7, so nothing is read unless a field, the view model or
        // invalidateAll changed.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is 0xc0 (view model plus invalidateAll) plus one field bit, so a field is
            // re-read when it changed itself or when everything must be refreshed.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isReadView
                        viewmodelIsReadView = viewmodel.getIsReadView();
                    }
                    // updateRegistration attaches the listener for local field 0 to the current
                    // observable, dropping the one on a previous observable, and leaves none when
                    // it is null.
                    updateRegistration(0, viewmodelIsReadView);


                    // A missing model or field leaves the value null, which safeUnbox below turns
                    // into false.
                    if (viewmodelIsReadView != null) {
                        // read viewmodel.isReadView.get()
                        viewmodelIsReadViewGetValue = viewmodelIsReadView.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isReadView.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadView = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsReadViewGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadView) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isReadView.get())
                    viewmodelIsReadViewAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadView = !androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadView;
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewmodelIsReadViewAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadView) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isReadView.get()) ? View.GONE : View.VISIBLE
                viewmodelIsReadViewViewWebview = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadView) ? (View.GONE) : (View.VISIBLE));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isReadView.get()) ? View.GONE : View.VISIBLE
                viewmodelIsReadViewViewScrollMainAndroidxDatabindingViewDataBindingSafeUnboxViewmode = ((viewmodelIsReadViewAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsReadView) ? (View.GONE) : (View.VISIBLE));
            }
            // The avatar string, possibly null, is only read here and applied further down.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.userAvatar
                        viewmodelUserAvatar = viewmodel.getUserAvatar();
                    }
                    updateRegistration(1, viewmodelUserAvatar);


                    if (viewmodelUserAvatar != null) {
                        // read viewmodel.userAvatar.get()
                        viewmodelUserAvatarGetValue = viewmodelUserAvatar.get();
                    }
            }
            // commentCount() is called on every matching pass, and the observable it returns is
            // the one that gets the listener for field 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.commentCount()
                        viewmodelCommentCount = viewmodel.commentCount();
                    }
                    updateRegistration(2, viewmodelCommentCount);


                    if (viewmodelCommentCount != null) {
                        // read viewmodel.commentCount().get()
                        viewmodelCommentCountGetValue = viewmodelCommentCount.get();
                    }
            }
            // isLoading stays a boxed Integer and may be null; it is passed on as is.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.getIsLoading();
                    }
                    updateRegistration(3, viewmodelIsLoading);


                    if (viewmodelIsLoading != null) {
                        // read viewmodel.isLoading.get()
                        viewmodelIsLoadingGetValue = viewmodelIsLoading.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.likeCount()
                        viewmodelLikeCount = viewmodel.likeCount();
                    }
                    updateRegistration(4, viewmodelLikeCount);


                    if (viewmodelLikeCount != null) {
                        // read viewmodel.likeCount().get()
                        viewmodelLikeCountGetValue = viewmodelLikeCount.get();
                    }
            }
            // The drawable is looked up in the root view's context whenever the like state, the
            // view model or invalidateAll changes.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLiked
                        viewmodelIsLiked = viewmodel.getIsLiked();
                    }
                    updateRegistration(5, viewmodelIsLiked);


                    if (viewmodelIsLiked != null) {
                        // read viewmodel.isLiked.get()
                        viewmodelIsLikedGetValue = viewmodelIsLiked.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLiked.get())
                    viewmodelIsLikedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsLiked = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLikedGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewmodelIsLikedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsLiked) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLiked.get()) ? @drawable/ic_liked : @drawable/ic_heart
                viewmodelIsLikedImvArticleDetailLikeAndroidxDatabindingViewDataBindingSafeUnboxViewmode = ((viewmodelIsLikedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsLiked) ? (androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.drawable.ic_liked)) : (androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.drawable.ic_heart)));
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0xc2L) != 0) {

            // The avatar string, null when the model or field is missing, is handed to
            // CommentViewModel.loadAvatar with the comment avatar image view.
            com.melnevex.slothnews.ui.comment.viewmodel.CommentViewModel.loadAvatar(this.imvArticleDetailCommentAvatar, viewmodelUserAvatarGetValue);
        }
        // Example: isLiked set to true raises 0x20, the snapshot meets mask 0xe0, safeUnbox gives
        // true and ic_liked is shown; false or a null field gives ic_heart.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imvArticleDetailLike, viewmodelIsLikedImvArticleDetailLikeAndroidxDatabindingViewDataBindingSafeUnboxViewmode);
        }
        // A null Integer reaches the included layout's isLoading variable unchanged.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView01.setIsLoading(viewmodelIsLoadingGetValue);
        }
        // With isReadView true, the webview gets GONE and scrollMain VISIBLE; with false or a null
        // field, safeUnbox yields false, so the webview is VISIBLE and scrollMain GONE.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.scrollMain.setVisibility(viewmodelIsReadViewViewScrollMainAndroidxDatabindingViewDataBindingSafeUnboxViewmode);
            this.webview.setVisibility(viewmodelIsReadViewViewWebview);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The count is shown as the supplied string; TextViewBindingAdapter.setText skips the
            // write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleDetailNumComment, viewmodelCommentCountGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleDetailNumLike, viewmodelLikeCountGetValue);
        }
        // The loading layout runs its own pending bindings last, after receiving isLoading above.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isReadView
        flag 1 (0x2L): viewmodel.userAvatar
        flag 2 (0x4L): viewmodel.commentCount()
        flag 3 (0x8L): viewmodel.isLoading
        flag 4 (0x10L): viewmodel.likeCount()
        flag 5 (0x20L): viewmodel.isLiked
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): viewmodel.isReadView.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewmodel.isReadView.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewmodel.isReadView.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewmodel.isReadView.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewmodel.isLiked.get() ? @drawable/ic_liked : @drawable/ic_heart
        flag 13 (0x2000L): viewmodel.isLiked.get() ? @drawable/ic_liked : @drawable/ic_heart
    flag mapping end*/
}
