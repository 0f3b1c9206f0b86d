/*
 * Declares the typed view holder for the discover tab layout. It exposes the layout's button,
 * search field, pager and tab strip as fields, next to a bindable view model. A concrete subclass
 * supplies setViewmodel. Every static inflate and bind helper ends in ViewDataBinding with
 * R.layout.fragment_discover_tab, which returns the concrete binding for that layout.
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
import com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverFragment2ViewModel;

public abstract class FragmentDiscoverTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNewPost;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Read back by getViewmodel and assigned only through a subclass's setViewmodel, so it stays
   * null until one is called.
   */
  @Bindable
  public DiscoverFragment2ViewModel mViewmodel;

  /**
   * The views arrive already located and cast by the subclass; _localFieldCount tells the base
   * class how many observable fields it will track for this layout.
   */
  public FragmentDiscoverTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNewPost, EditText edtSearch, ViewPager2 pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewPost = btnNewPost;
    this.edtSearch = edtSearch;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewmodel(@Nullable DiscoverFragment2ViewModel viewmodel);

  @Nullable
  public DiscoverFragment2ViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDiscoverTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and goes through the deprecated two-argument form, which inflates
    // with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscoverTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added; root supplies layout params and becomes the parent when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverTabBinding>inflateInternal(inflater, R.layout.fragment_discover_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root view is detached and gets no parent
    // layout params.
    return ViewDataBinding.<FragmentDiscoverTabBinding>inflateInternal(inflater, R.layout.fragment_discover_tab, null, false, component);
  }

  public static FragmentDiscoverTabBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_discover_tab; the layout id lets the base class
    // build the matching binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiscoverTabBinding)bind(component, view, R.layout.fragment_discover_tab);
  }
}
