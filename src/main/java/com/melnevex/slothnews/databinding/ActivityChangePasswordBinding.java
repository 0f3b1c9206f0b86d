/*
 * Provides typed access to the change-password screen's views and holds its
 * ChangePasswordViewModel, leaving the setter to a subclass. The constructor receives views
 * already cast by that subclass and keeps them in public final fields. The static factories either
 * inflate R.layout.activity_change_password or attach to a view already inflated from it, using
 * DataBindingUtil's default component unless one is given.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.melnevex.slothnews.ui.profile.changepassword.viewmodel.ChangePasswordViewModel;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final TextInputEditText edtOldPassword;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextInputLayout tilConfirmPass;

  @NonNull
  public final TextInputLayout tilNewPass;

  @NonNull
  public final TextInputLayout tilOldPass;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton updateBtn;

  /**
   * Null until setViewmodel stores a model; getViewmodel returns it as is.
   */
  @Bindable
  public ChangePasswordViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the view arguments are kept
   * for direct access by callers.
   */
  public ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextInputEditText edtConfirmPassword, TextInputEditText edtNewPassword,
      TextInputEditText edtOldPassword, NestedScrollView scrollLayout,
      TextInputLayout tilConfirmPass, TextInputLayout tilNewPass, TextInputLayout tilOldPass,
      Toolbar toolbar, AppCompatButton updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.scrollLayout = scrollLayout;
    this.tilConfirmPass = tilConfirmPass;
    this.tilNewPass = tilNewPass;
    this.tilOldPass = tilOldPass;
    this.toolbar = toolbar;
    this.updateBtn = updateBtn;
  }

  public abstract void setViewmodel(@Nullable ChangePasswordViewModel viewmodel);

  @Nullable
  public ChangePasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false the inflated view is returned unattached and root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root view.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_change_password; the cast relies on the view
   * coming from that layout.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
