/*
 * Exposes the views of the activity_profile_view layout as public final fields and holds the
 * ProfileViewViewModel variable that the layout's expressions read. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind with the R.layout.activity_profile_view
 * id, using DataBindingUtil's default component when none is passed. A subclass receives the
 * already located views through the constructor and must implement setViewmodel, while
 * getViewmodel only reads the stored field. The view fields are assigned once in the constructor
 * and cannot change afterwards.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.profile.viewprofile.ProfileViewViewModel;
import com.melnevex.slothnews.view.LanguageSwitchView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that the concrete subclass can own dirty tracking and expression evaluation, while
 * callers depend only on these fields and the viewmodel accessors.
 */
public abstract class ActivityProfileViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as plain View rather than a button class, so only the View API (click listeners,
   * visibility) is available through this field; the same holds for the other View-typed buttons.
   */
  @NonNull
  public final View btnChangePassword;

  @NonNull
  public final AppCompatImageButton btnEditInfor;

  @NonNull
  public final View btnEditNotification;

  @NonNull
  public final View btnEditPhone;

  @NonNull
  public final View btnFavCategory;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clInformation;

  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final LanguageSwitchView languagesToggle;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llChangeLang;

  @NonNull
  public final LinearLayout llChangePass;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFavCategory;

  @NonNull
  public final LinearLayout llFirstname;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llLastname;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNotificationSetting;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvChangeLang;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFavCategory;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvNotificationSetting;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvProfileName;

  @Bindable
  public ProfileViewViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the view
   * arguments must arrive in exactly this parameter order because each is assigned by position.
   */
  public ActivityProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View btnChangePassword, AppCompatImageButton btnEditInfor,
      View btnEditNotification, View btnEditPhone, View btnFavCategory,
      ConstraintLayout clAvatar, ConstraintLayout clInformation, CircleImageView imvAvatar,
      LanguageSwitchView languagesToggle, LinearLayout llBirthday, LinearLayout llChangeLang,
      LinearLayout llChangePass, LinearLayout llCountry, LinearLayout llEmail,
      LinearLayout llFavCategory, LinearLayout llFirstname, LinearLayout llGender,
      LinearLayout llLastname, LinearLayout llLogout, LinearLayout llNotificationSetting,
      LinearLayout llPhoneNumber, LinearLayout llTitle, NestedScrollView scrollview,
      Toolbar toolbar, TextView tvBirthday, TextView tvChangeLang, TextView tvCountry,
      TextView tvEmail, TextView tvFavCategory, TextView tvFirstName, TextView tvGender,
      TextView tvLastName, TextView tvNotificationSetting, TextView tvPhoneNumber,
      TextView tvProfileName) {
    // The base constructor must run first, with the root view and slot count, before any field can
    // be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnChangePassword = btnChangePassword;
    this.btnEditInfor = btnEditInfor;
    this.btnEditNotification = btnEditNotification;
    this.btnEditPhone = btnEditPhone;
    this.btnFavCategory = btnFavCategory;
    this.clAvatar = clAvatar;
    this.clInformation = clInformation;
    this.imvAvatar = imvAvatar;
    this.languagesToggle = languagesToggle;
    this.llBirthday = llBirthday;
    this.llChangeLang = llChangeLang;
    this.llChangePass = llChangePass;
    this.llCountry = llCountry;
    this.llEmail = llEmail;
    this.llFavCategory = llFavCategory;
    this.llFirstname = llFirstname;
    this.llGender = llGender;
    this.llLastname = llLastname;
    this.llLogout = llLogout;
    this.llNotificationSetting = llNotificationSetting;
    this.llPhoneNumber = llPhoneNumber;
    this.llTitle = llTitle;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvChangeLang = tvChangeLang;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvFavCategory = tvFavCategory;
    this.tvFirstName = tvFirstName;
    this.tvGender = tvGender;
    this.tvLastName = tvLastName;
    this.tvNotificationSetting = tvNotificationSetting;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvProfileName = tvProfileName;
  }

  /**
   * The implementation stores the value, marks the viewmodel dirty, notifies listeners and
   * requests a rebind; null is accepted and clears the variable.
   */
  public abstract void setViewmodel(@Nullable ProfileViewViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, or null if it was never called.
   */
  @Nullable
  public ProfileViewViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates without a parent, so the returned root has no layout params from a container and must
   * be attached by the caller, for example through setContentView.
   */
  @NonNull
  public static ActivityProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated tree; when attachToRoot is true the tree is also
   * added to root.
   */
  @NonNull
  public static ActivityProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here is how the library picks this binding class for the inflated tree.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileViewBinding>inflateInternal(inflater, R.layout.activity_profile_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityProfileViewBinding>inflateInternal(inflater, R.layout.activity_profile_view, null, false, component);
  }

  /**
   * For a view hierarchy that was already inflated from activity_profile_view; the default
   * component is used.
   */
  public static ActivityProfileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, so the cast is valid only
    // if the view came from this layout.
    return (ActivityProfileViewBinding)bind(component, view, R.layout.activity_profile_view);
  }
}
