/*
 * Concrete binding for the discover tab layout: the constructor collects five views, passes four
 * of them to the parent's fields and schedules a first bind. setViewmodel only stores the model,
 * and onFieldChange never asks for a rebind, so a model change leaves the views untouched.
 * hasPendingBindings stays true from construction until the first executeBindings clears the
 * flags.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;

public class FragmentDiscoverTabBindingImpl extends FragmentDiscoverTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0, the root LinearLayout, has no
    // entry and is found through its layout tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.edtSearch, 1);
    sViewsWithIds.put(R.id.btnNewPost, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.pager, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentDiscoverTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array: the root plus the four views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDiscoverTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is registered, so onFieldChange has nothing to
    // react to.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatButton) bindings[2]
      , (android.widget.EditText) bindings[1]
      , (androidx.viewpager2.widget.ViewPager2) bindings[4]
      , (com.google.android.material.tabs.TabLayout) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag used to find the root during mapping; setRootTag then ties the root view to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value with a single nonzero bit so hasPendingBindings
        // reports true until executeBindings runs.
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
    // Any id other than the view model's returns false, telling the caller the variable does not
    // belong to this layout.
    boolean variableSet = true;
    // 3 is the id of the "viewmodel" variable
    if (3 == variableId) {
      setViewmodel((com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverFragment2ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverFragment2ViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // the layout has no bound expressions; only the dirty state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
