/*
 * Declares the binding type for the activity_phone_number layout. It holds its app bar, a
 * FrameLayout container and a toolbar, plus a bindable PhoneNumberViewModel. The inflate and bind
 * factories all resolve to R.layout.activity_phone_number. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Storing the view model is left to subclasses through the
 * abstract setViewmodel.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberViewModel;

public abstract class ActivityPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public PhoneNumberViewModel mViewmodel;

  /**
   * The three views are stored exactly as passed. _localFieldCount goes to the base class for
   * observable tracking.
   */
  public ActivityPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable PhoneNumberViewModel viewmodel);

  @Nullable
  public PhoneNumberViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout against the given parent. The parent supplies layout params even when
    // attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_number, null, false, component);
  }

  public static ActivityPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view already inflated from this layout id, and casts the result to
    // this type.
    return (ActivityPhoneNumberBinding)bind(component, view, R.layout.activity_phone_number);
  }
}
