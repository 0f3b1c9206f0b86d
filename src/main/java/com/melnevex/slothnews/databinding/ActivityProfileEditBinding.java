/*
 * Exposes sixteen non-null views of the profile-edit layout and a slot for its
 * ProfileEditViewModel, plus static factories that inflate that layout or bind an existing view
 * tree to it. A concrete subclass passes the views in constructor order and implements
 * setViewmodel, deciding what a new view model triggers. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and then call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_profile_edit, so every path yields this binding type.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.profile.editprofile.ProfileEditViewModel;

public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnRegister;

  /**
   * Birthday, country and gender are plain EditText fields, while the three name fields below are
   * TextInputEditText. Code that reads or styles them must use the matching type.
   */
  @NonNull
  public final EditText edtBirthday;

  @NonNull
  public final EditText edtCountry;

  @NonNull
  public final TextInputEditText edtDisplayName;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final EditText edtGender;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The six TextInputLayout fields are typed separately from the edit fields they sit beside. Each
   * is a distinct non-null view.
   */
  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilDisplayName;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set through the subclass's setViewmodel and returned by getViewmodel. It stays null until a
   * view model is supplied.
   */
  @Bindable
  public ProfileEditViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The view arguments must
   * arrive in this order, because each is stored straight into its final field.
   */
  public ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, AppCompatButton btnRegister, EditText edtBirthday, EditText edtCountry,
      TextInputEditText edtDisplayName, TextInputEditText edtFirstName, EditText edtGender,
      TextInputEditText edtLastName, NestedScrollView scrollView, TextInputLayout tilBirthday,
      TextInputLayout tilCountry, TextInputLayout tilDisplayName, TextInputLayout tilFirstName,
      TextInputLayout tilGender, TextInputLayout tilLastName, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnRegister = btnRegister;
    this.edtBirthday = edtBirthday;
    this.edtCountry = edtCountry;
    this.edtDisplayName = edtDisplayName;
    this.edtFirstName = edtFirstName;
    this.edtGender = edtGender;
    this.edtLastName = edtLastName;
    this.scrollView = scrollView;
    this.tilBirthday = tilBirthday;
    this.tilCountry = tilCountry;
    this.tilDisplayName = tilDisplayName;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilLastName = tilLastName;
    this.toolbar = toolbar;
  }

  /**
   * The subclass implements this, choosing which dirty bits a new view model sets and whether it
   * notifies or rebinds.
   */
  public abstract void setViewmodel(@Nullable ProfileEditViewModel viewmodel);

  @Nullable
  public ProfileEditViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. The view joins root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The path all inflate overloads reach, directly or through the null-parent variant.
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, root, attachToRoot, component);
  }

  public static ActivityProfileEditBinding bind(@NonNull View view) {
    // Binds an already inflated activity_profile_edit root view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by the layout id, and its result is cast to this type.
    return (ActivityProfileEditBinding)bind(component, view, R.layout.activity_profile_edit);
  }
}
