/*
 * Exposes the eleven views of the fragment_login layout as final fields and holds the
 * LoginViewModel variable that the layout binds to. A caller creates an instance by inflating
 * fragment_login or by wrapping an inflated root with bind, then hands over the view model through
 * setViewmodel. setViewmodel is abstract here, so the subclass decides how a new value is stored
 * and rebound. getViewmodel just returns whatever mViewmodel holds.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.login.LoginViewModel;

/**
 * Abstract binding for R.layout.fragment_login. Every view field is final and non-null and is set
 * once in the constructor. Subclasses supply setViewmodel and the binding logic.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextView forgotPasswordTv;

  @NonNull
  public final AppCompatButton imgvBack;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final ImageView logoImgv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @Bindable
  public LoginViewModel mViewmodel;

  /**
   * Views arrive already cast by the subclass in this parameter order; _localFieldCount sets how
   * many observable fields the parent can watch.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, TextView copyrightTv, TextInputEditText edtEmail,
      TextInputEditText edtPassword, TextView forgotPasswordTv, AppCompatButton imgvBack,
      TextView loginTv, ImageView logoImgv, NestedScrollView scrollView, TextInputLayout tilEmail,
      TextInputLayout tilPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.copyrightTv = copyrightTv;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.forgotPasswordTv = forgotPasswordTv;
    this.imgvBack = imgvBack;
    this.loginTv = loginTv;
    this.logoImgv = logoImgv;
    this.scrollView = scrollView;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
  }

  /**
   * Null is allowed by the annotation.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, so every inflation with a parent
    // goes through one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached and carries no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the supplied component instead of the default one; the layout id fixes which views the
    // result holds.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
