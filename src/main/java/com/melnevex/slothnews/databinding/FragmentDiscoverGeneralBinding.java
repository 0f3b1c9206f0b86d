/*
 * Gives typed access to the fragment_discover_general views, namely a no-data placeholder, a
 * swipe-to-refresh wrapper and the article RecyclerView, plus one bindable
 * DiscoverGeneralViewModel variable. The static inflate and bind overloads without a component use
 * DataBindingUtil's default component and delegate to the overloads that take one. Those pass
 * R.layout.fragment_discover_general to ViewDataBinding to produce the concrete binding. The
 * view-model setter is abstract, so the subclass marks its own dirty state and schedules a rebind
 * whenever the model is replaced; the getter only returns the stored field.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverGeneralViewModel;

public abstract class FragmentDiscoverGeneralBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imvNoData;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDiscoverArticles;

  /**
   * Written by the subclass setter, which then calls notifyPropertyChanged with id 3, so observers
   * of this property learn of the swap.
   */
  @Bindable
  public DiscoverGeneralViewModel mViewmodel;

  public FragmentDiscoverGeneralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout imvNoData, SwipeRefreshLayout refreshLayout,
      RecyclerView rvDiscoverArticles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvNoData = imvNoData;
    this.refreshLayout = refreshLayout;
    this.rvDiscoverArticles = rvDiscoverArticles;
  }

  /**
   * Go through this setter rather than assigning mViewmodel, because only the setter flags the
   * binding dirty and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable DiscoverGeneralViewModel viewmodel);

  @Nullable
  public DiscoverGeneralViewModel getViewmodel() {
    // Returns null until a model has been set, or after null has been passed to the setter.
    return mViewmodel;
  }

  @NonNull
  public static FragmentDiscoverGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscoverGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverGeneralBinding>inflateInternal(inflater, R.layout.fragment_discover_general, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverGeneralBinding>inflateInternal(inflater, R.layout.fragment_discover_general, null, false, component);
  }

  public static FragmentDiscoverGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiscoverGeneralBinding)bind(component, view, R.layout.fragment_discover_general);
  }
}
