/*
 * Declares the typed view holder for the forgot-password layout: eight views become public final
 * fields, and the bindable view model sits beside them. A concrete subclass decides what
 * setViewmodel does. Every inflate and bind helper reaches ViewDataBinding with
 * R.layout.fragment_forgot_password, which returns the concrete binding for that layout.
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
import com.melnevex.slothnews.ui.forgot.ForgotPasswordViewModel;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnForgot;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final AppCompatButton imgvBack;

  @NonNull
  public final ImageView logoImgv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView welcomeBackTv;

  /**
   * Written only through the subclass's setViewmodel and read back by getViewmodel; it may be null
   * until a model is set.
   */
  @Bindable
  public ForgotPasswordViewModel mViewmodel;

  /**
   * Each view must already be cast to its declared type; the fields are final, so the same views
   * serve the binding for its whole life. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  public FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnForgot, TextView copyrightTv,
      TextInputEditText edtEmail, AppCompatButton imgvBack, ImageView logoImgv,
      NestedScrollView scrollView, TextInputLayout tilEmail, TextView welcomeBackTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgot = btnForgot;
    this.copyrightTv = copyrightTv;
    this.edtEmail = edtEmail;
    this.imgvBack = imgvBack;
    this.logoImgv = logoImgv;
    this.scrollView = scrollView;
    this.tilEmail = tilEmail;
    this.welcomeBackTv = welcomeBackTv;
  }

  /**
   * Left abstract so the subclass can mark its dirty state and request a rebind when the model
   * changes.
   */
  public abstract void setViewmodel(@Nullable ForgotPasswordViewModel viewmodel);

  @Nullable
  public ForgotPasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, through the deprecated two-argument form with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root supplies layout params and becomes the parent when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged, and null is allowed.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_forgot_password; the layout id tells the base
    // class which binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really comes from this layout.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
