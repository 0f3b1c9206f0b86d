/*
 * Shows each of two Boolean settings of a notifications-setting view model as an on or off toggle
 * image. Work is tracked in the bit mask mDirtyFlags. setViewmodel, the field-change callbacks and
 * invalidateAll each set bits and request a rebind. executeBindings takes and clears the mask
 * under the object lock, then recomputes only the toggles whose bits are set. The reaction
 * observable is local field 0 and drives toggleReactions. The notification observable is local
 * field 1 and drives toggleNotification. updateRegistration ties each field id to its current
 * observable, so onFieldChange can route that observable's changes back to the right bit.
 */
package com.melnevex.slothnews.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ActivityNotificationsSettingBindingImpl extends ActivityNotificationsSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts have their own binding here, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids to indexes in the array that mapBindings fills. Indexes 0, 1 and 2 are
        // absent because they hold the root and the two toggle images, which the constructor reads
        // and then clears the tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevex.slothnews.R.id.appbar, 3);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.toolbar, 4);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.llReaction, 5);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.line, 6);
        sViewsWithIds.put(com.melnevex.slothnews.R.id.llNotificationSetting, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starting at -1 sets every bit, so everything counts as pending until the first
     * executeBindings. The constructor's invalidateAll then narrows this to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityNotificationsSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 is the size of the bindings array: the root at index 0 plus the views at indexes 1 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityNotificationsSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the number of local observable fields: reaction at id 0 and notification at id 1,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (android.view.View) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggleNotification.setTag(null);
        this.toggleReactions.setTag(null);
        // Links this binding to the root view before invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks: 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8. The next
            // executeBindings therefore recomputes both toggles even when no view model or field
            // has changed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, any set dirty bit alone decides whether a rebind is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the view model's variable id, the same id setViewmodel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.profile.notificationsetting.viewmodel.NotificationsSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.profile.notificationsetting.viewmodel.NotificationsSettingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x4 is inside both 0xd and 0xe, so replacing the view model re-reads and
            // re-registers both observables and redraws both toggles.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id matches the index used in updateRegistration: 0 for reaction, 1 for
        // notification.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelReaction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewmodelNotification((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelReaction(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelReaction, int fieldId) {
        switch (fieldId) {
            // ObservableField reports fieldId 0 when set replaces its value. Returning true asks
            // for a rebind. Any other id returns false and schedules nothing.
            case 0: {
                synchronized (this) {
                    // 0x1 is in 0xd but not in 0xe, so only the reaction toggle is recomputed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewmodelNotification(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelNotification, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 is in 0xe but not in 0xd, so only the notification toggle is recomputed.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives while binding then
        // sets fresh bits for the next pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewmodelReactionBooleanTogg = null;
        com.melnevex.slothnews.ui.profile.notificationsetting.viewmodel.NotificationsSettingViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelReactionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelReaction = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelReactionGet = false;
        android.graphics.drawable.Drawable viewmodelNotificationBooleanTogg = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelNotification = null;
        java.lang.Boolean viewmodelNotificationGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelNotificationGet = false;

        // 0xf covers bits 0 to 3: the two fields, the view model and full invalidation.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the reaction value changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.reaction
                    viewmodelReaction = viewmodel.getReaction();
                }
                // Registers local field 0 on the current observable, so later set calls on it
                // reach onFieldChange. When the view model or its field is null, null is passed,
                // which clears the earlier registration.
                updateRegistration(0, viewmodelReaction);


                // A missing observable or a null value leaves viewmodelReactionGet null, and
                // safeUnbox turns that into false. Example: with no view model set, the result is
                // false and toggleReactions gets ic_toggle_off.
                if (viewmodelReaction != null) {
                    // read viewmodel.reaction.get()
                    viewmodelReactionGet = viewmodelReaction.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.reaction.get())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelReactionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelReactionGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelReactionGet) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.reaction.get()) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleReactions.getContext(), R.drawable.ic_toggle_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleReactions.getContext(), R.drawable.ic_toggle_off)
                viewmodelReactionBooleanTogg = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelReactionGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleReactions.getContext(), com.melnevex.slothnews.R.drawable.ic_toggle_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleReactions.getContext(), com.melnevex.slothnews.R.drawable.ic_toggle_off)));
            }
            // 0xe is 0x2 | 0x4 | 0x8: the notification value changed, the view model was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.notification
                    viewmodelNotification = viewmodel.getNotification();
                }
                // Same registration rule as for reaction, but for local field 1, so notification
                // changes reach onChangeViewmodelNotification.
                updateRegistration(1, viewmodelNotification);


                // A null observable or value becomes false after safeUnbox, which selects
                // ic_toggle_off.
                if (viewmodelNotification != null) {
                    // read viewmodel.notification.get()
                    viewmodelNotificationGet = viewmodelNotification.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.notification.get())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelNotificationGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNotificationGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelNotificationGet) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.notification.get()) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleNotification.getContext(), R.drawable.ic_toggle_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleNotification.getContext(), R.drawable.ic_toggle_off)
                viewmodelNotificationBooleanTogg = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelNotificationGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleNotification.getContext(), com.melnevex.slothnews.R.drawable.ic_toggle_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleNotification.getContext(), com.melnevex.slothnews.R.drawable.ic_toggle_off)));
            }
        }
        // Each image is set only when its own mask matched above. Example: after
        // reaction.set(true) the dirty mask is 0x1. Then 0x1 & 0xe = 0, so toggleNotification
        // keeps its image, while 0x1 & 0xd = 0x1, so toggleReactions gets ic_toggle_on.
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.toggleNotification, viewmodelNotificationBooleanTogg);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.toggleReactions, viewmodelReactionBooleanTogg);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.reaction
        flag 1 (0x2L): viewmodel.notification
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.reaction.get() ? @drawable/ic_toggle_on : @drawable/ic_toggle_off
        flag 5 (0x20L): viewmodel.reaction.get() ? @drawable/ic_toggle_on : @drawable/ic_toggle_off
        flag 6 (0x40L): viewmodel.notification.get() ? @drawable/ic_toggle_on : @drawable/ic_toggle_off
        flag 7 (0x80L): viewmodel.notification.get() ? @drawable/ic_toggle_on : @drawable/ic_toggle_off
    flag mapping end*/
}
