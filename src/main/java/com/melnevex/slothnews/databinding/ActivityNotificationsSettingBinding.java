/*
 * Gives the notification settings screen typed, non-null access to its app bar, toolbar, divider
 * line, the two row layouts and the two toggle images, and holds the
 * NotificationsSettingViewModel. Every inflate and bind overload ends with
 * R.layout.activity_notifications_setting; the concrete binding returned for that layout fills the
 * fields through the constructor and implements setViewmodel.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.profile.notificationsetting.viewmodel.NotificationsSettingViewModel;

/**
 * Holds a non-null reference to each view with an id in activity_notifications_setting, plus the
 * bindable viewmodel.
 */
public abstract class ActivityNotificationsSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llNotificationSetting;

  @NonNull
  public final LinearLayout llReaction;

  /**
   * An ImageView rather than a switch widget, so its on or off look has to be set by the code that
   * uses it.
   */
  @NonNull
  public final ImageView toggleNotification;

  @NonNull
  public final ImageView toggleReactions;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public, so it can be read or written directly as well as through getViewmodel.
   */
  @Bindable
  public NotificationsSettingViewModel mViewmodel;

  public ActivityNotificationsSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, View line, LinearLayout llNotificationSetting,
      LinearLayout llReaction, ImageView toggleNotification, ImageView toggleReactions,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.line = line;
    this.llNotificationSetting = llNotificationSetting;
    this.llReaction = llReaction;
    this.toggleNotification = toggleNotification;
    this.toggleReactions = toggleReactions;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setViewmodel(@Nullable NotificationsSettingViewModel viewmodel);

  @Nullable
  public NotificationsSettingViewModel getViewmodel() {
    // Null until a viewmodel has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityNotificationsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationsSettingBinding>inflateInternal(inflater, R.layout.activity_notifications_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id appears only here and in the other deprecated inflate overload.
    return ViewDataBinding.<ActivityNotificationsSettingBinding>inflateInternal(inflater, R.layout.activity_notifications_setting, null, false, component);
  }

  public static ActivityNotificationsSettingBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_notifications_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_notifications_setting.
    return (ActivityNotificationsSettingBinding)bind(component, view, R.layout.activity_notifications_setting);
  }
}
