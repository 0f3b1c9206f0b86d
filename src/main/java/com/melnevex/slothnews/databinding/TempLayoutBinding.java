/*
 * Declares the binding for the temp_layout registration screen: a base type that holds one final
 * reference per form view plus a bindable view model slot. The static inflate methods all pass
 * R.layout.temp_layout to ViewDataBinding.inflateInternal, and bind attaches to a view that is
 * already inflated; both return the concrete binding the data binding runtime maps to that layout.
 * setViewmodel is abstract so the subclass can flag dirty state and schedule a rebind, while
 * getViewmodel only reads mViewmodel.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TempLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final TextView displayNameTv;

  @NonNull
  public final EditText edtBirthday;

  @NonNull
  public final EditText edtCountry;

  @NonNull
  public final TextInputEditText edtFistName;

  @NonNull
  public final EditText edtGender;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextView helloTv;

  @NonNull
  public final AppCompatButton imgvBack;

  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final ImageView logoImgv;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final AppCompatButton tvSkip;

  @NonNull
  public final TextView uploadTv;

  /**
   * Null until setViewmodel stores a value; read by getViewmodel and by the subclass while binding
   * and when handling clicks.
   */
  @Bindable
  public ProfileRegisterFragmentViewModel mViewmodel;

  /**
   * Receives views the subclass has already located and stores them as they are; _localFieldCount
   * is the number of observable slots the base class tracks, which the subclass passes as 1.
   */
  public TempLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomTv, AppCompatButton btnRegister, TextView displayNameTv,
      EditText edtBirthday, EditText edtCountry, TextInputEditText edtFistName,
      EditText edtGender, TextInputEditText edtLastName, TextView helloTv,
      AppCompatButton imgvBack, CircleImageView imvAvatar, ImageView logoImgv,
      TextInputLayout tilBirthday, TextInputLayout tilCountry, TextInputLayout tilFirstName,
      TextInputLayout tilGender, TextInputLayout tilLastName, AppCompatButton tvSkip,
      TextView uploadTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTv = bottomTv;
    this.btnRegister = btnRegister;
    this.displayNameTv = displayNameTv;
    this.edtBirthday = edtBirthday;
    this.edtCountry = edtCountry;
    this.edtFistName = edtFistName;
    this.edtGender = edtGender;
    this.edtLastName = edtLastName;
    this.helloTv = helloTv;
    this.imgvBack = imgvBack;
    this.imvAvatar = imvAvatar;
    this.logoImgv = logoImgv;
    this.tilBirthday = tilBirthday;
    this.tilCountry = tilCountry;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilLastName = tilLastName;
    this.tvSkip = tvSkip;
    this.uploadTv = uploadTv;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; a null view model leaves
   * nothing to observe.
   */
  public abstract void setViewmodel(@Nullable ProfileRegisterFragmentViewModel viewmodel);

  @Nullable
  public ProfileRegisterFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.temp_layout; this one lets the
   * caller pass a component explicitly.
   */
  @NonNull
  @Deprecated
  public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TempLayoutBinding>inflateInternal(inflater, R.layout.temp_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<TempLayoutBinding>inflateInternal(inflater, R.layout.temp_layout, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated temp_layout, not a child inside it.
   */
  public static TempLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TempLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the runtime maps R.layout.temp_layout to a TempLayoutBinding
    // subclass.
    return (TempLayoutBinding)bind(component, view, R.layout.temp_layout);
  }
}
