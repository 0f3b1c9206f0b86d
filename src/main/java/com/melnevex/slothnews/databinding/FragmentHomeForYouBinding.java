/*
 * Declares the typed handle for the for-you home layout. It holds three view references filled by
 * a concrete subclass, a bindable view-model field, and static factories. Every inflate and bind
 * overload funnels into the data binding library with R.layout.fragment_home_for_you, and uses the
 * default binding component when none is given. The subclass implements setViewmodel, and
 * getViewmodel only reads back the field that call stores.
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
import com.melnevex.slothnews.ui.home.hometab.viewmodel.ForyouViewModel;

public abstract class FragmentHomeForYouBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imvNoData;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHomeArticles;

  /**
   * Marked bindable so the subclass can announce a change through notifyPropertyChanged. It stays
   * null until setViewmodel is called.
   */
  @Bindable
  public ForyouViewModel mViewmodel;

  /**
   * Called only by the concrete subclass, which passes the views it located in the inflated
   * layout. _localFieldCount is the number of observable slots that subclass tracks.
   */
  public FragmentHomeForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imvNoData, SwipeRefreshLayout refreshLayout, RecyclerView rvHomeArticles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvNoData = imvNoData;
    this.refreshLayout = refreshLayout;
    this.rvHomeArticles = rvHomeArticles;
  }

  public abstract void setViewmodel(@Nullable ForyouViewModel viewmodel);

  @Nullable
  public ForyouViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentHomeForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses the concrete binding for this layout id. The root still supplies layout
    // params when attachToRoot is false.
    return ViewDataBinding.<FragmentHomeForYouBinding>inflateInternal(inflater, R.layout.fragment_home_for_you, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentHomeForYouBinding>inflateInternal(inflater, R.layout.fragment_home_for_you, null, false, component);
  }

  public static FragmentHomeForYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeForYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class by this layout id, so the cast only succeeds for a
    // view inflated from fragment_home_for_you.
    return (FragmentHomeForYouBinding)bind(component, view, R.layout.fragment_home_for_you);
  }
}
