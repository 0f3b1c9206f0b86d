/*
 * Binds the activity_welcome layout, exposing its FrameLayout container and a bindable
 * WelcomeViewModel slot. The static inflate and bind methods use the default binding component
 * when none is given and let ViewDataBinding build the concrete subclass from the layout resource.
 * setModel is left for that subclass to implement.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.welcome.WelcomeViewModel;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  /**
   * The model last passed to setModel, which may be null; getModel returns it.
   */
  @Bindable
  public WelcomeViewModel mModel;

  @NonNull
  public final FrameLayout container;

  /**
   * Stores the container view that the subclass found in the layout.
   */
  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setModel(@Nullable WelcomeViewModel model);

  @Nullable
  public WelcomeViewModel getModel() {
    return mModel;
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view tree with no parent and leaves it unattached.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and defers to the four-argument inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, parent, attachToParent, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an activity_welcome tree.
    return (ActivityWelcomeBinding)ViewDataBinding.bind(component, view, R.layout.activity_welcome);
  }
}
