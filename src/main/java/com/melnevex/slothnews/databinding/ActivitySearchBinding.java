/*
 * Exposes six views of the activity_search layout, among them the search field, tab layout, pager
 * and refresh layout, as public final fields, and holds the SearchViewModel variable for the
 * layout's expressions. Each static inflate and bind method ends in the data binding library with
 * the R.layout.activity_search id, defaulting the binding component when none is given. A subclass
 * supplies the views through the constructor and implements setViewmodel.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.search.viewmodel.SearchViewModel;

/**
 * Callers get the views and viewmodel accessors here, while the concrete subclass decides how and
 * when the layout is rebound.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputLayout tilSearch;

  /**
   * Should be set through setViewmodel; writing the field directly schedules no rebind.
   */
  @Bindable
  public SearchViewModel mViewmodel;

  /**
   * The six views must be passed in this parameter order, since each is assigned by position to
   * the field of the same name.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtSearch, ImageView icBack, ViewPager2 pager,
      SwipeRefreshLayout refreshLayout, TabLayout tabLayout, TextInputLayout tilSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.icBack = icBack;
    this.pager = pager;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tilSearch = tilSearch;
  }

  /**
   * Accepts null; the implementation marks the viewmodel dirty and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable SearchViewModel viewmodel);

  @Nullable
  public SearchViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Creates an unattached tree with the default component; the caller attaches the root.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects this binding class in the library; component may be null.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * For a view already inflated from activity_search; the returned binding is cast from the base
   * type, so another layout's view fails here.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
