/*
 * Holds typed references to every id-bearing view of the registration layout, plus a bindable view
 * model slot. It also provides static factories that either inflate that layout or attach to a
 * root view that is already inflated. Every factory ends in the data binding library's
 * inflateInternal or bind call with the fragment_register resource, and the library returns the
 * concrete subclass. Both subclasses here fill the view fields through this constructor and
 * implement setViewmodel. Callers inflate or bind first, then set the view model, because the
 * click and loading behaviour read mViewmodel.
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
import com.melnevex.slothnews.ui.register.RegisterFragmentViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final TextView createAccountTv;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final AppCompatButton imgvBack;

  @NonNull
  public final ImageView logoImgv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvLoginNow;

  /**
   * Read by the subclasses' binding pass and click handler. Only setViewmodel marks the binding
   * dirty and requests a rebind; assigning this field directly does neither.
   */
  @Bindable
  public RegisterFragmentViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. Both subclasses
   * pass 1, for the view model's loading field.
   */
  public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRegister, TextView copyrightTv, TextView createAccountTv,
      TextInputEditText edtConfirmPassword, TextInputEditText edtEmail,
      TextInputEditText edtPassword, AppCompatButton imgvBack, ImageView logoImgv,
      NestedScrollView scrollView, TextInputLayout tilConfirmPassword, TextInputLayout tilEmail,
      TextInputLayout tilPassword, TextView tvLoginNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.copyrightTv = copyrightTv;
    this.createAccountTv = createAccountTv;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.imgvBack = imgvBack;
    this.logoImgv = logoImgv;
    this.scrollView = scrollView;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvLoginNow = tvLoginNow;
  }

  public abstract void setViewmodel(@Nullable RegisterFragmentViewModel viewmodel);

  @Nullable
  public RegisterFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, passing a non-null root with attachToRoot false gives the view its
    // parent's layout params without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component; the others pass
    // DataBindingUtil's default component.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_register layout for this cast to succeed.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
