/*
 * Typed handle for the home tab layout, which holds a search box, a new-post button, a tab bar and
 * a ViewPager2. It also has a bindable view-model field and static factories. Every inflate and
 * bind overload reaches the data binding library with R.layout.fragment_home_tab, supplying the
 * default binding component when none is given. The subclass finds the views and implements
 * setViewmodel, and getViewmodel returns whatever that call stored.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.home.hometab.viewmodel.HomeFragment2ViewModel;

public abstract class FragmentHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNewPost;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bindable holder for the view model, null until setViewmodel assigns it.
   */
  @Bindable
  public HomeFragment2ViewModel mViewmodel;

  /**
   * Called by the concrete subclass with the four views it found. _localFieldCount is the number
   * of observables it tracks.
   */
  public FragmentHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNewPost, EditText edtSearch, ViewPager2 pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewPost = btnNewPost;
    this.edtSearch = edtSearch;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewmodel(@Nullable HomeFragment2ViewModel viewmodel);

  @Nullable
  public HomeFragment2ViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding from the layout id. The root supplies layout params
    // even without attaching.
    return ViewDataBinding.<FragmentHomeTabBinding>inflateInternal(inflater, R.layout.fragment_home_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentHomeTabBinding>inflateInternal(inflater, R.layout.fragment_home_tab, null, false, component);
  }

  public static FragmentHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_home_tab, since the binding class is chosen by
    // that layout id.
    return (FragmentHomeTabBinding)bind(component, view, R.layout.fragment_home_tab);
  }
}
