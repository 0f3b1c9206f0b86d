/*
 * Abstract base binding for fragment_notification. It holds final references to four views, set
 * once in the constructor, plus the bindable viewmodel that a subclass's setViewmodel fills. The
 * static inflate and bind overloads all resolve to R.layout.fragment_notification. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.home.NotificationFragmentViewModel;

/**
 * Holds the id-bearing views of fragment_notification and the bound viewmodel.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvSetting;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNotifications;

  @Bindable
  public NotificationFragmentViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers;
   * FragmentNotificationBindingImpl passes 1, for viewmodel.isLoading.
   */
  public FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvSetting, LinearLayout layoutNoData, SwipeRefreshLayout refreshLayout,
      RecyclerView rvNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvSetting = imvSetting;
    this.layoutNoData = layoutNoData;
    this.refreshLayout = refreshLayout;
    this.rvNotifications = rvNotifications;
  }

  /**
   * Each subclass decides what happens on a new viewmodel; FragmentNotificationBindingImpl sets a
   * dirty bit, notifies property id 3 and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable NotificationFragmentViewModel viewmodel);

  @Nullable
  public NotificationFragmentViewModel getViewmodel() {
    // Null until setViewmodel has stored a viewmodel, or after it stores null.
    return mViewmodel;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_notification instead of inflating a new
    // one.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
