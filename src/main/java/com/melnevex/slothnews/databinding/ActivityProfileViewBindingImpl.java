/*
 * Concrete binding for the profile screen: it resolves the 38 binding slots of the inflated tree,
 * passes the named views to the parent constructor, and keeps a nested LoadingLayoutBinding for
 * the included loading_layout. Its only live expression forwards viewmodel.isLoading into that
 * nested binding. Changes are tracked in mDirtyFlags: setViewmodel sets bit 0x2, a change on the
 * observed isLoading field sets 0x1, invalidateAll sets 0x4, and executeBindings takes and clears
 * them under the object lock before reading the viewmodel. Invalidation, the lifecycle owner and
 * the pending check are also passed on to the nested binding so that both refresh together.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.slothnews.R;

public class ActivityProfileViewBindingImpl extends ActivityProfileViewBinding {

    /**
     * Records that slot 0, the root, contains an include of loading_layout whose binding is placed
     * at index 1 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings array indices 2 to 37, so that mapBindings can place each view at
     * a fixed index that the private constructor then reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 38 is the total slot count: index 0 for the root, 1 for the include and 2 to 37 for the
        // id-mapped views; it must match the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {1},
            new int[] {R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.clAvatar, 5);
        sViewsWithIds.put(R.id.imvAvatar, 6);
        sViewsWithIds.put(R.id.tvProfileName, 7);
        sViewsWithIds.put(R.id.clInformation, 8);
        sViewsWithIds.put(R.id.llTitle, 9);
        sViewsWithIds.put(R.id.btnEditInfor, 10);
        sViewsWithIds.put(R.id.llEmail, 11);
        sViewsWithIds.put(R.id.tvEmail, 12);
        sViewsWithIds.put(R.id.llFirstname, 13);
        sViewsWithIds.put(R.id.tvFirstName, 14);
        sViewsWithIds.put(R.id.llLastname, 15);
        sViewsWithIds.put(R.id.tvLastName, 16);
        sViewsWithIds.put(R.id.llGender, 17);
        sViewsWithIds.put(R.id.tvGender, 18);
        sViewsWithIds.put(R.id.llBirthday, 19);
        sViewsWithIds.put(R.id.tvBirthday, 20);
        sViewsWithIds.put(R.id.llCountry, 21);
        sViewsWithIds.put(R.id.tvCountry, 22);
        sViewsWithIds.put(R.id.llFavCategory, 23);
        sViewsWithIds.put(R.id.tvFavCategory, 24);
        sViewsWithIds.put(R.id.btnFavCategory, 25);
        sViewsWithIds.put(R.id.llChangeLang, 26);
        sViewsWithIds.put(R.id.tvChangeLang, 27);
        sViewsWithIds.put(R.id.languagesToggle, 28);
        sViewsWithIds.put(R.id.llChangePass, 29);
        sViewsWithIds.put(R.id.btnChangePassword, 30);
        sViewsWithIds.put(R.id.llNotificationSetting, 31);
        sViewsWithIds.put(R.id.tvNotificationSetting, 32);
        sViewsWithIds.put(R.id.btnEditNotification, 33);
        sViewsWithIds.put(R.id.llPhoneNumber, 34);
        sViewsWithIds.put(R.id.tvPhoneNumber, 35);
        sViewsWithIds.put(R.id.btnEditPhone, 36);
        sViewsWithIds.put(R.id.llLogout, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Binding of the included loading layout; it receives the isLoading value and is rebound in
     * every pass of executeBindings.
     */
    @Nullable
    private final com.melnevex.slothnews.databinding.LoadingLayoutBinding mboundView0;

    public ActivityProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns an Object[38] filled according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, id 0, which executeBindings uses for
        // viewmodel.isLoading. The casts follow the parent's parameter order, not index order:
        // appbar comes from index 2 but btnChangePassword from 30.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (com.melnevex.slothnews.view.LanguageSwitchView) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.melnevex.slothnews.databinding.LoadingLayoutBinding) bindings[1];
        // Registers the nested binding as contained by this one, so that it is handled together
        // with this binding by the library.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding lookup, now that the view
        // has been resolved.
        this.mboundView01.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full binding pass once everything is wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is harmless because executeBindings tests the whole 0x7
        // mask, so a full pass covers the viewmodel and isLoading bits anyway.
        synchronized(this) {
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

    /**
     * Only variable id 3 is accepted and routed to setViewmodel; any other id returns false so the
     * caller knows this layout has no such variable. A non-null value of the wrong type at id 3
     * fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewmodel((com.melnevex.slothnews.ui.profile.viewprofile.ProfileViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the viewmodel and sets dirty bit 0x2; the next executeBindings reads isLoading from
     * the new object.
     */
    public void setViewmodel(@Nullable com.melnevex.slothnews.ui.profile.viewprofile.ProfileViewViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property change listeners with id 3, the same id setVariable maps to the
        // viewmodel.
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
     * ObservableField reports a change of its value with field id 0, so only that marks bit 0x1
     * and returns true to ask for a rebind.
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
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets new bits and is handled in the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelIsLoading = null;
        com.melnevex.slothnews.ui.profile.viewprofile.ProfileViewViewModel viewmodel = mViewmodel;

        // The mask 0x7 covers all three flag bits, so a change to the viewmodel, to isLoading, or
        // a full invalidation each causes isLoading to be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.getIsLoading();
                }
                // Points observer slot 0 at the current isLoading field, so after the viewmodel is
                // replaced the old object's field is no longer observed.
                updateRegistration(0, viewmodelIsLoading);


                // With a null viewmodel, or a viewmodel whose getIsLoading returns null,
                // viewmodelIsLoadingGet stays null and null is passed to the nested binding.
                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setIsLoading(viewmodelIsLoadingGet);
        }
        // Runs the nested binding's pending work in the same pass, so the loading view reflects
        // the value just set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
